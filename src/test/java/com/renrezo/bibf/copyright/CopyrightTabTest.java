package com.renrezo.bibf.copyright;

import static com.renrezo.bibf.TestSupport.logout;
import static com.renrezo.bibf.copyright.CopyrightSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.exchange.ExchangeFragment;
import com.renrezo.bibf.view.copyright.exchange.detail.ExchangeDetailActivity;
import com.renrezo.bibf.view.copyright.exchange.publish.ExchangePublishActivity;
import com.renrezo.bibf.view.copyright.exhibitor.ExhibitorFragment;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen gives the lists room to lay out many rows, and the text finders match only views
 * that are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CopyrightTabTest {
    static {
        // Calls TestSupport.server() once when the class loads, before any test builds an
        // activity.
        TestSupport.server();
    }

    private MainActivity openCopyrightTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count is read after setup and before the tab tap, so only a book request sent after
        // the tap can end the wait below.
        int books = count("search/simple/content/new");
        main.findViewById(R.id.tv_main_tab_copyright).performClick();
        waitRequest("search/simple/content/new", books);
        return main;
    }

    /**
     * Runs signed out: the first load gives 8 rows, English gives 5, and each filter adds its key
     * to the JSON body of the same search path.
     */
    @Test
    public void booksListFiltersByLanguageAndJoinTypeAndOpensDetail() {
        logout();
        MainActivity main = openCopyrightTab();
        RecyclerView rv = main.findViewById(R.id.rv_copyright_book_sub);
        TestSupport.waitFor("book rows", () -> text("小熊的冬天") != null);
        // The row count is read only after a known title is shown, so the adapter already holds
        // the reply.
        assertEquals(8, rv.getAdapter().getItemCount());
        // The first request leaves out the language key entirely rather than sending an empty
        // list.
        assertFalse(body("search/simple/content/new").has("filterLangList"));

        int before = count("search/simple/content/new");
        main.findViewById(R.id.tv_copyright_language).performClick();
        // click searches every shown window, so it finds the choice even if the chooser opens
        // outside the activity's own view tree.
        click("English");
        waitRequest("search/simple/content/new", before);
        JsonObject q = body("search/simple/content/new");
        assertEquals(2, q.getAsJsonArray("filterLangList").get(0).getAsInt());
        assertEquals("English", ((TextView) main.findViewById(R.id.tv_copyright_language)).getText().toString());
        TestSupport.waitFor("English books", () -> rv.getAdapter().getItemCount() == 5);

        before = count("search/simple/content/new");
        main.findViewById(R.id.tv_copyright_join_type).performClick();
        click(main.getString(R.string.copyright_join_type_offline));
        waitRequest("search/simple/content/new", before);
        assertEquals(2, body("search/simple/content/new").get("filterJoinType").getAsInt());

        // Drains any intent started earlier, so the next call returns only the one from the row
        // tap.
        nextStarted();
        click("小熊的冬天");
        Intent detail = nextStarted();
        assertEquals(CopyRightBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b1", detail.getStringExtra("id"));

        // The category sheet jumps to a publishing type; its page loads with the filters chosen so far.
        before = count("search/simple/content/new");
        main.findViewById(R.id.iv_copyright_category_more).performClick();
        click("Literature");
        // The pager moves at once to page 2, before its request is answered, while the request
        // below still carries the language and join type chosen earlier.
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.copyright_book_view_pager)).getCurrentItem());
        waitRequest("search/simple/content/new", before);
        q = body("search/simple/content/new");
        assertEquals(2, q.getAsJsonArray("filterSubList").get(0).getAsInt());
        assertEquals(2, q.getAsJsonArray("filterLangList").get(0).getAsInt());
        assertEquals(2, q.get("filterJoinType").getAsInt());
    }

    @Test
    public void exhibitorsListFiltersByRegionAndOpensDetail() {
        logout();
        // Sets up Picasso's provider before the exhibitor page is built, since the Robolectric
        // host installs no manifest providers.
        picasso();
        MainActivity main = openCopyrightTab();
        int before = count("search/simple/exhibitor/new");
        click(main.getString(R.string.bibf_tab_exhibitor));
        // Finders are scoped to this fragment's view because "Lighthouse Books" also appears on
        // the exchange page.
        View page = fragmentView(main.getSupportFragmentManager(), ExhibitorFragment.class);
        TestSupport.waitFor("exhibitor rows", () -> text(page, "Long River Press") != null);
        assertTrue(count("search/simple/exhibitor/new") > before);

        before = count("search/simple/exhibitor/new");
        // The same view id is used on the exchange page, so it is looked up under this page and
        // not through the activity.
        page.findViewById(R.id.tv_copyright_state).performClick();
        click("United Kingdom");
        waitRequest("search/simple/exhibitor/new", before);
        // Choosing United Kingdom sends region id 3 as the first entry of filterRegionList.
        assertEquals(3, body("search/simple/exhibitor/new").getAsJsonArray("filterRegionList").get(0).getAsInt());
        TestSupport.waitFor("only British exhibitors", () -> text(page, "Long River Press") == null && text(page, "Lighthouse Books") != null);

        nextStarted();
        click(page, "Lighthouse Books");
        Intent detail = nextStarted();
        assertEquals(ExhibitorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The exhibitor id reaches the detail screen in the sourceUrl extra, together with the
        // display name.
        assertEquals("e3", detail.getStringExtra("sourceUrl"));
        assertEquals("Lighthouse Books", detail.getStringExtra("exhibitorName"));
    }

    @Test
    public void exchangeListFiltersByLanguageAndPublishNeedsAMember() {
        logout();
        MainActivity main = openCopyrightTab();
        click(main.getString(R.string.bibf_tab_copyright_exchange));
        View page = fragmentView(main.getSupportFragmentManager(), ExchangeFragment.class);
        TestSupport.waitFor("exchange rows", () -> text(page, "Lighthouse Books") != null && text(page, "Faraway Books") != null);

        int before = count("search/simple/app/bourse");
        page.findViewById(R.id.tv_copyright_state).performClick();
        click("English");
        waitRequest("search/simple/app/bourse", before);
        // Unlike the book search, this list sends its language as a query parameter; for English
        // that is the string "2".
        assertEquals("2", TestSupport.server().lastRequest("search/simple/app/bourse").query.get("filterLang"));
        TestSupport.waitFor("Chinese-only request gone", () -> text(page, "Faraway Books") == null && text(page, "Lighthouse Books") != null);

        nextStarted();
        click(page, "Lighthouse Books");
        Intent detail = nextStarted();
        assertEquals(ExchangeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2", detail.getStringExtra("procurementId"));

        // Publishing: signed out goes to sign-in, a visitor is refused, a member goes on.
        page.findViewById(R.id.ivExchangePublish).performClick();
        assertEquals(BeforeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The count is taken before the switch to another user, so the wait below catches the
        // reload the list makes after the sign-in.
        before = count("search/simple/app/bourse");
        TestSupport.logout();
        TestSupport.smsLogin("13800000004", "5");
        // The list follows the sign-in (spUtils/userCacheKey) and reloads.
        waitRequest("search/simple/app/bourse", before);
        page.findViewById(R.id.ivExchangePublish).performClick();
        // No activity starts; the refusal is shown only as a toast.
        assertNull(nextStarted());
        assertEquals(main.getString(R.string.tips_not_im_permission), ShadowToast.getTextOfLatestToast());

        login("13800000001");
        page.findViewById(R.id.ivExchangePublish).performClick();
        assertEquals(ExchangePublishActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Signs out again so the next test starts with no session.
        logout();
    }
}
