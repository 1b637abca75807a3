/*
 * Reads screen sizes and converts between dp and pixels with the application's display metrics,
 * and sets view margins. Both conversions round to the nearest pixel, e.g. 10dp at density 2.75
 * gives 27.5 and so 28.
 */
package com.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // Looks up the platform's status-bar dimension by name in the system resources; an id of 0
        // means it is not defined, and the height is reported as 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    public static int dip2Px(float dp) {
        return Math.round(dp * Utils.getApp().getResources().getDisplayMetrics().density);
    }

    public static int px2Dip(int px) {
        return Math.round(px / Utils.getApp().getResources().getDisplayMetrics().density);
    }

    /** Sets the view's margins in pixels (only if its layout params carry margins). */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(left, top, right, bottom);
            // Setting the same params back requests a new layout so the changed margins take
            // effect.
            view.setLayoutParams(lp);
        }
    }
}
