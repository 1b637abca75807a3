package com.renrezo.bibf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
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
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** 1.16 blacklist, 1.18 interests, 1.19 settings and logout, 1.20 password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        Session.logout();
    }

    private static void confirm(Activity a, int confirmText) {
        Dialog d = ShadowDialog.getLatestDialog();
        Session.tapText(d.getWindow().getDecorView(), a.getString(confirmText));
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        TestSupport.waitFor(count + " rows", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 6000);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() == count;
        });
        return rv;
    }

    @Test
    public void exhibitorSeesEveryEntryAndOpensPasswordAndBlacklistVisitorDoesNot() {
        Session.registerVisitor("13900030001");
        MineSettingActivity visitor = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        assertFalse(shown(visitor, R.id.tvSettingPwd) || shown(visitor, R.id.tvSettingBlacklist) || shown(visitor, R.id.tv_setting_clear_history));
        Session.logout();

        Session.exhibitor("13800990001", "1013");
        MineSettingActivity a = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        assertTrue(shown(a, R.id.tvSettingPwd) && shown(a, R.id.tvSettingBlacklist) && shown(a, R.id.tv_setting_clear_history));
        Session.click(a, R.id.tvSettingPwd);
        assertEquals(PsdSettingActivity.class.getName(), Session.next().getComponent().getClassName());
        Session.click(a, R.id.tvSettingBlacklist);
        assertEquals(BlacklistActivity.class.getName(), Session.next().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndHere() {
        UserData me = Session.registerVisitor("13900030002");
        MineSettingActivity a = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        Session.click(a, R.id.tv_setting_logout);
        confirm(a, R.string.setting_logout_confirm);
        TestSupport.waitFor("signed out", () -> a.isFinishing());
        assertEquals(me.getToken(), TestSupport.server().lastRequest("mine/logout").token);
        assertNull(UserCache.getInstance().getUser());
        assertEquals(a.getString(R.string.setting_logout_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearHistoryDeletesEveryConversation() {
        Session.exhibitor("13800990002", "1014");
        TIMMessage msg = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("hello");
        msg.addElement(text);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1003").saveMessage(msg, "u1003", false);
        TestSupport.waitFor("conversation", () -> !TIMManager.getInstance().getConversationList().isEmpty());

        MineSettingActivity a = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        Session.click(a, R.id.tv_setting_clear_history);
        confirm(a, R.string.clear);
        assertTrue(a.isFinishing());
        assertTrue(TIMManager.getInstance().getConversationList().isEmpty());
    }

    @Test
    public void blacklistListsBlockedUsersAndTheSwitchUnblocksOne() {
        Session.exhibitor("13800990003", "1013");
        TIMFriendshipManager.getInstance().addBlackList(Arrays.asList("u1004", "u1005"), new TIMValueCallBack<List<TIMFriendResult>>() {
            public void onError(int code, String desc) { }

            public void onSuccess(List<TIMFriendResult> r) { }
        });
        BlacklistActivity a = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        RecyclerView rv = rows(a, R.id.rv_blacklist, 2);
        assertFalse(((TextView) rv.getChildAt(0).findViewById(R.id.tv_blacklist_name)).getText().toString().isEmpty());

        Session.click(rv.getChildAt(0).findViewById(R.id.switch_blacklist));
        confirm(a, R.string.common_confirm);
        rows(a, R.id.rv_blacklist, 1);
        String[] left = new String[1];
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
            public void onError(int code, String desc) { }

            public void onSuccess(List<TIMFriend> l) {
                left[0] = l.size() == 1 ? l.get(0).getIdentifier() : String.valueOf(l.size());
            }
        });
        TestSupport.waitFor("blacklist read", () -> left[0] != null);
        assertEquals("u1005", left[0]);
    }

    private static PsdSettingActivity passwordForm(String old, String pwd, String confirm) {
        PsdSettingActivity a = Robolectric.buildActivity(PsdSettingActivity.class).setup().get();
        if (old != null) Session.type(a.findViewById(R.id.editTextOldPwd), old);
        Session.type(a.findViewById(R.id.editTextPsd), pwd);
        Session.type(a.findViewById(R.id.editTextPsdConfirm), confirm);
        return a;
    }

    @Test
    public void firstPasswordIsSetThenChangingItNeedsTheRightOldOne() {
        Session.registerVisitor("13900030003");
        PsdSettingActivity a = passwordForm(null, "abc12345", "abc12345");
        assertFalse(shown(a, R.id.groupOldPwd));
        Session.click(a, R.id.btnConfirm);
        TestSupport.waitFor("password set", a::isFinishing);
        assertEquals(1, UserCache.getInstance().getUser().getHavePassword());

        PsdSettingActivity wrong = passwordForm("nope1234", "xyz98765", "xyz98765");
        assertTrue(shown(wrong, R.id.groupOldPwd));
        Session.click(wrong, R.id.btnConfirm);
        TestSupport.waitFor("refused", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong current password", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());

        PsdSettingActivity right = passwordForm("abc12345", "xyz98765", "xyz98765");
        Session.click(right, R.id.btnConfirm);
        TestSupport.waitFor("changed", right::isFinishing);
        assertTrue(Session.login("13900030003", "xyz98765").isOk());
    }

    @Test
    public void weakOrUnmatchedNewPasswordKeepsConfirmDisabled() {
        Session.registerVisitor("13900030004");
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
        Session.registerVisitor("13900030005");
        InterestSetActivity a = Robolectric.buildActivity(InterestSetActivity.class).setup().get();
        RecyclerView rv = rows(a, R.id.recyclerView, 5);
        for (int i = 0; i < 4; i++) Session.click(rv.getChildAt(i).findViewById(R.id.tvInterestLabel));
        assertEquals(a.getString(R.string.interest_setting_limit), ShadowToast.getTextOfLatestToast());
        assertFalse(((InterestLabelTextView) rv.getChildAt(3).findViewById(R.id.tvInterestLabel)).isCheckedState());
        Session.click(a, R.id.tvSubmit);
        TestSupport.waitFor("saved", a::isFinishing);
        assertEquals("1,2,3", TestSupport.server().lastRequest("mine/update/my/interest").query.get("interestIds"));
        assertEquals(1, UserCache.getInstance().getUser().getHaveFirstLogin());

        InterestSetActivity again = Robolectric.buildActivity(InterestSetActivity.class).setup().get();
        RecyclerView rv2 = rows(again, R.id.recyclerView, 5);
        TestSupport.waitFor("preselected", () -> ((InterestLabelTextView) rv2.getChildAt(2).findViewById(R.id.tvInterestLabel)).isCheckedState());
        assertFalse(((InterestLabelTextView) rv2.getChildAt(4).findViewById(R.id.tvInterestLabel)).isCheckedState());
    }
}
