package com.utils;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour {@code fraction} (0..1) of the way from {@code from} to {@code to}, per ARGB channel. */
    public static int calcColor(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb(mix(Color.alpha(from), Color.alpha(to), f), mix(Color.red(from), Color.red(to), f),
                mix(Color.green(from), Color.green(to), f), mix(Color.blue(from), Color.blue(to), f));
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }
}
