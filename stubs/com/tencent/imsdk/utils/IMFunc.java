/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk.utils;

import android.os.Build;

import java.util.Locale;

public class IMFunc {
    public static boolean isBrandOppo() {
        return "oppo".equals(lower(Build.BRAND)) || "oppo".equals(lower(Build.MANUFACTURER));
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
