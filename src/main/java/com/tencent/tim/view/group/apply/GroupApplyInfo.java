package com.tencent.tim.view.group.apply;

import java.io.Serializable;

/**
 * An application to join a group, returned by the applicant screen.
 */
public class GroupApplyInfo implements Serializable {
}
