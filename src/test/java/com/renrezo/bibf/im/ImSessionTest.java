/*
 * Checks the IM session against the mock server set up in the static block. Logging in stores a
 * user model whose signature is "sig-" plus the id that login returns. A profile change made
 * through the friendship manager shows up after a second IM login. Signing out clears the IM login
 * user, the user cache, the profile model and its stored preference. An empty signature fails
 * through the callback with code 500, and no login takes place. Each test logs in through Im, and
 * tearDown logs out only if ProfileManager still reports a login.
 */
package com.renrezo.bibf.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.user.UserCache;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.user.ProfileManager;
import com.tencent.user.UserModel;
import com.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** 1.2 the IM session: login keeps the user's IM profile, profile changes, logout. */
@RunWith(RobolectricTestRunner.class)
public class ImSessionTest {
    static {
        // Runs once when the class loads, ahead of every test, so the server the tests talk to is
        // in place before the first login.
        TestSupport.server();
    }

    private static final String ME = "13977720001";

    @After
    public void tearDown() {
        // Logs out only while a session is open: the empty-signature test never logs in, and the
        // sign-out test has already ended its session.
        if (ProfileManager.getInstance().isLogin()) TestSupport.logout();
    }

    @Test
    public void loginKeepsTheProfileAndSignatureAndTakesProfileChangesOnTheNextLogin() {
        // The id returned here, not ME, is what the profile model and IM use, so every later check
        // is made against it.
        String id = Im.login(ME);
        UserModel model = ProfileManager.getInstance().getUserModel();
        assertEquals("sig-" + id, model.getUserSig());
        assertEquals("without a nickname the id names the user", id, model.getUsername());

        HashMap<String, Object> changes = new HashMap<>();
        changes.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, "Ada");
        changes.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, "img/head/ada.png");
        // Custom profile fields are sent as UTF-8 byte arrays under the custom prefix; exEn and
        // exZh hold the institution in two languages, and the assertion below picks one by
        // LocaleHelper.isEn().
        changes.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX + "exEn", "Ada Books".getBytes(StandardCharsets.UTF_8));
        changes.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX + "exZh", "艾达书局".getBytes(StandardCharsets.UTF_8));
        // done starts at 1, and the callback sets it to 0 on success or to the error code on
        // failure, so the wait below ends only on success.
        int[] done = {1};
        TIMFriendshipManager.getInstance().modifySelfProfile(changes, callBack(done));
        TestSupport.waitFor("profile changed", () -> done[0] == 0);

        // the profile refresh (mine/info) logs in again while logged in: the kept ticket is used
        UserDataSource.loginIM(id, "sig-" + id);
        // The reload is asynchronous, so the test waits until the nickname replaces the id as
        // username before it reads the other fields.
        TestSupport.waitFor("profile reloaded", () -> "Ada".equals(ProfileManager.getInstance().getUserModel().getUsername()));
        model = ProfileManager.getInstance().getUserModel();
        assertEquals("img/head/ada.png", model.getHeadUrl());
        assertEquals(LocaleHelper.isEn() ? "Ada Books" : "艾达书局", model.getInstitution());
        assertEquals("sig-" + id, model.getUserSig());
        assertEquals(id, TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void signingOutEndsTheImSessionAndForgetsTheProfile() {
        Im.login(ME);
        // blockingFirst waits for the logout response, but the IM logout that follows finishes
        // later, hence the wait before checking the cleared state.
        TestSupport.ok(UserDataSource.logout().blockingFirst());
        TestSupport.waitFor("IM logout", () -> !ProfileManager.getInstance().isLogin());
        assertEquals("", TIMManager.getInstance().getLoginUser());
        assertNull(UserCache.getInstance().getUser());
        assertNull(ProfileManager.getInstance().getUserModel());
        // The persisted model, read from the per_profile_manager preferences under per_user_model,
        // must also be the empty string, not only the in-memory one.
        assertEquals("", SPUtils.getInstance("per_profile_manager").getString("per_user_model"));
    }

    @Test
    public void emptySignatureIsRefusedBeforeReachingIm() {
        int[] code = {1};
        ProfileManager.getInstance().loginIM("someone", "", callBack(code));
        // Asserted straight after the call with no wait, so the empty signature must be rejected
        // synchronously, before any IM round trip.
        assertEquals(500, code[0]);
        // The always-true condition makes this a pause point rather than a real wait; isLogin is
        // then checked to confirm that no login took effect.
        TestSupport.waitFor("idle", () -> true);
        assertFalse(ProfileManager.getInstance().isLogin());
    }

    /**
     * Used by the profile-change and empty-signature tests: the one-element array lets the
     * anonymous callback write its outcome (0 on success, or the error code) where the test can
     * read it.
     */
    private static TIMCallBack callBack(int[] result) {
        return new TIMCallBack() {
            @Override
            public void onError(int c, String desc) {
                result[0] = c;
            }

            @Override
            public void onSuccess() {
                result[0] = 0;
            }
        };
    }
}
