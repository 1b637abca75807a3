/*
 * Text view for a language list row that marks the checked row with a checked text color and a red
 * check icon at its end. It switches back to plain text when unchecked.
 */
package com.renrezo.bibf.widget.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrezo.bibf.R;

public class PopupLangListItemTextView extends AppCompatTextView {

    private boolean mIsChecked;

    public PopupLangListItemTextView(Context context) {
        super(context);
    }

    public PopupLangListItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置选中
     *
     * @param isChecked 是否选中
     */
    public void setChecked(boolean isChecked) {
        // Repaints only on a real change. The flag starts false, so an initial setChecked(false)
        // keeps whatever the layout set.
        if (mIsChecked != isChecked) {
            mIsChecked = isChecked;
            if (isChecked) {
                setTextColor(getResources().getColor(R.color.colorChecked));
                setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R
                        .drawable.bibf_ic_checked_red), null);
            } else {
                setTextColor(getResources().getColor(R.color.color333));
                // Unchecked also clears the background, although the checked branch of this class
                // never sets one.
                setBackgroundDrawable(null);
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }
}
