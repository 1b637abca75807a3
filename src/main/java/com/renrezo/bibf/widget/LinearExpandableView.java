/*
 * Adds a centred arrow toggle below the text when the layout supplies no ImageView. The parent
 * class handles the collapsing.
 */
package com.renrezo.bibf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * Expandable description with its own arrow under the text, which toggles it.
 */
public class LinearExpandableView extends ExpandableTextView {

    public LinearExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // An ImageView from the layout is used as it is, and no arrow is added.
        if (getToggleView() == null) {
            ImageView arrow = new ImageView(getContext());
            // 8dp in pixels, for example 24px at density 3.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            arrow.setPadding(padding, padding, padding, padding);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // Appended after the text, so in the vertical layout it sits below it.
            addView(arrow, params);
            setToggleView(arrow);
        }
    }
}
