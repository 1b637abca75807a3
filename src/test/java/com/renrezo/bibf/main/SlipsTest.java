package com.renrezo.bibf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.bibf.view.focus.info.FocusInfoActivity;
import com.renrezo.bibf.view.login.register.ProAudienceRegisterActivity;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.message.chat.forward.MsgForwardActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Mended first-commit slips of the home, focus, sign-up and message screens. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {
    static {
        // Fetches TestSupport's server once at class load, before any test touches it.
        TestSupport.server();
    }

    @After
    public void signOut() {
        // Clears the user cache and IM session after each test, so the visitor sign-in below
        // starts fresh.
        Ui.logout();
    }

    /** A general visitor of its own (own IM id), registered by SMS if new, then signed in as the app does. */
    private static String visitor(String mobile) {
        // Searches the whole server data as text for the quoted mobile, so an account already
        // present is not registered again.
        if (!Ui.server().data().toString().contains("\"" + mobile + "\"")) {
            // blockingFirst waits for the response, so the server holds an SMS code before the
            // next line reads it back.
            UserDataSource.regSendSms("86", mobile, "5").blockingFirst();
            UserDataSource.generalAudienceRegister("1", "101", "1", "86", mobile, Ui.server().smsCode(mobile)).blockingFirst();
        }
        Ui.login(mobile, "5");
        // Returns the IM login user, which is this account's own IM identity.
        return TIMManager.getInstance().getLoginUser();
    }

    @Test
    public void aTabOfTheSecondCopyrightSectionFillsThatSection() {
        // Registers Picasso's content provider, so Picasso has a context when the focus screen
        // loads images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Edits the server's data under the server's monitor, the same lock MineListsTest.review
        // takes.
        synchronized (Ui.server()) {
            Ui.server().data().getAsJsonArray("focus").get(1).getAsJsonObject().getAsJsonArray("models").add(JsonParser.parseString(
                    "{modelId: 'm9', name: '更多版权', type: 1, channels: [{channelId: 'fs1', name: 'S-A', items: ['b1']}, {channelId: 'fs2', name: 'S-B', items: ['b2']}]}"));
        }
        FocusInfoActivity a = Robolectric.buildActivity(FocusInfoActivity.class,
                new Intent().setClassName("com.renrezo.bibf", FocusInfoActivity.class.getName()).putExtra("cloudId", "f2")).setup().get();
        ViewGroup sections = a.findViewById(R.id.ll_focus_info);
        TestSupport.waitFor("second section", () -> Ui.text(sections, "小熊的冬天") != null);
        View second = null;
        // Keeps the last child that shows "S-B", so that section's views are the ones tapped and
        // checked.
        for (int i = 0; i < sections.getChildCount(); i++) {
            if (Ui.text(sections.getChildAt(i), "S-B") != null) second = sections.getChildAt(i);
        }
        // An exact match picks the tab label itself, not text that merely contains it.
        Ui.find(second, "S-B", true).performClick();
        // Copies the view into an effectively final local for the lambda.
        View shown = second;
        TestSupport.waitFor("the tapped section's items", () -> Ui.text(shown, "河流的故事") != null);
        assertNotNull(Ui.text(sections, "The Quiet Harbour"));
        // The detail request must carry the tapped channel, fs2, not the first one.
        assertEquals("fs2", Ui.server().lastRequest("cloud/focus/detail/1").query.get("channelId"));
    }

    @Test
    public void professionalSignUpSendsAPickedZoneAsTheLoginScreensDo() {
        ProAudienceRegisterActivity a = Robolectric.buildActivity(ProAudienceRegisterActivity.class).setup().get();
        a.findViewById(R.id.tvCountryCode).performClick();
        // Picks "+44" in the zone dialog that the country code button opened.
        Ui.clickRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "+44", R.id.tv_zone_item);
        // Ui.type sets the text and idles the main looper, so text listeners run before the send
        // button is pressed.
        Ui.type(a.findViewById(R.id.editTextPhone), "7700900777");
        a.findViewById(R.id.tvSendSmsCode).performClick();
        // Waits until the server has issued a code for this number, which shows the request
        // arrived.
        TestSupport.waitFor("SMS code", () -> Ui.server().smsCode("7700900777") != null);
        // The zone goes out as "44", without the plus sign the row shows.
        assertEquals("44", Ui.server().lastRequest("user/normal/reg/spectator/sms").query.get("zone"));
    }

    @Test
    public void aVisitorsNoticeTabShowsTheUnreadNoticeCount() {
        visitor("13966600001");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.tv_main_tab_message).performClick();
        View tabs = Ui.fragment(a, com.renrezo.bibf.view.message.MessageFragment.class).requireView().findViewById(R.id.tabLayout);
        // An exact "2" in the tab layout is the badge count, not part of a longer label.
        TestSupport.waitFor("notice badge", () -> Ui.find(tabs, "2", true) != null);
        assertNotNull(Ui.text(tabs, Ui.str(R.string.message_system_notice)));
        // The visitor's tabs show the notice title but no chat title.
        assertNull(Ui.text(tabs, Ui.str(R.string.message_chat)));
    }
}
