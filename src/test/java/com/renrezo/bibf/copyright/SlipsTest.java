/*
 * Checks paging, tab, filter, share and state behaviour across the exhibition, calendar, event
 * detail, exhibitor detail, business channel and exchange screens, all against the shared mock
 * server data. Some tests add rows to that data with ids starting "sa", and dropAdded removes such
 * rows from four collections after every test. Paging is driven through SmartRefreshLayout's
 * private fields: loadMore calls the stored load-more listener directly, and noMoreData reads the
 * footer flag. The helpers pageAsked and lastEvents inspect the requests the server recorded to
 * see which page and filters were asked for.
 */
package com.renrezo.bibf.copyright;

import static com.renrezo.bibf.copyright.CopyrightSupport.count;
import static com.renrezo.bibf.copyright.CopyrightSupport.fragmentView;
import static com.renrezo.bibf.copyright.CopyrightSupport.waitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.bean.DateBean;
import com.renrezo.bibf.view.business.BusinessCloudActivity;
import com.renrezo.bibf.view.business.channel.BusinessChannelFragment;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.renrezo.bibf.view.calendar.CalendarActivity;
import com.renrezo.bibf.view.copyright.exchange.ExchangeSubFragment;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorActivityFragment;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorBooksFragment;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.exhibition.ExhibitionActivity;
import com.renrezo.bibf.view.exhibition.panorama.PanoramaFragment;
import com.renrezo.bibf.view.exhibition.vr.VRFragment;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.server.MockServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Iterator;
import java.util.List;

