/*
 * Checks the mine tab of the main screen for a guest and three seed accounts, each seeing a
 * different header and set of entries. Each test either stays a guest or signs in through
 * Session.login. It then opens the tab with openMineTab, reads the header and which entries are
 * visible, and taps entries to see which screen each one starts. Session's @After signs out, so
 * every test begins as a guest. started takes the oldest start not yet read, so each click must be
 * followed by its own started check before the next click.
 */
package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.server;
import static com.renrezo.bibf.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.meeting.MeetingCloudActivity;
import com.renrezo.bibf.view.mine.about.AboutActivity;
import com.renrezo.bibf.view.mine.exchange.MineExchangeActivity;
import com.renrezo.bibf.view.mine.favorite.MineFavoriteActivity;
import com.renrezo.bibf.view.mine.ticket.MineTicketActivity;
import com.renrezo.bibf.view.setting.mine.MineSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 1.1 the mine tab of MainActivity: header and entries by user type, entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends Session {
    static {
        // Calls for the shared mock server when the class loads, so it is in place before the
        // first test runs.
        TestSupport.server();
    }

    /**
     * Launches the main screen through setup, taps the mine tab, then waits until the about entry
     * can be found, taken as the sign that the tab's views exist. Every test reaches the tab this
     * way.
     */
    private static MainActivity openMineTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_main_tab_mine);
        waitFor("mine tab", () -> main.findViewById(R.id.tv_mine_about) != null);
        return main;
    }

    @Test
    public void guestSeesSignInHeaderAndIsSentToLoginForTickets() {
        MainActivity main = openMineTab();
        // With no account, the name slot shows the log_out string instead of a user name, and the
        // entries that need an account stay hidden.
        assertEquals(main.getString(R.string.log_out), text(main, R.id.tv_user_name));
        assertTrue(!shown(main, R.id.tv_mine_setting) && !shown(main, R.id.tv_mine_publish));

        // Both the tickets entry and the header need an account, so each tap must start the login
        // screen, while about opens for a guest too.
        click(main, R.id.tv_mine_ticket);
        started(BeforeLoginActivity.class);
        click(main, R.id.ll_mine_user_info);
        started(BeforeLoginActivity.class);
        click(main, R.id.tv_mine_about);
        started(AboutActivity.class);
    }

    @Test
    public void professionalVisitorSeesBadgeAndPublishAndReachesHisScreens() {
        login("13800000003");
        // Counts the profile requests made so far, so the wait below can tell the tab's own
        // mine/info call from earlier ones and check the header only after that answer.
        int before = server().requests("mine/info").size();
        MainActivity main = openMineTab();
        waitFor("profile refreshed", () -> server().requests("mine/info").size() > before);
        assertEquals("Zhang Wei", text(main, R.id.tv_user_name));
        assertTrue(shown(main, R.id.tv_user_type));
        assertEquals(main.getString(R.string.professional_visitor), text(main, R.id.tv_user_type));
        assertTrue(shown(main, R.id.tv_mine_publish) && shown(main, R.id.tv_mine_setting));
        // A professional visitor gets the type label in place of the member row, and no meetings
        // entry.
        assertTrue(!shown(main, R.id.tv_mine_meeting) && !shown(main, R.id.ll_user_type));

        click(main, R.id.tv_mine_ticket);
        started(MineTicketActivity.class);
        click(main, R.id.tv_mine_favorite);
        started(MineFavoriteActivity.class);
        click(main, R.id.tv_mine_publish);
        started(MineExchangeActivity.class);
        click(main, R.id.tv_mine_setting);
        started(MineSettingActivity.class);
    }

    @Test
    public void regularMemberExhibitorSeesVipLabelWithoutMeetings() {
        login("7700900001");
        MainActivity main = openMineTab();
        assertEquals("Emma Brown", text(main, R.id.tv_user_name));
        // A member exhibitor shows the member row instead of the type label, with the company name
        // on the extra line.
        assertTrue(shown(main, R.id.ll_user_type) && !shown(main, R.id.tv_user_type));
        assertEquals(main.getString(R.string.pukapuka_member), text(main, R.id.tv_vip_type));
        assertEquals("Lighthouse Books", text(main, R.id.tv_user_extra));
        assertTrue(!shown(main, R.id.tv_mine_meeting) && !shown(main, R.id.tv_mine_interest));
    }

    @Test
    public void silverMemberSeedExhibitorReachesOnlineMeetings() {
        login("13800000002");
        MainActivity main = openMineTab();
        assertEquals(main.getString(R.string.silver_member), text(main, R.id.tv_vip_type));
        assertEquals("Starlight Culture", text(main, R.id.tv_user_extra));
        // Only this silver member case shows the meetings entry, and tapping it starts the meeting
        // screen.
        assertTrue(shown(main, R.id.tv_mine_meeting));
        click(main, R.id.tv_mine_meeting);
        started(MeetingCloudActivity.class);
    }
}
