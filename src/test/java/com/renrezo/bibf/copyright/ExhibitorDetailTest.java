/*
 * Drives the exhibitor detail screen under Robolectric against the shared mock server. It checks
 * the tabs the screen builds, the requests it sends with the exhibitor id, and the activities its
 * taps start. Each test opens the activity through open and reads started activities through
 * nextStarted. The result of nextStarted is discarded before a tap, so the intent read right after
 * the tap belongs to that tap. The favourite test signs in partway through and logs out at its
 * end, so the next test does not inherit a signed-in user.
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

import androidx.viewpager.widget.ViewPager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorActivityFragment;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorBooksFragment;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorSummaryFragment;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.server.MockServer;
import com.tencent.tim.utils.TUIConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ExhibitorDetailTest {
    static {
        // The result is dropped, so the call runs once at class load only for its effect on the
        // shared server, before any activity is built.
        TestSupport.server();
    }

    /**
     * The logo extra is derived from the id, so "e1" gives "img/logo/e1.png". The method returns
     * only after the pager has an adapter, so callers can read the tab count straight away.
     */
    private static ExhibitorDetailActivity open(String id, String name) {
        // The exhibitor id travels as the "sourceUrl" extra. The tests below see it again as the
        // "sourceId" query of the server requests.
        Intent i = new Intent().putExtra("sourceUrl", id).putExtra("exhibitorName", name).putExtra("exhibitorLogo", "img/logo/" + id + ".png");
        ExhibitorDetailActivity a = Robolectric.buildActivity(ExhibitorDetailActivity.class, i).setup().get();
        TestSupport.waitFor("tabs", () -> ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null);
        return a;
    }

    /**
     * The greedy ".*\\." removes everything up to the last dot, so "a.b.MediaLiveActivity" becomes
     * "MediaLiveActivity". This lets the tests check the media screens by simple name without
     * importing their classes.
     */
    private static String mediaClass(Intent i) {
        return i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void detailShowsSummaryBooksAndEventsTabs() {
        logout();
        ExhibitorDetailActivity a = open("e1", "Long River Press");
        // The id passed as "sourceUrl" is the one sent as "sourceId" on the detail request.
        assertEquals("e1", TestSupport.server().lastRequest("exhibitor/info").query.get("sourceId"));
        // Exhibitor e1 gets all three tabs: summary, books and events. Exhibitor e5 in the next
        // test shows the two-tab case.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The stand field is the stand label string with the stand number appended directly, with
        // no separator.
        assertEquals(a.getString(R.string.exhibitor_stand_label1) + "A1-01",
                ((TextView) a.findViewById(R.id.tv_copy_right_company_list_number)).getText().toString());

        View summary = fragmentView(a.getSupportFragmentManager(), ExhibitorSummaryFragment.class);
        // The summary fills in after the view exists, so the test waits for the "02:30" text
        // before reading the other summary fields.
        TestSupport.waitFor("summary", () -> text(summary, "02:30") != null);
        assertTrue(((TextView) summary.findViewById(R.id.tv_exhibitor_info)).getText().toString().contains("rights@longriver.example"));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.tv_exhibitor_user_upgrade).getVisibility());
        // The result is discarded so that the intent read after the video tap is the one that tap
        // starts.
        nextStarted();
        summary.findViewById(R.id.cl_video).performClick();
        Intent video = nextStarted();
        assertEquals("MediaNormalActivity", mediaClass(video));
        // The summary video path is built as the image prefix plus "video/e1.mp4".
        assertEquals(TUIConst.getImagePrefix() + "video/e1.mp4", video.getStringExtra("eventVideoPath"));

        // Tabs are switched by tapping their title string.
        click(a.getString(R.string.copyright_books));
        View books = fragmentView(a.getSupportFragmentManager(), ExhibitorBooksFragment.class);
        // Tapping the book row opens the book detail screen with the book's id, "b1", as the "id"
        // extra. The books list was requested with the same "sourceId".
        click(books, "小熊的冬天");
        Intent book = nextStarted();
        assertEquals(CopyRightBookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("b1", book.getStringExtra("id"));
        assertEquals("e1", TestSupport.server().lastRequest("exhibitor/getContentList").query.get("sourceId"));

        click(a.getString(R.string.activity_exchange));
        View events = fragmentView(a.getSupportFragmentManager(), ExhibitorActivityFragment.class);
        // A recorded video (liveType 2) plays its path; a live one (1) in its time window plays the stream.
        click(events, "绘本创作视频");
        Intent recorded = nextStarted();
        assertEquals("MediaLiveActivity", mediaClass(recorded));
        // The recorded event's path gets the image prefix, just as the summary video's does.
        assertEquals(TUIConst.getImagePrefix() + "video/ev4.mp4", recorded.getStringExtra("eventVideoPath"));
        click(events, "版权贸易直播");
        Intent live = nextStarted();
        assertEquals("MediaLiveActivity", mediaClass(live));
        // Unlike the recorded event's path, the live stream path is passed as the bare relative
        // path, with no prefix.
        assertEquals("live/ev1.m3u8", live.getStringExtra("eventVideoPath"));
    }

    @Test
    public void exhibitorWithoutEventsHasTwoTabsAndFavouriteNeedsSignIn() {
        // The test starts signed out, so the first favourite tap is routed to the sign-in screen.
        logout();
        ExhibitorDetailActivity a = open("e5", "Rhine Book House");
        // Exhibitor e5 has no events, so its events tab is left out and only two tabs remain.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The result is discarded so that the next read returns the activity the favourite tap
        // starts.
        nextStarted();
        a.findViewById(R.id.ivExhibitorFavorite).performClick();
        assertEquals(BeforeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Signing in while the screen is open fetches the detail again.
        int details = count("exhibitor/info");
        // The count taken beforehand lets waitRequest tell the detail request made after sign-in
        // apart from the one made when the screen opened.
        login("13800000001");
        waitRequest("exhibitor/info", details);

        int adds = count("collect/add");
        a.findViewById(R.id.ivExhibitorFavorite).performClick();
        // The same count-then-wait pattern is used here, so an earlier "collect/add" request
        // cannot satisfy the wait.
        waitRequest("collect/add", adds);
        MockServer.Req add = TestSupport.server().lastRequest("collect/add");
        assertEquals("e5", add.query.get("itemId"));
        // The favourite request carries the exhibitor id as "itemId" and "2" as "type".
        assertEquals("2", add.query.get("type"));
        // The icon's selected state mirrors whether the exhibitor is now a favourite.
        assertTrue(a.findViewById(R.id.ivExhibitorFavorite).isSelected());

        // A favourite sets no result on leaving; after removing it, leaving reports the id.
        int deletes = count("collect/delete");
        a.findViewById(R.id.ivExhibitorFavorite).performClick();
        waitRequest("collect/delete", deletes);
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("e5", shadowOf(a).getResultIntent().getStringExtra("sourceUrl"));
        // The test signs out again so the user it signed in does not carry into the next test.
        logout();
    }

    /** An exhibitor with an event live now offers to enter its stream; one without does not. */
    @Test
    public void liveExhibitorOffersToEnterTheLiveStream() {
        // The test does not sign out first; the live button's visibility depends only on the
        // exhibitor's events.
        ExhibitorDetailActivity a = open("e1", "Long River Press");
        View enter = a.findViewById(R.id.tv_enter_live);
        assertEquals(View.VISIBLE, enter.getVisibility());
        // The result is discarded so that the next read returns the activity the live button
        // starts.
        nextStarted();
        enter.performClick();
        Intent live = nextStarted();
        assertEquals("MediaLiveActivity", mediaClass(live));
        assertEquals("live/ev1.m3u8", live.getStringExtra("eventVideoPath"));

        // The second exhibitor is opened on a fresh activity through the same helper, and no live
        // button shows for it.
        assertEquals(View.GONE, open("e2", "Starlight Culture").findViewById(R.id.tv_enter_live).getVisibility());
    }
}
