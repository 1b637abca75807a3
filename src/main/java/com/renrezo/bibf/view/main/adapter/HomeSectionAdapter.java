/*
 * Draws one tappable section header on the home screen: a title on a solid background color, with
 * an optional click listener on the whole row. The color, title and listener are all read on each
 * bind.
 */
package com.renrezo.bibf.view.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseViewHolder;
import com.renrezo.bibf.view.adapter.BaseDelegateAdapter;

public class HomeSectionAdapter extends BaseDelegateAdapter {

    private String mTitle;
    /**
     * Holds a color value for setBackgroundColor, not a resource id; an R.color id passed here
     * would be used as a raw color.
     */
    private int mBgColor;
    private View.OnClickListener mOnClickListener;

    public HomeSectionAdapter(Context context, int viewType, int bg, String title) {
        super(context, new LinearLayoutHelper(), R.layout.recycler_item_vlayout_main_text_more, 1, viewType);
        mTitle = title;
        mBgColor = bg;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FrameLayout root = holder.getView(R.id.fl_main_text_more_root);
        root.setBackgroundColor(mBgColor);
        root.setOnClickListener(mOnClickListener);
        holder.setText(R.id.tv_main_text_content, mTitle);
    }

    /**
     * The listener is applied only when the row is next bound, so set it before the section is
     * shown or refresh the section afterwards.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
