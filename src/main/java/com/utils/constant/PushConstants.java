package com.utils.constant;

/**
 * App ids of the IM / real-time video services.
 */
public final class PushConstants {

    /** SDKAppID of the IM and TRTC application; a placeholder like the app's other third-party keys. */
    private static final int SDK_APP_ID = 0;

    private PushConstants() {
    }

    public static int getSdkAppId() {
        return SDK_APP_ID;
    }
}
