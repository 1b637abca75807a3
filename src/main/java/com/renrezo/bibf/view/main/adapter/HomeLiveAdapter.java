/*
 * Shows one live-event card on the home page for the Panorama set through updateData. The status
 * badge, viewer count and play button are chosen from the item type, the live state and the
 * current time. Until updateData receives a non-null Panorama, binding returns early and the
 * card's views stay as inflated. Item type 3 branches on the live state code. Type 6 and live
 * state 1 both compare the current time with the begin and end times to show not started, live or
 * playback processing. Other item types hide the badge, count and play button. The cover loads
 * through Glide with the TUIConst image prefix, and clicks are debounced.
 */
package com.renrezo.bibf.view.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseViewHolder;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.bibf.tools.RichTextUtil;
import com.renrezo.bibf.view.adapter.BaseDelegateAdapter;
import com.renrezo.bibf.widget.wave.SLoadingIndicatorView;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.ClickUtils;

import java.util.Formatter;

public class HomeLiveAdapter extends BaseDelegateAdapter {

    /**
     * Current event. updateData replaces it only with non-null values, so once set it is never
     * cleared.
     */
    private Panorama mPanorama;
    private OnItemClickListener<Panorama> mOnItemClickListener;

    public HomeLiveAdapter(Context context, int viewTypeItem) {
        super(context, new LinearLayoutHelper(), R.layout.recycler_item_vlayout_main_live, 1, viewTypeItem);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (mPanorama == null) {
            return;
        }

        ConstraintLayout constraintLayout = holder.getView(R.id.cardView);
        RoundedImageView cover = holder.getView(R.id.iv_gyroscope_image);
        AppCompatImageView bt = holder.getView(R.id.iv_main_video_play);
        LinearLayout llLiveState = holder.getView(R.id.ll_main_live_state);
        SLoadingIndicatorView sivLiveState = holder.getView(R.id.siv_main_live_state);
        MaterialTextView tvLiveState = holder.getView(R.id.tv_main_live_state);
        MaterialTextView tvLiveCount = holder.getView(R.id.tv_main_live_count);

        // 直播类型
        int itemType = mPanorama.getItemType();
        long count = mPanorama.getCount();
        switch (itemType) {
            case 3: {
                int live = mPanorama.getLive();

                // 1.未开始，2 直播中，3直播回看准备中，4直播回看准备完成，5直播回看准备中
                switch (live) {
                    case 1: {
                        llLiveState.setVisibility(View.VISIBLE);
                        bt.setVisibility(View.VISIBLE);

                        // The current time is worked out again for the second comparison. A begin
                        // time after now means not started, and now up to and including the end
                        // time counts as live. For example, with begin 100 and end 200: now 99 is
                        // not started, 200 is live, and 201 is playback processing.
                        if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) < mPanorama.getBeginTime()) {
                            // 直播未开始
                            sivLiveState.setVisibility(View.GONE);
                            tvLiveState.setText(R.string.main_live_status_not_started);
                            llLiveState.setBackgroundResource(R.drawable.shape_status_info_bg);
                            tvLiveCount.setVisibility(View.GONE);
                        } else if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) <= mPanorama.getEndTime()) {
                            // 直播中
                            sivLiveState.setVisibility(View.VISIBLE);
                            tvLiveState.setText(R.string.main_live_status_live);
                            llLiveState.setBackgroundResource(R.drawable.shape_status_warn_bg);
                            tvLiveCount.setVisibility(View.VISIBLE);
                            tvLiveCount.setText(String.format(mContext.getResources().getString(R.string.event_count_prefix), RichTextUtil.getViewNumberByLocale(count)));
                            sivLiveState.setVisibility(View.VISIBLE);
                        } else {
                            // 直播回看处理中
                            sivLiveState.setVisibility(View.GONE);
                            tvLiveState.setText(R.string.main_live_status_playback_processing);
                            llLiveState.setBackgroundResource(R.drawable.shape_status_live_bg);
                            tvLiveCount.setVisibility(View.GONE);
                        }
                    }
                    break;
                    // Live state 2 shows only the play button; the status badge and the count are
                    // hidden.
                    case 2:
                        bt.setVisibility(View.VISIBLE);
                        llLiveState.setVisibility(View.GONE);
                        tvLiveCount.setVisibility(View.GONE);
                        break;
                    // State 4 uses the playback badge and puts the formatted count and the
                    // duration in one text.
                    case 4: {
                        bt.setVisibility(View.VISIBLE);
                        // 直播回看已生成，视频源网络正常可以播放
                        sivLiveState.setVisibility(View.GONE);
                        tvLiveState.setText(R.string.main_live_status_playback);
                        llLiveState.setBackgroundResource(R.drawable.shape_status_live_bg);
                        llLiveState.setVisibility(View.VISIBLE);
                        // For example, a duration of 3 723 000 ms gives a count text ending in " |
                        // 1:02:03".
                        tvLiveCount.setText(String.format(mContext.getResources().getString(R.string.event_count_prefix), RichTextUtil.getViewNumberByLocale(count)) + " | "
                                + Util.getStringForTime(new StringBuilder(), new Formatter(), mPanorama.getDuration()));
                        tvLiveCount.setVisibility(View.VISIBLE);
                    }
                    break;
                    // State 3 hides the play button too, so the card shows only the cover.
                    case 3:
                        bt.setVisibility(View.GONE);
                        llLiveState.setVisibility(View.GONE);
                        tvLiveCount.setVisibility(View.GONE);
                        break;
                    // Other live states, including 5, change no view here.
                    default:
                        break;
                }
            }
            break;
            // Type 6 uses the same three time windows as live state 1.
            case 6: {
                // 有效范围内，直播回放
                llLiveState.setVisibility(View.VISIBLE);
                bt.setVisibility(View.VISIBLE);

                if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) < mPanorama.getBeginTime()) {
                    // 直播未开始
                    sivLiveState.setVisibility(View.GONE);
                    tvLiveState.setText(R.string.main_live_status_not_started);
                    llLiveState.setBackgroundResource(R.drawable.shape_status_info_bg);
                    tvLiveCount.setVisibility(View.GONE);
                } else if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) <= mPanorama.getEndTime()) {
                    // 直播中
                    sivLiveState.setVisibility(View.VISIBLE);
                    tvLiveState.setText(R.string.main_live_status_live);
                    llLiveState.setBackgroundResource(R.drawable.shape_status_warn_bg);
                    tvLiveCount.setVisibility(View.VISIBLE);
                    tvLiveCount.setText(String.format(mContext.getResources().getString(R.string.event_count_prefix), RichTextUtil.getViewNumberByLocale(count)));
                    sivLiveState.setVisibility(View.VISIBLE);
                } else {
                    // 直播回看处理中
                    sivLiveState.setVisibility(View.GONE);
                    tvLiveState.setText(R.string.main_live_status_playback_processing);
                    llLiveState.setBackgroundResource(R.drawable.shape_status_live_bg);
                    tvLiveCount.setVisibility(View.GONE);
                }
            }
            break;
            // Any type other than 3 or 6 shows a plain cover with no badge, count or play button.
            default:
                bt.setVisibility(View.GONE);
                llLiveState.setVisibility(View.GONE);
                tvLiveCount.setVisibility(View.GONE);
                break;
        }

        String imgUrl = TUIConst.getImagePrefix() + mPanorama.getCover();
        GlideApp.with(mContext)
                .load(imgUrl)
                .placeholder(R.drawable.bibf_placeholder_banner_cover)
                .error(R.drawable.bibf_placeholder_banner_cover)
                .into(cover);
        // Clicks within 1 000 ms of the previous one are dropped. The listener receives mPanorama
        // as it is at click time, which may be newer than the one that was bound.
        ClickUtils.applySingleDebouncing(constraintLayout, 1000L, (o) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mPanorama);
            }
        });
    }

    public void updateData(Panorama panorama) {
        // A null Panorama is ignored, and the card keeps showing the previous event.
        if (panorama != null) {
            this.mPanorama = panorama;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Panorama> listener) {
        this.mOnItemClickListener = listener;
    }
}
