/* Stand-in for the TRTC real-time video SDK (not served): parameter types and constants the app uses. */
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0, TRTC_VIDEO_RENDER_MODE_FIT = 1;
    public static final int TRTC_GSENSOR_MODE_DISABLE = 0, TRTC_GSENSOR_MODE_UIFIXLAYOUT = 2;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 0, TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;
    public static final int TRTC_VIDEO_RESOLUTION_1280_720 = 112;
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0, TRTC_AUDIO_ROUTE_EARPIECE = 1;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public int roomId;
        public String userSig;
        public int role;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoFps;
        public int videoBitrate;
        public int videoResolutionMode;
        public boolean enableAdjustRes;
    }

    public static class TRTCScreenShareParams {}

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    /**
     * This class has no fields in this stub, unlike the SDK's, which carries a user id and a
     * quality level for each user.
     */
    public static class TRTCQuality {}
}
