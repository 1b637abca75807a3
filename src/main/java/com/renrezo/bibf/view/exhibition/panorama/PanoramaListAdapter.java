/*
 * Feeds a RecyclerView of panorama cards, each with a cover image and a title, and shows a single
 * StateFrameLayout item instead of rows when the list is null or empty. updateData replaces the
 * list for a first page or appends a later page, then picks a full redraw or a range insert.
 * changeState records a failure state code that only the empty item shows. onBindViewHolder reads
 * the list and mCurrentState at bind time, so every change is followed by a notify call.
 */
package com.renrezo.bibf.view.exhibition.panorama;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全景列表适配器
 */
public class PanoramaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the state item shows before any data arrives; after a first-page update this
     * is the caller's own list object, and later pages are appended to that object.
     */
    private List<Panorama> mPanoramaList = new ArrayList<>(0);

    /**
     * Code handed to the state view for the empty item: 2 at start, 3 after an empty first page,
     * and 6 or 4 after changeState.
     */
    private int mCurrentState = 2;

    private OnItemClickListener<Panorama> mOnItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) { // 视图有数据显示
            return new PanoramaViewHolder(inflater.inflate(R.layout.recycler_item_panorama_list, parent, false));
        } else { // 视图无数据显示
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current list, and onCreateViewHolder chose the holder
        // class by the same rule, so the casts below match it.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) { // 无数据状态
            EmptyViewHolder holder1 = (EmptyViewHolder) holder;
            holder1.stateLayout.changeState(mCurrentState);
        } else if (itemViewType == 1) {
            PanoramaViewHolder holder1 = (PanoramaViewHolder) holder;
            // The width cap is applied at positions 1, 2, 4, 5 and so on. Positions 0, 3, 6 are
            // left with no width cap.
            if (position % 3 != 0) {// 非3的倍数位置限制标题最大宽度
                holder1.tvBookName.setMaxWidth(holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_100));
            } else {
                // Holders are recycled across positions, so a holder that got the cap at position
                // 1 must have it lifted when reused at position 3.
                holder1.tvBookName.setMaxWidth(Integer.MAX_VALUE);
            }
            Panorama panorama = mPanoramaList.get(position);
            String title = panorama.getTitle();
            // An empty or null title clears the text view.
            if (!TextUtils.isEmpty(title)) {
                holder1.tvBookName.setText(title);
            } else {
                holder1.tvBookName.setText(null);
            }
            Glide.with(holder.itemView.getContext())
                    .load(panorama.getCoverImage())
                    .error(R.drawable.bibf_placeholder_land_small)
                    .placeholder(R.drawable.bibf_placeholder_land_small)
                    .into(holder1.ivBookCover);
            // 点击事件监听
            holder1.cardView.setOnClickListener(view -> {
                // The listener field is read when the card is tapped, so one set after binding
                // still works; the item passed is the one bound at this position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(panorama);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: every slot is type 1 when there is data, and the lone slot is type
        // 0 otherwise.
        if (mPanoramaList == null || mPanoramaList.size() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the state view has a row, which is why
        // changeState redraws position 0.
        if (mPanoramaList == null || mPanoramaList.size() == 0) {
            return 1;
        } else {
            return mPanoramaList.size();
        }
    }

    static class PanoramaViewHolder extends RecyclerView.ViewHolder {

        private MaterialCardView cardView;
        private AppCompatImageView ivBookCover;
        private MaterialTextView tvBookName;

        PanoramaViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            ivBookCover = itemView.findViewById(R.id.ivPanoramaCover);
            tvBookName = itemView.findViewById(R.id.tvPanoramaName);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private StateFrameLayout stateLayout;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
        }
    }

    /**
     * A null list is dropped with no redraw. A first page adopts the list, sets state 3 when it is
     * empty, and redraws everything.
     */
    public void updateData(List<Panorama> panoramaList, boolean isFirstPage){
        if (panoramaList == null) {
            return;
        }
        if (isFirstPage) {
            mPanoramaList = panoramaList;
            if (CollectionUtils.isEmpty(panoramaList)) {
                this.mCurrentState = 3;
            }
            notifyDataSetChanged();
        } else {// 当前是下一页
            int insertStart = mPanoramaList.size();
            mPanoramaList.addAll(panoramaList);
            // Going from no rows to some replaces the one state item, which a range insert from 0
            // would not reflect, so the whole list is redrawn. Example: 10 rows plus 10 more
            // inserts positions 10 to 19.
            if (insertStart == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(insertStart, panoramaList.size());
            }
        }
    }

    /**
     * Picks 6 when NetworkUtils reports a connection and 4 otherwise; rows already shown stay in
     * place, and only the empty state item is redrawn.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        if (CollectionUtils.isEmpty(mPanoramaList)) {
            notifyItemChanged(0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Panorama> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
