package com.renrezo.bibf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView no taller than android:maxHeight, or a third of the screen when that is not set.
 */
public class FixedScrollView extends ScrollView {

    private final int mMaxHeight;

    public FixedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxHeight = MaxHeightRecyclerView.maxHeight(context, attrs, 1 / 3f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MaxHeightRecyclerView.limit(heightMeasureSpec, mMaxHeight));
    }
}
