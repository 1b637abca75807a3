/*
 * Feeds offline push payloads into the app the way vendor notifications deliver them. It reads
 * back the OfflineMessage that SplashActivity passes to MainActivity under messageExtra. Payloads
 * arrive as an ext JSON string, with navigator at the top level or under entity, or as
 * vendor-specific extras chosen by device brand. A call-invite payload is replayed to check that
 * it rings only while it is still fresh. Signing out after each test keeps a signed-in IM user
 * from carrying into the next one.
 */
package com.renrezo.bibf.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.thirdpush.FCMMsgService;
import com.renrezo.bibf.thirdpush.ThirdPushTokenMgr;
import com.renrezo.bibf.thirdpush.VIVOPushMsgReceiver;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.splash.SplashActivity;
import com.renrezo.core.user.UserCache;
import com.tencent.imsdk.TIMManager;
import com.tencent.liteav.meeting.module.OfflineMessage;
import com.tencent.liteav.videocall.TRTCVideoCallActivity;
import com.vivo.push.model.UPSNotificationMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/** Offline push payloads opened from a vendor notification, a replayed call invite, push tokens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static {
        TestSupport.server();
    }

    @After
    public void signOut() {
        // Only tests that signed in need signing out.
        if (UserCache.getInstance().getUser() != null) TestSupport.logout();
    }

    /** The splash opened from a push notification, skipped; the intent it gives MainActivity. */
    private static Intent splashWith(Intent push) {
        // Building the splash from the push intent and clicking skip leads to MainActivity, whose
        // intent is returned.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        splash.findViewById(R.id.tv_splash_skip).performClick();
        return Infra.next(MainActivity.class);
    }

    private static Intent launch() {
        // The app's own launcher intent; every push intent here starts from it and adds extras.
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static OfflineMessage carried(Intent main) {
        // Null when the payload was dropped.
        return (OfflineMessage) main.getSerializableExtra("messageExtra");
    }

    @Test
    public void extPayloadReachesMainActivityWhichOpensTheHomeTab() {
        Infra.newVisitor();
        Intent push = launch().putExtra("ext", "{\"entity\":{\"navigator\":\"1\"}}");
        Intent main = splashWith(push);
        // Navigator "1" is read from under entity.
        assertEquals("1", carried(main).getNavigator());

        // The app is already open on another tab when the notification is tapped.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        running.get().findViewById(R.id.tv_main_tab_mine).performClick();
        TestSupport.waitFor("mine tab", () -> running.get().findViewById(R.id.tv_main_tab_mine).isSelected());
        // Delivering the intent to a MainActivity already running on the mine tab makes it select
        // the home tab.
        running.newIntent(main);
        TestSupport.waitFor("home tab selected again", () -> running.get().findViewById(R.id.tv_main_tab_home).isSelected());
    }

    @Test
    public void unknownNavigatorIsDropped() {
        // Navigator 7, at the top level, is not carried, so messageExtra is null.
        assertNull(carried(splashWith(launch().putExtra("ext", "{\"navigator\":\"7\"}"))));
    }

    @Test
    public void vendorPayloadsAreReadFromVivoXiaomiAndOppoNotifications() {
        UPSNotificationMessage vivo = new UPSNotificationMessage();
        vivo.getParams().put("ext", "{\"navigator\":\"2\"}");
        // The vivo receiver keeps the payload, and the next plain launch picks it up. A second
        // launch gets nothing.
        new VIVOPushMsgReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), vivo);
        assertEquals("2", carried(splashWith(launch())).getNavigator());
        assertNull("handed out once", carried(splashWith(launch())));

        // The brand decides which extras are read. For Xiaomi, the message rides in the bundle
        // under PushMessageHelper.KEY_MESSAGE.
        ShadowBuild.setBrand("Xiaomi");
        MiPushMessage mi = new MiPushMessage();
        mi.getExtra().put("ext", "{\"entity\":{\"navigator\":\"1\"}}");
        Bundle miExtras = new Bundle();
        miExtras.putSerializable(PushMessageHelper.KEY_MESSAGE, mi);
        assertEquals("1", carried(splashWith(launch().putExtras(miExtras))).getNavigator());

        ShadowBuild.setBrand("OPPO");
        // For OPPO, navigator is an int extra and comes back as the string "2".
        assertEquals("2", carried(splashWith(launch().putExtra("navigator", 2).putExtra("timestamp", 5))).getNavigator());
    }

    /**
     * Builds an invite whose only invitee is the signed-in user. The call_id includes the
     * timestamp, which is in seconds, so each invite differs.
     */
    private static Intent callPush(long timestamp) {
        String me = TIMManager.getInstance().getLoginUser();
        return launch().putExtra("ext", "{\"entity\":{\"navigator\":\"-1\",\"call_id\":\"ta-off-" + timestamp + "\",\"room_id\":77,"
                + "\"action\":1,\"call_type\":2,\"invited_list\":[\"" + me + "\"],\"version\":4,\"userId\":\"ta_caller\",\"timestamp\":" + timestamp + "}}");
    }

    @Test
    public void aPushedCallInviteRingsOnceTheAppHasStarted() {
        Infra.newVisitor();
        // The current time in seconds, so the invite is still fresh.
        Intent main = splashWith(callPush(System.currentTimeMillis() / 1000));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent ring = Infra.next(TRTCVideoCallActivity.class);
        // The call screen opens with callRole 1 and callType 2, matching the payload's call_type.
        assertEquals(1, ring.getIntExtra("callRole", 0));
        assertEquals(2, ring.getIntExtra("callType", 0));
    }

    @Test
    public void aPushedCallInvitePastTheCallTimeoutDoesNotRing() {
        Infra.newVisitor();
        // Timestamped an hour ago.
        Intent main = splashWith(callPush(System.currentTimeMillis() / 1000 - 3600));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // After mine/info has been answered, the main looper is drained, so any call screen the
        // invite would start has been started before the check.
        TestSupport.waitFor("mine/info answered", () -> TestSupport.server().requests("mine/info").size() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Every started activity is drained and checked; none may be the call screen.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertEquals(false, TRTCVideoCallActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void aNewFcmTokenIsKeptForTheImAccount() {
        FCMMsgService service = Robolectric.buildService(FCMMsgService.class).create().get();
        service.onNewToken("ta-fcm-token");
        assertEquals("ta-fcm-token", ThirdPushTokenMgr.getInstance().getThirdPushToken());
    }
}
