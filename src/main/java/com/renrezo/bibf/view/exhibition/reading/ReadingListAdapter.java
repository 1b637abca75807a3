/*
 * Binds reading-guide items into cards with a cover, a title, a source name and a source logo, and
 * shows one StateFrameLayout item in place of rows when the list is null or empty. Pages come in
 * through updateData, which adopts the first page's list and appends later pages to it.
 * changeState records a failure state that the empty item shows. onBindViewHolder reads the list
 * and mCurrentState at bind time, so each update method follows its change with a notify call.
 */
package com.renrezo.bibf.view.exhibition.reading;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读导览列表适配器
 */
public class ReadingListAdapter extends RecyclerView.Adapter {

    /**
     * Begins empty so the first layout shows the state item; a first page replaces it with the
     * caller's list object, and later pages are added to that same object.
     */
    private List<Panorama> mPanoramaList = new ArrayList<>(0);

    /**
     * Code passed to the state view: 2 at start, 3 after an empty first page, 6 or 4 after
     * changeState.
     */
    private int mCurrentState = 2;

    private OnItemClickListener<Panorama> mOnItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) { // 视图有数据显示
            return new PanoramaViewHolder(inflater.inflate(R.layout.recycler_item_reading_vr_list, parent, false));
        } else { // 视图无数据显示
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type depends only on whether the list is empty, so it matches the holder class
        // onCreateViewHolder built.
        final int viewType = getItemViewType(position);
        if (viewType == 0) { // 无数据状态
            EmptyViewHolder holder1 = (EmptyViewHolder) holder;
            holder1.stateLayout.changeState(mCurrentState);
        } else if (viewType == 1) {// 阅读导览标题绑定
            PanoramaViewHolder holder1 = (PanoramaViewHolder) holder;
            Panorama panorama = mPanoramaList.get(position);
            String title = panorama.getTitle();
            // An empty or null title or source clears the matching text view.
            if (!TextUtils.isEmpty(title)) {
                holder1.tvBookName.setText(title);
            } else {
                holder1.tvBookName.setText(null);
            }
            String publisher = panorama.getSource();
            if (!TextUtils.isEmpty(publisher)) {
                holder1.tvBookPublisher.setText(publisher);
            } else {
                holder1.tvBookPublisher.setText(null);
            }
            // 封面图片
            GlideApp.with(holder.itemView.getContext())
                    .load(panorama.getCoverImage())
                    .error(R.drawable.bibf_placeholder_land_small)
                    .placeholder(R.drawable.bibf_placeholder_land_small)
                    .into(holder1.ivBookCover);
            // 来源图标
            GlideApp.with(holder.itemView.getContext())
                    .load(panorama.getSourceLogo())
                    .error(R.drawable.bibf_placeholder_round_small)
                    .placeholder(R.drawable.bibf_placeholder_round_small)
                    .into(holder1.ivLogo);
            // 点击事件监听
            holder1.cardView.setOnClickListener(view -> {
                // The listener is looked up on each tap, so one set after binding still works; the
                // item passed is the one bound here.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(panorama);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: either every slot is data (1) or the single slot is the state item
        // (0).
        if (mPanoramaList == null || mPanoramaList.size() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the state view has a row, and changeState relies
        // on that row being position 0.
        if (mPanoramaList == null || mPanoramaList.size() == 0) {
            return 1;
        } else {
            return mPanoramaList.size();
        }
    }

    static class PanoramaViewHolder extends RecyclerView.ViewHolder {

        private MaterialCardView cardView;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookName;

        private RoundedImageView ivLogo;
        private MaterialTextView tvBookPublisher;

        PanoramaViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            ivBookCover = itemView.findViewById(R.id.ivPanoramaCover);
            tvBookName = itemView.findViewById(R.id.tvPanoramaName);
            ivLogo = itemView.findViewById(R.id.ivReadingLogo);
            tvBookPublisher = itemView.findViewById(R.id.tvPanoramaCount);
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
     * Null input is dropped with no redraw. A first page replaces the list, sets state 3 when it
     * is empty, and a full redraw covers both data and the state item.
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
            // Going from no rows to some removes the state item, which a range insert would not
            // reflect, so the whole list is redrawn. Example: 5 rows plus 5 more inserts positions
            // 5 to 9.
            if (insertStart == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(insertStart, panoramaList.size());
            }
        }
    }

    /**
     * Picks 6 when NetworkUtils reports a connection and 4 otherwise. It redraws position 0 only
     * when the list is empty, so rows already shown stay after a failed later page.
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
