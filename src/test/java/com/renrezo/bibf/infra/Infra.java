package com.renrezo.bibf.infra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.bibf.thirdpush.MessageNotification;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.user.ProfileManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Sign-in as the login screens do, the other side of an IM chat, and what the app started. */
final class Infra {
    private static int sSeq;

    private Infra() {
    }

    /** A new visitor registered and signed in by SMS, so each test has its own IM user id. */
    static UserData newVisitor() {
        String mobile = "1392" + String.format("%07d", (System.nanoTime() / 1000 + ++sSeq) % 10_000_000);
        ok(UserDataSource.regSendSms("86", mobile, "5").blockingFirst());
        String code = TestSupport.server().smsCode(mobile);
        ok(UserDataSource.generalAudienceRegister("1", "101", "1", "86", mobile, code).blockingFirst());
        ok(UserDataSource.sendSms("86", mobile, "5").blockingFirst());
        BaseResponse<UserData> r = UserDataSource.phoneLoginV2("86", mobile, TestSupport.server().smsCode(mobile), "5").blockingFirst();
        ok(r);
        TestSupport.waitFor("IM login", () -> r.getData().getUserId().equals(TIMManager.getInstance().getLoginUser()));
        return r.getData();
    }

    static void logout() {
        UserCache.getInstance().logout();
        UserDataSource.logoutIM();
        TestSupport.waitFor("IM logout", () -> !ProfileManager.getInstance().isLogin());
    }

    static void ok(BaseResponse<?> r) {
        assertTrue(r.getCode() + " " + r.getMessage(), r.isOk());
    }

    /** A message from peer to the signed-in user, sent from the peer's side. */
    static void receive(String peer, TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        msg.setSender(peer);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).sendMessage(msg, null);
    }

    static TIMTextElem text(String s) {
        TIMTextElem e = new TIMTextElem();
        e.setText(s);
        return e;
    }

    static TIMCustomElem custom(String json) {
        TIMCustomElem e = new TIMCustomElem();
        e.setData(json.getBytes(StandardCharsets.UTF_8));
        return e;
    }

    /** The manager MessageNotification posts to (it keeps the one of the process's first application). */
    static NotificationManager notifications() {
        return ReflectionHelpers.getField(MessageNotification.getInstance(), "mNotificationManager");
    }

    /** The view in the tree showing exactly this text (dialog buttons have no ids). */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Like TestSupport.waitFor, but lets the virtual clock run, for delayed work such as player retries. */
    static void waitWithClock(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Intent next() {
        Intent[] out = new Intent[1];
        TestSupport.waitFor("an activity started", () -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return out[0];
    }

    /** The next started activity of the given class, skipping others. */
    static Intent next(Class<?> cls) {
        Intent[] out = new Intent[1];
        TestSupport.waitFor(cls.getSimpleName() + " started", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    out[0] = i;
                    return true;
                }
            }
            return false;
        });
        return out[0];
    }
}
