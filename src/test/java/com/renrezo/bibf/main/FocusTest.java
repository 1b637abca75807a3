/*
 * Opens the focus-topic screens with seeded ids and checks where their rows, tabs, header and
 * titles lead: which detail screen starts and with which extras. It also checks that list requests
 * carry the topic's filter. The Ui helpers find views by their text and return the next started
 * activity of a class. section() locates a section by any item text in it and returns that
 * section's list.
 */
package com.renrezo.bibf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.exhibition.panorama.PanoramaDetailActivity;
import com.renrezo.bibf.view.focus.event.FocusEventActivity;
import com.renrezo.bibf.view.focus.info.FocusInfoActivity;
import com.renrezo.bibf.view.focus.search.FocusSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 1.A focus topics: topic page with its sections, intro sheet, topic events and topic search. */
@RunWith(RobolectricTestRunner.class)
public class FocusTest {
    static {
        TestSupport.server();
    }

    /** The Robolectric host installs no manifest providers; Picasso (exhibitor rows) takes its context from its own. */
    @org.junit.Before
    public void picasso() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    private static <T extends android.app.Activity> T open(Class<T> cls, Intent extras) {
        // setClassName gives the otherwise bare intent its component in the app's package.
        return Robolectric.buildActivity(cls, extras.setClassName("com.renrezo.bibf", cls.getName())).setup().get();
    }

    /** The topic as the home banner of item type 9 opens it. */
    private static FocusInfoActivity topic() {
        // Opens topic f1 and waits until its title text is shown, which proves the detail has
        // loaded.
        FocusInfoActivity a = open(FocusInfoActivity.class, new Intent().putExtra("cloudId", "f1"));
        TestSupport.waitFor("topic", () -> "国际少儿出版专题".contentEquals(((TextView) a.findViewById(R.id.tv_focus_title)).getText()));
        return a;
    }

    /**
     * Waits until some section contains the item text, then returns that section's list. The
     * result is null only if no child matches by the time of the loop.
     */
    private static View section(FocusInfoActivity a, String item) {
        ViewGroup sections = a.findViewById(R.id.ll_focus_info);
        TestSupport.waitFor("section with " + item, () -> Ui.text(sections, item) != null);
        for (int i = 0; i < sections.getChildCount(); i++) {
            if (Ui.text(sections.getChildAt(i), item) != null) return sections.getChildAt(i).findViewById(R.id.rv_focus_section);
        }
        return null;
    }

    @Test
    public void topicShowsItsSectionsAndOpensTheirItems() {
        FocusInfoActivity a = topic();
        // Each clickRow picks a row by its text and clicks the view with the given id. The started
        // intent must carry that row's seeded id.
        Ui.clickRow(section(a, "小熊的冬天"), "小熊的冬天", R.id.cl_main_copyright_book_root);
        assertEquals("b1", Ui.started(CopyRightBookDetailActivity.class).getStringExtra("id"));
        Ui.clickRow(section(a, "版权贸易直播"), "绘本创作视频", R.id.cl_event_list_item);
        assertEquals("ev4", Ui.started(MediaNormalActivity.class).getStringExtra("eventId"));
        Ui.clickRow(section(a, "Rhine Book House"), "Rhine Book House", R.id.iv_copy_right_company_root);
        assertEquals("e5", Ui.started(ExhibitorDetailActivity.class).getStringExtra("sourceUrl"));
        // The banner's first child holds the header pages, and clicking the first page opens its
        // panorama link.
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.banner_focus_header)).getChildAt(0);
        TestSupport.waitFor("header views", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        assertEquals("http://vr.example/hall-a", Ui.started(PanoramaDetailActivity.class).getStringExtra("panoramaLink"));
    }

    @Test
    public void sectionTabReloadsTheChannelsItems() {
        FocusInfoActivity a = topic();
        View books = section(a, "小熊的冬天");
        // The tab strip sits in the same parent as the section's list.
        View tabs = ((View) books.getParent()).findViewById(R.id.indicator_focus_section);
        // Choosing the 文学 tab requests that channel with channelId fc2, and the list then shows
        // its items.
        Ui.find(tabs, "文学", true).performClick();
        TestSupport.waitFor("channel items", () -> Ui.text(books, "河流的故事") != null);
        assertEquals("fc2", Ui.server().lastRequest("cloud/focus/detail/1").query.get("channelId"));
    }

    @Test
    public void introSheetAndSectionTitlesLeadOn() {
        FocusInfoActivity a = topic();
        a.findViewById(R.id.iv_focus_intro).performClick();
        TestSupport.waitFor("intro sheet", () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Ui.text(d.getWindow().getDecorView(), "Children's publishing from around the world.") != null;
        });
        // Dismissing the sheet keeps it from being taken for the latest dialog in later lookups.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        section(a, "版权贸易直播");
        // A section title opens the topic's event list, filtered to exhibitors e1 and e5 and
        // titled with the section name.
        Ui.find(a.findViewById(R.id.ll_focus_info), "精彩活动", true).performClick();
        Intent events = Ui.started(FocusEventActivity.class);
        assertEquals("e1,e5", events.getStringExtra("sourceFilterId"));
        assertEquals("精彩活动", events.getStringExtra("eventTitle"));
    }

    @Test
    public void topicEventListOpensALiveEventInTheLiveRoom() {
        FocusEventActivity a = open(FocusEventActivity.class, new Intent().putExtra("sourceFilterId", "e1,e5").putExtra("eventTitle", "精彩活动"));
        Ui.clickRow(a.findViewById(R.id.rv_focus_event), "版权贸易直播", R.id.cl_event_list_item);
        assertEquals("ev1", Ui.started(MediaLiveActivity.class).getStringExtra("eventId"));
        // The event search passes the topic filter through as filterExhibitor.
        assertEquals("e1,e5", Ui.server().lastRequest("search/simple/events").query.get("filterExhibitor"));
    }

    @Test
    public void topicSearchStartsOnTheAskedPageFilteredByTheTopic() {
        FocusSearchActivity a = open(FocusSearchActivity.class, new Intent().putExtra("sourceFilterId", "e1,e5").putExtra("channelId", 1));
        // channelId 1 selects the pager's second page.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        TestSupport.waitFor("topic exhibitors", () -> Ui.text(a, "Long River Press") != null);
        // Exhibitors outside the topic filter are not listed.
        assertNull(Ui.text(a, "Starlight Culture"));
    }
}
