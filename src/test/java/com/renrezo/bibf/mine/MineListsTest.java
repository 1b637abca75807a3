package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.ok;
import static com.renrezo.bibf.TestSupport.server;
import static com.renrezo.bibf.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.meeting.MeetingCloudActivity;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.bibf.view.mine.appoint.MineAppointFragment;
import com.renrezo.bibf.view.mine.exchange.MineExchangeActivity;
import com.renrezo.bibf.view.mine.favorite.MineFavoriteActivity;
import com.renrezo.bibf.view.mine.favorite.copyright.MineCopyrightFragment;
import com.renrezo.bibf.view.mine.favorite.exhibtor.MineExhibitorFragment;
import com.renrezo.bibf.view.copyright.exchange.publish.ExchangePublishActivity;
import com.renrezo.bibf.widget.state.StateFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 1.6 my appointments, 1.8 my copyright exchange entries, 1.9 favourites. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest extends Session {
    static {
        // Fetches TestSupport's server once at class load, before any test runs.
        TestSupport.server();
    }

    /**
     * Gson returns the array's own elements, so the object found is the one the server serves and
     * editing it changes later responses.
     */
    private static JsonObject appointment(String userId, int meetingId) {
        for (JsonElement e : server().data().getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (userId.equals(a.get("userId").getAsString()) && a.get("meetingId").getAsInt() == meetingId) return a;
        }
        // Fails the test when the user has no appointment for that meeting.
        throw new AssertionError("no appointment " + meetingId);
    }

    /**
     * Sets auditStatus under the server's monitor. In these tests 2 shows the declined text and 1
     * the passed text, and an unedited appointment shows the pending text.
     */
    private static void review(JsonObject appointment, int status) {
        synchronized (server()) {
            appointment.addProperty("auditStatus", status);
        }
    }

    /** The last tab of the meetings screen, as the mine tab opens it. */
    private static RecyclerView appointments(int count) {
        // Each call launches a fresh meetings screen, so its list is loaded from the server's
        // current data.
        MeetingCloudActivity a = launch(MeetingCloudActivity.class);
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        // The last page index is the item count minus one, and false switches pages without a
        // scroll animation.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        return rows(page(a, MineAppointFragment.class), count);
    }

    @Test
    public void appointmentsShowTheirReviewStateOpenByItAndDeclinedOnesCanBeDeleted() {
        String me = exhibitor("13800990005", "1014").getUserId();
        // Joins meeting 9002 with book b2 and meeting 9004 with book b5, in that order, matching
        // rows 0 and 1 below.
        ok(HttpDataSource.meetingJoin(9002, "b2").blockingFirst());
        ok(HttpDataSource.meetingJoin(9004, "b5").blockingFirst());
        review(appointment(me, 9004), 2);
        RecyclerView rv = appointments(2);
        Context c = rv.getContext();
        assertEquals(c.getString(R.string.meeting_status_audit), text(rv.getChildAt(0), R.id.tvMeetingState));
        assertEquals(c.getString(R.string.meeting_status_audit_denied), text(rv.getChildAt(1), R.id.tvMeetingState));
        // A pending appointment opens the book's detail, here b2, rather than the meeting.
        click(rv.getChildAt(0).findViewById(R.id.constraintLayout));
        assertEquals("b2", started(CopyRightBookDetailActivity.class).getStringExtra("id"));

        click(rv.getChildAt(1).findViewById(R.id.tvDelete));
        // Waits until the declined row is gone and one row is left.
        rows(rv, 1);
        waitFor("deleted", () -> server().lastRequest("mine/meeting/delete") != null
                && "9004".equals(server().lastRequest("mine/meeting/delete").query.get("meetingId")));

        JsonObject approved = appointment(me, 9002);
        // The finally sets status 2 again even if an assertion fails, so the server edit to this
        // appointment does not outlive the test.
        try {
            review(approved, 1);
            RecyclerView again = appointments(1);
            assertEquals(c.getString(R.string.meeting_status_audit_passed), text(again.getChildAt(0), R.id.tvMeetingState));
            click(again.getChildAt(0).findViewById(R.id.constraintLayout));
            // A passed appointment opens the meeting itself by its id.
            assertEquals("9002", started(MeetingInfoActivity.class).getStringExtra("meetingId"));
        } finally {
            review(approved, 2);
        }
    }

    @Test
    public void deletingTheOnlyAppointmentShowsTheEmptyNotice() {
        String me = exhibitor("13800990006", "1014").getUserId();
        ok(HttpDataSource.meetingJoin(9004, "b5").blockingFirst());
        review(appointment(me, 9004), 2);
        RecyclerView rv = appointments(1);
        click(rv.getChildAt(0).findViewById(R.id.tvDelete));
        waitFor("empty notice", () -> {
            // Measures and lays out the list by hand at 1080 by 8000, so its children reflect the
            // adapter after the delete.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 8000);
            // The empty state is a single child holding sl_data_empty, whose state must be
            // STATE_EMPTY.
            StateFrameLayout state = rv.getChildCount() == 1 ? rv.getChildAt(0).findViewById(R.id.sl_data_empty) : null;
            return state != null && state.getCurrentState() == StateFrameLayout.STATE_EMPTY;
        });
    }

    @Test
    public void exchangeEntriesListDeleteOneAfterConfirmAndClearTheRest() {
        exhibitor("13800990007", "1013");
        // Seeds three exchange entries, each from a language code string and a category code
        // string.
        ok(HttpDataSource.addProcurement("1,2", "1,11").blockingFirst());
        ok(HttpDataSource.addProcurement("4", "4,41").blockingFirst());
        ok(HttpDataSource.addProcurement("2", "2").blockingFirst());
        MineExchangeActivity a = launch(MineExchangeActivity.class);
        RecyclerView rv = rows(a.findViewById(R.id.recyclerView), 3);
        // The title joins the language names with " | " after the prefix string.
        assertEquals(a.getString(R.string.procurement_lang_prefix) + "Chinese | English", text(rv.getChildAt(0), R.id.tvProcurementTitle));
        assertEquals(a.getString(R.string.procurement_classify_prefix) + "Children", text(rv.getChildAt(0), R.id.tvProcurementClassify));

        click(rv.getChildAt(0).findViewById(R.id.clProcurementRoot));
        // Tapping an entry opens the exchange publish screen.
        started(ExchangePublishActivity.class);

        click(rv.getChildAt(1).findViewById(R.id.tvDelete));
        // Deleting one entry takes a confirm tap on the dialog's tv_sure view.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        rows(rv, 2);
        waitFor("deleted", () -> server().lastRequest("procurement/delete") != null);

        click(a, R.id.tvClearProcurement);
        // Clearing all entries is confirmed with the dialog's "yes" string.
        confirm(a, R.string.yes);
        waitFor("cleared", () -> a.getString(R.string.copyright_publish_clear_success).equals(ShadowToast.getTextOfLatestToast()));
        // The clear button is disabled once the list is empty.
        assertFalse(a.findViewById(R.id.tvClearProcurement).isEnabled());
        // Checks on the server that page 1 of the procurement list is empty.
        assertEquals(0, HttpDataSource.getProcurementList(1).blockingFirst().getData().getList().size());
    }

    @Test
    public void favouriteBooksAndExhibitorsListOpenAndAreRemoved() {
        registerVisitor("13900040001");
        // Two books are saved with type 1 and one exhibitor with type 2, so the book tab has two
        // rows and the exhibitor tab one.
        ok(HttpDataSource.addCollect("b1", 1).blockingFirst());
        ok(HttpDataSource.addCollect("b5", 1).blockingFirst());
        ok(HttpDataSource.addCollect("e3", 2).blockingFirst());
        MineFavoriteActivity a = launch(MineFavoriteActivity.class);
        RecyclerView books = rows(page(a, MineCopyrightFragment.class), 2);
        assertEquals("The Quiet Harbour", text(books.getChildAt(0), R.id.tv_book_title));
        assertTrue(a.findViewById(R.id.tvClearFavor).isEnabled());

        click(books.getChildAt(1).findViewById(R.id.cl_book_root));
        // The second book row is b1.
        assertEquals("b1", started(CopyRightBookDetailActivity.class).getStringExtra("id"));

        click(books.getChildAt(1).findViewById(R.id.tvDelete));
        rows(books, 1);
        // Needs both the cancel request and a server list down to one book.
        waitFor("removed on the server", () -> server().lastRequest("collect/favourites/cancel") != null
                && HttpDataSource.getCopyrightCollect(1).blockingFirst().getData().getList().size() == 1);
        click(a, R.id.tvClearFavor);
        // Clearing favourites is confirmed with the common confirm string.
        confirm(a, R.string.common_confirm);
        waitFor("cleared", () -> a.getString(R.string.favorite_data_clear_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, HttpDataSource.getCopyrightCollect(1).blockingFirst().getData().getList().size());

        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Page 1 of the favourites pager holds the exhibitor list.
        RecyclerView exhibitors = rows(page(a, MineExhibitorFragment.class), 1);
        assertEquals("Lighthouse Books", text(exhibitors.getChildAt(0), R.id.iv_copy_right_company_list_title));
        click(exhibitors.getChildAt(0).findViewById(R.id.iv_copy_right_company_root));
        // The exhibitor detail receives the exhibitor id under the "sourceUrl" key.
        assertEquals("e3", started(ExhibitorDetailActivity.class).getStringExtra("sourceUrl"));
    }
}
