package com.utils;

import android.os.SystemClock;
import android.view.View;

public final class ClickUtils {

    private ClickUtils() {
    }

    /** Sets a click listener that ignores clicks coming within {@code duration} ms of the last accepted one. */
    public static void applySingleDebouncing(View view, long duration, View.OnClickListener listener) {
        long[] last = {-duration};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] >= duration) {
                last[0] = now;
                listener.onClick(v);
            }
        });
    }
}
