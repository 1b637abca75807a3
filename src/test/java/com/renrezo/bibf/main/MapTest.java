/*
 * Robolectric tests for the exhibition map reached from the home screen, covering its picture and
 * its offline exhibitor search. map() builds MainActivity and waits until SPDataSource holds a
 * non-empty picture address. It then taps the map entry and builds ExhibitionMapActivity from the
 * intent that tap started, so the map reads the same stored address and extras it would get in the
 * app. search() adds typing a keyword and firing the search editor action.
 */
package com.renrezo.bibf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.map.ExhibitionMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 1.D exhibition map, its picture from the server, and its offline exhibitor search. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    static {
        TestSupport.server();
    }

    /** The map as the home entry opens it, once the version check has stored the map picture's address. */
    private static ExhibitionMapActivity map() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this wait the map could open while the stored picture address is still empty.
        TestSupport.waitFor("version check", () -> !SPDataSource.getPicUrl().isEmpty());
        main.findViewById(R.id.tv_cloud_business).performClick();
        // Building from the started intent, not a fresh one, carries over whatever extras the home
        // entry put on it.
        return Robolectric.buildActivity(ExhibitionMapActivity.class, Ui.started(ExhibitionMapActivity.class)).setup().get();
    }

    private static ExhibitionMapActivity search(String keyword) {
        ExhibitionMapActivity a = map();
        EditText box = a.findViewById(R.id.etSearch);
        box.setText(keyword);
        // Fires the search editor action directly, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return a;
    }

    @Test
    public void mapShowsTheServersPictureAndSearchListsTheOfflineExhibitorsAndAsksForTheNextPage() {
        ExhibitionMapActivity a = search("Book");
        TestSupport.waitFor("map picture", () -> ((ImageView) a.findViewById(R.id.mapImageView)).getDrawable() != null);
        assertNotNull(Ui.server().lastRequest("img/map.png"));
        // The result sheet is a DialogFragment tagged OfflineExhibitorSearchResultDialog. The wait
        // needs its view and a known row, not just the tag.
        TestSupport.waitFor("result sheet", () -> {
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("OfflineExhibitorSearchResultDialog");
            return d != null && d.getView() != null && Ui.text(d.getView(), "Lighthouse Books") != null;
        });
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("OfflineExhibitorSearchResultDialog");
        RecyclerView list = d.requireView().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(Ui.text(d.requireView(), "Rhine Book House"));
        // The list asks for page 2 on its own; the recorded body is searched for pageNum 2. The
        // count staying at 2 shows that the second page added no rows.
        TestSupport.waitFor("page 2", () -> Ui.server().requests("aggregate/exhibitor/exhibitor/offline").stream()
                .anyMatch(r -> r.body.contains("\"pageNum\":2")));
        assertEquals(2, list.getAdapter().getItemCount());
        d.requireView().findViewById(R.id.btnClose).performClick();
        TestSupport.waitFor("closed", () -> a.getSupportFragmentManager().findFragmentByTag("OfflineExhibitorSearchResultDialog") == null);
    }

    @Test
    public void searchWithoutResultSaysSo() {
        ExhibitionMapActivity a = search("Nowhere");
        // With no match only the no-result toast appears, and no sheet is ever added.
        TestSupport.waitFor("toast", () -> Ui.str(R.string.map_search_no_result).equals(Ui.toast()));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("OfflineExhibitorSearchResultDialog"));
    }
}
