/*
 * Caps the list's height. The two static helpers are also used by FixedScrollView, which passes a
 * different screen fraction.
 */
package com.renrezo.bibf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView no taller than android:maxHeight, or half the screen when that is not set.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private final int mMaxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxHeight = maxHeight(context, attrs, 0.5f);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, limit(heightSpec, mMaxHeight));
    }

    /**
     * Uses android:maxHeight when it is set. Otherwise it uses a fraction of the screen height: a
     * 2000px screen at 0.5 gives 1000px.
     */
    static int maxHeight(Context context, AttributeSet attrs, float screenFraction) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        int maxHeight = array.getDimensionPixelSize(0,
                (int) (context.getResources().getDisplayMetrics().heightPixels * screenFraction));
        array.recycle();
        return maxHeight;
    }

    /**
     * Always returns AT_MOST, so even an exact parent size becomes a ceiling. EXACTLY 800 with a
     * cap of 1000 gives AT_MOST 800. UNSPECIFIED gives AT_MOST 1000.
     */
    static int limit(int heightMeasureSpec, int maxHeight) {
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED && size < maxHeight) {
            maxHeight = size;
        }
        return View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
    }
}
