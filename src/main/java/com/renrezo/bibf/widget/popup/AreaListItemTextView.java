/*
 * Text view for an area list row that switches between a checked text and background color pair
 * and a plain pair when its checked state changes.
 */
package com.renrezo.bibf.widget.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrezo.bibf.R;

public class AreaListItemTextView extends AppCompatTextView {

    private boolean mIsChecked;

    public AreaListItemTextView(Context context) {
        super(context);
    }

    public AreaListItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置选中
     *
     * @param isChecked 是否选中
     */
    public void setChecked(boolean isChecked) {
        // Only a real change repaints the view. The flag starts false, so calling
        // setChecked(false) on a new view does nothing and keeps the colors set in the layout.
        if (mIsChecked != isChecked) {
            mIsChecked = isChecked;
            if (isChecked) {
                setTextColor(getResources().getColor(R.color.colorChecked));
                setBackgroundColor(getResources().getColor(R.color.colorPopupBg));
            } else {
                setTextColor(getResources().getColor(R.color.color333));
                setBackgroundColor(getResources().getColor(R.color.white));
                // The unchecked state also clears all compound drawables, although the checked
                // branch never sets any.
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }
}
