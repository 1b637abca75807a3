/*
 * Lays out recommended items as a three-column grid section of the home list, binding each item's
 * title, cover, read count and click listener. The list given to the constructor can be replaced
 * through updateData, which refreshes the whole section. getItemCount reports zero for a null or
 * empty list, so the section then takes no space.
 */
package com.renrezo.bibf.view.main.adapter;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseViewHolder;
import com.renrezo.bibf.module.bean.MainBean;
import com.renrezo.bibf.tools.RichTextUtil;
import com.renrezo.bibf.view.adapter.BaseDelegateAdapter;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;

import java.util.List;

public class HomeHotAdapter extends BaseDelegateAdapter {

    private List<MainBean.RecommendBean.RecommendList> mRecommendList;
    private OnItemClickListener<MainBean.RecommendBean.RecommendList> onItemClickListener;

    public HomeHotAdapter(Context context, int viewTypeItem, List<MainBean.RecommendBean.RecommendList> hotList) {
        super(context, new GridLayoutHelper(3), R.layout.recycler_item_vlayout_main_copyright,
                0, viewTypeItem);
        this.mRecommendList = hotList;

        // Auto-expand is switched off so that a last row with fewer than three items keeps the
        // normal cell width instead of stretching.
        if (mLayoutHelper instanceof GridLayoutHelper) {
            ((GridLayoutHelper) mLayoutHelper).setAutoExpand(false);
        }
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(mRecommendList)) {
            return 0;
        }

        return mRecommendList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ConstraintLayout constraintLayout = holder.getView(R.id.cl_main_copyright_book_root);
        RoundedImageView imageView = holder.getView(R.id.iv_main_copyright_book_cover);

        MainBean.RecommendBean.RecommendList recommendBean = mRecommendList.get(position);
        String title = recommendBean.getTitle();
        // BaseViewHolder.setText clears the view for an empty title, so a recycled view does not
        // keep its old text.
        holder.setText(R.id.tv_main_copyright_book_title, title);

        GlideApp.with(holder.itemView.getContext())
                .load(TUIConst.getImagePrefix() + recommendBean.getCover())
                .placeholder(R.drawable.bibf_placeholder_port_small)
                .error(R.drawable.bibf_placeholder_port_small)
                .into(imageView);

        // The count is formatted for the locale by RichTextUtil and inserted into the
        // recommend_count_prefix format string.
        long count = recommendBean.getCount();
        holder.setText(R.id.tv_main_copyright_read_count, String.format(mContext.getResources().getString(R.string.recommend_count_prefix), RichTextUtil.getViewNumberByLocale(count)));

        // The listener is read at click time, so one set after binding still receives clicks. The
        // lambda captures this row's item.
        constraintLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(recommendBean);
            }
        });
    }

    public void updateData(List<MainBean.RecommendBean.RecommendList> recommendList) {
        // A null or empty list is ignored and the previous items stay on screen. A non-empty list
        // replaces the reference without being copied.
        if (!CollectionUtils.isEmpty(recommendList)) {
            mRecommendList = recommendList;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<MainBean.RecommendBean.RecommendList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
