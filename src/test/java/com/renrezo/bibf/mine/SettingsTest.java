/*
 * Checks the settings screen, the blacklist, the password form and the interest choice. Accounts
 * come from Session: registerVisitor creates a fresh visitor, and exhibitor adds an exhibitor with
 * a given member level to the server data if it is absent, then signs in. Tests drive the screens
 * with click and confirm. They check the outcome in the server's recorded requests, in UserCache,
 * in the IM SDK's conversation and blacklist managers, or in the latest toast.
 */
package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.server;
import static com.renrezo.bibf.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.setting.blacklist.BlacklistActivity;
import com.renrezo.bibf.view.setting.interest.InterestSetActivity;
import com.renrezo.bibf.view.setting.mine.MineSettingActivity;
import com.renrezo.bibf.view.setting.pwd.PsdSettingActivity;
import com.renrezo.bibf.widget.InterestLabelTextView;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 1.16 blacklist, 1.18 interests, 1.19 settings and logout, 1.20 password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Session {
    static {
        TestSupport.server();
    }

    /**
     * A visitor sees none of the password, blacklist and clear-history entries, while an exhibitor
     * sees all three, and the first two start their screens.
     */
    @Test
    public void exhibitorSeesEveryEntryAndOpensPasswordAndBlacklistVisitorDoesNot() {
        registerVisitor("13900030001");
        MineSettingActivity visitor = launch(MineSettingActivity.class);
        assertFalse(shown(visitor, R.id.tvSettingPwd) || shown(visitor, R.id.tvSettingBlacklist) || shown(visitor, R.id.tv_setting_clear_history));
        // Session signs out only after the test, so the visitor is signed out here before the
        // exhibitor signs in.
        logout();

        exhibitor("13800990001", "1013");
        MineSettingActivity a = launch(MineSettingActivity.class);
        assertTrue(shown(a, R.id.tvSettingPwd) && shown(a, R.id.tvSettingBlacklist) && shown(a, R.id.tv_setting_clear_history));
        click(a, R.id.tvSettingPwd);
        started(PsdSettingActivity.class);
        click(a, R.id.tvSettingBlacklist);
        started(BlacklistActivity.class);
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndHere() {
        // Logging out must send this user's token to mine/logout, clear the cached user, close the
        // screen and toast success.
        UserData me = registerVisitor("13900030002");
        MineSettingActivity a = launch(MineSettingActivity.class);
        click(a, R.id.tv_setting_logout);
        confirm(a, R.string.setting_logout_confirm);
        waitFor("signed out", () -> a.isFinishing());
        assertEquals(me.getToken(), server().lastRequest("mine/logout").token);
        assertNull(UserCache.getInstance().getUser());
        assertEquals(a.getString(R.string.setting_logout_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearHistoryDeletesEveryConversation() {
        exhibitor("13800990002", "1014");
        // Saves a local text message into a one-to-one conversation with u1003, so the
        // conversation list is not empty before clearing.
        TIMMessage msg = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("hello");
        msg.addElement(text);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1003").saveMessage(msg, "u1003", false);
        waitFor("conversation", () -> !TIMManager.getInstance().getConversationList().isEmpty());

        MineSettingActivity a = launch(MineSettingActivity.class);
        click(a, R.id.tv_setting_clear_history);
        confirm(a, R.string.clear);
        // Confirming the clear closes the screen and leaves no conversation in the IM SDK.
        assertTrue(a.isFinishing());
        assertTrue(TIMManager.getInstance().getConversationList().isEmpty());
    }

    @Test
    public void blacklistListsBlockedUsersAndTheSwitchUnblocksOne() {
        exhibitor("13800990003", "1013");
        // Blocks two ids with no callback. The list shows u1004 first, and turning its switch off
        // with confirmation leaves one row. A new launch showing only u1005 proves the unblock
        // reached the IM blacklist, not just the adapter.
        TIMFriendshipManager.getInstance().addBlackList(Arrays.asList("u1004", "u1005"), null);
        BlacklistActivity a = launch(BlacklistActivity.class);
        RecyclerView rv = rows(a.findViewById(R.id.rv_blacklist), 2);
        assertEquals("u1004", text(rv.getChildAt(0), R.id.tv_blacklist_name));

        click(rv.getChildAt(0).findViewById(R.id.switch_blacklist));
        confirm(a, R.string.common_confirm);
        rows(a.findViewById(R.id.rv_blacklist), 1);
        BlacklistActivity again = launch(BlacklistActivity.class);
        assertEquals("u1005", text(rows(again.findViewById(R.id.rv_blacklist), 1).getChildAt(0), R.id.tv_blacklist_name));
    }

    /**
     * Fills the form by setting text on each field. old is null when the account has no password
     * yet, and then the old password field is left untouched.
     */
    private static PsdSettingActivity passwordForm(String old, String pwd, String confirm) {
        PsdSettingActivity a = launch(PsdSettingActivity.class);
        if (old != null) type(a.findViewById(R.id.editTextOldPwd), old);
        type(a.findViewById(R.id.editTextPsd), pwd);
        type(a.findViewById(R.id.editTextPsdConfirm), confirm);
        return a;
    }

    @Test
    public void firstPasswordIsSetThenChangingItNeedsTheRightOldOne() {
        registerVisitor("13900030003");
        // With no password yet, the old password group is hidden. Confirming closes the form and
        // marks the cached user with havePassword 1.
        PsdSettingActivity a = passwordForm(null, "abc12345", "abc12345");
        assertFalse(shown(a, R.id.groupOldPwd));
        click(a, R.id.btnConfirm);
        waitFor("password set", a::isFinishing);
        assertEquals(1, UserCache.getInstance().getUser().getHavePassword());

        // Now the old password is asked for. A wrong one is refused with the server's toast, and
        // the form stays open.
        PsdSettingActivity wrong = passwordForm("nope1234", "xyz98765", "xyz98765");
        assertTrue(shown(wrong, R.id.groupOldPwd));
        click(wrong, R.id.btnConfirm);
        waitFor("refused", () -> "Wrong current password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());

        // With the right old password, an 18 character new one is accepted, and a direct login
        // with it succeeds.
        PsdSettingActivity right = passwordForm("abc12345", "xyz987654321abcdef", "xyz987654321abcdef");
        click(right, R.id.btnConfirm);
        waitFor("changed", right::isFinishing);
        assertTrue(login("13900030003", "xyz987654321abcdef").isOk());
    }

    @Test
    public void weakOrUnmatchedNewPasswordKeepsConfirmDisabled() {
        registerVisitor("13900030004");
        // Letters alone keep confirm disabled with the password tip shown, mismatched entries show
        // the confirm error, and "abc12345" typed twice enables it.
        PsdSettingActivity weak = passwordForm(null, "abcdefgh", "abcdefgh");
        assertFalse(weak.findViewById(R.id.btnConfirm).isEnabled());
        assertEquals(weak.getString(R.string.setting_pwd_tips), ((TextView) weak.findViewById(R.id.tvPsdSetHint)).getText().toString());
        PsdSettingActivity unmatched = passwordForm(null, "abc12345", "abc12346");
        assertFalse(unmatched.findViewById(R.id.btnConfirm).isEnabled());
        assertEquals(unmatched.getString(R.string.login_pwd_confirm_error), ((TextView) unmatched.findViewById(R.id.tvPsdSetHint)).getText().toString());
        assertTrue(passwordForm(null, "abc12345", "abc12345").findViewById(R.id.btnConfirm).isEnabled());
    }

    @Test
    public void interestsArePreselectedLimitedToThreeAndSaved() {
        registerVisitor("13900030005");
        InterestSetActivity a = launch(InterestSetActivity.class);
        // Five interests are listed. Tapping four in a row gives the limit toast and leaves the
        // fourth unchecked. Submitting sends interestIds "1,2,3" and sets haveFirstLogin to 1 on
        // the cached user.
        RecyclerView rv = rows(a.findViewById(R.id.recyclerView), 5);
        for (int i = 0; i < 4; i++) click(rv.getChildAt(i).findViewById(R.id.tvInterestLabel));
        assertEquals(a.getString(R.string.interest_setting_limit), ShadowToast.getTextOfLatestToast());
        assertFalse(((InterestLabelTextView) rv.getChildAt(3).findViewById(R.id.tvInterestLabel)).isCheckedState());
        click(a, R.id.tvSubmit);
        waitFor("saved", a::isFinishing);
        assertEquals("1,2,3", server().lastRequest("mine/update/my/interest").query.get("interestIds"));
        assertEquals(1, UserCache.getInstance().getUser().getHaveFirstLogin());

        // A new launch must come with the third interest preselected and the fifth not.
        InterestSetActivity again = launch(InterestSetActivity.class);
        RecyclerView rv2 = rows(again.findViewById(R.id.recyclerView), 5);
        waitFor("preselected", () -> ((InterestLabelTextView) rv2.getChildAt(2).findViewById(R.id.tvInterestLabel)).isCheckedState());
        assertFalse(((InterestLabelTextView) rv2.getChildAt(4).findViewById(R.id.tvInterestLabel)).isCheckedState());
    }
}
