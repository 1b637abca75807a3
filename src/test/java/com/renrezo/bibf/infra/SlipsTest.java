/*
 * Checks that a chat message notification has no timeout. Before the test, the kit's static IM
 * listener list is emptied by reflection, a new visitor signs in and the notification manager is
 * cleared. After that, the single notification counted is the one this message produces.
 */
package com.renrezo.bibf.infra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.mine.locale.LocaleSetActivity;
import com.renrezo.core.user.UserCache;
import com.tencent.tim.TUIKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Mended slips of the app's infrastructure. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {
    static {
        TestSupport.server();
    }

    @After
    public void signOut() {
        if (UserCache.getInstance().getUser() != null) TestSupport.logout();
    }

    /** Only the ringing call notification times out; a chat message notification stays. */
    @Test
    public void aChatMessageNotificationDoesNotTimeOut() {
        ((List<?>) ReflectionHelpers.getStaticField(TUIKit.class, "sIMEventListeners")).clear();
        Infra.newVisitor();
        NotificationManager nm = Infra.notifications();
        nm.cancelAll();
        // Pausing and stopping a built screen leaves the app with no resumed activity when the
        // message arrives.
        Robolectric.buildActivity(LocaleSetActivity.class).setup().pause().stop();

        Infra.receive("sa_peer1", Infra.text("stay a while"));
        TestSupport.waitFor("message notification", () -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // Zero means no timeout was set.
        assertEquals(0, n.getTimeoutAfter());
    }
}
