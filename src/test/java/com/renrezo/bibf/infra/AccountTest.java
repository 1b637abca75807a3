/*
 * Exercises the account data source against the mock server. An account sign-in caches the user
 * and logs into IM, so a dialing call invite received afterwards opens the audio call screen. A
 * cached user whose IM session was ended is logged back into IM when MainActivity starts. Signing
 * out from settings sends the user's token to mine/logout and clears both the cached user and the
 * IM session. signOut logs out only while a user is still cached, which the settings test has
 * already cleared.
 */
package com.renrezo.bibf.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.setting.mine.MineSettingActivity;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.user.UserData;
import com.renrezo.core.user.UserCache;
import com.tencent.imsdk.TIMManager;
import com.tencent.liteav.videocall.TRTCAudioCallActivity;
import com.tencent.liteav.videocall.componet.CallModel;
import com.tencent.user.ProfileManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The account data source: sign-in starts IM and the call service, sign-out ends them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static {
        TestSupport.server();
    }

    @After
    public void signOut() {
        if (UserCache.getInstance().getUser() != null) TestSupport.logout();
    }

    @Test
    public void accountSignInStartsImAndTheCallServiceSoAnIncomingCallRings() {
        BaseResponse<UserData> r = UserDataSource.accountLogin("7700900001", "pass1234", "1", "true").blockingFirst();
        TestSupport.ok(r);
        // The server's data maps this account to user id u1005, which the cache must now hold.
        assertEquals("u1005", UserCache.getInstance().getUser().getUserId());
        // The IM login follows the sign-in asynchronously, hence the wait on TIMManager's login
        // user.
        TestSupport.waitFor("IM login", () -> "u1005".equals(TIMManager.getInstance().getLoginUser()));

        CallModel invite = new CallModel();
        invite.callId = "ta-acc-call";
        invite.action = CallModel.VIDEO_CALL_ACTION_DIALING;
        invite.callType = CallModel.CALL_TYPE_AUDIO;
        invite.invitedList = Collections.singletonList("u1005");
        // The invite arrives as a custom message from another sender and lists u1005, the
        // signed-in user, as invited.
        Infra.receive("ta_caller_acc", Infra.custom(invite.toString()));
        Intent ring = Infra.next(TRTCAudioCallActivity.class);
        // getIntExtra falls back to 0 when callRole is missing, so the ring screen's intent must
        // actually carry 1.
        assertEquals(1, ring.getIntExtra("callRole", 0));
    }

    @Test
    public void aCachedUserWhoseImSessionEndedIsSignedInToImAgainWhenTheAppStarts() {
        String id = Infra.newVisitor().getUserId();
        // Only IM is logged out here; the user cache keeps the visitor, which is the state the app
        // start must repair.
        ProfileManager.getInstance().logout(null);
        TestSupport.waitFor("IM logout", () -> "".equals(TIMManager.getInstance().getLoginUser()));

        // Starting MainActivity with a cached user but no IM login must log IM in again as the
        // same id.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor("IM login again", () -> id.equals(TIMManager.getInstance().getLoginUser()));
        assertEquals(id, UserCache.getInstance().getUser().getUserId());
    }

    @Test
    public void signingOutInSettingsEndsTheServerSessionAndIm() {
        String token = Infra.newVisitor().getToken();
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_setting_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button is found by its text in the dialog's decor view, and performClick
        // returning true shows that it has a listener.
        assertTrue(TestSupport.withText(confirm.getWindow().getDecorView(), settings.getString(R.string.setting_logout_confirm)).performClick());

        TestSupport.waitFor("IM logout", () -> !ProfileManager.getInstance().isLogin());
        assertNull(UserCache.getInstance().getUser());
        // The server's record of the logout request must carry the visitor's token.
        assertEquals(token, TestSupport.server().lastRequest("mine/logout").token);
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }
}
