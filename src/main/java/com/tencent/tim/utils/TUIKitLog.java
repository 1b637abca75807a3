package com.tencent.tim.utils;

import android.util.Log;

/**
 * Log of the chat kit.
 */
public class TUIKitLog {
    private static final String PREFIX = "TUIKit-";

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
