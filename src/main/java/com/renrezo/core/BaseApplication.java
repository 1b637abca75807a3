package com.renrezo.core;

import android.app.Application;

import com.utils.Utils;

/**
 * Application base of the app: keeps the instance for code that has no context at hand and sets up
 * the utility classes before the app's own start-up runs.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
    }
}
