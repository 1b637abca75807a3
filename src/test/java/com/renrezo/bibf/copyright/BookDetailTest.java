package com.renrezo.bibf.copyright;

import static com.renrezo.bibf.TestSupport.logout;
import static com.renrezo.bibf.copyright.CopyrightSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailViewModel;
import com.renrezo.bibf.view.copyright.bookdetail.image.ImageBrowseActivity;
import com.renrezo.bibf.view.copyright.bookdetail.image.ImageBrowseIntent;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.server.MockServer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.tim.utils.TUIConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * Runs on a screen 400dp wide and 2000dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class BookDetailTest {
    static {
        // Starts the mock server and points the app at it before any activity is created.
        TestSupport.server();
    }

    /**
     * Builds and sets up the detail for a content id passed as the "id" extra, then waits until
     * the name field shows the expected title, which means the detail response has been bound to
     * the views.
     */
    private static ActivityController<CopyRightBookDetailActivity> open(String id, String title) {
        ActivityController<CopyRightBookDetailActivity> c = Robolectric.buildActivity(CopyRightBookDetailActivity.class,
                new Intent().putExtra("id", id)).setup();
        TestSupport.waitFor("detail of " + id, () -> title.contentEquals(((TextView) c.get().findViewById(R.id.tv_book_detail_book_name)).getText()));
        return c;
    }

    /**
     * The provider returns the activity's existing view model, so the tests read the same LiveData
     * the screen observes.
     */
    private static CopyRightBookDetailViewModel vm(CopyRightBookDetailActivity a) {
        return new ViewModelProvider(a).get(CopyRightBookDetailViewModel.class);
    }

    /** Taps reserve and waits for the meeting list it fetches again to fill the sheet. */
    private static void reserve(CopyRightBookDetailActivity a) {
        // Waits for the first meeting list and for the reserve button to get its listener, since
        // performClick on a view without a listener does nothing.
        TestSupport.waitFor("meeting list", () -> vm(a).mCopyrightMeetingList.getValue() != null
                && a.findViewById(R.id.tv_book_detail_reserve).hasOnClickListeners());
        // Compared by identity: the sheet counts as refreshed once a new list object replaces this
        // one, even if its contents are equal.
        Object old = vm(a).mCopyrightMeetingList.getValue();
        a.findViewById(R.id.tv_book_detail_reserve).performClick();
        TestSupport.waitFor("meeting list again", () -> vm(a).mCopyrightMeetingList.getValue() != old);
    }

    @Test
    public void detailShowsTheBookAndTogglesTheFavourite() {
        login("13800000001");
        ActivityController<CopyRightBookDetailActivity> c = open("b3", "星空下的科学");
        CopyRightBookDetailActivity a = c.get();
        // The server records each request, so the detail call can be checked for the id given in
        // the intent.
        assertEquals("b3", TestSupport.server().lastRequest("content/detail").query.get("contentId"));
        // Waits for the favourite response, so the star is read only after its initial state has
        // been set.
        TestSupport.waitFor("favourite state", () -> vm(a).mCollectSuccess.getValue() != null);
        // The ISBN is searched for only inside the extra-info block; the exhibitor name is
        // searched for anywhere in the window.
        assertNotNull(text(a.findViewById(R.id.ll_info_more), "ISBN: 9787000000035"));
        assertNotNull(text(a.getWindow().getDecorView(), "Starlight Culture"));

        View star = a.findViewById(R.id.iv_book_detail_collect);
        assertFalse(star.isSelected());
        // Counted before the click, so a newly recorded add request can be told apart from earlier
        // ones, including those from other tests in this JVM.
        int adds = count("collect/add");
        star.performClick();
        waitRequest("collect/add", adds);
        MockServer.Req add = TestSupport.server().lastRequest("collect/add");
        assertEquals("b3", add.query.get("itemId"));
        assertEquals("1", add.query.get("type"));
        // The toast comes after the response is handled, which can be later than the moment the
        // request is recorded, so it is polled.
        TestSupport.waitFor("added toast", () -> a.getString(R.string.exhibitor_collect_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(star.isSelected());

        int deletes = count("collect/delete");
        star.performClick();
        waitRequest("collect/delete", deletes);
        TestSupport.waitFor("removed", () -> !star.isSelected());

        // Leaving a book that is no favourite tells the favourites list to drop it.
        a.onBackPressed();
        // shadowOf exposes the result the activity set on leaving; the book id is returned under
        // sourceUrl.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("b3", shadowOf(a).getResultIntent().getStringExtra("sourceUrl"));

        // The exhibitor card opens the exhibitor.
        open("b3", "星空下的科学").get().findViewById(R.id.cl_hot_exhibitor).performClick();
        // A fresh detail is opened for the card click; only the target and extras of the recorded
        // intent are checked, since it is not launched.
        Intent ex = nextStarted();
        assertEquals(ExhibitorDetailActivity.class.getName(), ex.getComponent().getClassName());
        // In the server's data, e2 is the exhibitor of b3.
        assertEquals("e2", ex.getStringExtra("sourceUrl"));
        logout();
    }

    @Test
    public void chatSendsABookCardToTheOwnerAndOpensTheChat() {
        login("13800000001");
        CopyRightBookDetailActivity a = open("b3", "星空下的科学").get();
        // Discards any intent started while the detail opened, so that the next nextStarted call
        // returns the chat intent.
        nextStarted();
        a.findViewById(R.id.tv_book_detail_communication).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The card goes to the owner's one-to-one conversation, u1002 here, and may arrive after
        // the chat intent, so the last message is polled until it is a custom element.
        TestSupport.waitFor("book card sent", () -> {
            TIMMessage m = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1002").getLastMsg();
            return m != null && m.getElement(0) instanceof TIMCustomElem;
        });
        TIMCustomElem card = (TIMCustomElem) TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1002").getLastMsg().getElement(0);
        String json = new String(card.getData(), StandardCharsets.UTF_8);
        // Parsing fails the test if the payload is not valid JSON; the id and the title must both
        // appear in it.
        assertTrue(json, JsonParser.parseString(json).toString().contains("b3"));
        assertTrue(json, json.contains("星空下的科学"));
        logout();
    }

    @Test
    public void chatIsRefusedSignedOutForVisitorsAndWithYourself() {
        // Starts signed out, so tapping chat must lead to the login screen instead of the chat.
        logout();
        CopyRightBookDetailActivity a = open("b3", "星空下的科学").get();
        a.findViewById(R.id.tv_book_detail_communication).performClick();
        assertEquals(BeforeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // For this user, chat is refused with a toast and no activity is started.
        login("13800000003");
        a.findViewById(R.id.tv_book_detail_communication).performClick();
        assertNull(nextStarted());
        assertEquals(a.getString(R.string.tips_not_im_permission2), ShadowToast.getTextOfLatestToast());

        // u1001 is the owner of b1's exhibitor.
        login("13800000001");
        CopyRightBookDetailActivity own = open("b1", "小熊的冬天").get();
        own.findViewById(R.id.tv_book_detail_communication).performClick();
        assertNull(nextStarted());
        assertEquals(own.getString(R.string.copyright_communication_yourself), ShadowToast.getTextOfLatestToast());
        logout();
    }

    /**
     * Taps the first slot in the reservation sheet and then confirms; each wait with an
     * always-true condition idles the main looper once, so the effects of one click run before the
     * next click.
     */
    private static void pickSlotAndConfirm() {
        TestSupport.waitFor("time slots", () -> find(R.id.rv_copyright_book_detail_time) != null
                && ((RecyclerView) find(R.id.rv_copyright_book_detail_time)).getChildCount() > 0);
        ((RecyclerView) find(R.id.rv_copyright_book_detail_time)).getChildAt(0).performClick();
        TestSupport.waitFor("idle", () -> true);
        View confirm = find(R.id.tv_book_detail_bottom_checked);
        confirm.performClick();
        TestSupport.waitFor("idle", () -> true);
    }

    @Test
    public void reserveJoinsTheChosenMeetingSlot() {
        login("13800000002");
        CopyRightBookDetailActivity a = open("b5", "The Quiet Harbour").get();
        reserve(a);
        // Baseline of join requests, taken before the slot is confirmed.
        int joins = count("meeting/join");
        pickSlotAndConfirm();
        waitRequest("meeting/join", joins);
        MockServer.Req join = TestSupport.server().lastRequest("meeting/join");
        // The first slot in b5's list is meeting 9004, and the book id goes along as contentId.
        assertEquals("9004", join.query.get("meetingId"));
        assertEquals("b5", join.query.get("contentId"));
        TestSupport.waitFor("joined toast", () -> a.getString(R.string.copyright_meeting_join_ok).equals(ShadowToast.getTextOfLatestToast()));
        logout();
    }

    @Test
    public void reserveIsRefusedForInstitutesAndTheMeetingHost() {
        login("13800000003");
        CopyRightBookDetailActivity a = open("b5", "The Quiet Harbour").get();
        reserve(a);
        // One baseline covers both refused attempts below.
        int joins = count("meeting/join");
        pickSlotAndConfirm();
        assertEquals(a.getString(R.string.tips_online_meeting_cannot_reserved), ShadowToast.getTextOfLatestToast());

        // Signs in as the meeting's host, who gets a different refusal.
        login("7700900001");
        CopyRightBookDetailActivity host = open("b5", "The Quiet Harbour").get();
        reserve(host);
        pickSlotAndConfirm();
        assertEquals(host.getString(R.string.meeting_not_yourself), ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a join request: the count is unchanged from before both attempts.
        assertEquals(joins, count("meeting/join"));
        logout();
    }

    @Test
    public void imageBrowserOpenedAtALaterPageCountsFromThatPage() {
        // A bare Activity is enough to host the call; only the browser intent it starts is used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 is the second of three URLs; the counter is 1-based, so it must read 2/3.
        ImageBrowseIntent.showUrlImageBrowse(host, java.util.Arrays.asList("img/a.png", "img/b.png", "img/c.png"), 1);
        ImageBrowseActivity browser = Robolectric.buildActivity(ImageBrowseActivity.class, nextStarted()).setup().get();
        assertEquals(1, ((ViewPager) browser.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("2/3", ((TextView) browser.findViewById(R.id.tv_image)).getText().toString());
    }

    @Test
    public void pageImagesVideoAndAuthorOpenFromTheDetail() {
        logout();
        CopyRightBookDetailActivity a = open("b1", "小熊的冬天").get();
        // Drains any intent started while the detail opened, so the page tap's intent is the next
        // one.
        nextStarted();
        a.findViewById(R.id.tv_book_detail_page_url).performClick();
        Intent pages = nextStarted();
        assertEquals(ImageBrowseActivity.class.getName(), pages.getComponent().getClassName());
        ImageBrowseActivity browser = Robolectric.buildActivity(ImageBrowseActivity.class, pages).setup().get();
        // Page images open on the first of three pages.
        assertEquals("1/3", ((TextView) browser.findViewById(R.id.tv_image)).getText().toString());
        ViewPager pager = browser.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The counter follows the page change without idling the looper.
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) browser.findViewById(R.id.tv_image)).getText().toString());
        // A tap on the container closes the browser.
        browser.findViewById(R.id.container).performClick();
        assertTrue(browser.isFinishing());

        a.findViewById(R.id.ll_book_detail_video).performClick();
        Intent video = nextStarted();
        // Only the simple class name is compared; the regex strips everything up to the last dot.
        assertEquals("MediaNormalActivity", video.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The path is built from the image prefix plus the book's relative video path.
        assertEquals(TUIConst.getImagePrefix() + "video/b1.mp4", video.getStringExtra("eventVideoPath"));
        // The duration label is shown as minutes and seconds.
        assertEquals("01:35", ((TextView) a.findViewById(R.id.tv_book_detail_duration)).getText().toString());

        a.findViewById(R.id.tv_book_detail_book_author).performClick();
        // The author sheet is found by id once it exists, and it counts as closed when that id can
        // no longer be found.
        TestSupport.waitFor("author sheet", () -> find(R.id.tv_author_info) != null);
        assertEquals("Picture-book author.", ((TextView) find(R.id.tv_author_info)).getText().toString());
        assertEquals("陈静", ((TextView) find(R.id.tv_author_name)).getText().toString());
        find(R.id.iv_close).performClick();
        TestSupport.waitFor("author sheet closed", () -> find(R.id.tv_author_info) == null);
    }
}
