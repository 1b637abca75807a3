/*
 * Converts dp to whole pixels by delegating to ScreenUtils.dip2Px, which rounds.
 */
package com.utils;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dip2Px(dp);
    }
}
