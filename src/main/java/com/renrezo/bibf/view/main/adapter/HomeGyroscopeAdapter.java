/*
 * Shows one panorama cover card on the home page. updateData stores a non-null panorama and asks
 * for a rebind. onBindViewHolder then loads the prefixed cover URL with Picasso through a
 * GyroscopeTransFormation sized to the image view, shows the background view and wires the card
 * click. Until a panorama is supplied, binding leaves the row's views as they were inflated.
 */
package com.renrezo.bibf.view.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseViewHolder;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.view.adapter.BaseDelegateAdapter;
import com.renrezo.bibf.widget.gyroscope.GyroscopeImageView;
import com.renrezo.bibf.widget.gyroscope.GyroscopeTransFormation;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;
import com.tencent.tim.utils.TUIConst;
import com.utils.LogUtils;

/**
 * @Description: 首页对应版权云
 */
public class HomeGyroscopeAdapter extends BaseDelegateAdapter {
    private OnItemClickListener<Panorama> mOnItemClickListener;
    /**
     * Null until updateData receives a value; after that it can be replaced but is never reset to
     * null.
     */
    private Panorama mPanorama;

    public HomeGyroscopeAdapter(Context context, int order) {
        super(context, new LinearLayoutHelper(), R.layout.recycler_item_vlayout_main_gyroscope, 1, order);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (mPanorama != null) {
            GyroscopeImageView imageView = holder.getView(R.id.iv_gyroscope_image);
            MaterialCardView materialCardView = holder.getView(R.id.cardView);
            View backgroundView = holder.getView(R.id.iv_gyroscope_bg);

            // Sizes are read at bind time. Before the first layout pass getWidth and getHeight
            // return 0, and those values go to the transformation unchanged.
            int width = imageView.getWidth();
            int height = imageView.getHeight();

            String cover = TUIConst.getImagePrefix() + mPanorama.getCover();
            LogUtils.dTag("COVER", "cover >> " + cover);
            Picasso.get()
                    .load(cover)
                    .placeholder(R.drawable.bibf_placeholder_cloud_cover)
                    .error(R.drawable.bibf_placeholder_cloud_cover)
                    .transform(new GyroscopeTransFormation(width, height))
                    .into(imageView);

            // The background becomes visible only once a panorama is bound, and nothing here hides
            // it again.
            backgroundView.setVisibility(View.VISIBLE);

            // The lambda reads mPanorama and the listener at click time, so it reports the latest
            // panorama.
            materialCardView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mPanorama);
                }
            });
        }
    }

    /**
     * A null argument is ignored: the current panorama stays and no refresh is triggered.
     */
    public void updateData(Panorama panorama) {
        if (panorama != null) {
            mPanorama = panorama;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Panorama> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
