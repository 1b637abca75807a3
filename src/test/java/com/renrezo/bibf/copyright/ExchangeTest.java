/*
 * Robolectric tests for the exchange request screens: the detail page, its chat button, and the
 * publish screen used both for new requests and for edits. The detail() helper builds the detail
 * activity for a procurement id and returns only once that record's institute name is shown. Tests
 * switch between seed users with login, which signs out first, and check who may chat, what
 * publish sends and when the screen closes. The language and type pickers show outside the
 * activity's view tree, so they are driven through the window-wide finders, and the chosen ids are
 * read back from the query of procurement/add or procurement/update.
 */
package com.renrezo.bibf.copyright;

import static com.renrezo.bibf.TestSupport.logout;
import static com.renrezo.bibf.copyright.CopyrightSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.copyright.exchange.detail.ExchangeDetailActivity;
import com.renrezo.bibf.view.copyright.exchange.publish.ExchangePublishActivity;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.login.LoginActivity;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.server.MockServer;
import com.tencent.tim.view.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The tall screen keeps the picker rows laid out and shown for the text finders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ExchangeTest {
    static {
        // Calls TestSupport.server() once when the class loads, before any test builds an
        // activity.
        TestSupport.server();
    }

    /**
     * Waiting on the institute name of this procurement proves that the reply for this id has been
     * bound, not just that the page is up.
     */
    private static ExchangeDetailActivity detail(String id, String institute) {
        ExchangeDetailActivity a = Robolectric.buildActivity(ExchangeDetailActivity.class, new Intent().putExtra("procurementId", id)).setup().get();
        TestSupport.waitFor("procurement " + id, () -> institute.contentEquals(((TextView) a.findViewById(R.id.tv_procurement_institute_name)).getText()));
        return a;
    }

    @Test
    public void detailShowsTheRequestAndChatsWithItsContact() {
        login("13800000001");
        ExchangeDetailActivity a = detail("p2", "Lighthouse Books");
        assertEquals("p2", TestSupport.server().lastRequest("procurement/info").query.get("id"));
        String shown = allText(a.getWindow().getDecorView());
        // The type line separates group and sub-category with a full-width space; the whole shown
        // text is passed as the failure message.
        assertTrue(shown, shown.contains("[Science & Technology]　Computing"));
        assertTrue(shown, shown.contains("emma@lighthouse.example"));
        // The upgrade prompt is hidden for this signed-in account.
        assertEquals(View.GONE, a.findViewById(R.id.tv_user_upgrade).getVisibility());

        nextStarted();
        a.findViewById(R.id.btnNext).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the request's contact as the ChatInfo id.
        assertEquals("u1005", ((ChatInfo) chat.getParcelableExtra("chatInfo")).getId());
        logout();
    }

    @Test
    public void chatWithTheContactIsRefusedSignedOutForInstitutesAndWithYourself() {
        logout();
        // The same activity is reused across several sign-ins, so each tap is judged against the
        // user signed in at that moment.
        ExchangeDetailActivity a = detail("p1", "Starlight Culture");
        nextStarted();
        // Signed out, the upgrade link leads to LoginActivity while the chat button leads to
        // BeforeLoginActivity.
        a.findViewById(R.id.tv_user_upgrade).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        a.findViewById(R.id.btnNext).performClick();
        assertEquals(BeforeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("13800000003");
        a.findViewById(R.id.btnNext).performClick();
        assertNull(nextStarted());
        assertEquals(a.getString(R.string.tips_not_im_permission2), ShadowToast.getTextOfLatestToast());

        // This account is the owner of p1 (the edit test below opens p1 with it), so chatting is
        // refused as chatting with yourself.
        login("13800000002");
        a.findViewById(R.id.btnNext).performClick();
        assertNull(nextStarted());
        assertEquals(a.getString(R.string.exhibitor_contacts_chat_myself_error), ShadowToast.getTextOfLatestToast());
        logout();
    }

    @Test
    public void publishSendsThePickedLanguagesAndTypes() {
        login("13800000001");
        ExchangePublishActivity a = Robolectric.buildActivity(ExchangePublishActivity.class).setup().get();
        // Nothing picked yet: the server refuses the request and the screen stays.
        a.findViewById(R.id.btnPublish).performClick();
        click(a.getString(R.string.common_confirm));
        TestSupport.waitFor("refused", () -> a.getString(R.string.copyright_publish_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        a.findViewById(R.id.tvLanguage).performClick();
        click("English");
        click("French");
        // A second tap on French removes it again, so only English and German stay picked.
        click("French");
        click("German");
        // find looks in the last window first, which reaches the picker sheet's confirm button.
        find(R.id.tvConfirm).performClick();
        String langs = ((TextView) a.findViewById(R.id.tvLanguage)).getText().toString();
        // The labels are joined by "、" and compared as a set because their order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("English", "German")), new HashSet<>(Arrays.asList(langs.split("、"))));
        // Languages alone leave publish disabled until a type is chosen.
        assertFalse(a.findViewById(R.id.btnPublish).isEnabled());

        // Confirming the type sheet with nothing picked is refused.
        a.findViewById(R.id.tvPublishType).performClick();
        TestSupport.waitFor("types", () -> text("Literature") != null);
        find(R.id.tvConfirm).performClick();
        assertEquals(a.getString(R.string.copyright_publish_type_empty), ShadowToast.getTextOfLatestToast());
        // The check box sits in the same row as the Literature label, so the row is reached
        // through the label's parent.
        View literature = (View) text("Literature").getParent();
        literature.findViewById(R.id.iv_publish_meta_group_check).performClick();
        find(R.id.tvConfirm).performClick();
        assertEquals("Literature", ((TextView) a.findViewById(R.id.tvPublishType)).getText().toString());
        assertTrue(a.findViewById(R.id.btnPublish).isEnabled());

        int adds = count("procurement/add");
        a.findViewById(R.id.btnPublish).performClick();
        click(a.getString(R.string.common_confirm));
        waitRequest("procurement/add", adds);
        MockServer.Req add = TestSupport.server().lastRequest("procurement/add");
        assertEquals(new HashSet<>(Arrays.asList("2", "4")), new HashSet<>(Arrays.asList(add.query.get("langIds").split(","))));
        // Checking the Literature group sends three classify ids, compared as a set.
        assertEquals(new HashSet<>(Arrays.asList("2", "21", "22")), new HashSet<>(Arrays.asList(add.query.get("classifyIds").split(","))));
        TestSupport.waitFor("closed", a::isFinishing);
        assertEquals(a.getString(R.string.copyright_publish_success), ShadowToast.getTextOfLatestToast());
        logout();
    }

    @Test
    public void editLoadsTheRequestAndSavesItAndLeavingUnsavedPicksAsks() {
        login("13800000002");
        ExchangePublishActivity a = Robolectric.buildActivity(ExchangePublishActivity.class,
                new Intent().putExtra("procurementId", "p1")).setup().get();
        // Opening with a procurementId loads p1 and fills both pickers from it.
        TestSupport.waitFor("procurement loaded", () -> "Chinese、English".equals(((TextView) a.findViewById(R.id.tvLanguage)).getText().toString()));
        assertEquals("Children、Picture Books、Literature", ((TextView) a.findViewById(R.id.tvPublishType)).getText().toString());

        // Only a language added: the request keeps its types, sub-categories too.
        a.findViewById(R.id.tvLanguage).performClick();
        click("French");
        find(R.id.tvConfirm).performClick();
        int updates = count("procurement/update");
        a.findViewById(R.id.btnPublish).performClick();
        click(a.getString(R.string.common_confirm));
        waitRequest("procurement/update", updates);
        MockServer.Req update = TestSupport.server().lastRequest("procurement/update");
        assertEquals("p1", update.query.get("id"));
        // The saved ids are compared as exact strings: the kept languages and types come first,
        // and French is added after them.
        assertEquals("1,2,3", update.query.get("langIds"));
        assertEquals("1,11,2", update.query.get("classifyIds"));
        TestSupport.waitFor("saved", a::isFinishing);
        // An edit ends with RESULT_OK set before the screen finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // A new request with a picked language asks before leaving.
        login("13800000001");
        ExchangePublishActivity b = Robolectric.buildActivity(ExchangePublishActivity.class).setup().get();
        b.findViewById(R.id.tvLanguage).performClick();
        find(R.id.tvConfirm).performClick();
        // Confirming an empty language pick only shows a toast, and the sheet stays open for the
        // next pick.
        assertEquals(b.getString(R.string.copyright_publish_lang_empty), ShadowToast.getTextOfLatestToast());
        click("Japanese");
        find(R.id.tvConfirm).performClick();
        // With an unsaved pick, back shows an exit question instead of finishing.
        b.onBackPressed();
        assertFalse(b.isFinishing());
        TestSupport.waitFor("exit question", () -> text(b.getString(R.string.copyright_publish_exit_tips)) != null);
        click(b.getString(R.string.common_confirm));
        assertTrue(b.isFinishing());
        // Signs out again so the next test starts with no session.
        logout();
    }
}
