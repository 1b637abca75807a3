/*
 * Shows the home page activities as one auto-playing banner row inside a delegate-adapter layout.
 * The constructor keeps the caller's activity list. Each bind turns that list into two lists in
 * the same order, cover URLs and titles, and hands them to the BGABanner. The banner loads each
 * page image with Glide and passes a page click to the listener with the matching activity.
 */
package com.renrezo.bibf.view.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseViewHolder;
import com.renrezo.bibf.module.bean.MainBean;
import com.renrezo.bibf.view.adapter.BaseDelegateAdapter;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.tencent.tim.utils.TUIConst;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页轮播活动内容适配器
 */
public class HomeActivityAdapter extends BaseDelegateAdapter {
    private List<MainBean.ActivityBean> mActivityList;

    private OnItemClickListener<MainBean.ActivityBean> onItemClickListener;

    public HomeActivityAdapter(@NonNull Context context, int order, List<MainBean.ActivityBean> activityList) {
        super(context, new LinearLayoutHelper(), R.layout.recycler_item_vlayout_main_banner, 1, order);
        this.mActivityList = activityList;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Both lists are filled in one loop, so index i in each of them, and in mActivityList,
        // refers to the same activity; the click delegate relies on this.
        List<String> images = new ArrayList<>(mActivityList.size());
        List<String> tips = new ArrayList<>(mActivityList.size());

        for (int i = 0; i < mActivityList.size(); i++) {
            final MainBean.ActivityBean page = mActivityList.get(i);
            images.add(TUIConst.getImagePrefix() + page.getCover());
            tips.add(page.getTitle());
        }

        BGABanner banner = holder.getView(R.id.banner_guide_content);

        // The interval is in milliseconds, so the banner advances every five seconds.
        banner.setAutoPlayInterval(5000);

        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner1, itemView, model, position1) -> {
            GlideApp.with(holder.itemView.getContext())
                    .load(model)
                    .placeholder(R.drawable.bibf_placeholder_banner_cover)
                    .error(R.drawable.bibf_placeholder_banner_cover)
                    .into(itemView);
        });

        banner.setData(images, tips);

        // position1 is a banner page index and matches mActivityList because the data lists were
        // built in list order. The listener is read at click time.
        banner.setDelegate((BGABanner.Delegate<ImageView, String>) (banner1, itemView, model, position1) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(mActivityList.get(position1));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<MainBean.ActivityBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // One banner shows the whole list, so the adapter has exactly one row however many
        // activities there are.
        return 1;
    }
}
