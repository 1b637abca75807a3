/*
 * Shows notices in two card layouts chosen by image count, or one state row when it holds no
 * notices. getItemViewType and getItemCount both treat a null or empty list as a single EMPTY_TYPE
 * row, whose StateFrameLayout shows mCurrentState. The owning screen changes the list and that
 * state only through updateData and changeState. Card clicks go to the listener given to
 * setOnItemClickListener.
 */
package com.renrezo.bibf.view.message.notice.other;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Notice;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.tim.utils.DateTimeUtil;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int EMPTY_TYPE = -2;
    private static final int ONE_TYPE = 1;
    private static final int THREE_TYPE = 3;

    /**
     * State code for the empty row. updateData sets 3 when a refresh returns an empty list, and
     * changeState sets 6 or 4 depending on connectivity.
     */
    private int mCurrentState = 2;
    private List<Notice> mNoticeList = new ArrayList<>();

    private OnItemClickListener<Notice> mOnItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ONE_TYPE:
                return new OneViewHolder(inflater.inflate(R.layout.recycler_item_news_one, parent, false));
            case THREE_TYPE:
                return new ThreeViewHolder(inflater.inflate(R.layout.recycler_item_news_three, parent, false));
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same list, so the cast matches the holder built in
        // onCreateViewHolder.
        switch (getItemViewType(position)) {
            case ONE_TYPE:
                OneViewHolder oneViewHolder = (OneViewHolder) holder;
                Notice notice01 = mNoticeList.get(position);
                String title = notice01.getTitle();
                oneViewHolder.tvNoticeTitle.setText(TextUtils.isEmpty(title) ? "" : title);

                oneViewHolder.tvNoticeTime.setText(DateTimeUtil.getTimeFormatText(new Date(notice01.getPushDate())));
                // ONE_TYPE rows carry one or two images, so index 0 exists; only the first is
                // shown.
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + notice01.getImgs().get(0))
                        .placeholder(R.drawable.bibf_placeholder_land_small)
                        .error(R.drawable.bibf_placeholder_land_small)
                        .into(oneViewHolder.ivNoticeCover);
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                oneViewHolder.constraintLayout.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(notice01);
                });
                break;
            case THREE_TYPE:
                ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
                Notice notice03 = mNoticeList.get(position);
                String title03 = notice03.getTitle();
                threeViewHolder.tvNoticeTitle.setText(TextUtils.isEmpty(title03) ? "" : title03);

                List<String> imgs = notice03.getImgs();
                // THREE_TYPE also covers notices with no images, and then the cover group is
                // hidden. A non-empty list here has at least three entries, so indexes 0 to 2 are
                // valid.
                if (imgs != null && imgs.size() != 0) {
                    threeViewHolder.groupCover.setVisibility(View.VISIBLE);
                    GlideApp.with(holder.itemView.getContext())
                            .load(TUIConst.getImagePrefix() + imgs.get(0))
                            .placeholder(R.drawable.bibf_placeholder_land_small)
                            .error(R.drawable.bibf_placeholder_land_small)
                            .into(threeViewHolder.ivNoticeCover1);
                    GlideApp.with(holder.itemView.getContext())
                            .load(TUIConst.getImagePrefix() + imgs.get(1))
                            .placeholder(R.drawable.bibf_placeholder_land_small)
                            .error(R.drawable.bibf_placeholder_land_small)
                            .into(threeViewHolder.ivNoticeCover2);
                    GlideApp.with(holder.itemView.getContext())
                            .load(TUIConst.getImagePrefix() + imgs.get(2))
                            .placeholder(R.drawable.bibf_placeholder_land_small)
                            .error(R.drawable.bibf_placeholder_land_small)
                            .into(threeViewHolder.ivNoticeCover3);
                } else threeViewHolder.groupCover.setVisibility(View.GONE);

                threeViewHolder.tvNoticeTime.setText(DateTimeUtil.getTimeFormatText(new Date(notice03.getPushDate())));
                threeViewHolder.constraintLayout.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(notice03);
                });
                break;
            case EMPTY_TYPE:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // Rebinding after changeState or a refresh shows the current mCurrentState.
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When this returns EMPTY_TYPE the position can only be 0, because getItemCount reports
        // one row.
        if (mNoticeList == null || mNoticeList.size() == 0) return EMPTY_TYPE;
        Notice notice = mNoticeList.get(position);
        List<String> imgs = notice.getImgs();
        // Example: 0 images gives THREE_TYPE with hidden covers, 2 gives ONE_TYPE, and 5 gives
        // THREE_TYPE showing the first three.
        if (CollectionUtils.isEmpty(imgs)) return THREE_TYPE;
        else if (imgs.size() <= 2) return ONE_TYPE;
        else return THREE_TYPE;
    }

    @Override
    public int getItemCount() {
        // The single row when empty is the state row, not a notice.
        return (mNoticeList == null || mNoticeList.size() == 0) ? 1 : mNoticeList.size();
    }

    public void changeState() {
        if (NetworkUtils.isConnected()) mCurrentState = 6;
        else mCurrentState = 4;
        // Only the empty row reflects the state, so nothing is redrawn while notices are listed.
        if (CollectionUtils.isEmpty(mNoticeList)) notifyItemChanged(0);
    }

    /**
     * A null list is ignored even on refresh, so the old rows and state stay.
     */
    public void updateData(List<Notice> noticeList, boolean isRefresh) {
        if (noticeList != null) {
            if (isRefresh) {
                // The list is kept by reference rather than copied, and later load-more pages are
                // appended into it.
                mNoticeList = noticeList;
                if (CollectionUtils.isEmpty(mNoticeList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                int start = mNoticeList.size();
                mNoticeList.addAll(noticeList);
                // From zero notices the single state row must be replaced, which a ranged insert
                // would not express. Otherwise, e.g. 20 rows plus 10 new ones notify an insert of
                // 10 at position 20.
                if (start == 0) notifyDataSetChanged();
                else notifyItemRangeInserted(start, noticeList.size());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Notice> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Icon and text are set once per holder; binding changes only the state code.
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            stateLayout.setEmptyContent(R.drawable.bibf_ic_message_empty, R.string.notice_data_empty);
        }
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout constraintLayout;
        private MaterialTextView tvNoticeTitle;
        private MaterialTextView tvNoticeTime;
        private AppCompatImageView ivNoticeCover;

        OneViewHolder(@NonNull View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.constraintSysNotice);
            tvNoticeTitle = itemView.findViewById(R.id.tvNoticeTitle);
            tvNoticeTime = itemView.findViewById(R.id.tvNoticeTime);
            ivNoticeCover = itemView.findViewById(R.id.ivNoticeCover);
        }
    }

    static class ThreeViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout constraintLayout;
        private MaterialTextView tvNoticeTitle;
        private MaterialTextView tvNoticeTime;
        private AppCompatImageView ivNoticeCover1;
        private AppCompatImageView ivNoticeCover2;
        private AppCompatImageView ivNoticeCover3;
        /**
         * Group that shows or hides all three cover images together.
         */
        private Group groupCover;

        ThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.constraintSysNotice);
            tvNoticeTitle = itemView.findViewById(R.id.tvNoticeTitle);
            tvNoticeTime = itemView.findViewById(R.id.tvNoticeTime);
            ivNoticeCover1 = itemView.findViewById(R.id.ivNoticeCover1);
            ivNoticeCover2 = itemView.findViewById(R.id.ivNoticeCover2);
            ivNoticeCover3 = itemView.findViewById(R.id.ivNoticeCover3);
            groupCover = itemView.findViewById(R.id.groupNewCover);
        }
    }
}
