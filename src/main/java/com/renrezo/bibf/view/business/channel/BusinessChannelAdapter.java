/*
 * RecyclerView adapter for one channel's events, using two view types. When the list is null or
 * empty, it shows exactly one placeholder row (type 0) whose StateFrameLayout shows the code in
 * mCurrentState. Otherwise it shows one event row (type 1) per Event. updateData replaces or
 * appends the list, and changeState switches the placeholder to an error code. A tap on an event
 * row is passed to the listener set through setOnItemClickListener.
 */
package com.renrezo.bibf.view.business.channel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Event;
import com.renrezo.bibf.tools.RichTextUtil;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;
import com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the first layout shows the placeholder row. On refresh this field takes the
     * caller's list itself, and later appends add to that same list.
     */
    private List<Event> mPanoramaList = new ArrayList<>(0);
    /**
     * State code passed to the placeholder's StateFrameLayout. updateData sets it to 3 on an empty
     * refresh, and changeState sets 6 or 4 depending on the network.
     */
    private int mCurrentState = 2;
    private OnItemClickListener<Event> mOnItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 1 gets the placeholder layout.
        if (viewType == 1) {
            return new BusinessViewHolder(mInflater.inflate(R.layout.recycler_item_event_list, parent, false));
        } else {
            return new EmptyViewHolder(mInflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type depends only on whether the list is empty, so all positions share one type at
        // any moment.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Rebinding applies the current code, so notifyItemChanged(0) after a state change
            // redraws the placeholder.
            case 0: {
                ((EmptyViewHolder) holder).stateLayout.changeState(mCurrentState);
                break;
            }
            case 1: {
                BusinessViewHolder vh = (BusinessViewHolder) holder;
                // Type 1 means the list has no placeholder row, so the adapter position is also
                // the list index.
                final Event event = mPanoramaList.get(position);

                String title = event.getEventTitle();
                // Empty or null text is set to "" so a recycled holder does not keep the previous
                // event's title; the name below works the same way.
                if (!TextUtils.isEmpty(title)) {
                    vh.tvEventTitle.setText(title);
                } else {
                    vh.tvEventTitle.setText("");
                }

                String name = event.getExhibitorName();
                if (!TextUtils.isEmpty(name)) {
                    vh.tvEventName.setText(name);
                } else {
                    vh.tvEventName.setText("");
                }

                // setCompoundDrawables uses the drawable's own bounds, so setBounds to its minimum
                // size is needed or the icon would have zero size. The else branch clears the icon
                // from recycled rows.
                if (event.getIsHot() == 1) {
                    Drawable drawableRight = holder.itemView.getContext().getResources().
                            getDrawable(R.drawable.bibf_copyright_book_hot);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    vh.tvEventTitle.setCompoundDrawables(null, null, drawableRight, null);
                } else {
                    vh.tvEventTitle.setCompoundDrawables(null, null, null, null);
                }

                // The top label shows only when isTop is exactly 1.
                vh.tvEventTop.setVisibility(event.getIsTop() == 1 ? View.VISIBLE : View.GONE);
                // eventLive decides the label, the play icon and the watch count. 1 and 4 show all
                // three, with different label text. 2 shows the icon and the count. 3 hides all
                // three. Other values change none of these views.
                switch (event.getEventLive()) {
                    case 1:
                        vh.tvEventLive.setText(holder.itemView.getContext().getResources().getString(R.string.business_video_live));
                        vh.tvEventCount.setVisibility(View.VISIBLE);
                        vh.ivVideoPlay.setVisibility(View.VISIBLE);
                        vh.tvEventLive.setVisibility(View.VISIBLE);
                        // The view count goes through the event_count_prefix format string after
                        // RichTextUtil formats the number for the locale.
                        vh.tvEventCount.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.event_count_prefix),
                                RichTextUtil.getViewNumberByLocale(event.getCnt())));
                        break;
                    case 2:
                        vh.tvEventLive.setVisibility(View.GONE);
                        vh.ivVideoPlay.setVisibility(View.VISIBLE);
                        vh.tvEventCount.setVisibility(View.VISIBLE);
                        vh.tvEventCount.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.event_count_prefix),
                                RichTextUtil.getViewNumberByLocale(event.getCnt())));

                        break;
                    case 3:
                        vh.tvEventLive.setVisibility(View.GONE);
                        vh.ivVideoPlay.setVisibility(View.GONE);
                        vh.tvEventCount.setVisibility(View.GONE);
                        break;
                    case 4:
                        vh.tvEventLive.setText(holder.itemView.getContext().getResources().getString(R.string.main_live_status_playback));
                        vh.tvEventCount.setVisibility(View.VISIBLE);
                        vh.ivVideoPlay.setVisibility(View.VISIBLE);
                        vh.tvEventLive.setVisibility(View.VISIBLE);
                        vh.tvEventCount.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.event_count_prefix),
                                RichTextUtil.getViewNumberByLocale(event.getCnt())));
                        break;
                }
                // The begin time in milliseconds is formatted as yyyy-MM-dd and placed after the
                // event_time_prefix text.
                vh.tvEventTime.setText(String.format("%s%s", holder.itemView.getContext().getResources().getString(R.string.event_time_prefix),
                        TimeUtils.millis2String(event.getBeginTime(), "yyyy-MM-dd")));
                // Cover and logo URLs are the image prefix plus the event's path. Each image shows
                // its placeholder while loading and also on error.
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + event.getCoverPath())
                        .error(R.drawable.bibf_placeholder_banner_cover)
                        .placeholder(R.drawable.bibf_placeholder_banner_cover)
                        .into(vh.ivBookCover);
                GlideApp.with(holder.itemView.getContext()).load(TUIConst.getImagePrefix() + event.getExhibitorLogoUrl())
                        .error(R.drawable.bibf_placeholder_round_small)
                        .placeholder(R.drawable.bibf_placeholder_round_small)
                        .into(vh.ivLogo);
                // The listener is read at click time, so one set after binding still gets the tap.
                vh.constraintLayout.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(event);
                    }
                });
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null and empty lists both map to the placeholder type 0.
        if (mPanoramaList == null || mPanoramaList.size() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports 1 item, the placeholder; 3 events report 3.
        if (mPanoramaList == null || mPanoramaList.size() == 0) {
            return 1;
        }
        return mPanoramaList.size();
    }

    /**
     * Replaces the list on refresh, otherwise appends the next page.
     */
    public void updateData(List<Event> panoramas, boolean refresh) {
        // A null list is ignored: no change, no notify and the state code stays as it was. A
        // refresh with items does not reset mCurrentState, which is used only while the list is
        // empty.
        if (panoramas != null) {
            if (refresh) {
                mPanoramaList = panoramas;
                if (CollectionUtils.isEmpty(mPanoramaList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // Emptiness is checked before addAll because the placeholder occupies position 0;
                // reporting an insert there would misstate the rows.
                boolean wasEmpty = mPanoramaList.isEmpty();
                mPanoramaList.addAll(panoramas);
                if (wasEmpty) {
                    // The placeholder row is replaced by the new rows.
                    notifyDataSetChanged();
                } else {
                    // The insert starts at the old size. With 10 existing and 10 new events, 10
                    // rows are inserted from position 10.
                    notifyItemRangeInserted(mPanoramaList.size() - panoramas.size(), panoramas.size());
                }
            }
        }
    }

    /**
     * Shows the error or no-network state when there is no data.
     */
    public void changeState() {
        // The code is stored even when rows exist; it shows the next time the placeholder is
        // bound.
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        if (CollectionUtils.isEmpty(mPanoramaList)) {
            notifyItemChanged(0);
        }
    }

    /**
     * Holds the placeholder's StateFrameLayout. The empty-data icon and text are set once per
     * holder.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            stateLayout.setEmptyContent(R.drawable.bibf_ic_empty_data, R.string.data_empty);
        }
    }

    /**
     * Caches the row's view lookups so onBindViewHolder only fills in values.
     */
    static class BusinessViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout constraintLayout;
        private RoundedImageView ivBookCover;
        private AppCompatImageView ivVideoPlay;
        private MaterialTextView tvEventTitle;
        private MaterialTextView tvEventTop;
        private MaterialTextView tvEventLive;
        private RoundedImageView ivLogo;
        private MaterialTextView tvEventCount;
        private MaterialTextView tvEventName;
        private MaterialTextView tvEventTime;

        BusinessViewHolder(View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.cl_event_list_item);
            ivBookCover = itemView.findViewById(R.id.iv_event_cover);
            ivVideoPlay = itemView.findViewById(R.id.iv_event_video_play);
            tvEventTitle = itemView.findViewById(R.id.tv_event_title);
            tvEventTop = itemView.findViewById(R.id.tv_event_top_status);
            tvEventLive = itemView.findViewById(R.id.tv_event_live_status);
            ivLogo = itemView.findViewById(R.id.iv_event_logo);
            tvEventCount = itemView.findViewById(R.id.tv_event_watch_count);
            tvEventName = itemView.findViewById(R.id.tv_event_name);
            tvEventTime = itemView.findViewById(R.id.tv_event_time);
        }
    }

    /**
     * Passing null is allowed; clicks are then ignored because of the check in onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener<Event> listener) {
        mOnItemClickListener = listener;
    }
}
