/*
 * Robolectric tests that build MainActivity, wait for its home data, then check what the home tab
 * shows, which activity each tap starts and with which extras, and how the host switches between
 * tabs. The static block runs TestSupport.server() once when the class loads, before any test. The
 * @After method calls Ui.logout() after every test. The main helpers are the common entry point:
 * they pass optional extras to the activity and return only once the banner indicator reads 1/3.
 * Request counts on Ui.server() are always compared against a count taken earlier in the same
 * test, never against fixed totals.
 */
package com.renrezo.bibf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.module.bean.Version;
import com.renrezo.bibf.view.calendar.CalendarActivity;
import com.renrezo.bibf.view.copyright.CopyrightFragment;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.main.MainFragment;
import com.renrezo.bibf.view.main.sublist.SubMainEventFragment;
import com.renrezo.bibf.view.map.ExhibitionMapActivity;
import com.renrezo.bibf.view.message.MessageFragment;
import com.renrezo.bibf.view.notice.NoticeActivity;
import com.renrezo.bibf.view.search.SearchActivity;
import com.renrezo.bibf.view.ticket.TicketDetailActivity;
import com.renrezo.bibf.view.webpage.WebPageActivity;
import com.tencent.liteav.videocall.TRTCVideoCallActivity;
import com.tencent.liteav.videocall.componet.CallModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 1.C home tab and 1.G its host, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static {
        TestSupport.server();
    }

    @After
    public void signOut() {
        Ui.logout();
    }

    /**
     * Builds and sets up MainActivity with the given intent, then waits until the banner indicator
     * equals 1/3, which these tests take as the sign that the home data is bound. Tests that click
     * banners, cards or entries rely on this wait, because those views have nothing to click
     * before the data arrives. contentEquals is used because getText returns a CharSequence that
     * need not be a String.
     */
    private static MainActivity main(Intent extras) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, extras).setup().get();
        TestSupport.waitFor("home data", () -> "1/3".contentEquals(((TextView) a.findViewById(R.id.tv_banner_indicator)).getText()));
        return a;
    }

    private static MainActivity main() {
        return main(new Intent());
    }

    @Test
    public void homeShowsBannersLiveCardTicketAndEventLists() {
        MainActivity a = main();
        View live = a.findViewById(R.id.layoutHomeLiveSection);
        assertEquals(View.VISIBLE, live.getVisibility());
        assertEquals("版权贸易直播", ((TextView) live.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("国际图书博览会", ((TextView) a.findViewById(R.id.tv_home_ticket_title)).getText().toString());
        SubMainEventFragment events = Ui.fragment(a, SubMainEventFragment.class);
        // The event list fills separately from the banners, so it needs its own wait before the
        // item count of 6 can be relied on.
        TestSupport.waitFor("event cards", () -> ((RecyclerView) events.requireView().findViewById(R.id.list)).getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tabLayout).getVisibility());

        // Pull-to-refresh loads the home data again and updates the same lists in place.
        int loads = Ui.server().requests("app/index").size();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        Ui.idleFor(3000);
        // The baseline was read before the pull, so app/index requests from earlier loads cannot
        // satisfy this check.
        TestSupport.waitFor("reload", () -> Ui.server().requests("app/index").size() > loads);
        // The lookup must return the very instance found before the refresh. This shows that the
        // refresh rebound the existing fragment's list instead of replacing the fragment, and the
        // list must still hold 6 cards.
        TestSupport.waitFor("same event list", () -> Ui.fragment(a.getSupportFragmentManager(), SubMainEventFragment.class) == events
                && ((RecyclerView) events.requireView().findViewById(R.id.list)).getAdapter().getItemCount() == 6);
    }

    @Test
    public void aRefreshPulledBeforeTheFirstResponseStillBuildsTheEventTabs() {
        MainActivity a;
        // The server holds every answer until the refresh has been pulled.
        synchronized (Ui.server()) {
            a = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((com.scwang.smart.refresh.layout.SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            Ui.idleFor(3000);
        }
        // Once the lock is released, the first and the refresh responses can arrive in either
        // order, and the event tabs must still end up built with 6 cards.
        SubMainEventFragment events = Ui.fragment(a, SubMainEventFragment.class);
        TestSupport.waitFor("event cards", () -> ((RecyclerView) events.requireView().findViewById(R.id.list)).getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tabLayout).getVisibility());
    }

    @Test
    public void bannerTapsOpenTheLiveEventAndTheBook() {
        MainActivity a = main();
        // The banner widget's first child is the pager, and the pager's children are the page
        // views, indexed from 0.
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.banner_main_activity)).getChildAt(0);
        // At least two pages must exist because pages 0 and 1 are both tapped below.
        TestSupport.waitFor("banner pages", () -> pager.getChildCount() >= 2);
        pager.getChildAt(0).performClick();
        Intent live = Ui.started(MediaLiveActivity.class);
        assertEquals("ev1", live.getStringExtra("eventId"));
        // Page 0 led to the live player for event ev1, and page 1 must lead to the book detail for
        // id b5.
        pager.getChildAt(1).performClick();
        assertEquals("b5", Ui.started(CopyRightBookDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void quickEntriesAndLiveCardOpenTheirScreens() {
        MainActivity a = main();
        a.findViewById(R.id.iv_main_head_search).performClick();
        Ui.started(SearchActivity.class);
        a.findViewById(R.id.tv_cloud_business).performClick();
        Ui.started(ExhibitionMapActivity.class);
        a.findViewById(R.id.tv_cloud_meeting).performClick();
        Ui.started(CalendarActivity.class);
        a.findViewById(R.id.tv_cloud_exhibitor).performClick();
        Ui.started(NoticeActivity.class);
        a.findViewById(R.id.layoutHomeLiveSection).performClick();
        assertEquals("live/ev1.m3u8", Ui.started(MediaLiveActivity.class).getStringExtra("eventVideoPath"));
        // The first event card opens WebPageActivity with the same path, live/ev1.m3u8, that the
        // live card passed to MediaLiveActivity.
        RecyclerView list = Ui.fragment(a, SubMainEventFragment.class).requireView().findViewById(R.id.list);
        // Cards are bound after layout, so the list may have no children yet.
        TestSupport.waitFor("event cards", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        assertEquals("live/ev1.m3u8", Ui.started(WebPageActivity.class).getStringExtra(WebPageActivity.KEY_URL));
    }

    @Test
    public void ticketEntranceNeedsASignedInUser() {
        MainActivity a = main();
        // The same activity instance is tapped twice, first before and then after the Ui.login
        // call. The differing targets, BeforeLoginActivity and then TicketDetailActivity, show
        // that the entry checks the sign-in state at tap time, not at creation.
        a.findViewById(R.id.ll_enter_ticket).performClick();
        Ui.started(BeforeLoginActivity.class);
        Ui.login("13800000002", "2");
        a.findViewById(R.id.ll_enter_ticket).performClick();
        Ui.started(TicketDetailActivity.class);
    }

    @Test
    public void hostSwitchesTabsAndOpensCopyrightPagesFromHomeEntries() {
        // The Robolectric host installs no manifest providers; Picasso (copyright lists) takes its context from its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainActivity a = main();
        // The message tab hides MainFragment rather than removing it, so the same home reference
        // can be checked again after switching back.
        a.findViewById(R.id.tv_main_tab_message).performClick();
        MainFragment home = Ui.fragment(a, MainFragment.class);
        assertTrue(home.isHidden());
        assertFalse(Ui.fragment(a, MessageFragment.class).isHidden());
        a.findViewById(R.id.tv_main_tab_home).performClick();
        assertFalse(home.isHidden());

        a.findViewById(R.id.ll_exhibitor).performClick();
        TestSupport.waitFor("copyright tab", () -> Ui.fragment(a.getSupportFragmentManager(), CopyrightFragment.class) != null
                && !Ui.fragment(a.getSupportFragmentManager(), CopyrightFragment.class).isHidden());
        CopyrightFragment copyright = Ui.fragment(a, CopyrightFragment.class);
        assertEquals(1, ((ViewPager) copyright.requireView().findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(home.isHidden());
        assertTrue(a.findViewById(R.id.tv_main_tab_copyright).isSelected());
    }

    @Test
    public void hostOffersANewerVersionAndRingsANotifiedCall() {
        // Both the update offer and the call invitation arrive as extras on a single launch
        // intent.
        Version version = new com.google.gson.Gson().fromJson("{\"versionNew\":\"99.0.0\",\"updateType\":1,\"updateMsg\":\"Fixes\"}", Version.class);
        CallModel call = new CallModel();
        call.action = CallModel.VIDEO_CALL_ACTION_DIALING;
        call.callType = CallModel.CALL_TYPE_VIDEO;
        call.sender = "u1005";
        MainActivity a = main(new Intent().putExtra("appVersion", version).putExtra("chatInfo", call));
        // The update offer appears as a fragment tagged AppUpdateDialog, and the dialing video
        // call makes the host start the call screen with callRole 1.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog"));
        Intent ring = Ui.started(TRTCVideoCallActivity.class);
        assertEquals(1, ring.getIntExtra("callRole", -1));
    }

    @Test
    public void signedInStartRefreshesTheUserThenRingsAnOfflineCallInvitation() {
        Ui.login("13800000003", "3");
        // Seconds since the epoch, taken just before launch, so the push carries the current time.
        long now = System.currentTimeMillis() / 1000;
        com.tencent.liteav.meeting.module.OfflineMessage push = new com.google.gson.Gson().fromJson("{\"navigator\":\"-1\",\"timestamp\":" + now
                + ",\"call_id\":\"call-7\",\"room_id\":77,\"action\":1,\"call_type\":2,\"version\":4,\"userId\":\"u1002\"}",
                com.tencent.liteav.meeting.module.OfflineMessage.class);
        // The launch must add at least one mine/info request beyond this baseline before the call
        // screen is checked.
        int before = Ui.server().requests("mine/info").size();
        main(new Intent().putExtra("messageExtra", push));
        assertTrue(Ui.server().requests("mine/info").size() > before);
        Intent ring = Ui.started(TRTCVideoCallActivity.class);
        assertEquals(1, ring.getIntExtra("callRole", -1));
    }
}
