/*
 * Robolectric tests for the meeting cloud screen and the meeting detail screen. cloud() builds a
 * fresh MeetingCloudActivity on each call. info() builds MeetingInfoActivity for a meetingId and
 * waits until the book name is non-empty, which marks the detail as loaded. Where the outcome
 * depends on who is signed in, a test calls Ui.login first, and @After calls Ui.logout. One test
 * takes the meetings entry out of the server data under the server's monitor and puts it back in a
 * finally block, so the data is restored even if its wait fails.
 */
package com.renrezo.bibf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.meeting.MeetingCloudActivity;
import com.renrezo.bibf.view.meeting.apppointed.AppointedFragment;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.bibf.view.meeting.joined.JoinedFragment;
import com.renrezo.bibf.view.meeting.recommend.RecommendFragment;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.liteav.meeting.RTCAnchorActivity;
import com.tencent.liteav.meeting.RTCAudienceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** 1.E meeting cloud: recommended, appointed and joined lists, meeting detail and entering a room. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    static {
        TestSupport.server();
    }

    @After
    public void signOut() {
        Ui.logout();
    }

    private static MeetingCloudActivity cloud() {
        return Robolectric.buildActivity(MeetingCloudActivity.class).setup().get();
    }

    private static MeetingInfoActivity info(String meetingId) {
        Intent i = new Intent().setClassName("com.renrezo.bibf", MeetingInfoActivity.class.getName()).putExtra("meetingId", meetingId);
        MeetingInfoActivity a = Robolectric.buildActivity(MeetingInfoActivity.class, i).setup().get();
        TestSupport.waitFor("meeting detail", () -> ((TextView) a.findViewById(R.id.tvBookName)).getText().length() > 0);
        return a;
    }

    @Test
    public void onlyExhibitorsGetTheAppointedTab() {
        Ui.login("13800000003", "3");
        // The first signed-in user's pager has 3 pages and the second's has 4; the difference is
        // the appointed tab.
        assertEquals(3, ((ViewPager2) cloud().findViewById(R.id.viewPager)).getAdapter().getItemCount());
        Ui.logout();
        Ui.login("13800000002", "2");
        assertEquals(4, ((ViewPager2) cloud().findViewById(R.id.viewPager)).getAdapter().getItemCount());
    }

    @Test
    public void recommendedMeetingOpensItsBook() {
        MeetingCloudActivity a = cloud();
        View list = Ui.fragment(a, RecommendFragment.class).requireView().findViewById(R.id.recyclerView);
        Ui.clickRow(list, "The Quiet Harbour", R.id.cardView);
        assertEquals("b5", Ui.started(CopyRightBookDetailActivity.class).getStringExtra("id"));
        // The header notice shows until it is tapped once.
        View header = Ui.fragment(a, RecommendFragment.class).requireView().findViewById(R.id.tv_header_text);
        assertEquals(View.VISIBLE, header.getVisibility());
        header.performClick();
        // A second, new activity must hide the header, so the single tap has to be remembered
        // beyond the first activity instance.
        MeetingCloudActivity again = cloud();
        View list2 = Ui.fragment(again, RecommendFragment.class).requireView().findViewById(R.id.recyclerView);
        TestSupport.waitFor("rows", () -> Ui.text(list2, "The Quiet Harbour") != null);
        assertEquals(View.GONE, Ui.fragment(again, RecommendFragment.class).requireView().findViewById(R.id.tv_header_text).getVisibility());
    }

    @Test
    public void recommendedListShowsAPageLoadedByPullingUpAfterAFailedFirstLoad() {
        MeetingCloudActivity a;
        JsonElement meetings;
        synchronized (Ui.server()) {
            // Removing the entry while holding the server's monitor keeps the change from
            // interleaving with code that locks the same object, and the recommended list's first
            // load then fails.
            meetings = Ui.server().data().remove("meetings");
        }
        try {
            a = cloud();
            View list = Ui.fragment(a, RecommendFragment.class).requireView().findViewById(R.id.recyclerView);
            TestSupport.waitFor("failed state row", () -> {
                // The failed state is recognised as a list with exactly one child, a
                // StateFrameLayout whose current state is at least 4.
                View state = ((android.view.ViewGroup) list).getChildCount() == 1 ? list.findViewById(R.id.sl_data_empty) : null;
                return state != null && ((StateFrameLayout) state).getCurrentState() >= 4;
            });
        } finally {
            synchronized (Ui.server()) {
                // Put back under the same lock so that the pull below, and later tests, see the
                // full data.
                Ui.server().data().add("meetings", meetings);
            }
        }
        View page = Ui.fragment(a, RecommendFragment.class).requireView();
        // The load-more listener is read by reflection from the mLoadMoreListener field and called
        // directly, as a pull-up would. Rows must then appear even though the first load failed.
        SmartRefreshLayout layout = page.findViewById(R.id.smartRefreshLayout);
        ((OnLoadMoreListener) ReflectionHelpers.getField(layout, "mLoadMoreListener")).onLoadMore(layout);
        TestSupport.waitFor("loaded rows", () -> Ui.text(page.findViewById(R.id.recyclerView), "The Quiet Harbour") != null);
    }

    @Test
    public void appointedListsTheHostsMeetingsAndOpensTheDetail() {
        Ui.login("13800000001", "2");
        MeetingCloudActivity a = cloud();
        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The pager was moved to page 1 without animation just above, and that page holds
        // AppointedFragment.
        View list = Ui.fragment(a, AppointedFragment.class).requireView().findViewById(R.id.recyclerView);
        Ui.clickRow(list, "河流的故事", R.id.cardView);
        assertEquals("9002", Ui.started(MeetingInfoActivity.class).getStringExtra("meetingId"));
        // The appointed list's request carries handleType 1.
        assertEquals("1", Ui.server().lastRequest("meeting/list").query.get("handleType"));
    }

    @Test
    public void joinedListsTheAcceptedReservations() {
        Ui.login("13800000002", "2");
        MeetingCloudActivity a = cloud();
        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Page 2 holds the joined list, and the second title must be absent from it while the
        // first opens meeting 9001.
        View list = Ui.fragment(a, JoinedFragment.class).requireView().findViewById(R.id.recyclerView);
        Ui.clickRow(list, "小熊的冬天", R.id.cardView);
        assertEquals("9001", Ui.started(MeetingInfoActivity.class).getStringExtra("meetingId"));
        assertEquals(null, Ui.text(list, "河流的故事"));
    }

    @Test
    public void audienceEntersAMeetingInProgress() {
        Ui.login("13800000002", "2");
        MeetingInfoActivity a = info("9001");
        assertEquals("小熊的冬天", ((TextView) a.findViewById(R.id.tvBookName)).getText().toString());
        assertEquals(Ui.str(R.string.meeting_enter_status_process), ((TextView) a.findViewById(R.id.btnNext)).getText().toString());
        a.findViewById(R.id.btnNext).performClick();
        Intent room = Ui.started(RTCAudienceActivity.class);
        // The room id is the meeting id as an int, and the anchor is user u1001.
        assertEquals(9001, room.getIntExtra("roomId", 0));
        assertEquals("u1001", room.getStringExtra("anchorId"));
    }

    @Test
    public void hostStartsAMeetingAfterConfirming() {
        Ui.login("44", "7700900001", "2");
        MeetingInfoActivity a = info("9004");
        a.findViewById(R.id.btnNext).performClick();
        // Starting needs a confirmation in a dialog; only after it does RTCAnchorActivity start
        // and meeting/enter receive meetingId 9004.
        Ui.clickInDialog(Ui.str(R.string.meeting_start_confirm));
        Intent room = Ui.started(RTCAnchorActivity.class);
        assertEquals(9004, room.getIntExtra("roomId", 0));
        assertEquals("9004", Ui.server().lastRequest("meeting/enter").query.get("meetingId"));
    }

    @Test
    public void endedMeetingIsClosedAndAParticipantTapOpensTheChat() {
        Ui.login("13800000001", "2");
        MeetingInfoActivity a = info("9003");
        // For meeting 9003 the button is disabled and shows the ended text.
        assertFalse(a.findViewById(R.id.btnNext).isEnabled());
        assertEquals(Ui.str(R.string.meeting_status_end), ((TextView) a.findViewById(R.id.btnNext)).getText().toString());
        View users = a.findViewById(R.id.recyclerView);
        // The first avatar tap only yields the chat_myself_error toast; the second participant's
        // avatar starts ChatActivity.
        Ui.clickRow(users, "Li Ming", R.id.ivUserAvatar);
        assertEquals(Ui.str(R.string.exhibitor_contacts_chat_myself_error), Ui.toast());
        Ui.clickRow(users, "Wang Fang", R.id.ivUserAvatar);
        Ui.started(ChatActivity.class);
    }
}
