package com.utils;

import android.app.Application;

/**
 * Holds the application for the other utils; {@link #init(Application)} is called once by the
 * application class and also starts the activity stack kept by {@link ActivityUtils}.
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app == null || sApp == app) {
            return;
        }
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(ActivityUtils.CALLBACKS);
        }
        sApp = app;
        ActivityUtils.STACK.clear();
        app.registerActivityLifecycleCallbacks(ActivityUtils.CALLBACKS);
    }

    public static Application getApp() {
        if (sApp == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return sApp;
    }
}
