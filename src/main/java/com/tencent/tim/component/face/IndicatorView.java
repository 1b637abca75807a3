/*
 * Shows a horizontal row of small dots that marks which page is current. The constructor reads the
 * normal and selected drawables, the selected tint, and the dot size and margin from XML
 * attributes, falling back to resource defaults. `init` builds one dot per page with the first one
 * selected, `setIndicatorCount` hides the trailing dots, and `playTo` moves the selection. `init`
 * must run before `playTo`.
 */
package com.tencent.tim.component.face;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.kit.R;

import java.util.ArrayList;

public class IndicatorView extends LinearLayout {

    /**
     * Dots in page order. The list is null until `init` runs, so `playTo` fails if called before
     * it.
     */
    private ArrayList<ImageView> mImageViews;
    private Context mContext;
    private Drawable mNormalDrawable;
    private Drawable mSelectedDrawable;
    private int mPointerIconSize;
    private int mPointerIconMargin;
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        mNormalDrawable = array.getDrawable(R.styleable.IndicatorView_indicator_normalDrawable);
        if (mNormalDrawable == null) {
            mNormalDrawable = getResources().getDrawable(R.drawable.indicator_point_nomal);
        }
        mSelectedDrawable = array.getDrawable(R.styleable.IndicatorView_indicator_selectedDrawable);
        if (mSelectedDrawable == null) {
            mSelectedDrawable = getResources().getDrawable(R.drawable.indicator_point_select);
        }
        // The tint defaults to `colorPrimary`. A color of 0 skips the filter and leaves the
        // selected drawable untinted. `SRC_IN` keeps the drawable's shape but paints it in the
        // tint color.
        int selectorColor = array.getColor(R.styleable.IndicatorView_indicator_iconTintColor, getResources().getColor(R.color.colorPrimary));
        if (selectorColor != 0) {
            mSelectedDrawable.setColorFilter(new PorterDuffColorFilter(selectorColor, PorterDuff.Mode.SRC_IN));
        }

        mPointerIconSize = array.getDimensionPixelSize(R.styleable.IndicatorView_indicator_iconSize, getResources().getDimensionPixelSize(R.dimen.dp_5));
        mPointerIconMargin = array.getDimensionPixelSize(R.styleable.IndicatorView_indicator_iconMargin, getResources().getDimensionPixelSize(R.dimen.dp_3));

        // Every dot shares these two drawable instances, so the bounds and tint set here apply to
        // all of them.
        mNormalDrawable.setBounds(0, 0, mPointerIconSize, mPointerIconSize);
        mSelectedDrawable.setBounds(0, 0, mPointerIconSize, mPointerIconSize);

        array.recycle();
    }

    public IndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Removes any existing children and rebuilds the list. Each dot is a square of the icon size
     * with the margin on both sides, so a 5 px size and 3 px margin take 11 px of width per dot.
     */
    public void init(int size) {
        mImageViews = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < size; i++) {
            LayoutParams layoutParams = new LayoutParams(mPointerIconSize, mPointerIconSize);
            layoutParams.setMarginStart(mPointerIconMargin);
            layoutParams.setMarginEnd(mPointerIconMargin);

            AppCompatImageView view = new AppCompatImageView(mContext);
            if (i == 0) {
                view.setImageDrawable(mSelectedDrawable);
                addView(view, layoutParams);
            } else {
                view.setImageDrawable(mNormalDrawable);
                addView(view, layoutParams);
            }
            mImageViews.add(view);
        }
    }

    /**
     * 设置指示器的数量
     */
    public void setIndicatorCount(int indicatorCount) {
        // A count larger than the number of built dots is ignored. With 5 dots built, a count of 3
        // hides indices 3 and 4. A count of 0 also hides this whole row through the parent.
        if (mImageViews != null && indicatorCount <= mImageViews.size()) {
            for (int i = 0; i < mImageViews.size(); i++) {
                if (i>=indicatorCount) {
                    mImageViews.get(i).setVisibility(GONE);
                    ((View) mImageViews.get(i).getParent()).setVisibility(indicatorCount > 0 ? VISIBLE : GONE);
                }else {
                    mImageViews.get(i).setVisibility(VISIBLE);
                    ((View) mImageViews.get(i).getParent()).setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Resets every dot to normal, then selects one. `current` must be between 0 and size-1, or
     * `get` throws.
     */
    public void playTo(int current) {
        for (ImageView view : mImageViews) {
            view.setImageDrawable(mNormalDrawable);
        }
        mImageViews.get(current).setImageDrawable(mSelectedDrawable);
    }

}
