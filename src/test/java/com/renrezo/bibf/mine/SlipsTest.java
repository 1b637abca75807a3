/*
 * Robolectric tests that drive the search, account settings, favourites and interest screens one
 * activity at a time and check what they show afterwards. Each test runs against the shared server
 * that TestSupport.server() provides and signs in through Session helpers before it launches a
 * screen. The favourites test links two activities by hand: unfavourite builds the detail screen
 * from the Intent the list started, then passes the detail's result back to the list through its
 * shadow.
 */
package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.mine.favorite.MineFavoriteActivity;
import com.renrezo.bibf.view.mine.favorite.copyright.MineCopyrightFragment;
import com.renrezo.bibf.view.mine.favorite.exhibtor.MineExhibitorFragment;
import com.renrezo.bibf.view.search.SearchActivity;
import com.renrezo.bibf.view.search.history.SearchHistoryFragment;
import com.renrezo.bibf.view.setting.interest.InterestSetActivity;
import com.renrezo.bibf.view.setting.mine.MineSettingActivity;
import com.renrezo.bibf.widget.InterestLabelTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mended first-commit slips of the search, settings and favourites screens. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest extends Session {
    static {
        // Called only for its side effect, so the shared server is set up before the first
        // activity of this class is built.
        TestSupport.server();
    }

    @Test
    public void searchRecreatedKeepsOneHistoryPage() {
        // recreate() destroys and rebuilds the activity, so the fragment manager restores its
        // fragments while onCreate runs again.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().recreate().get();
        long pages = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SearchHistoryFragment).count();
        // Exactly one history fragment must remain; a count of 2 would mean the restored fragment
        // and a newly added one sit side by side.
        assertEquals(1, pages);
    }

    @Test
    public void accountLogOffAsksAndReportsProcessing() {
        login("13800000001");
        MineSettingActivity a = launch(MineSettingActivity.class);
        click(a, R.id.tv_setting_account_log_off);
        // Log-off asks first, so the processing toast is expected only after the dialog with the
        // logout confirmation text is answered.
        confirm(a, R.string.setting_logout_confirm);
        assertEquals(a.getString(R.string.setting_account_log_off_processing), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the row's detail, removes the favourite there, goes back and hands the result to the list. */
    private static void unfavourite(MineFavoriteActivity a, View row, Class<? extends Activity> detail, int star) {
        click(row);
        // The Intent the row click started is used twice: to build the detail activity and as the
        // request Intent when its result is delivered.
        Intent open = started(detail);
        Activity d = Robolectric.buildActivity(detail, open).setup().get();
        View s = d.findViewById(star);
        // Waits until the detail has loaded the favourite state, so the click below removes the
        // favourite instead of toggling an unloaded star.
        TestSupport.waitFor("favourite shown", s::isSelected);
        click(s);
        TestSupport.waitFor("favourite removed", () -> !s.isSelected());
        // Going back finishes the detail and fixes its result code and Intent, which the shadow
        // reads on the next line.
        d.onBackPressed();
        // Robolectric does not carry results between activities built separately, so the detail's
        // result is handed to the list by hand, matched by the same Intent.
        shadowOf(a).receiveResult(open, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
    }

    @Test
    public void favouritesRemovedOnTheDetailLeaveTheList() {
        // A fresh visitor with three favourites: two of type 1 (books) and one of type 2
        // (exhibitor), which is why the book page waits for 2 rows and the exhibitor page for 1.
        registerVisitor("13900050001");
        ok(HttpDataSource.addCollect("b1", 1).blockingFirst());
        ok(HttpDataSource.addCollect("b5", 1).blockingFirst());
        ok(HttpDataSource.addCollect("e3", 2).blockingFirst());
        MineFavoriteActivity a = launch(MineFavoriteActivity.class);
        RecyclerView books = rows(page(a, MineCopyrightFragment.class), 2);
        // Removes the second book row, after which the list must shrink to the one book whose
        // title is checked below.
        unfavourite(a, books.getChildAt(1).findViewById(R.id.cl_book_root), CopyRightBookDetailActivity.class, R.id.iv_book_detail_collect);
        rows(books, 1);
        assertEquals("The Quiet Harbour", text(books.getChildAt(0), R.id.tv_book_title));

        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Page index 1 of the pager holds the exhibitor fragment.
        RecyclerView exhibitors = rows(page(a, MineExhibitorFragment.class), 1);
        unfavourite(a, exhibitors.getChildAt(0).findViewById(R.id.iv_copy_right_company_root), ExhibitorDetailActivity.class, R.id.ivExhibitorFavorite);
        // Removing the only exhibitor leaves one child, the empty-state view, rather than no
        // children.
        TestSupport.waitFor("empty list", () -> exhibitors.getChildCount() == 1 && exhibitors.getChildAt(0).findViewById(R.id.sl_data_empty) != null);
    }

    @Test
    public void anUncheckedInterestStaysUncheckedAfterScrollingAndChecksAgain() {
        // Adds 40 interests under the server's lock so the list is long enough for position 0 to
        // scroll out of view; ids run from 200 (i = 0) to 239 (i = 39).
        synchronized (TestSupport.server()) {
            for (int i = 0; i < 40; i++) {
                TestSupport.server().data().getAsJsonArray("interests").add(com.google.gson.JsonParser.parseString(
                        "{interestId: " + (200 + i) + ", nameCn: '兴趣" + i + "', nameEn: 'Interest " + i + "'}"));
            }
        }
        registerVisitor("13900050002");
        // Saves interest "1" as the visitor's own; the test expects the label at position 0 to
        // come up checked.
        ok(HttpDataSource.setInterest("1").blockingFirst());
        InterestSetActivity a = launch(InterestSetActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // One-element array so the lambda below can hand the label it finds back to the test.
        InterestLabelTextView[] first = new InterestLabelTextView[1];
        // preselected once the user's own interests have arrived too (Submit turns on with them)
        TestSupport.waitFor("preselected", () -> rv.getChildCount() > 0 && a.findViewById(R.id.tvSubmit).isEnabled()
                && (first[0] = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvInterestLabel)).isCheckedState());
        click(first[0]);
        assertFalse(first[0].isCheckedState());
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Position 0 must lose its view holder, so on the way back the row is bound again from
        // adapter state.
        TestSupport.waitFor("scrolled down", () -> rv.findViewHolderForAdapterPosition(0) == null);
        rv.scrollToPosition(0);
        TestSupport.waitFor("scrolled back", () -> rv.findViewHolderForAdapterPosition(0) != null);
        // Looked up again because the holder for position 0 may now be a different view.
        InterestLabelTextView label = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvInterestLabel);
        // The rebound row must keep the visitor's uncheck and not reapply the server's
        // preselection.
        assertFalse(label.isCheckedState());
        click(label);
        assertTrue(label.isCheckedState());
    }
}
