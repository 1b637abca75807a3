/*
 * Checks that data binding can inflate each layout registered in the app's and the chat kit's
 * generated mappers. It reads each mapper's static INTERNAL_LAYOUT_ID_LOOKUP table by reflection
 * and inflates every layout in it with an activity's inflater. Failures are collected rather than
 * thrown, so a single assertion reports every broken layout at once.
 */
package com.renrezo.bibf.infra;

import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.DataBinderMapperImpl;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.mine.locale.LocaleSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Every layout the app's and the chat kit's mappers name inflates to its binding through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {
    static {
        TestSupport.server();
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        // A fully set-up activity supplies a themed context and resources, so layouts and resource
        // entry names resolve as they do in the app.
        LocaleSetActivity host = Robolectric.buildActivity(LocaleSetActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(host);
        List<String> broken = new ArrayList<>();
        for (Class<?> mapper : new Class<?>[]{DataBinderMapperImpl.class, com.tencent.kit.DataBinderMapperImpl.class}) {
            // Only the keys are used; they are layout resource ids.
            SparseIntArray layouts = ReflectionHelpers.getStaticField(mapper, "INTERNAL_LAYOUT_ID_LOOKUP");
            for (int i = 0; i < layouts.size(); i++) {
                int layout = layouts.keyAt(i);
                String name = host.getResources().getResourceEntryName(layout);
                try {
                    // The throwaway parent only supplies layout params, and attach false keeps the
                    // view out of it; a null result is recorded as a failure, like an exception.
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(host), false);
                    if (binding == null) broken.add(name + ": no binding");
                } catch (RuntimeException e) {
                    broken.add(name + ": " + e);
                }
            }
        }
        // The failure message lists one broken layout per line.
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }
}
