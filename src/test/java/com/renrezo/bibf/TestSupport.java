package com.renrezo.bibf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrezo.server.MockServer;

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
