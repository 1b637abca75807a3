package com.renrezo.bibf.infra;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.thirdpush.MessageNotification;
import com.renrezo.core.user.UserData;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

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
        TestSupport.register(mobile);
        UserData user = TestSupport.smsLogin(mobile, "5");
        TestSupport.waitFor("IM login", () -> user.getUserId().equals(TIMManager.getInstance().getLoginUser()));
        return user;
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
