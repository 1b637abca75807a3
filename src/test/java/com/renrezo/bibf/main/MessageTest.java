/*
 * Exercises the message tab and its notice screens under Robolectric against the test server. Each
 * test signs in through Ui.login, builds MainActivity or a notice activity, and checks the pages,
 * rows, started intents and server requests that follow. messageTab reaches the tab through the
 * bottom bar. The notice page is pager position 1, and its NoticeFragment is looked up under the
 * tab's child fragment manager. Tests that switch users midway call Ui.logout themselves, and the
 * @After hook signs out after every test.
 */
package com.renrezo.bibf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.bibf.view.message.MessageFragment;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.bibf.view.message.conversation.ConversationFragment;
import com.renrezo.bibf.view.message.notice.NoticeFragment;
import com.renrezo.bibf.view.message.notice.meeting.MeetingNoticeActivity;
import com.renrezo.bibf.view.message.notice.other.NoticeNewsActivity;
import com.renrezo.bibf.view.message.notice.other.NoticeNewsDetailActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.tim.view.chat.base.ChatInfo;
import com.tencent.tim.view.conversation.ConversationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 1.F messages tab: chat and notice pages, conversation list, system notices, meeting notices, news. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    static {
        // Fetches TestSupport's server once at class load, before any test or Ui helper asks for
        // it.
        TestSupport.server();
    }

    @After
    public void signOut() {
        // Clears the cached user and waits until IM reports logged out, so the next test's login
        // starts with no session.
        Ui.logout();
    }

    /** The message tab of MainActivity, as its bottom bar opens it. */
    private static MessageFragment messageTab() {
        // setup() takes the activity through create, start and resume, so the bottom bar exists
        // before the click.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.tv_main_tab_message).performClick();
        // Ui.fragment polls until a MessageFragment appears anywhere under the activity, because
        // the tab switch may add it after the click returns.
        return Ui.fragment(a, MessageFragment.class);
    }

    private static int pages(MessageFragment f) {
        // Reads the page count from the pager's adapter. The tests expect 0 before sign-in, 1 for
        // the notice page alone and 2 for chat plus notices.
        return ((ViewPager2) f.requireView().findViewById(R.id.viewPager)).getAdapter().getItemCount();
    }

    private static <T extends android.app.Activity> T open(Class<T> cls, Intent extras) {
        // The given intent gets the app package and the class as its component, so its extras
        // reach the built activity, which setup runs to resumed.
        return Robolectric.buildActivity(cls, extras.setClassName("com.renrezo.bibf", cls.getName())).setup().get();
    }

    @Test
    public void visitorsGetOnlyTheNoticePageAndOthersAlsoTheChatPage() {
        // An account signed in with user type "5" gets a single page.
        Ui.login("13800000004", "5");
        assertEquals(1, pages(messageTab()));
        // Signs out first, so the second messageTab builds a fresh MainActivity for another
        // account with nothing left of the first session.
        Ui.logout();
        Ui.login("13800000003", "3");
        assertEquals(2, pages(messageTab()));
    }

    @Test
    public void messageTabRebuildsItsPagesWhenAUserSignsIn() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.tv_main_tab_message).performClick();
        MessageFragment tab = Ui.fragment(a, MessageFragment.class);
        // Built before any sign-in, the tab has no pages yet.
        assertEquals(0, pages(tab));
        Ui.login("13800000003", "3");
        // The mine tab refreshes the user (MainViewModel.getMineInfo), which the message tab follows.
        a.findViewById(R.id.tv_main_tab_mine).performClick();
        // Returning to the message tab after the mine tab's refresh lets it rebuild its pages for
        // the signed-in user.
        a.findViewById(R.id.tv_main_tab_message).performClick();
        // Polls because the rebuild follows the user refresh rather than the click itself. Two
        // pages match the user type "3" count from the test above.
        TestSupport.waitFor("chat and notice pages", () -> pages(tab) == 2);
    }

    @Test
    public void conversationListOpensTheChatWithThePeer() {
        Ui.login("13800000003", "3");
        TIMMessage m = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("Shall we meet at stand B2-05?");
        m.addElement(text);
        m.setSender("u1002");
        // Puts a text message into the C2C conversation before the tab is built, so the
        // conversation list has a row previewing that text. Passing a null callback leaves the
        // send result unchecked.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1002").sendMessage(m, null);
        MessageFragment tab = messageTab();
        // The conversation list lives in the tab's child fragment manager, not the activity's.
        View list = Ui.fragment(tab.getChildFragmentManager(), ConversationFragment.class).requireView().findViewById(R.id.recyclerView);
        Ui.clickRow(list, "Shall we meet at stand B2-05?", R.id.item_left);
        // The started ChatActivity carries a ChatInfo under "chatInfo", and its id must be the
        // peer's.
        ChatInfo chat = Ui.started(ChatActivity.class).getParcelableExtra("chatInfo");
        assertEquals("u1002", chat.getId());
    }

    @Test
    public void noticePageShowsLatestNewsAndOpensMeetingNotices() {
        Ui.login("13800000002", "2");
        MessageFragment tab = messageTab();
        // Position 1 of the tab's pager is the notice page.
        tab.setCurrentPosition(1);
        // Runs the main looper clock 200 ms on, so delayed posts from the page switch run before
        // the fragment lookup.
        Ui.idleFor(200);
        View page = Ui.fragment(tab.getChildFragmentManager(), NoticeFragment.class).requireView();
        // The header's content view shows the latest news title only once the notice data has
        // loaded.
        TestSupport.waitFor("news header", () -> "门票购买提醒".contentEquals(((TextView) page.findViewById(R.id.tv_notice_content)).getText()));
        Ui.clickRow(page.findViewById(R.id.recyclerView), "小熊的冬天", R.id.cl_notice_item_root);
        Intent notices = Ui.started(MeetingNoticeActivity.class);
        // The row for a meeting's notices passes that meeting's id, "9001" here.
        assertEquals("9001", notices.getStringExtra("meetingId"));
        // A non-null lastRequest means the server received the read mark for meeting 9001 after
        // the click.
        TestSupport.waitFor("read mark", () -> Ui.server().lastRequest("notify/read/9001") != null);
    }

    @Test
    public void deletingAMeetingsNoticesRemovesItsRow() {
        Ui.login("13800000002", "2");
        MessageFragment tab = messageTab();
        tab.setCurrentPosition(1);
        Ui.idleFor(200);
        View list = Ui.fragment(tab.getChildFragmentManager(), NoticeFragment.class).requireView().findViewById(R.id.recyclerView);
        Ui.clickRow(list, "河流的故事", R.id.tvDelete);
        TestSupport.waitFor("deleted", () -> Ui.str(R.string.notice_delete_success).equals(Ui.toast()));
        // The body is compared as exact text, so the unquoted key and quoted id must match
        // character for character.
        assertEquals("{parentIds:\"9002\"}", Ui.server().lastRequest("notify/del").body);
        // Ui.text finds only shown views, so null means no shown row still holds the title.
        assertNull(Ui.text(list, "河流的故事"));
    }

    @Test
    public void clearingAllNoticesEmptiesThePage() {
        // The three-argument login signs in with zone 44 instead of the default 86.
        Ui.login("44", "7700900001", "2");
        MessageFragment tab = messageTab();
        tab.setCurrentPosition(1);
        Ui.idleFor(200);
        View page = Ui.fragment(tab.getChildFragmentManager(), NoticeFragment.class).requireView();
        // The clear button belongs to the tab's own view, not to the notice page.
        View clear = tab.requireView().findViewById(R.id.tv_notice_clear);
        TestSupport.waitFor("clear button", () -> clear.isShown() && clear.isEnabled());
        clear.performClick();
        Ui.clickInDialog(Ui.str(R.string.clear));
        // Both must hold: the clear-all request was sent, and the header fell back to the
        // notice_last_message string.
        TestSupport.waitFor("cleared", () -> Ui.server().lastRequest("notify/del/all") != null
                && Ui.str(R.string.notice_last_message).contentEquals(((TextView) page.findViewById(R.id.tv_notice_content)).getText()));
        TestSupport.waitFor("empty state", () -> Ui.text(page, Ui.str(R.string.notice_data_empty)) != null);
    }

    @Test
    public void meetingNoticesOpenTheMeeting() {
        Ui.login("13800000002", "2");
        // Opens the meeting notice screen directly, with the same extras the notice page sends for
        // a meeting row.
        MeetingNoticeActivity a = open(MeetingNoticeActivity.class, new Intent().putExtra("meetingId", "9001").putExtra("eventTitle", "小熊的冬天"));
        Ui.clickRow(a.findViewById(R.id.recyclerView), "会议已开始", R.id.cl_meeting_notice_root);
        assertEquals("9001", Ui.started(MeetingInfoActivity.class).getStringExtra("meetingId"));
    }

    @Test
    public void aNoticeReadFromTheNoticePageIsNoLongerUnreadAfterARefresh() {
        Ui.login("13800000002", "2");
        MessageFragment tab = messageTab();
        tab.setCurrentPosition(1);
        Ui.idleFor(200);
        View page = Ui.fragment(tab.getChildFragmentManager(), NoticeFragment.class).requireView();
        View dot = page.findViewById(R.id.tv_notice_unread);
        // The unread dot must be visible before the read, so the final INVISIBLE check shows a
        // change.
        TestSupport.waitFor("unread notice header", () -> "门票购买提醒".contentEquals(((TextView) page.findViewById(R.id.tv_notice_content)).getText())
                && dot.getVisibility() == View.VISIBLE);

        page.findViewById(R.id.spacer).performClick();
        // Builds NoticeNewsActivity from the intent the app itself started, so it runs with the
        // app's extras.
        NoticeNewsActivity a = open(NoticeNewsActivity.class, Ui.started(NoticeNewsActivity.class));
        Ui.clickRow(a.findViewById(R.id.recyclerView), "门票购买提醒", R.id.constraintSysNotice);
        Intent detail = Ui.started(NoticeNewsDetailActivity.class);
        // The detail intent carries the notice's id, "n2", under the "sourceUrl" key.
        assertEquals("n2", detail.getStringExtra("sourceUrl"));
        NoticeNewsDetailActivity d = open(NoticeNewsDetailActivity.class, detail);
        TestSupport.waitFor("notice detail", () -> Ui.text(d, "门票购买提醒") != null);

        // The tab's badge count as the notice page's load left it.
        MutableLiveData<Integer> badge = ConversationManager.getInstance().mNoticeUnreadEvent;
        // Snapshots the badge count and the number of notify/list requests before the refresh, so
        // the checks below can compare against them.
        int unread = badge.getValue(), lists = Ui.server().requests("notify/list").size();
        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // The refresh runs on main-looper posts, so the clock is run 3000 ms on.
        Ui.idleFor(3000);
        // Needs a new list request and a badge one lower. For example, a badge of 3 before the
        // refresh must read 2 after it.
        TestSupport.waitFor("refreshed", () -> Ui.server().requests("notify/list").size() > lists && Integer.valueOf(unread - 1).equals(badge.getValue()));
        // Expects INVISIBLE rather than GONE, the state the page gives a read header.
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }
}
