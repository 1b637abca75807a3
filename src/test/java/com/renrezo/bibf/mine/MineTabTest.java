package com.renrezo.bibf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 1.1 the mine tab of MainActivity: header and entries by user type, entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    static {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        Session.logout();
    }

    private static MainActivity openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.click(main, R.id.tv_main_tab_mine);
        TestSupport.waitFor("mine tab", () -> main.findViewById(R.id.tv_mine_about) != null);
        return main;
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(MainActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void guestSeesSignInHeaderAndIsSentToLoginForTickets() {
        MainActivity main = openMineTab();
        assertEquals(main.getString(R.string.log_out), text(main, R.id.tv_user_name));
        assertTrue(!shown(main, R.id.tv_mine_setting) && !shown(main, R.id.tv_mine_publish));

        Session.click(main, R.id.tv_mine_ticket);
        assertEquals(BeforeLoginActivity.class.getName(), Session.next().getComponent().getClassName());
        Session.click(main, R.id.ll_mine_user_info);
        assertEquals(BeforeLoginActivity.class.getName(), Session.next().getComponent().getClassName());
        Session.click(main, R.id.tv_mine_about);
        assertEquals(AboutActivity.class.getName(), Session.next().getComponent().getClassName());
    }

    @Test
    public void professionalVisitorSeesBadgeAndPublishAndReachesHisScreens() {
        Session.login("13800000003");
        int before = TestSupport.server().requests("mine/info").size();
        MainActivity main = openMineTab();
        TestSupport.waitFor("profile refreshed", () -> TestSupport.server().requests("mine/info").size() > before);
        assertEquals("Zhang Wei", text(main, R.id.tv_user_name));
        assertTrue(shown(main, R.id.tv_user_type));
        assertEquals(main.getString(R.string.professional_visitor), text(main, R.id.tv_user_type));
        assertTrue(shown(main, R.id.tv_mine_publish) && shown(main, R.id.tv_mine_setting));
        assertTrue(!shown(main, R.id.tv_mine_meeting) && !shown(main, R.id.ll_user_type));

        Session.click(main, R.id.tv_mine_ticket);
        assertEquals(MineTicketActivity.class.getName(), Session.next().getComponent().getClassName());
        Session.click(main, R.id.tv_mine_favorite);
        assertEquals(MineFavoriteActivity.class.getName(), Session.next().getComponent().getClassName());
        Session.click(main, R.id.tv_mine_publish);
        assertEquals(MineExchangeActivity.class.getName(), Session.next().getComponent().getClassName());
        Session.click(main, R.id.tv_mine_setting);
        assertEquals(MineSettingActivity.class.getName(), Session.next().getComponent().getClassName());
    }

    @Test
    public void regularMemberExhibitorSeesVipLabelWithoutMeetings() {
        Session.login("7700900001");
        MainActivity main = openMineTab();
        assertEquals("Emma Brown", text(main, R.id.tv_user_name));
        assertTrue(shown(main, R.id.ll_user_type) && !shown(main, R.id.tv_user_type));
        assertEquals(main.getString(R.string.pukapuka_member), text(main, R.id.tv_vip_type));
        assertEquals("Lighthouse Books", text(main, R.id.tv_user_extra));
        assertTrue(!shown(main, R.id.tv_mine_meeting) && !shown(main, R.id.tv_mine_interest));
    }

    @Test
    public void silverMemberExhibitorReachesOnlineMeetings() {
        Session.exhibitor("13800990004", "1013");
        MainActivity main = openMineTab();
        assertEquals(main.getString(R.string.silver_member), text(main, R.id.tv_vip_type));
        assertTrue(shown(main, R.id.tv_mine_meeting));
        Session.click(main, R.id.tv_mine_meeting);
        assertEquals(MeetingCloudActivity.class.getName(), Session.next().getComponent().getClassName());
    }
}
