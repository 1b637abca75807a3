package com.renrezo.bibf;

import android.view.animation.AnimationUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs a JVM's tests on one main thread and resets its clock per test, but AnimationUtils keeps the
 * last time it reported in a thread-local: scrollers of a later test would stand still until the clock passed it.
 * Cleared before each test (registered in META-INF/services).
 */
public class AnimationClockReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.<ThreadLocal<?>>getStaticField(AnimationUtils.class, "sAnimationState").remove();
    }
}
