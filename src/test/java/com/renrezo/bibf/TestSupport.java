package com.renrezo.bibf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.renrezo.server.MockServer;
import com.tencent.user.ProfileManager;

import java.util.function.BooleanSupplier;

/** The server replacement, started once per test JVM (TargetServer reads bibf.server once), and the helpers all parts share. */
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

    public static void ok(BaseResponse<?> r) {
        assertTrue(r.getCode() + " " + r.getMessage(), r.isOk());
    }

    /** Registers a general visitor (type 5) by SMS, as the registration screen does. */
    public static void register(String mobile) {
        ok(UserDataSource.regSendSms("86", mobile, "5").blockingFirst());
        ok(UserDataSource.generalAudienceRegister("1", "101", "1", "86", mobile, server().smsCode(mobile)).blockingFirst());
    }

    /** Signs in by SMS code, as the phone form does (for users without a password). */
    public static UserData smsLogin(String mobile, String userType) {
        ok(UserDataSource.sendSms("86", mobile, userType).blockingFirst());
        BaseResponse<UserData> r = UserDataSource.phoneLoginV2("86", mobile, server().smsCode(mobile), userType).blockingFirst();
        ok(r);
        return r.getData();
    }

    public static void logout() {
        UserCache.getInstance().logout();
        UserDataSource.logoutIM();
        waitFor("IM logout", () -> !ProfileManager.getInstance().isLogin());
    }

    /** The view in the tree showing exactly this text, or null (dialog buttons have no ids). */
    public static TextView withText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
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
