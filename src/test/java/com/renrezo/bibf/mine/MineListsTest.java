package com.renrezo.bibf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 1.6 my appointments, 1.8 my copyright exchange entries, 1.9 favourites. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    static {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        Session.logout();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static RecyclerView rows(RecyclerView rv, int count) {
        TestSupport.waitFor(count + " rows", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 6000);
            return rv.getAdapter() != null && rv.getChildCount() == count && rv.getChildAt(0).findViewById(R.id.sl_data_empty) == null;
        });
        return rv;
    }

    static RecyclerView list(FragmentActivity a, Class<? extends Fragment> page) {
        Fragment[] out = new Fragment[1];
        TestSupport.waitFor(page.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (page.isInstance(f) && f.getView() != null) out[0] = f;
            return out[0] != null;
        });
        return out[0].requireView().findViewById(R.id.recyclerView);
    }

    static void confirm(Activity a, int text) {
        Dialog d = ShadowDialog.getLatestDialog();
        Session.tapText(d.getWindow().getDecorView(), a.getString(text));
    }

    private static JsonObject appointment(String userId, int meetingId) {
        for (JsonElement e : TestSupport.server().data().getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (userId.equals(a.get("userId").getAsString()) && a.get("meetingId").getAsInt() == meetingId) return a;
        }
        throw new AssertionError("no appointment " + meetingId);
    }

    @Test
    public void appointmentsShowTheirReviewStateOpenByItAndDeclinedOnesCanBeDeleted() {
        String me = Session.exhibitor("13800990005", "1014").getUserId();
        Session.ok(HttpDataSource.meetingJoin(9002, "b2").blockingFirst());
        Session.ok(HttpDataSource.meetingJoin(9004, "b5").blockingFirst());
        JsonObject declined = appointment(me, 9004);
        synchronized (TestSupport.server()) {
            declined.addProperty("auditStatus", 2);
        }

        MeetingCloudActivity a = Robolectric.buildActivity(MeetingCloudActivity.class).setup().get();
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        RecyclerView rv = rows(list(a, MineAppointFragment.class), 2);
        assertEquals(a.getString(R.string.meeting_status_audit), text(rv.getChildAt(0), R.id.tvMeetingState));
        assertEquals(a.getString(R.string.meeting_status_audit_denied), text(rv.getChildAt(1), R.id.tvMeetingState));

        Session.click(rv.getChildAt(0).findViewById(R.id.constraintLayout));
        Intent book = Session.next();
        assertEquals(CopyRightBookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("b2", book.getStringExtra("id"));

        Session.click(rv.getChildAt(1).findViewById(R.id.tvDelete));
        rows(rv, 1);
        TestSupport.waitFor("deleted", () -> TestSupport.server().lastRequest("mine/meeting/delete") != null
                && "9004".equals(TestSupport.server().lastRequest("mine/meeting/delete").query.get("meetingId")));
    }

    @Test
    public void anApprovedAppointmentOpensItsMeeting() {
        String me = Session.exhibitor("13800990006", "1014").getUserId();
        Session.ok(HttpDataSource.meetingJoin(9002, "b2").blockingFirst());
        JsonObject approved = appointment(me, 9002);
        try {
            synchronized (TestSupport.server()) {
                approved.addProperty("auditStatus", 1);
            }
            MeetingCloudActivity a = Robolectric.buildActivity(MeetingCloudActivity.class).setup().get();
            ViewPager2 pager = a.findViewById(R.id.viewPager);
            pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
            RecyclerView rv = rows(list(a, MineAppointFragment.class), 1);
            assertEquals(a.getString(R.string.meeting_status_audit_passed), text(rv.getChildAt(0), R.id.tvMeetingState));
            Session.click(rv.getChildAt(0).findViewById(R.id.constraintLayout));
            Intent meeting = Session.next();
            assertEquals(MeetingInfoActivity.class.getName(), meeting.getComponent().getClassName());
            assertEquals("9002", meeting.getStringExtra("meetingId"));
        } finally {
            synchronized (TestSupport.server()) {
                approved.addProperty("auditStatus", 2);
            }
        }
    }

    @Test
    public void exchangeEntriesListDeleteOneAfterConfirmAndClearTheRest() {
        Session.exhibitor("13800990007", "1013");
        Session.ok(HttpDataSource.addProcurement("1,2", "1,11").blockingFirst());
        Session.ok(HttpDataSource.addProcurement("4", "4,41").blockingFirst());
        Session.ok(HttpDataSource.addProcurement("2", "2").blockingFirst());
        MineExchangeActivity a = Robolectric.buildActivity(MineExchangeActivity.class).setup().get();
        RecyclerView rv = rows(a.findViewById(R.id.recyclerView), 3);
        assertEquals(a.getString(R.string.procurement_lang_prefix) + "Chinese | English", text(rv.getChildAt(0), R.id.tvProcurementTitle));
        assertEquals(a.getString(R.string.procurement_classify_prefix) + "Children", text(rv.getChildAt(0), R.id.tvProcurementClassify));

        Session.click(rv.getChildAt(0).findViewById(R.id.clProcurementRoot));
        Intent edit = Session.next();
        assertEquals(ExchangePublishActivity.class.getName(), edit.getComponent().getClassName());

        Session.click(rv.getChildAt(1).findViewById(R.id.tvDelete));
        Session.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        rows(rv, 2);
        TestSupport.waitFor("deleted", () -> TestSupport.server().lastRequest("procurement/delete") != null);

        Session.click(a, R.id.tvClearProcurement);
        confirm(a, R.string.yes);
        TestSupport.waitFor("cleared", () -> a.getString(R.string.copyright_publish_clear_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.findViewById(R.id.tvClearProcurement).isEnabled());
        assertEquals(0, HttpDataSource.getProcurementList(1).blockingFirst().getData().getList().size());
    }

    @Test
    public void favouriteBooksAndExhibitorsListOpenAndAreRemoved() {
        Session.registerVisitor("13900040001");
        Session.ok(HttpDataSource.addCollect("b1", 1).blockingFirst());
        Session.ok(HttpDataSource.addCollect("b5", 1).blockingFirst());
        Session.ok(HttpDataSource.addCollect("e3", 2).blockingFirst());
        MineFavoriteActivity a = Robolectric.buildActivity(MineFavoriteActivity.class).setup().get();
        RecyclerView books = rows(list(a, MineCopyrightFragment.class), 2);
        assertEquals("The Quiet Harbour", text(books.getChildAt(0), R.id.tv_book_title));
        assertTrue(a.findViewById(R.id.tvClearFavor).isEnabled());

        Session.click(books.getChildAt(1).findViewById(R.id.cl_book_root));
        Intent book = Session.next();
        assertEquals(CopyRightBookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("b1", book.getStringExtra("id"));

        Session.click(books.getChildAt(1).findViewById(R.id.tvDelete));
        rows(books, 1);
        TestSupport.waitFor("removed on the server", () -> TestSupport.server().lastRequest("collect/favourites/cancel") != null
                && HttpDataSource.getCopyrightCollect(1).blockingFirst().getData().getList().size() == 1);
        Session.click(a, R.id.tvClearFavor);
        confirm(a, R.string.common_confirm);
        TestSupport.waitFor("cleared", () -> a.getString(R.string.favorite_data_clear_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, HttpDataSource.getCopyrightCollect(1).blockingFirst().getData().getList().size());

        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RecyclerView exhibitors = rows(list(a, MineExhibitorFragment.class), 1);
        assertEquals("Lighthouse Books", text(exhibitors.getChildAt(0), R.id.iv_copy_right_company_list_title));
        Session.click(exhibitors.getChildAt(0).findViewById(R.id.iv_copy_right_company_root));
        Intent exhibitor = Session.next();
        assertEquals(ExhibitorDetailActivity.class.getName(), exhibitor.getComponent().getClassName());
        assertEquals("e3", exhibitor.getStringExtra("sourceUrl"));
    }
}
