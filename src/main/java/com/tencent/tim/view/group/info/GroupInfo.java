package com.tencent.tim.view.group.info;

import java.io.Serializable;

/**
 * A group, handed between the group screens (the app holds no groups of its own).
 */
public class GroupInfo implements Serializable {
}
