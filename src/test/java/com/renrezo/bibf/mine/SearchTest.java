/*
 * Checks the search screen: keyword history, hot lists, and result pages for books, exhibitors and
 * events. open launches the screen and waits for its hot list. submit types a query and submits
 * it. page finds one of the three result fragments and returns its list. History persists between
 * launches, so a later open shows keywords searched before. The tests check what the server was
 * sent, which rows come back, which screen a tap starts, the empty state, a live event not yet
 * begun, and clearing the history.
 */
package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.server;
import static com.renrezo.bibf.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.search.SearchActivity;
import com.utils.componets.state.StateFrameLayout;
import com.renrezo.bibf.view.search.activity.SearchActivityFragment;
import com.renrezo.bibf.view.search.copyright.SearchCopyrightFragment;
import com.renrezo.bibf.view.search.exhibtor.SearchExhibitorFragment;
import com.renrezo.server.MockServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 1.15 search: history, hot lists, results for books, exhibitors and events. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends Session {
    static {
        TestSupport.server();
    }

    /**
     * The hot keyword list existing is taken as the sign the history page has been built.
     */
    private static SearchActivity open() {
        SearchActivity a = launch(SearchActivity.class);
        waitFor("history page", () -> a.findViewById(R.id.rv_hot_content) != null);
        return a;
    }

    /**
     * setQuery with submit set to true fires the query listener as the keyboard's search key
     * would. The wait on a condition that holds at once is used, as in Session.click, to let the
     * work it queued run before returning.
     */
    private static void submit(SearchActivity a, String keyword) {
        ((SearchView) a.findViewById(R.id.searchView)).setQuery(keyword, true);
        waitFor("submitted", () -> true);
    }

    @Test
    public void keywordSearchesBooksExhibitorsAndEventsAndIsRemembered() {
        SearchActivity a = open();
        // The hot list must show eight keywords, and the hot exhibitor block must be visible.
        RecyclerView hot = rows(a.findViewById(R.id.rv_hot_content), 8);
        assertTrue(shown(a, R.id.cl_hot_exhibitor));
        assertEquals("小熊的冬天", text(hot.getChildAt(0), R.id.tv_keyword));

        submit(a, "River");
        RecyclerView books = rows(page(a, SearchCopyrightFragment.class), 2);
        // The search request's JSON body must carry the keyword as searchWord. The body is also
        // the failure message, so a mismatch shows what was sent.
        MockServer.Req req = server().lastRequest("search/simple/content/new");
        assertTrue(req.body, req.body.contains("\"searchWord\":\"River\""));
        assertEquals(2, books.getAdapter().getItemCount());
        assertEquals("小熊的冬天", text(books.getChildAt(0), R.id.tv_book_title));
        RecyclerView exhibitors = rows(page(a, SearchExhibitorFragment.class), 1);
        assertEquals("Long River Press", text(exhibitors.getChildAt(0), R.id.iv_copy_right_company_list_title));
        // The same search also fills the events page with two rows.
        assertEquals(2, rows(page(a, SearchActivityFragment.class), 2).getAdapter().getItemCount());

        // Tapping the first book opens its detail with id b1.
        click(books.getChildAt(0).findViewById(R.id.cl_book_root));
        assertEquals("b1", started(CopyRightBookDetailActivity.class).getStringExtra("id"));

        // A fresh launch reads the stored history, so River is its first row. Tapping it must send
        // one more search request than before.
        SearchActivity again = open();
        RecyclerView history = rows(again.findViewById(R.id.rv_search_history), n -> n >= 1);
        assertEquals("River", text(history.getChildAt(0), R.id.tv_keyword));
        int searches = server().requests("search/simple/content/new").size();
        click(history.getChildAt(0).findViewById(R.id.ll_keyword_root));
        waitFor("search again", () -> server().requests("search/simple/content/new").size() > searches);
    }

    @Test
    public void blankKeywordSearchesNothingAndUnknownOneShowsNoResults() {
        SearchActivity a = open();
        int searches = server().requests("search/simple/content/new").size();
        // A keyword of spaces sends no request, and the screen stays on the history page.
        submit(a, "   ");
        assertEquals(searches, server().requests("search/simple/content/new").size());
        assertTrue(shown(a, R.id.rv_hot_content));

        // An unknown keyword leaves the books page with one state row, which rows rejects, so the
        // layout is polled by hand until the empty view shows the no-results text with the keyword
        // in curly quotes.
        submit(a, "Zyxw");
        RecyclerView books = page(a, SearchCopyrightFragment.class);
        waitFor("no results text", () -> {
            books.measure(0, 0);
            books.layout(0, 0, 1080, 8000);
            return books.getChildCount() == 1 && "No results for “Zyxw”".equals(String.valueOf(((TextView) ((StateFrameLayout)
                    books.getChildAt(0).findViewById(R.id.sl_data_empty)).getEmptyView()).getText()));
        });
    }

    @Test
    public void eventsOpenByKindAndALiveOneBeforeItsStartOnlyTellsSo() {
        SearchActivity a = open();
        // The one event for New World opens its detail with event id ev5.
        submit(a, "New World");
        RecyclerView events = rows(page(a, SearchActivityFragment.class), 1);
        click(events.getChildAt(0).findViewById(R.id.iv_event_item_root));
        assertEquals("ev5", started(EventDetailActivity.class).getStringExtra("eventId"));

        // The same events fragment is reused, so the test waits for its first row to change to the
        // live event. Tapping it before the start only toasts the not-started tip and starts no
        // activity; the earlier start was already consumed by started.
        submit(a, "Starlight");
        waitFor("live event row", () -> text(rows(events, 1).getChildAt(0), R.id.iv_event_item_title).contains("明日新书发布会"));
        click(events.getChildAt(0).findViewById(R.id.iv_event_item_root));
        assertEquals(a.getString(R.string.main_live_not_started_tips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void clearingHistoryEmptiesIt() {
        SearchActivity a = open();
        // Waits until a request with Harbour is recorded, so the keyword has been searched before
        // the screen is relaunched.
        submit(a, "Harbour");
        waitFor("stored", () -> server().requests("search/simple/content/new").stream()
                .anyMatch(r -> r.body.contains("Harbour")));
        SearchActivity again = open();
        rows(again.findViewById(R.id.rv_search_history), n -> n >= 1);
        // The clear icon asks for confirmation; once confirmed, the history list must be empty on
        // this screen and on a third launch, where a hidden clear icon shows the empty history has
        // been read.
        click(again, R.id.iv_search_clear);
        confirm(again, R.string.common_confirm);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_search_history)).getAdapter().getItemCount());
        SearchActivity third = open();
        waitFor("history read", () -> third.findViewById(R.id.iv_search_clear).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) third.findViewById(R.id.rv_search_history)).getAdapter().getItemCount());
    }
}