/** Mended slips of the exhibition, calendar and copyright screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SlipsTest {
    static {
        // The result is dropped; the call runs at class load only for its effect on the shared
        // server.
        TestSupport.server();
    }

    /**
     * CONTENT is the request path the exhibition pages fetch their items from, and EVENTS is the
     * calendar's events search path. Both are matched against the requests the server recorded.
     */
    private static final String CONTENT = "expo/content/list", EVENTS = "search/simple/events/app/home";

    /** Two expo channels with the ids the exhibition screen knows, 16 items each (two pages of 15). */
    private static void addChannels() {
        JsonObject db = TestSupport.server().data();
        // The channelIds 1002 and 1003 are the ones the exhibition screen maps to pages. Every row
        // id gets the "sa" prefix so that dropAdded removes it.
        for (String id : new String[]{"1002", "1003"}) {
            db.getAsJsonArray("channels").add(JsonParser.parseString("{\"id\":\"sa" + id + "\",\"channelId\":\"" + id + "\",\"kind\":\"expo\",\"class\":\"0\",\"nameCn\":\"sa" + id + "\",\"nameEn\":\"sa" + id + "\"}"));
            // Sixteen items with 15 to a page gives a full first page and a second page of one
            // item (15 + 1 = 16).
            for (int i = 0; i < 16; i++) {
                db.getAsJsonArray("panoramas").add(JsonParser.parseString("{\"id\":\"sa" + id + "-" + i + "\",\"channelId\":\"" + id + "\",\"title\":\"Pano " + i
                        + "\",\"text\":\"t\",\"cover\":\"img/pano/pa1.png\",\"link\":\"http://vr.example/sa\",\"source\":\"s\",\"count\":1}"));
            }
        }
    }

    /**
     * Rows without an id are judged by their channelId. Removal goes through the iterator, which
     * is what allows deleting rows while walking the array.
     */
    @After
    public void dropAdded() {
        JsonObject db = TestSupport.server().data();
        for (String name : new String[]{"channels", "panoramas", "books", "events"}) {
            for (Iterator<JsonElement> it = db.getAsJsonArray(name).iterator(); it.hasNext(); ) {
                JsonObject x = it.next().getAsJsonObject();
                // The rows made by copies have ids such as "sa-books0", so they are caught by the
                // same "sa" prefix check.
                String id = x.has("id") ? x.get("id").getAsString() : x.get("channelId").getAsString();
                if (id.startsWith("sa")) it.remove();
            }
        }
    }

    /** n more copies of the first item of the collection that matches (ids "sa..."). */
    private static void copies(String name, String field, String value, int n) {
        // The collection must hold a row whose field matches; otherwise first stays null.
        JsonArray all = TestSupport.server().data().getAsJsonArray(name);
        JsonObject first = null;
        for (JsonElement e : all) if (first == null && value.equals(e.getAsJsonObject().get(field).getAsString())) first = e.getAsJsonObject();
        for (int i = 0; i < n; i++) {
            // A deep copy means changing the id leaves the original row untouched. For example,
            // copies("books", "exhibitorId", "e1", 31) adds sa-books0 to sa-books30.
            JsonObject c = first.deepCopy();
            c.addProperty("id", "sa-" + name + i);
            all.add(c);
        }
    }

    private static SmartRefreshLayout refresh(View page) {
        return page.findViewById(R.id.smartRefreshLayout);
    }

    private static boolean noMoreData(View page) {
        // The flag is true once the layout's footer has been put into its no-more-data state.
        return ReflectionHelpers.getField(refresh(page), "mFooterNoMoreData");
    }

    /**
     * The listener the layout stored is called directly, which triggers the same load a pull-up
     * gesture would.
     */
    private static void loadMore(View page) {
        ((OnLoadMoreListener) ReflectionHelpers.getField(refresh(page), "mLoadMoreListener")).onLoadMore(refresh(page));
    }

    /**
     * A request matches when both its channelId and its pageNo equal the given strings. The query
     * values are compared as strings.
     */
    private static boolean pageAsked(String channel, String pageNo) {
        for (MockServer.Req r : TestSupport.server().requests(CONTENT)) {
            if (channel.equals(r.query.get("channelId")) && pageNo.equals(r.query.get("pageNo"))) return true;
        }
        return false;
    }

    private static View page(ExhibitionActivity a, Class<? extends Fragment> cls, String channel) {
        // The wait needs both the fragment's view and a request for page 1 of that channel,
        // because the view can exist before the request is sent.
        TestSupport.waitFor("first page of " + channel, () -> fragmentView(a.getSupportFragmentManager(), cls) != null && pageAsked(channel, "1"));
        View page = fragmentView(a.getSupportFragmentManager(), cls);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Fifteen rows means the first page is complete.
        TestSupport.waitFor("15 items of " + channel, () -> list.getAdapter().getItemCount() == 15);
        return page;
    }

    /** The VR tab offers a second page when there is one, and stops after the last. */
    @Test
    public void vrTabPagesUntilTheLastPage() {
        addChannels();
        ExhibitionActivity a = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
        View page = page(a, VRFragment.class, "1003");
        // With 15 of the 16 items shown, the footer must not yet report no more data.
        assertFalse("more pages to come", noMoreData(page));

        loadMore(page);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Page 2 adds the one remaining item, for 16 in all, and after that short page the footer
        // reports no more data.
        TestSupport.waitFor("second page appended", () -> pageAsked("1003", "2") && list.getAdapter().getItemCount() == 16);
        assertTrue(noMoreData(page));
    }

    /** Load-more on the panorama tab appends the next page instead of replacing the list. */
    @Test
    public void panoramaLoadMoreAppendsTheNextPage() {
        addChannels();
        ExhibitionActivity a = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
        View page = page(a, PanoramaFragment.class, "1002");

        loadMore(page);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The wait ends when the count moves off 15. Getting 16 rather than 1 shows the new page
        // was appended instead of replacing the list.
        TestSupport.waitFor("second page answered", () -> pageAsked("1002", "2") && list.getAdapter().getItemCount() != 15);
        assertEquals(16, list.getAdapter().getItemCount());
    }

    /** Channels of a kind the exhibition screen does not know get no tab, so each tab names the page it opens. */
    @Test
    public void exhibitionTabsMatchTheirPagesBesideUnknownChannels() {
        addChannels();
        ExhibitionActivity a = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewPager);
        TestSupport.waitFor("tabs", () -> pager.getAdapter() != null);
        // The CommonNavigator is taken as the MagicIndicator's first child.
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) a.findViewById(R.id.tabLayout)).getChildAt(0);
        // The pager and the tab navigator must agree on the count, so each tab index opens its own
        // page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, tabs.getAdapter().getCount());
        // The tab at index 1 is titled with channel 1003's name.
        assertEquals("sa1003", ((TextView) tabs.getPagerTitleView(1)).getText().toString());
    }

    private static JsonObject lastEvents() {
        // The events search sends its filters in a JSON body rather than in the query, so the body
        // of the last request is parsed.
        return JsonParser.parseString(TestSupport.server().lastRequest(EVENTS).body).getAsJsonObject();
    }

    private static CalendarActivity calendar() {
        // The count is taken before the activity is built, so the wait below matches the request
        // the new screen makes.
        int before = count(EVENTS);
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitRequest(EVENTS, before);
        RecyclerView days = a.findViewById(R.id.recyclerView_date);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Six rows is the number of events the base data gives the calendar's first load.
        TestSupport.waitFor("day strip and events", () -> days.getAdapter().getItemCount() > 0 && list.getAdapter().getItemCount() == 6);
        return a;
    }

    /** Waits for one more events request and its answer. */
    private static void answered(int before) throws InterruptedException {
        // waitRequest returns once the request has been recorded. The real 400 ms sleep gives the
        // answer time to arrive, and the final waitFor has a condition that is already true, so it
        // is called for what it does while waiting rather than for the check.
        waitRequest(EVENTS, before);
        Thread.sleep(400);
        TestSupport.waitFor("answer", () -> true);
    }

    /** After a filter change the list restarts at page 1, so the next load-more asks for page 2. */
    @Test
    public void calendarLoadMoreAfterAFilterChangeAsksForPageTwo() throws InterruptedException {
        CalendarActivity a = calendar();
        // The content root is passed to loadMore because refresh looks up the smartRefreshLayout
        // id inside the view it is given.
        View root = a.findViewById(android.R.id.content);
        int before = count(EVENTS);
        loadMore(root);
        answered(before);
        // Load-more from the first page asks for page 2.
        assertEquals(2, lastEvents().get("pageNo").getAsInt());

        before = count(EVENTS);
        a.findViewById(R.id.tv_1).performClick();
        answered(before);
        // Tapping the tv_1 filter restarts the list, so the request asks for page 1.
        assertEquals(1, lastEvents().get("pageNo").getAsInt());

        before = count(EVENTS);
        loadMore(root);
        answered(before);
        // Load-more after the filter asks for page 2 again, not page 3.
        assertEquals(2, lastEvents().get("pageNo").getAsInt());
        // The filterTimeZone value of 1 set by the tv_1 tap is kept on the load-more request.
        assertEquals(1, lastEvents().get("filterTimeZone").getAsInt());
    }

    /** After pull-to-refresh, tapping the still highlighted day clears the day filter as before. */
    @Test
    public void calendarDayTappedAgainAfterRefreshClearsTheFilter() {
        CalendarActivity a = calendar();
        RecyclerView days = a.findViewById(R.id.recyclerView_date);
        List<DateBean.ListBean> strip = ReflectionHelpers.getField(days.getAdapter(), "mTicketDateList");
        int pos = -1;
        // pos ends at the last day in the strip whose isExists is true.
        for (int i = 0; i < strip.size(); i++) if (strip.get(i).isExists()) pos = i;
        String day = strip.get(pos).getDay();

        int before = count(EVENTS);
        tapDay(days, pos);
        waitRequest(EVENTS, before);
        // The first tap sends that day's date as filterPubDateZone.
        assertEquals(day, lastEvents().get("filterPubDateZone").getAsString());

        int dates = count("aggregate/event/datezone");
        SmartRefreshLayout layout = a.findViewById(R.id.smartRefreshLayout);
        ((OnRefreshListener) ReflectionHelpers.getField(layout, "mRefreshListener")).onRefresh(layout);
        waitRequest("aggregate/event/datezone", dates);
        // The list field is compared by reference, so the wait passes only once the adapter holds
        // a new list object.
        TestSupport.waitFor("day strip reloaded", () -> ReflectionHelpers.getField(days.getAdapter(), "mTicketDateList") != strip);

        before = count(EVENTS);
        tapDay(days, pos);
        waitRequest(EVENTS, before);
        // Tapping the same position again after the reload sends an empty filterPubDateZone, which
        // clears the day filter.
        assertEquals("", lastEvents().get("filterPubDateZone").getAsString());
    }

    private static void tapDay(RecyclerView days, int pos) {
        // A view holder exists only for a row that has been laid out, so the test scrolls to the
        // row and waits for its holder before clicking.
        days.scrollToPosition(pos);
        TestSupport.waitFor("day cell", () -> days.findViewHolderForAdapterPosition(pos) != null);
        days.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_date).performClick();
    }

    /** The share sheet of an event carries the event's title (the text goes as the description). */
    @Test
    public void eventShareCarriesTheEventTitle() {
        EventDetailActivity a = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("eventId", "ev5").putExtra("eventCover", "img/event/ev5.png")).setup().get();
        // contentEquals compares the String with the TextView's CharSequence without converting
        // it.
        TestSupport.waitFor("event", () -> "数字出版圆桌（图文）".contentEquals(((TextView) a.findViewById(R.id.tv_event_title)).getText()));
        a.findViewById(R.id.ivToolbarShare).performClick();
        // The share sheet is read as the latest PopupWindow the application shadow recorded, and
        // its private title field is read by reflection.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("数字出版圆桌（图文）", ReflectionHelpers.getField(pop, "title"));
    }

    /** The books and events tabs of an exhibitor page on their own: paging books does not skip a page of events. */
    @Test
    public void exhibitorEventsPageOnIndependentlyOfBooks() {
        // The copies push both lists past one page of 15: books to at least 32 rows and events to
        // at least 17.
        copies("books", "exhibitorId", "e1", 31);
        copies("events", "exhibitorId", "e1", 16);
        ExhibitorDetailActivity a = Robolectric.buildActivity(ExhibitorDetailActivity.class, new Intent().putExtra("sourceUrl", "e1")
                .putExtra("exhibitorName", "Long River Press").putExtra("exhibitorLogo", "img/logo/e1.png")).setup().get();
        TestSupport.waitFor("tabs", () -> ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        TestSupport.waitFor("both first pages", () -> {
            View books = fragmentView(a.getSupportFragmentManager(), ExhibitorBooksFragment.class);
            View events = fragmentView(a.getSupportFragmentManager(), ExhibitorActivityFragment.class);
            return books != null && events != null && ((RecyclerView) books.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 15
                    && ((RecyclerView) events.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 15;
        });
        View books = fragmentView(a.getSupportFragmentManager(), ExhibitorBooksFragment.class);
        loadMore(books);
        // Thirty books means the books list has loaded its second page.
        TestSupport.waitFor("30 books", () -> ((RecyclerView) books.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 30);

        View events = fragmentView(a.getSupportFragmentManager(), ExhibitorActivityFragment.class);
        int before = count("exhibitor/getEventList");
        loadMore(events);
        waitRequest("exhibitor/getEventList", before);
        // The events list asks for its own page 2 even though the books list has already loaded
        // two pages.
        assertEquals("2", TestSupport.server().lastRequest("exhibitor/getEventList").query.get("pageNo"));
        RecyclerView list = events.findViewById(R.id.recyclerView);
        // Eighteen rows is every event e1 has after the copies, so the events list has finished
        // paging.
        TestSupport.waitFor("all 18 events", () -> list.getAdapter().getItemCount() == 18);
    }

    /** A channel row of a finished event without video (eventLive 3) shows no live/playback label. */
    @Test
    public void businessChannelRowWithoutVideoShowsNoLiveLabel() {
        BusinessCloudActivity a = Robolectric.buildActivity(BusinessCloudActivity.class).setup().get();
        TestSupport.waitFor("ev5 row", () -> {
            View page = fragmentView(a.getSupportFragmentManager(), BusinessChannelFragment.class);
            // The wait needs both the channel fragment's view and the row with the event title
            // inside it.
            return page != null && CopyrightSupport.text(page, "数字出版圆桌（图文）") != null;
        });
        View row = CopyrightSupport.text(fragmentView(a.getSupportFragmentManager(), BusinessChannelFragment.class), "数字出版圆桌（图文）");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // isShown is false if the label or any of its ancestors is not visible.
        assertFalse(row.findViewById(R.id.tv_event_live_status).isShown());
    }

    /** Load-more after a failed first load of the exchange list swaps the state row for the rows. */
    @Test
    public void exchangeLoadMoreAfterAFailedFirstLoadShowsTheRows() {
        JsonObject db = TestSupport.server().data();
        // Removing "procurements" from the data makes the first load of the exchange list fail.
        JsonArray procurements = db.remove("procurements").getAsJsonArray();
        View page;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.tv_main_tab_copyright).performClick();
            CopyrightSupport.click(main.getString(R.string.bibf_tab_copyright_exchange));
            TestSupport.waitFor("failed first page", () -> {
                View p = fragmentView(main.getSupportFragmentManager(), ExchangeSubFragment.class);
                // The adapter's private mCurrentState is polled until it reaches 6, the value the
                // test waits for after the failed first load.
                return p != null && ReflectionHelpers.<Integer>getField(
                        ((RecyclerView) p.findViewById(R.id.rv_copyright_book_sub)).getAdapter(), "mCurrentState") == 6;
            });
            page = fragmentView(main.getSupportFragmentManager(), ExchangeSubFragment.class);
        } finally {
            // The finally block puts the collection back even if the wait fails, so the load-more
            // below and later tests find it.
            db.add("procurements", procurements);
        }
        loadMore(page);
        // The state row is swapped for the exchange rows once the "Lighthouse Books" row shows.
        TestSupport.waitFor("exchange rows", () -> CopyrightSupport.text(page, "Lighthouse Books") != null);
    }
}
