package com.renrezo.bibf.mine;

import static org.junit.Assert.assertEquals;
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
import com.renrezo.bibf.view.setting.mine.MineSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mended first-commit slips of the search, settings and favourites screens. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest extends Session {
    static {
        TestSupport.server();
    }

    @Test
    public void searchRecreatedKeepsOneHistoryPage() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().recreate().get();
        long pages = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SearchHistoryFragment).count();
        assertEquals(1, pages);
    }

    @Test
    public void accountLogOffAsksAndReportsProcessing() {
        login("13800000001");
        MineSettingActivity a = launch(MineSettingActivity.class);
        click(a, R.id.tv_setting_account_log_off);
        confirm(a, R.string.setting_logout_confirm);
        assertEquals(a.getString(R.string.setting_account_log_off_processing), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the row's detail, removes the favourite there, goes back and hands the result to the list. */
    private static void unfavourite(MineFavoriteActivity a, View row, Class<? extends Activity> detail, int star) {
        click(row);
        Intent open = started(detail);
        Activity d = Robolectric.buildActivity(detail, open).setup().get();
        View s = d.findViewById(star);
        TestSupport.waitFor("favourite shown", s::isSelected);
        click(s);
        TestSupport.waitFor("favourite removed", () -> !s.isSelected());
        d.onBackPressed();
        shadowOf(a).receiveResult(open, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
    }

    @Test
    public void favouritesRemovedOnTheDetailLeaveTheList() {
        registerVisitor("13900050001");
        ok(HttpDataSource.addCollect("b1", 1).blockingFirst());
        ok(HttpDataSource.addCollect("b5", 1).blockingFirst());
        ok(HttpDataSource.addCollect("e3", 2).blockingFirst());
        MineFavoriteActivity a = launch(MineFavoriteActivity.class);
        RecyclerView books = rows(page(a, MineCopyrightFragment.class), 2);
        unfavourite(a, books.getChildAt(1).findViewById(R.id.cl_book_root), CopyRightBookDetailActivity.class, R.id.iv_book_detail_collect);
        rows(books, 1);
        assertEquals("The Quiet Harbour", text(books.getChildAt(0), R.id.tv_book_title));

        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RecyclerView exhibitors = rows(page(a, MineExhibitorFragment.class), 1);
        unfavourite(a, exhibitors.getChildAt(0).findViewById(R.id.iv_copy_right_company_root), ExhibitorDetailActivity.class, R.id.ivExhibitorFavorite);
        TestSupport.waitFor("empty list", () -> exhibitors.getChildCount() == 1 && exhibitors.getChildAt(0).findViewById(R.id.sl_data_empty) != null);
    }
}
