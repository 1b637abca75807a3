/*
 * Robolectric tests for event screens: the calendar opened from the home page, the event detail
 * page with its share sheet, and the panorama web viewer. The calendar test reads the day strip's
 * backing list by reflection, picks the last day that has events and taps it twice, checking
 * filterPubDateZone in each request body. The detail tests build EventDetailActivity straight from
 * an intent with an eventId extra. One of them holds the server object's lock while the page is
 * built and tapped, and another uses an id the server does not know.
 */
package com.renrezo.bibf.copyright;

import static com.renrezo.bibf.TestSupport.logout;
import static com.renrezo.bibf.copyright.CopyrightSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.bean.DateBean;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.renrezo.bibf.view.calendar.CalendarActivity;
import com.renrezo.bibf.view.exhibition.panorama.PanoramaDetailActivity;
import com.renrezo.bibf.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The tall screen lets both lists lay out enough rows for the holder lookups and text finders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EventsTest {
    static {
        TestSupport.server();
    }

    @Test
    public void calendarFiltersEventsByDayAndTimeOfDay() {
        logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor("home", () -> main.findViewById(R.id.tv_cloud_meeting) != null);
        // Drains earlier intents so the next call returns the calendar intent started by the tap.
        nextStarted();
        main.findViewById(R.id.tv_cloud_meeting).performClick();
        Intent start = nextStarted();
        assertEquals(CalendarActivity.class.getName(), start.getComponent().getClassName());

        int events = count("search/simple/events/app/home");
        // The calendar is built from the captured intent, because Robolectric only records a
        // started activity and does not launch it.
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class, start).setup().get();
        waitRequest("search/simple/events/app/home", events);
        RecyclerView list = a.findViewById(R.id.recyclerView), days = a.findViewById(R.id.recyclerView_date);
        TestSupport.waitFor("all events", () -> list.getAdapter().getItemCount() == 6 && days.getAdapter().getItemCount() > 0);
        JsonObject q = body("search/simple/events/app/home");
        // With no day chosen the request asks for 15 per page and sends an empty string for the
        // day, not null.
        assertEquals(15, q.get("pageSize").getAsInt());
        assertEquals("", q.get("filterPubDateZone").getAsString());

        // The day strip starts on a Monday and the month label comes from the first event day.
        List<DateBean.ListBean> strip = ReflectionHelpers.getField(days.getAdapter(), "mTicketDateList");
        assertEquals(2, PublicUtils.getDayOfWeek(strip.get(0).getDay()));
        // The month label is expected as four digits, a slash and two digits.
        assertTrue(((TextView) a.findViewById(R.id.tv_month_day)).getText().toString().matches("\\d{4}/\\d{2}"));
        int pos = -1;
        // pos ends on the last day marked as having events; if no day is marked it stays at -1,
        // and the get below throws.
        for (int i = 0; i < strip.size(); i++) if (strip.get(i).isExists()) pos = i;
        String day = strip.get(pos).getDay();

        int before = count("search/simple/events/app/home");
        tapDay(days, pos);
        waitRequest("search/simple/events/app/home", before);
        assertEquals(day, body("search/simple/events/app/home").get("filterPubDateZone").getAsString());
        // The day's list only has to be smaller than the full 6, so the count of any one day is
        // not fixed.
        TestSupport.waitFor("events of the day", () -> list.getAdapter().getItemCount() < 6);

        // A second tap on the chosen day clears the day filter.
        before = count("search/simple/events/app/home");
        tapDay(days, pos);
        waitRequest("search/simple/events/app/home", before);
        assertEquals("", body("search/simple/events/app/home").get("filterPubDateZone").getAsString());
        TestSupport.waitFor("all events again", () -> list.getAdapter().getItemCount() == 6);

        before = count("search/simple/events/app/home");
        // The third time-of-day option sends filterTimeZone 3.
        a.findViewById(R.id.tv_3).performClick();
        waitRequest("search/simple/events/app/home", before);
        assertEquals(3, body("search/simple/events/app/home").get("filterTimeZone").getAsInt());
    }

    /**
     * Scrolls first because RecyclerView creates holders only for laid-out positions, waits for
     * that holder, and then taps its ll_date view rather than the whole row.
     */
    private static void tapDay(RecyclerView days, int pos) {
        days.scrollToPosition(pos);
        TestSupport.waitFor("day cell", () -> days.findViewHolderForAdapterPosition(pos) != null);
        days.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_date).performClick();
    }

    /**
     * The eventId extra becomes the eventId query of event/getInfo, and the reply fills the title,
     * exhibitor, hall, time range and description.
     */
    @Test
    public void eventDetailShowsTheEventAndSharesIt() {
        ActivityController<EventDetailActivity> c = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("eventId", "ev5").putExtra("eventCover", "img/event/ev5.png")).setup();
        EventDetailActivity a = c.get();
        TestSupport.waitFor("event", () -> "数字出版圆桌（图文）".contentEquals(((TextView) a.findViewById(R.id.tv_event_title)).getText()));
        assertEquals("ev5", TestSupport.server().lastRequest("event/getInfo").query.get("eventId"));
        assertEquals("New World Publishing", ((TextView) a.findViewById(R.id.tv_event_exhibitor_name)).getText().toString());
        assertEquals("Hall D", ((TextView) a.findViewById(R.id.tv_event_location)).getText().toString());
        // The time reads as start and end, each shown as year/month/day hour:minute and joined by
        // " - ".
        assertTrue(((TextView) a.findViewById(R.id.tv_event_time)).getText().toString().matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d - \\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        // allText gathers every shown text under the description view, whatever views it is made
        // of.
        assertTrue(allText(a.findViewById(R.id.etv_event_desc)).contains("Round table on digital publishing."));
        // The body HTML goes into the WebView through loadDataWithBaseURL, not through a URL.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.wv_event_content)).getLastLoadDataWithBaseURL().data.contains("Round table"));

        a.findViewById(R.id.ivToolbarShare).performClick();
        // find searches every window, last first, because the share sheet shows outside the
        // activity's view tree.
        TestSupport.waitFor("share sheet", () -> find(R.id.fp_linear_wx) != null);
    }

    @Test
    public void shareTappedBeforeTheDetailArrivesLeavesThePageOpen() {
        EventDetailActivity a;
        // Holding the server object's lock covers both setup and the tap, and the lock is released
        // only after the click has run.
        synchronized (TestSupport.server()) {
            // The server answers only after the tap.
            a = Robolectric.buildActivity(EventDetailActivity.class,
                    new Intent().putExtra("eventId", "ev5").putExtra("eventCover", "img/event/ev5.png")).setup().get();
            a.findViewById(R.id.ivToolbarShare).performClick();
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void unknownEventShowsTheMessageAndCloses() {
        EventDetailActivity a = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("eventId", "nope").putExtra("eventCover", (String) null)).setup().get();
        TestSupport.waitFor("closed", a::isFinishing);
        // The toast shows the server's message text, and the page finishes by itself.
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panoramaViewerLoadsTheLinkAndFollowsOnlyWebLinks() {
        PanoramaDetailActivity a = Robolectric.buildActivity(PanoramaDetailActivity.class,
                new Intent().putExtra("panoramaLink", "http://vr.example/hall-a").putExtra("panoramaTitle", "A馆全景")).setup().get();
        assertEquals("A馆全景", ((TextView) a.findViewById(R.id.tvPanoramaTitle)).getText().toString());
        WebView web = a.findViewById(R.id.webView);
        assertEquals("http://vr.example/hall-a", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // An http(s) link is taken over: the method returns true and the viewer loads the link
        // itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://vr.example/hall-b"));
        assertEquals("https://vr.example/hall-b", shadowOf(web).getLastLoadedUrl());
        // A non-web scheme leaves the last loaded URL unchanged.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business");
        assertEquals("https://vr.example/hall-b", shadowOf(web).getLastLoadedUrl());

        a.findViewById(R.id.ivPageBack).performClick();
        assertTrue(a.isFinishing());
    }
}
