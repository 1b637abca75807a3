package com.renrezo.bibf.copyright;

import static com.renrezo.bibf.copyright.CopyrightSupport.*;
import static org.junit.Assert.*;

import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.login.register.GeneralAudienceRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The picker sheets, in the registration form that opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PickerDialogsTest {
    static {
        TestSupport.server();
    }

    private static String text(GeneralAudienceRegisterActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void countryCodeSheetSetsTheDialCode() {
        GeneralAudienceRegisterActivity a = Robolectric.buildActivity(GeneralAudienceRegisterActivity.class).setup().get();
        a.findViewById(R.id.tvCountryCode).performClick();
        // The codes appear after the sheet opens, so the test waits for the "+44" entry before
        // clicking it.
        TestSupport.waitFor("codes", () -> CopyrightSupport.text("+44") != null);
        assertNotNull(CopyrightSupport.text("United Kingdom"));
        click("+44");
        assertEquals("+44", text(a, R.id.tvCountryCode));
        // The sheet counts as closed once another of its entries, "+49", can no longer be found.
        TestSupport.waitFor("sheet closed", () -> CopyrightSupport.text("+49") == null);
    }

    @Test
    public void chinaOpensItsProvincePage() {
        GeneralAudienceRegisterActivity a = Robolectric.buildActivity(GeneralAudienceRegisterActivity.class).setup().get();
        a.findViewById(R.id.tvSelectCountry).performClick();
        click("China");
        TestSupport.waitFor("provinces", () -> CopyrightSupport.text("Shanghai") != null);
        // Choosing China does not close the dialog tagged "CountryArea"; the province page opens
        // inside that same dialog.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CountryArea");
        assertTrue(d.isVisible());
        click("Shanghai");
        // The field shows the china_province string formatted with the chosen province.
        assertEquals(a.getString(R.string.china_province, "Shanghai"), text(a, R.id.tvSelectCountry));
        // The dialog counts as closed if its fragment has been removed or is no longer visible.
        TestSupport.waitFor("dialog closed", () -> a.getSupportFragmentManager().findFragmentByTag("CountryArea") == null
                || !a.getSupportFragmentManager().findFragmentByTag("CountryArea").isVisible());
    }

    @Test
    public void countryPickerOpenWhileTheFormTurnsClosesAndReportsThePickWhenOpenedAgain() {
        ActivityController<GeneralAudienceRegisterActivity> controller = Robolectric.buildActivity(GeneralAudienceRegisterActivity.class).setup();
        controller.get().findViewById(R.id.tvSelectCountry).performClick();
        TestSupport.waitFor("countries", () -> CopyrightSupport.text("United Kingdom") != null);
        // The activity is recreated while the country sheet is still showing.
        controller.recreate();
        GeneralAudienceRegisterActivity a = controller.get();
        // After recreation, no fragment with the dialog's tag remains, so the old sheet is not
        // restored.
        TestSupport.waitFor("picker closed", () -> a.getSupportFragmentManager().findFragmentByTag("CountryArea") == null);
        // The sheet is opened again on the recreated activity, and its pick must land in this new
        // form.
        a.findViewById(R.id.tvSelectCountry).performClick();
        click("United Kingdom");
        assertEquals("United Kingdom", text(a, R.id.tvSelectCountry));
    }

    @Test
    public void industryPickerCancelsOrReportsTheChosenRow() {
        GeneralAudienceRegisterActivity a = Robolectric.buildActivity(GeneralAudienceRegisterActivity.class).setup().get();
        // The label is stored so the test can show that Cancel leaves the field unchanged.
        String before = text(a, R.id.tvIndustryLabel);
        a.findViewById(R.id.tvIndustryLabel).performClick();
        TestSupport.waitFor("picker", () -> find(R.id.tvCancel) != null);
        // Opening the industry picker requests the industries list from the server.
        assertEquals("meta/list/industries", TestSupport.server().lastRequest("meta/list/industries").path);
        find(R.id.tvCancel).performClick();
        TestSupport.waitFor("picker closed", () -> find(R.id.tvCancel) == null);
        assertEquals(before, text(a, R.id.tvIndustryLabel));

        a.findViewById(R.id.tvIndustryLabel).performClick();
        TestSupport.waitFor("picker", () -> find(R.id.tvConfirm) != null);
        NumberPicker wheel = null;
        // The first visible NumberPicker found among the windows' views is kept; later windows are
        // only searched while none has been found.
        for (android.view.View w : windows()) if (wheel == null) wheel = wheel(w);
        // Setting value 1 and confirming must put "Distribution" in the form field.
        wheel.setValue(1);
        find(R.id.tvConfirm).performClick();
        assertEquals("Distribution", text(a, R.id.tvIndustryLabel));
    }

    /**
     * This is a depth-first search that returns the first NumberPicker that is shown, or null when
     * none is. Hidden pickers are skipped so a wheel in a hidden layout is never chosen.
     */
    private static NumberPicker wheel(android.view.View v) {
        if (v instanceof NumberPicker && v.isShown()) return (NumberPicker) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = wheel(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
