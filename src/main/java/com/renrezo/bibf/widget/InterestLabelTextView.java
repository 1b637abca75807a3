/*
 * Label text that swaps its text colour and background to show a checked or unchecked state,
 * starting unchecked.
 */
package com.renrezo.bibf.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrezo.bibf.R;

/**
 * Interest label: white on red while checked, dark on grey otherwise.
 */
public class InterestLabelTextView extends AppCompatTextView {

    private boolean mChecked;

    public InterestLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the unchecked colours as soon as the view is made.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        setTextColor(getResources().getColor(checked ? R.color.white : R.color.color333));
        setBackgroundResource(checked ? R.drawable.shape_b60007_4 : R.drawable.shape_f2f3f5_8);
    }

    /**
     * Named apart from isChecked. The state exists only in this field.
     */
    public boolean isCheckedState() {
        return mChecked;
    }
}
