/*
 * Draws a column of index letters beside a list and turns touches on it into scrolls. The letters
 * are all of A–Z plus "#", or with setNeedRealIndex(true) only those that some item maps to
 * through IndexTag.tagOf. Each change to that flag or to the data rebuilds the letters, recomputes
 * the per-letter row height and redraws. A touch at height y picks row (y − paddingTop) /
 * itemHeight, shows that letter in the optional pressed-text view and scrolls the layout manager
 * to the first item with that letter.
 */
package com.tencent.tim.component.indexlib.bar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.tim.component.indexlib.IndexTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical A–Z bar beside a list: touching a letter shows it in the pressed-text view and scrolls
 * the list to the first item with that index letter.
 */
public class IndexBar extends View {
    /**
     * Fixed order of the bar; "#" comes last and collects items whose tag does not start with a
     * Latin letter.
     */
    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", IndexTag.MISC};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mIndexes = new ArrayList<>();
    /**
     * Kept by reference: later edits to the caller's list are seen by touches, but the shown
     * letters change only when setSourceDatas is called again.
     */
    private List<?> mSourceDatas = new ArrayList<>();
    private boolean mNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private int mItemHeight;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Runs before the view is measured, so the row height stays 0 until onSizeChanged
        // recomputes it.
        buildIndexes();
    }

    public IndexBar setPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /**
     * true: only the letters the data has.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        buildIndexes();
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setSourceDatas(List<?> sourceDatas) {
        mSourceDatas = sourceDatas == null ? new ArrayList<>() : sourceDatas;
        buildIndexes();
        return this;
    }

    private void buildIndexes() {
        mIndexes.clear();
        for (String letter : ALL) {
            // With real indexes off every letter is kept; with them on, one scan of the data per
            // letter decides whether the letter stays.
            if (!mNeedRealIndex || positionOf(letter) >= 0) {
                mIndexes.add(letter);
            }
        }
        computeItemHeight();
        invalidate();
    }

    /**
     * Returns the first position whose letter matches, or -1, so the scroll lands at the start of
     * a group when the data is grouped by letter.
     */
    private int positionOf(String tag) {
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(IndexTag.tagOf(mSourceDatas.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private void computeItemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Integer division: 540 px of content over 27 letters gives 20 px per row, and any
        // leftover pixels stay unused at the bottom.
        mItemHeight = mIndexes.isEmpty() ? 0 : h / mIndexes.size();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeItemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the text in a row. fm.top is negative, so a 20 px row with top −11 and bottom 3
        // gives a baseline of (20 − 3 + 11) / 2 = 14.
        float baseline = (mItemHeight - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < mIndexes.size(); i++) {
            canvas.drawText(mIndexes.get(i), getWidth() / 2f, getPaddingTop() + mItemHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters or no measured height there is no row to hit, so the event goes to the
        // default handling.
        if (mIndexes.isEmpty() || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            // Consuming ACTION_DOWN is what lets the following MOVE events arrive.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int i = (int) ((event.getY() - getPaddingTop()) / mItemHeight);
                // Drags past either end clamp to the first or last letter. With no top padding, y
                // = 600 and 20 px rows gives row 30, which is clamped to 26 ("#").
                String letter = mIndexes.get(Math.max(0, Math.min(i, mIndexes.size() - 1)));
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(letter);
                }
                int position = positionOf(letter);
                // A letter with no items only shows the letter and does not scroll.
                if (mLayoutManager != null && position >= 0) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                return true;
            default:
                // Up, cancel and any other action hide the pressed letter.
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }
}
