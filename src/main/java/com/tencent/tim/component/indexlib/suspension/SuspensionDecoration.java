/*
 * Draws a grey letter header above the first item of each run of equal index letters, plus a
 * sticky header for the topmost visible item. getItemOffsets reserves header space above group
 * starts, and onDraw paints headers into that space as they scroll. onDrawOver pins the current
 * group's header at the top and slides it up when the next item starts a new group. Letters come
 * from IndexTag.tagOf over the data list, indexed by adapter position.
 */
package com.tencent.tim.component.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.component.indexlib.IndexTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter headers above each group of items with the same index letter; the current group's header
 * sticks to the top of the list and is pushed up by the next one.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * 28 dp header height and a 16 dp text inset, converted to pixels once at construction.
     */
    private final int mTitleHeight;
    private final int mPaddingLeft;
    private List<?> mDatas;

    public SuspensionDecoration(Context context, List<?> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (28 * density);
        mPaddingLeft = (int) (16 * density);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /**
     * Offsets are computed during layout, so the new list takes effect on the next layout pass.
     */
    public void setDatas(List<?> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    private String tagAt(int position) {
        // Out-of-range positions, including -1 for views without an adapter position, give null
        // and so never start a group.
        return position >= 0 && position < mDatas.size() ? IndexTag.tagOf(mDatas.get(position)) : null;
    }

    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        // A group starts at position 0 or where the letter differs from the one above; tags A, A,
        // B start groups at 0 and 2.
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, startsGroup(parent.getChildAdapterPosition(view)) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                // The header sits just above the child's top margin, in the space reserved by
                // getItemOffsets.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent, bottom - mTitleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = tagAt(position);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // Push-up: when the next item starts a group and the first child's bottom has risen into
        // the header band, the header follows it. With no padding, a height of 84 and a child
        // bottom of 50, the header top is −34.
        if (startsGroup(position + 1) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, tag);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        mPaint.setColor(Color.parseColor("#F2F3F5"));
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(Color.parseColor("#969799"));
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // Baseline at the header's middle plus half the text height, which roughly centres the
        // glyphs.
        c.drawText(tag, parent.getPaddingLeft() + mPaddingLeft, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
    }
}
