package com.renrezo.bibf.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.renrezo.server.MockServer;
import com.google.gson.JsonParser;
import com.tencent.user.ProfileManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Signs in and out through the app's UserDataSource, as the login screens do; screen helpers. */
final class Session {
    static final String PASSWORD = "pass1234";

    private Session() {
    }

    /** A seed account with a password. */
    static UserData login(String mobile) {
        return signedIn(login(mobile, PASSWORD));
    }

    static BaseResponse<UserData> login(String mobile, String password) {
        return UserDataSource.accountLogin(mobile, password, "", "true").blockingFirst();
    }

    /** An exhibitor account of the given member level put into the server's data (own IM id), signed in. */
    static UserData exhibitor(String mobile, String vip) {
        MockServer server = TestSupport.server();
        synchronized (server) {
            if (!server.data().toString().contains("\"" + mobile + "\"")) {
                server.data().getAsJsonArray("users").add(JsonParser.parseString("{\"userId\": \"td" + mobile + "\", \"zone\": \"86\", "
                        + "\"mobile\": \"" + mobile + "\", \"password\": \"" + PASSWORD + "\", \"type\": 2, \"userName\": \"Ma Li\", "
                        + "\"exhibitorId\": \"e4\", \"exhibitorVipIdentity\": \"" + vip + "\", \"haveFirstLogin\": 1, \"interests\": []}"));
            }
        }
        return login(mobile);
    }

    /** A new general visitor (type 5) registered and signed in by SMS, so tests may change it freely. */
    static UserData registerVisitor(String mobile) {
        TestSupport.server();
        ok(UserDataSource.regSendSms("86", mobile, "5").blockingFirst());
        String code = TestSupport.server().smsCode(mobile);
        ok(UserDataSource.generalAudienceRegister("1", "101", "1", "86", mobile, code).blockingFirst());
        ok(UserDataSource.sendSms("86", mobile, "5").blockingFirst());
        return signedIn(UserDataSource.phoneLoginV2("86", mobile, TestSupport.server().smsCode(mobile), "5").blockingFirst());
    }

    /** Signs out; again if a profile answer still in flight signed in once more. */
    static void logout() {
        long[] quiet = {0};
        TestSupport.waitFor("signed out", () -> {
            if (UserCache.getInstance().getUser() != null || ProfileManager.getInstance().isLogin()) {
                UserCache.getInstance().logout();
                UserDataSource.logoutIM();
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 300;
        });
    }

    static UserData signedIn(BaseResponse<UserData> r) {
        ok(r);
        TestSupport.waitFor("IM login", () -> ProfileManager.getInstance().isLogin());
        return r.getData();
    }

    static void ok(BaseResponse<?> r) {
        assertTrue(r.getCode() + " " + r.getMessage(), r.isOk());
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A user's tap: well apart from the last one (the app ignores taps closer than a second). */
    static void click(View v) {
        try {
            Field last = PublicUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue("clickable " + v, v.performClick());
        TestSupport.waitFor("click handled", () -> true);
    }

    /** Taps the view in the tree whose text is the given string (dialog buttons have no ids). */
    static void tapText(View root, String text) {
        View v = withText(root, text);
        assertTrue("no view with text " + text, v != null);
        click(v);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void type(View v, String text) {
        ((TextView) v).setText(text);
    }

    /** The latest activity start not yet looked at, waiting for one. */
    static Intent next() {
        Intent[] out = new Intent[1];
        TestSupport.waitFor("an activity started", () -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return out[0];
    }
}
