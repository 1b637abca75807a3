/*
 * Renders the home page's single banner cell: one BGABanner showing every Panorama's cover, with a
 * custom "current/total" indicator and a title line kept in step with the selected page.
 * onBindViewHolder builds parallel URL and title lists from the list passed to the constructor.
 * Because of this, page position i maps back to mActivityList index i for both the title and the
 * click callback. Cover paths are prefixed with the image prefix held in TUIConst.
 */
package com.renrezo.bibf.view.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseViewHolder;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.tools.ViewRoundUtil;
import com.renrezo.bibf.view.adapter.BaseDelegateAdapter;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends BaseDelegateAdapter {

    private List<Panorama> mActivityList;
    private OnItemClickListener<Panorama> onItemClickListener;

    public HomeBannerAdapter(Context context, int viewTypeItem, List<Panorama> mainModuleEntities) {
        super(context, new LinearLayoutHelper(), R.layout.recycler_item_vlayout_main_banner,
                1, viewTypeItem);
        this.mActivityList = mainModuleEntities;
    }

    @Override
    public int getItemCount() {
        // Always one row, because the whole list lives inside the one banner view.
        return 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // 抽出处理的图片列表
        List<String> urlList = new ArrayList<>(mActivityList.size());
        List<String> titles = new ArrayList<>(mActivityList.size());
        // Builds URLs and titles in list order. The click delegate and the page listener rely on
        // index i in both lists matching mActivityList.get(i).
        for (int i = 0; i < mActivityList.size(); i++) {
            Panorama panorama = mActivityList.get(i);
            urlList.add(TUIConst.getImagePrefix() + panorama.getCover());
            titles.add(panorama.getTitle());
        }

        BGABanner bga = holder.getView(R.id.banner_main_activity);
        // 带圆角效果
        ViewRoundUtil.corners(bga, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_8));
        TextView tvBannerIndicator = holder.getView(R.id.tv_banner_indicator);

        // Auto-play is turned off for a single image; two or more images rotate every 5 000 ms.
        if (urlList.size() == 1) {
            // 单张不支持切换
            bga.setAutoPlayAble(false);
        } else {
            bga.setAutoPlayInterval(5 * 1000);
        }
        // 自定义布局指示器
        bga.setIndicatorVisibility(false);

        bga.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, imageView, feedImageUrl, position1) -> {

            // Exceptions thrown while starting the Glide load are logged rather than propagated
            // out of the banner's adapter.
            try {
                GlideApp.with(holder.itemView.getContext())
                        .load(feedImageUrl)
                        .placeholder(R.drawable.bibf_placeholder_banner_cover)
                        .error(R.drawable.bibf_placeholder_banner_cover)
                        .into(imageView);
            } catch (Exception e) {
                LogUtils.dTag("BGABanner", "error occurred , " + e.getLocalizedMessage());
            }
        });

        bga.setData(urlList, titles);
        tvBannerIndicator.setText("1/" + urlList.size());

        // The title line starts on the first item; an empty list leaves its text unchanged.
        if (!CollectionUtils.isEmpty(titles)) {
            holder.setText(R.id.tv_main_banner_title, titles.get(0));
        }

        bga.setDelegate((BGABanner.Delegate<ImageView, String>) (banner, itemView, model, position12) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(mActivityList.get(position12));
            }
        });

        bga.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                holder.setText(R.id.tv_main_banner_title, titles.get(position));
                // Position is zero-based, so selecting the third of 4 images shows "3/4".
                tvBannerIndicator.setText((position + 1) + "/" + urlList.size());
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener<Panorama> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
