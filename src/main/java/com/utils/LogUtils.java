/*
 * Writes to logcat at debug, info or error level; d uses the fixed tag "LogUtils" and the other
 * methods take the tag from the caller.
 */
package com.utils;

import android.util.Log;

/**
 * Logcat helpers; the contents of one call are joined into a single message.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag, join(contents));
    }

    public static void iTag(String tag, Object... contents) {
        Log.i(tag, join(contents));
    }

    public static void eTag(String tag, Object... contents) {
        Log.e(tag, join(contents));
    }

    /**
     * Contents are appended with no separator, so d("id=", 7, null) logs "id=7null"; a null array
     * itself logs "null".
     */
    private static String join(Object... contents) {
        if (contents == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            sb.append(o);
        }
        return sb.toString();
    }
}
