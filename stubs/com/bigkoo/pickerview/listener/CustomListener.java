/* Stand-in for the Android-PickerView library (not served): sets up a picker's custom layout once inflated. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
