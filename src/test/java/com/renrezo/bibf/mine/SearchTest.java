package com.renrezo.bibf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.search.SearchActivity;
import com.renrezo.bibf.view.search.activity.SearchActivityFragment;
import com.renrezo.bibf.view.search.copyright.SearchCopyrightFragment;
import com.renrezo.bibf.view.search.exhibtor.SearchExhibitorFragment;
import com.renrezo.server.MockServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 1.15 search: history, hot lists, results for books, exhibitors and events. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static {
        TestSupport.server();
    }

    private static SearchActivity open() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TestSupport.waitFor("history page", () -> a.findViewById(R.id.rv_hot_content) != null);
        return a;
    }

    private static void submit(SearchActivity a, String keyword) {
        ((SearchView) a.findViewById(R.id.searchView)).setQuery(keyword, true);
        TestSupport.waitFor("submitted", () -> true);
    }

    private static RecyclerView rows(RecyclerView rv, int atLeast) {
        TestSupport.waitFor(atLeast + " rows", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 8000);
            return rv.getAdapter() != null && rv.getChildCount() >= atLeast;
        });
        return rv;
    }

    /** The list of one result page, found by the page's class. */
    private static RecyclerView page(SearchActivity a, Class<? extends Fragment> type) {
        Fragment[] out = new Fragment[1];
        TestSupport.waitFor("result page", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.isAdded() && f.getView() != null) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c) && c.getView() != null) out[0] = c;
                }
            }
            return out[0] != null;
        });
        return out[0].requireView().findViewById(R.id.recyclerView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void keywordSearchesBooksExhibitorsAndEventsAndIsRemembered() {
        SearchActivity a = open();
        RecyclerView hot = rows(a.findViewById(R.id.rv_hot_content), 8);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_hot_exhibitor).getVisibility());
        assertEquals("小熊的冬天", text(hot.getChildAt(0), R.id.tv_keyword));

        submit(a, "River");
        RecyclerView books = rows(page(a, SearchCopyrightFragment.class), 2);
        MockServer.Req req = TestSupport.server().lastRequest("search/simple/content/new");
        assertTrue(req.body, req.body.contains("\"searchWord\":\"River\""));
        assertEquals(2, books.getAdapter().getItemCount());
        assertEquals("小熊的冬天", text(books.getChildAt(0), R.id.tv_book_title));
        RecyclerView exhibitors = rows(page(a, SearchExhibitorFragment.class), 1);
        assertEquals("Long River Press", text(exhibitors.getChildAt(0), R.id.iv_copy_right_company_list_title));
        assertEquals(2, rows(page(a, SearchActivityFragment.class), 2).getAdapter().getItemCount());

        Session.click(books.getChildAt(0).findViewById(R.id.cl_book_root));
        android.content.Intent detail = Session.next();
        assertEquals(CopyRightBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b1", detail.getStringExtra("id"));

        SearchActivity again = open();
        RecyclerView history = rows(again.findViewById(R.id.rv_search_history), 1);
        assertEquals("River", text(history.getChildAt(0), R.id.tv_keyword));
        int searches = TestSupport.server().requests("search/simple/content/new").size();
        Session.click(history.getChildAt(0).findViewById(R.id.ll_keyword_root));
        TestSupport.waitFor("search again", () -> TestSupport.server().requests("search/simple/content/new").size() > searches);
    }

    @Test
    public void blankKeywordSearchesNothingAndUnknownOneShowsNoResults() {
        SearchActivity a = open();
        int searches = TestSupport.server().requests("search/simple/content/new").size();
        submit(a, "   ");
        assertEquals(searches, TestSupport.server().requests("search/simple/content/new").size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_hot_content).getVisibility());

        submit(a, "Zyxw");
        RecyclerView books = rows(page(a, SearchCopyrightFragment.class), 1);
        TestSupport.waitFor("no results text", () -> textsOf(books.getChildAt(0)).contains("No results for “Zyxw”"));
    }

    private static String textsOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).getVisibility() == View.VISIBLE) b.append(textsOf(g.getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void eventsOpenByKindAndALiveOneBeforeItsStartOnlyTellsSo() {
        SearchActivity a = open();
        submit(a, "New World");
        RecyclerView events = rows(page(a, SearchActivityFragment.class), 1);
        Session.click(events.getChildAt(0).findViewById(R.id.iv_event_item_root));
        android.content.Intent detail = Session.next();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ev5", detail.getStringExtra("eventId"));

        submit(a, "Starlight");
        TestSupport.waitFor("live event row", () -> text(rows(events, 1).getChildAt(0), R.id.iv_event_item_title).contains("明日新书发布会"));
        Session.click(events.getChildAt(0).findViewById(R.id.iv_event_item_root));
        assertEquals(a.getString(R.string.main_live_not_started_tips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void clearingHistoryEmptiesIt() {
        SearchActivity a = open();
        submit(a, "Harbour");
        TestSupport.waitFor("stored", () -> TestSupport.server().requests("search/simple/content/new").stream()
                .anyMatch(r -> r.body.contains("Harbour")));
        SearchActivity again = open();
        rows(again.findViewById(R.id.rv_search_history), 1);
        Session.click(again, R.id.iv_search_clear);
        Dialog d = ShadowDialog.getLatestDialog();
        Session.tapText(d.getWindow().getDecorView(), again.getString(R.string.common_confirm));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_search_history)).getAdapter().getItemCount());
        SearchActivity third = open();
        TestSupport.waitFor("history read", () -> third.findViewById(R.id.iv_search_clear).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) third.findViewById(R.id.rv_search_history)).getAdapter().getItemCount());
    }
}
