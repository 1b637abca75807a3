package com.renrezo.bibf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.AnimationUtils;

import com.renrezo.server.MockServer;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** The server replacement, started once per test JVM (TargetServer reads bibf.server once), and waiting helpers. */
public final class TestSupport {
    private static MockServer server;

    private TestSupport() {
    }

    public static synchronized MockServer server() {
        if (server == null) {
            server = MockServer.start(0);
            System.setProperty("bibf.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Robolectric runs a JVM's tests on one main thread and resets its clock per test, but AnimationUtils keeps the
     * last time it reported in a thread-local: scrollers of a later test stand still until the clock passes it.
     */
    public static void resetAnimationClock() {
        ReflectionHelpers.<ThreadLocal<?>>getStaticField(AnimationUtils.class, "sAnimationState").remove();
    }

    /** Runs the main looper until the condition holds (network and Rx work arrive from other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
