/*
 * Backs the recommended-books list. When there is no data it shows a single placeholder row
 * holding a StateFrameLayout; otherwise it shows one card per MeetingRecommend with title,
 * publisher and a Glide-loaded cover. updateData either replaces the list (refresh) or appends to
 * it (load-more). updateStateLayout picks a state code from network connectivity and redraws the
 * placeholder. The code kept in mCurrentState is shown only by the placeholder row, so it is
 * visible only while the list is empty. Card taps are forwarded to the listener given to
 * setOnItemClickListener.
 */
package com.renrezo.bibf.view.meeting.recommend;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.MeetingRecommend;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {

    /**
     * The placeholder type stands in for the whole list when there is no data. The data type is
     * used for every row otherwise.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_DATA = 1;

    /**
     * The value handed to StateFrameLayout.changeState. It starts at 2, an empty refresh sets it
     * to 3, and updateStateLayout sets it to 6 or 4.
     */
    private int mCurrentState = 2;
    /**
     * Starts empty, so getItemCount reports the single placeholder row before any data arrives. A
     * refresh stores the caller's list itself, and a later load-more appends into that same
     * object.
     */
    private List<MeetingRecommend> mRecommendList = new ArrayList<>(0);
    private OnItemClickListener<MeetingRecommend> mOnItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_DATA) {
            return new RecommendViewHolder(inflater.inflate(R.layout.recycler_item_meeting_recommend, parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Derived from the list rather than from the holder. Every row has the same type because
        // the type depends only on whether the list is empty.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // 刷新状态
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;

            case TYPE_DATA:
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
                // Safe to index here because the data type is only returned when the list has at
                // least one item.
                MeetingRecommend item = mRecommendList.get(position);

                String contentTitle = item.getContentTitle();
                // A null or empty title clears the text, so a recycled holder never keeps the
                // previous row's title. The publisher is handled the same way.
                if (!TextUtils.isEmpty(contentTitle)) {
                    recommendViewHolder.tvBookName.setText(contentTitle);
                } else {
                    recommendViewHolder.tvBookName.setText("");
                }
                String publisher = item.getPublisher();
                if (!TextUtils.isEmpty(publisher)) {
                    recommendViewHolder.tvBookPublisher.setText(publisher);
                } else {
                    recommendViewHolder.tvBookPublisher.setText("");
                }

                // The URL is the image prefix followed by the item's cover path. The same drawable
                // is used while loading and on error.
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + item.getCover())
                        .error(R.drawable.bibf_placeholder_port_small)
                        .placeholder(R.drawable.bibf_placeholder_port_small)
                        .into(recommendViewHolder.ivBookCover);

                // The listener field is read at click time, so a listener set after binding still
                // receives clicks. A null listener ignores the tap.
                recommendViewHolder.cardView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item);
                    }
                });

                break;

            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null and empty are treated alike. For example, 0 items gives one row of the placeholder
        // type, while 5 items gives five data rows.
        if (mRecommendList == null || mRecommendList.size() == 0) {
            return TYPE_EMPTY;
        } else {
            return TYPE_DATA;
        }
    }

    @Override
    public int getItemCount() {
        if (mRecommendList == null || mRecommendList.size() == 0) {
            return 1;
        } else {
            return mRecommendList.size();
        }
    }

    public boolean isDataEmpty() {
        return CollectionUtils.isEmpty(mRecommendList);
    }

    /**
     * A null list is ignored completely: there is no notification and the state code does not
     * change.
     */
    public void updateData(List<MeetingRecommend> recommendList, boolean isRefresh) {
        if (recommendList != null) {
            if (isRefresh) {
                mRecommendList = recommendList;
                // Only an empty refresh changes the state code. A non-empty refresh leaves
                // mCurrentState as it was.
                if (CollectionUtils.isEmpty(mRecommendList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // Example: 10 existing rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
                // From 0 rows, the single placeholder row is replaced by n rows, so a range insert
                // would report n+1 rows; a full refresh is used instead.
                int insertStart = mRecommendList.size();
                mRecommendList.addAll(recommendList);
                if (insertStart == 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(insertStart, recommendList.size());
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<MeetingRecommend> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * With data present, the new code is only stored and waits until the list becomes empty.
     * Position 0 is redrawn only when it is the placeholder row.
     */
    public void updateStateLayout() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }

        if (CollectionUtils.isEmpty(mRecommendList)) {
            notifyItemChanged(0);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // The empty-state content is set once, when the holder is created, rather than on each
            // bind.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_appointed_empty, R.string.meeting_recommended_data_empty);
        }
    }

    static class RecommendViewHolder extends RecyclerView.ViewHolder {

        private MaterialCardView cardView;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookName, tvBookPublisher, tvAppointMeeting;

        RecommendViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            ivBookCover = itemView.findViewById(R.id.ivBookCover);
            tvBookName = itemView.findViewById(R.id.tvBookName);
            tvBookPublisher = itemView.findViewById(R.id.tvBookPublisher);
            tvAppointMeeting = itemView.findViewById(R.id.tvAppointMeeting);
        }
    }
}
