/*
 * Builds a tab title for a MagicIndicator navigator as a frame that holds a centred title text and
 * a small oval badge pinned to its top-end corner. The navigator calls onSelected and
 * onDeselected, which switch the title between dark bold and light regular text. setBadgeNum
 * controls the badge apart from selection. The constructor starts the view deselected with the
 * badge hidden.
 */
package com.renrezo.bibf.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrezo.bibf.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title with a red count badge at its top right; a count of 0 hides the badge.
 */
public class BadgeIndicatorTitleView extends FrameLayout implements IPagerTitleView {

    private final TextView mTitle;
    private final TextView mBadge;

    public BadgeIndicatorTitleView(Context context) {
        super(context);
        // Sizes are given in dp and turned into pixels by the screen density; at density 2 the 12
        // dp padding becomes 24 px.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        mTitle = new TextView(context);
        mTitle.setTextSize(16);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(padding, 0, padding, 0);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBadge = new TextView(context);
        mBadge.setTextSize(10);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setBackgroundResource(R.drawable.shape_b60007_oval);
        int size = (int) (16 * density);
        mBadge.setMinWidth(size);
        mBadge.setPadding((int) (3 * density), 0, (int) (3 * density), 0);
        // Height and minimum width are both 16 dp, so short counts keep the badge at least as wide
        // as it is tall, and longer text such as "99+" widens it.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.END);
        params.topMargin = (int) (6 * density);
        addView(mBadge, params);
        mBadge.setVisibility(GONE);
        // Applies the unselected colour and typeface before the navigator reports any selection.
        onDeselected(0, 0);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** Shows the count, "99+" above 99; 0 or less hides the badge. */
    public void setBadgeNum(int num) {
        mBadge.setVisibility(num > 0 ? VISIBLE : GONE);
        // The text is set even while the badge is hidden; 150 shows "99+" and 7 shows "7".
        mBadge.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mTitle.setTextColor(getResources().getColor(R.color.color333));
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mTitle.setTextColor(getResources().getColor(R.color.color999));
        mTitle.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Scroll progress is ignored, so the title changes only on full selection or deselection.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
