/*
 * Has no setters, so every reader gets these defaults: 1280x720 at 15 fps and 1200 kbps, vertical,
 * fill mode, G-sensor mode on and no rotation. ConfigHelper shares a single instance of this
 * class.
 */
package com.tencent.liteav.meeting.module.config;

import com.tencent.trtc.TRTCCloudDef;

/**
 * Camera encoder and local render settings of the meeting rooms.
 */
public class VideoConfig {
    private int videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
    /**
     * At 1200 kbps and 15 fps, each frame gets about 80 kbit on average.
     */
    private int videoFps = 15;
    /** kbps */
    private int videoBitrate = 1200;
    private boolean videoVertical = true;
    /**
     * Boolean flag; the room decides how it maps to a render mode.
     */
    private boolean videoFillMode = true;
    private boolean enableGSensorMode = true;
    /** TRTC rotation constant: 0 = no rotation. */
    private int localRotation = 0;

    public int getVideoResolution() {
        return videoResolution;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public boolean isVideoVertical() {
        return videoVertical;
    }

    public boolean isVideoFillMode() {
        return videoFillMode;
    }

    public boolean isEnableGSensorMode() {
        return enableGSensorMode;
    }

    public int getLocalRotation() {
        return localRotation;
    }
}
