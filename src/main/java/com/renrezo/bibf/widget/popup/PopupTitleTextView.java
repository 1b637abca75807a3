/*
 * Title text for a popup trigger that shows a checked text color with a red up arrow while its
 * popup is open. Otherwise it shows a gray text color with a gray down arrow.
 */
package com.renrezo.bibf.widget.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrezo.bibf.R;

public class PopupTitleTextView extends AppCompatTextView {

    private boolean mIsChecked;

    public PopupTitleTextView(Context context) {
        super(context);
    }

    public PopupTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置选中
     *
     * @param isChecked 是否选中
     */
    public void setOpenPopupTitle(boolean isChecked) {
        // The flag starts false, so a first call with false changes nothing. Until the state first
        // becomes true, the arrow and color come from the layout.
        if (mIsChecked != isChecked) {
            mIsChecked = isChecked;
            if (isChecked) {
                setTextColor(getResources().getColor(R.color.colorChecked));
                setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R
                        .drawable.ic_arrow_drop_up_red_16dp), null);
            } else {
                setTextColor(getResources().getColor(R.color.color999));
                // The down arrow sits at the end of the text, as the up arrow does, so the swap
                // does not shift the label.
                setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R
                        .drawable.ic_arrow_drop_down_gray_16dp), null);
            }
        }
    }
}
