/*
 * Text view for a popup list row. When checked, it shows a checked text color, a shaped item
 * background and a red check icon at its end. When unchecked, all three are reset to plain.
 */
package com.renrezo.bibf.widget.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrezo.bibf.R;

public class PopupListItemTextView extends AppCompatTextView {

    private boolean mIsChecked;

    public PopupListItemTextView(Context context) {
        super(context);
    }

    public PopupListItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置选中
     *
     * @param isChecked 是否选中
     */
    public void setChecked(boolean isChecked) {
        // Repaints only on a real change. The flag starts false, so calling setChecked(false) on a
        // new view leaves the look defined by the layout.
        if (mIsChecked != isChecked) {
            mIsChecked = isChecked;
            if (isChecked) {
                setTextColor(getResources().getColor(R.color.colorChecked));
                // The background shape and the end drawable are set together, so both appear and
                // disappear as one.
                setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .shape_popup_window_item_bg));
                setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R
                        .drawable.bibf_ic_checked_red), null);
            } else {
                setTextColor(getResources().getColor(R.color.color333));
                // Unchecked removes both the background and the check icon and restores the plain
                // text color.
                setBackgroundDrawable(null);
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }
}
