package com.renrezo.bibf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.map.ExhibitionMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 1.D exhibition map and its offline exhibitor search. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    static {
        TestSupport.server();
    }

    private static ExhibitionMapActivity search(String keyword) {
        ExhibitionMapActivity a = Robolectric.buildActivity(ExhibitionMapActivity.class).setup().get();
        EditText box = a.findViewById(R.id.etSearch);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return a;
    }

    @Test
    public void searchListsTheOfflineExhibitorsAndAsksForTheNextPage() {
        ExhibitionMapActivity a = search("Book");
        TestSupport.waitFor("result sheet", () -> {
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("OfflineExhibitorSearchResultDialog");
            return d != null && d.getView() != null && Ui.text(d.getView(), "Lighthouse Books") != null;
        });
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("OfflineExhibitorSearchResultDialog");
        RecyclerView list = d.requireView().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(Ui.text(d.requireView(), "Rhine Book House"));
        TestSupport.waitFor("page 2", () -> Ui.server().requests("aggregate/exhibitor/exhibitor/offline").stream()
                .anyMatch(r -> r.body.contains("\"pageNum\":2")));
        assertEquals(2, list.getAdapter().getItemCount());
        d.requireView().findViewById(R.id.btnClose).performClick();
        TestSupport.waitFor("closed", () -> a.getSupportFragmentManager().findFragmentByTag("OfflineExhibitorSearchResultDialog") == null);
    }

    @Test
    public void searchWithoutResultSaysSo() {
        ExhibitionMapActivity a = search("Nowhere");
        TestSupport.waitFor("toast", () -> Ui.str(R.string.map_search_no_result).equals(Ui.toast()));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("OfflineExhibitorSearchResultDialog"));
    }
}
