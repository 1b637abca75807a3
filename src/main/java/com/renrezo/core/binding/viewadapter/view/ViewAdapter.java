package com.renrezo.core.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import com.renrezo.core.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks within this time after an accepted click are dropped when throttling. */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * Runs the command on each click of the view. A null command (no view model yet) leaves the view
     * as it is.
     */
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        if (clickCommand == null) {
            return;
        }
        long[] lastClick = {0};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (isThrottleFirst && now - lastClick[0] < CLICK_INTERVAL) {
                return;
            }
            lastClick[0] = now;
            clickCommand.execute();
        });
    }
}
