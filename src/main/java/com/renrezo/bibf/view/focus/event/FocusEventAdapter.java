/*
 * Adapter for the event list that shows either one status placeholder row or one row per event.
 * The view type depends only on whether the list is empty, so getItemCount, getItemViewType and
 * onBindViewHolder always agree: an empty list gives one item of type 0, otherwise n items of type
 * 1. updateData and changeState are the only methods that change the rows or the placeholder
 * state. mCurrentState is applied whenever the placeholder is bound. Row taps go to the listener
 * set through setOnItemClickListener.
 */
package com.renrezo.bibf.view.focus.event;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 晶台动态 - 直播
 */
public class FocusEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the placeholder is shown before any data arrives.
     */
    private List<Activities.Event> mExhibitorList = new ArrayList<>();
    /**
     * State code passed to StateFrameLayout.changeState; updateData sets 3 and changeState sets 4
     * or 6.
     */
    private int mCurrentState = 2;
    private OnItemClickListener<Activities.Event> mOnItemClickListener;

    // 视图类型：1 为活动条目，0 为状态占位
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new ExhibitorViewHolder(inflater.inflate(R.layout.recycler_item_focus_event, parent, false));
            case 0:
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is chosen from the view type, which comes from the same list state that created
        // the holder.
        switch (getItemViewType(position)) {
            case 1:
                ExhibitorViewHolder exhibitorHolder = (ExhibitorViewHolder) holder;
                Activities.Event event = mExhibitorList.get(position);

                String eventTitle = event.getName();
                if (!TextUtils.isEmpty(eventTitle)) {
                    exhibitorHolder.tvEventTitle.setText(eventTitle);
                } else {
                    // Cleared explicitly because holders are recycled; otherwise a nameless event
                    // would show the previous row's title.
                    exhibitorHolder.tvEventTitle.setText("");
                }

                // Types 1 and 2 show the play icon and type 3 hides it, matching the screens the
                // activity opens for each type.
                switch (event.getLiveType()) {
                    case 1:     // 实时转播
                    case 2:     // 视频点播
                        exhibitorHolder.ivVideoPlay.setVisibility(View.VISIBLE);
                        break;
                    case 3:     // 图文直播
                        exhibitorHolder.ivVideoPlay.setVisibility(View.GONE);
                        break;
                }

                // The cover is always prefixed, with no check for an absolute URL; the placeholder
                // image shows while loading and on error.
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + event.getCover())
                        .error(R.drawable.bibf_placeholder_banner_cover)
                        .placeholder(R.drawable.bibf_placeholder_banner_cover)
                        .into(exhibitorHolder.ivBookCover);

                // The listener is read at click time, so one set after binding still works; the
                // lambda captures this row's event.
                exhibitorHolder.constraintLayout.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(event);
                });
                break;
            case 0:
                ((EmptyViewHolder) holder).stateLayout.changeState(mCurrentState);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: every position has the same type for a given list state.
        return CollectionUtils.isEmpty(mExhibitorList) ? 0 : 1;
    }

    /**
     * A null list is ignored. A refresh replaces the list reference with the caller's list, so
     * later appends add to that same list. An append onto an empty list redraws every row; otherwise
     * it notifies a range that starts at the old size.
     * State 3 is set only by an empty refresh.
     */
    public void updateData(List<Activities.Event> eventList, boolean isRefresh) {
        if (eventList != null) {
            if (isRefresh) {
                mExhibitorList = eventList;
                if (CollectionUtils.isEmpty(eventList)) mCurrentState = 3;
                notifyDataSetChanged();
            } else {
                int insertStart = mExhibitorList.size();
                mExhibitorList.addAll(eventList);
                if (insertStart == 0) notifyDataSetChanged();
                else notifyItemRangeInserted(insertStart, eventList.size());
            }
        }
    }

    public void changeState() {
        // A connected device gets state 6 and an offline one gets state 4, so the placeholder can
        // show different content for the two cases.
        if (NetworkUtils.isConnected()) mCurrentState = 6;
        else mCurrentState = 4;

        // Only the placeholder row is redrawn; with rows present, the state is stored and appears
        // only after a later empty refresh rebinds the placeholder.
        if (CollectionUtils.isEmpty(mExhibitorList)) notifyItemChanged(0);
    }

    public void setOnItemClickListener(OnItemClickListener<Activities.Event> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the placeholder row shown in place of an empty list.
        return CollectionUtils.isEmpty(mExhibitorList) ? 1 : mExhibitorList.size();
    }

    /**
     * Holder for the single placeholder row.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // The empty-data image and text are set once per holder; only the state changes on
            // bind.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_empty_data, R.string.focus_cloud_list_empty);
        }
    }

    static class ExhibitorViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout constraintLayout;
        RoundedImageView ivBookCover;
        AppCompatImageView ivVideoPlay;
        MaterialTextView tvEventTitle;

        public ExhibitorViewHolder(@NonNull View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.cl_event_list_item);
            ivBookCover = itemView.findViewById(R.id.iv_event_cover);
            ivVideoPlay = itemView.findViewById(R.id.iv_event_video_play);
            tvEventTitle = itemView.findViewById(R.id.tv_event_title);
        }
    }
}
