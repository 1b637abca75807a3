/*
 * Carries no data; stopCameraAndFinish posts an instance on RxBus when an audio call screen
 * closes.
 */
package com.tencent.liteav.videocall;

import java.io.Serializable;

public class CallRefreshAction implements Serializable {

}
