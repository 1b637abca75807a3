/*
 * Converts pixels to sp by dividing by the font-scaled density, e.g. 30px at 3.0 gives 10.
 */
package com.utils;

import android.content.Context;

public final class PxUtils {

    private PxUtils() {
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
