package com.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Activity stack, most recently created or resumed activity last; kept by the lifecycle callbacks
 * that {@link Utils#init(Application)} registers.
 */
public final class ActivityUtils {

    static final LinkedList<Activity> STACK = new LinkedList<>();

    static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            STACK.remove(activity);
        }
    };

    private ActivityUtils() {
    }

    private static void toTop(Activity activity) {
        STACK.remove(activity);
        STACK.addLast(activity);
    }

    /** The top activity that is not finishing, or null. */
    public static Activity getTopActivity() {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity activity = STACK.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every activity on the stack that is not an instance of {@code clz}. */
    public static void finishOtherActivities(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(STACK)) {
            if (!clz.isInstance(activity)) {
                activity.finish();
            }
        }
    }
}
