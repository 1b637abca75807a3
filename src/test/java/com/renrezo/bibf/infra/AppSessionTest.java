/*
 * Covers application-wide session behaviour. Start-up keeps the font scale at 1 and gives refresh
 * layouts a ClassicsHeader. Messages and call invites become notifications only while no app
 * screen is in the foreground, and typing status and self-sent messages never do. A forced
 * sign-out comes either from IM going force-offline or from a server refusing the token, and the
 * manifest must declare the push permissions. Each test builds LocaleSetActivity or
 * MeetingCloudActivity to set the foreground state, uses Infra to create a visitor and inject
 * incoming messages, and reads the shadow NotificationManager. Before each test the static TUIKit
 * listener list is cleared, and after each a cached user is logged out.
 */
package com.renrezo.bibf.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.bibf.view.meeting.MeetingCloudActivity;
import com.renrezo.bibf.view.mine.locale.LocaleSetActivity;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.liteav.videocall.componet.CallModel;
import com.tencent.tim.TUIKit;
import com.tencent.tim.view.chat.base.ChatInfo;
import com.tencent.user.ProfileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** App start-up settings, IM foreground/background with notifications, and the forced sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {
    static {
        // Runs once at class load, before any test signs in a visitor.
        TestSupport.server();
    }

    /** Background listeners left by applications of earlier tests (one process, many applications). */
    @Before
    public void dropListenersOfEarlierApplications() {
        ((List<?>) ReflectionHelpers.getStaticField(TUIKit.class, "sIMEventListeners")).clear();
    }

    @After
    public void signOut() {
        if (UserCache.getInstance().getUser() != null) TestSupport.logout();
    }

    @Test
    public void startUpKeepsFontScaleAtOneAndGivesRefreshLayoutsTheClassicHeader() {
        BIBFCloudApp app = (BIBFCloudApp) RuntimeEnvironment.getApplication();
        // Setting the font scale to 1.5 in the environment must still leave the application's
        // configuration at exactly 1, with zero tolerance.
        RuntimeEnvironment.setFontScale(1.5f);
        assertEquals(1f, app.getResources().getConfiguration().fontScale, 0f);

        LocaleSetActivity screen = Robolectric.buildActivity(LocaleSetActivity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(screen);
        screen.setContentView(layout);
        // The layout is built after the screen, and idling the main looper lets it attach its
        // header before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.getRefreshHeader() instanceof ClassicsHeader);
    }

    @Test
    public void inBackgroundAMessageAndACallInviteBecomeNotificationsAndInForegroundNot() {
        Infra.newVisitor();
        NotificationManager nm = Infra.notifications();
        // Clears notifications left by earlier tests, so the counts below start from zero.
        nm.cancelAll();
        ActivityController<LocaleSetActivity> screen = Robolectric.buildActivity(LocaleSetActivity.class).setup();
        // Pausing and stopping the only screen puts the app in the background, the state in which
        // messages must become notifications.
        screen.pause().stop();

        Infra.receive("ta_peer1", Infra.text("hello from peer"));
        TestSupport.waitFor("message notification", () -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification uses the sender as title and the message as text, and its intent opens
        // ChatActivity with a chatInfo extra naming the sender.
        assertEquals("ta_peer1", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello from peer", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ta_peer1", ((ChatInfo) open.getParcelableExtra("chatInfo")).getId());

        CallModel invite = new CallModel();
        invite.callId = "ta-call-1";
        invite.action = CallModel.VIDEO_CALL_ACTION_DIALING;
        invite.callType = CallModel.CALL_TYPE_VIDEO;
        // The invite lists the logged-in visitor, so it is addressed to this device.
        invite.invitedList = Arrays.asList(TIMManager.getInstance().getLoginUser());
        Infra.receive("ta_peer2", Infra.custom(invite.toString()));
        // The call notification is found by its channel and id rather than by count, since the
        // earlier message notification is still there.
        TestSupport.waitFor("call notification", () -> shadowOf(nm).getNotification("bibf_notification_channel_call", 521) != null);
        Intent ring = shadowOf(shadowOf(nm).getNotification("bibf_notification_channel_call", 521).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), ring.getComponent().getClassName());
        // The call travels as a Serializable under the chatInfo key with the sender filled in, and
        // the intent must carry FLAG_ACTIVITY_NEW_TASK.
        CallModel carried = (CallModel) ring.getSerializableExtra("chatInfo");
        assertEquals("ta_peer2", carried.sender);
        assertTrue((ring.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        nm.cancelAll();
        // Back in the foreground, a new message must give no notification; the always-true wait
        // and the idle let delivery finish before counting.
        screen.start().resume();
        Infra.receive("ta_peer1", Infra.text("seen in the app"));
        TestSupport.waitFor("message delivered", () -> true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void afterTheOnlyScreenIsRotatedAMessageGivesNoNotification() {
        Infra.newVisitor();
        NotificationManager nm = Infra.notifications();
        nm.cancelAll();
        ActivityController<LocaleSetActivity> screen = Robolectric.buildActivity(LocaleSetActivity.class).setup();
        // Recreating the only screen stops and restarts it, and the app must still count as
        // foreground afterwards, so the message gives no notification.
        screen.recreate();
        Infra.receive("ta_peer1", Infra.text("seen after rotating"));
        TestSupport.waitFor("message delivered", () -> true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void ownAndTypingMessagesGiveNoNotification() {
        Infra.newVisitor();
        NotificationManager nm = Infra.notifications();
        nm.cancelAll();
        ActivityController<LocaleSetActivity> screen = Robolectric.buildActivity(LocaleSetActivity.class).setup();
        screen.pause().stop();
        // A typing-status custom message and a text sent by the logged-in user itself both go out
        // before the real message; only the last may notify.
        Infra.receive("ta_peer3", Infra.custom("{\"userAction\":14,\"actionParam\":\"EIMAMSG_InputStatus_Ing\"}"));
        Infra.receive(TIMManager.getInstance().getLoginUser(), Infra.text("note to self"));
        Infra.receive("ta_peer3", Infra.text("real one"));
        TestSupport.waitFor("one notification", () -> shadowOf(nm).size() == 1);
        // Idling after the first notification appears gives the earlier two messages room to add
        // theirs, which the size check would then catch.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        assertEquals("real one", all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void imForceOfflineSignsOutAndOpensTheLoginScreen() throws Exception {
        Infra.newVisitor();
        // The IM status listener is read from the user config by reflection and called directly,
        // to set off the force-offline path.
        TIMUserStatusListener listener = ReflectionHelpers.getField(TIMManager.getInstance().getUserConfig(), "userStatusListener");
        listener.onForceOffline();

        // The login screen must open in a new task, with the cached user cleared, IM logged out
        // and the invalid-account toast shown.
        Intent login = Infra.next(BeforeLoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(UserCache.getInstance().getUser());
        TestSupport.waitFor("IM signed out", () -> !ProfileManager.getInstance().isLogin());
        assertEquals("Your account information is invalid, please login again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSessionTheServerRefusesSignsOutFromAScreenAndOpensTheLoginScreen() {
        UserData user = Infra.newVisitor();
        // The prefixed token is one the server refuses; writing the user back to the cache makes
        // the following requests use it.
        ReflectionHelpers.setField(user, "token", "expired-" + user.getToken());
        UserCache.getInstance().setUser(user);

        MeetingCloudActivity meetings = Robolectric.buildActivity(MeetingCloudActivity.class).setup().get();
        ((ViewPager2) meetings.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Switching to the second page sends a request with the refused token; the app must then
        // open the login screen, clear the user, toast the expired-token message and log IM out.
        Infra.next(BeforeLoginActivity.class);
        assertNull(UserCache.getInstance().getUser());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_user_token_expired), ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor("IM signed out", () -> !ProfileManager.getInstance().isLogin());
    }

    @Test
    public void manifestDeclaresTheAppsOwnPushPermissions() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        List<String> declared = Arrays.asList(info.requestedPermissions);
        // getPermissionInfo throws NameNotFoundException for a permission that is not defined, so
        // each custom push permission must be declared.
        for (String p : new String[]{com.renrezo.bibf.Manifest.permission.MIPUSH_RECEIVE,
                com.renrezo.bibf.Manifest.permission.PROCESS_PUSH_MSG,
                com.renrezo.bibf.Manifest.permission.PUSH_PROVIDER,
                com.renrezo.bibf.Manifest.permission.PUSH_WRITE_PROVIDER}) {
            assertNotNull(pm.getPermissionInfo(p, 0));
        }
        // Of the four, only MIPUSH_RECEIVE is also checked among the requested permissions.
        assertTrue(declared.contains(com.renrezo.bibf.Manifest.permission.MIPUSH_RECEIVE));
    }
}
