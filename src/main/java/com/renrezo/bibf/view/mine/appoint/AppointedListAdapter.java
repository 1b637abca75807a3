/*
 * Fills a RecyclerView with the user's appointment rows, or with a single state row when the list
 * is empty. Each row is a swipeable layout whose revealed delete button removes it. Binding, the
 * click handlers, updateData and changeState share the list, the state code for the state row and
 * the id of the last opened row. Swipe state is kept per content id in one ViewBinderHelper, so
 * open and locked states follow the item when views are recycled. Taps and deletes go out through
 * OnSimpleItemClickListener, and a delete removes the row before the listener is told.
 */
package com.renrezo.bibf.view.mine.appoint;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.MeetingList;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;
import com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AppointedListAdapter extends RecyclerView.Adapter {

    private final static int CONTENT = 1;
    private final static int EMPTY = 0;
    /**
     * Holds the open, closed and locked swipe state for each content id, across recycled rows.
     */
    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();
    private List<MeetingList> mRecommendList;
    private OnSimpleItemClickListener<MeetingList> onItemClickListener;
    // state code passed to StateFrameLayout
    private int mCurrentState = 2;
    /**
     * Content id of the row most recently swiped open, or empty once a row tap has closed it.
     */
    private String mSwipeId;

    public AppointedListAdapter() {

        mViewBinderHelper.setOpenOnlyOne(true);
        // With an empty list from the start, the adapter shows its state row in the first layout,
        // before any data is loaded.
        mRecommendList = new ArrayList<>(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case CONTENT:
                return new AppointViewHolder(
                        layoutInflater.inflate(R.layout.recycler_item_appoint_content, parent, false));
            case EMPTY:
            default:
                return new EmptyViewHolder(
                        layoutInflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case CONTENT:
                AppointViewHolder mViewHolder = (AppointViewHolder) holder;
                MeetingList item = mRecommendList.get(position);
                mViewBinderHelper.bind(mViewHolder.swipeRevealLayout, item.getContentId());
                mViewHolder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
                    @Override
                    public void onOpened(SwipeRevealLayout view) {
                        mSwipeId = item.getContentId();
                    }
                });

                // With an empty title, the title is cleared so a recycled view shows none.
                if (!TextUtils.isEmpty(item.getContentTitle())) {
                    mViewHolder.tvBookName.setText(item.getContentTitle());
                } else {
                    mViewHolder.tvBookName.setText("");
                }
                // The label string is put in front of the time range built from the item's start
                // and end times.
                mViewHolder.tvMeetingTime.setText(holder.itemView.getContext().getResources().getString(R.string.appointment) + TimeUtils.getMeetingTime(item.getStartTime(), item.getEndTime()));
                // Status 0 and 1 lock swiping for the item's id, so the delete button can't be
                // revealed; status 2 leaves swiping as bound. Any other value changes neither
                // label nor background.
                switch (item.getAuditStatus()) {
                    case 0:
                        mViewHolder.tvMeetingState.setText(R.string.meeting_status_audit);
                        mViewHolder.tvMeetingState.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_status_warn_bg));
                        mViewBinderHelper.lockSwipe(item.getContentId());
                        break;
                    case 1:
                        mViewHolder.tvMeetingState.setText(R.string.meeting_status_audit_passed);
                        mViewHolder.tvMeetingState.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_status_success_bg));
                        mViewBinderHelper.lockSwipe(item.getContentId());
                        break;
                    case 2:
                        mViewHolder.tvMeetingState.setText(R.string.meeting_status_audit_denied);
                        mViewHolder.tvMeetingState.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_status_disable_bg));
                        break;
                    default:
                        break;
                }
                mViewHolder.constraintLayout.setOnClickListener(view -> {
                    // A tap first closes the row left open by a swipe, so no revealed delete
                    // button stays behind.
                    if (!TextUtils.isEmpty(mSwipeId)) {
                        mViewBinderHelper.closeLayout(mSwipeId);
                        mSwipeId = "";
                    }
                    if (onItemClickListener != null) {
                        // getAdapterPosition gives the current position, which can differ from the
                        // bound one after earlier deletes shifted rows.
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
                    }
                });

                mViewHolder.tvDelete.setOnClickListener(view -> {
                    if (NetworkUtils.isConnected()) {
                        if (onItemClickListener != null) {
                            int pos = holder.getAdapterPosition();
                            // NO_POSITION means the view is no longer tied to an item, for example
                            // during its own removal, so the tap is dropped.
                            if (pos != RecyclerView.NO_POSITION) {
                                // The row is removed first, then the listener is told, with the
                                // position the item had.
                                removeItem(pos);
                                onItemClickListener.onItemDelete(pos, item);
                            }
                        }
                    } else {
                        Toast.makeText(BIBFCloudApp.getApp(), holder.itemView.getContext().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                });
                break;
            case EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
            default:
                break;
        }
    }

    /**
     * When the last item is removed, getItemCount stays at 1, so that row is changed in place into
     * the state row with code 3 instead of removed. For example, in a one-item list, removing
     * position 0 rebinds position 0 as EMPTY.
     */
    private void removeItem(int pos) {
        mRecommendList.remove(pos);
        if (mRecommendList.isEmpty()) {
            mCurrentState = 3;
            notifyItemChanged(pos);
        } else {
            notifyItemRemoved(pos);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Position is not used: a non-empty list makes every row CONTENT, and an empty or null one
        // makes the single row EMPTY.
        if (mRecommendList == null || mRecommendList.size() == 0) {
            return EMPTY;
        }
        return CONTENT;
    }

    @Override
    public int getItemCount() {

        if (mRecommendList == null || mRecommendList.size() == 0) {
            return 1;
        }
        return mRecommendList.size();
    }

    public void updateData(List<MeetingList> recommendList, boolean isRefresh) {

        // A null list is ignored, so the current rows and state stay as they are.
        if (recommendList != null) {

            if (isRefresh) {
                // The adapter keeps the passed list object itself and later removes from it and
                // appends to it.
                this.mRecommendList = recommendList;
                if (CollectionUtils.isEmpty(recommendList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // New rows are announced at the old end; for example, with 10 rows and 10 new
                // ones, positions 10 to 19 are inserted.
                int positionStart = mRecommendList.size();
                mRecommendList.addAll(recommendList);
                notifyItemRangeInserted(positionStart, recommendList.size());
            }

        }
    }

    public void changeState() {
        // Picks code 6 when a network connection exists and 4 when it does not.
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        // Only an empty list shows the state row, so only then is row 0 rebound.
        if (CollectionUtils.isEmpty(mRecommendList)) {
            notifyItemChanged(0);
        }
    }

    public void setOnItemClickListener(OnSimpleItemClickListener<MeetingList> onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    public MeetingList getItem(int pos) {

        // Returns null for an empty list or for a pos at or past the end.
        if (CollectionUtils.isEmpty(mRecommendList) || pos >= mRecommendList.size()) {
            return null;
        }
        return mRecommendList.get(pos);
    }

    static class AppointViewHolder extends RecyclerView.ViewHolder {

        private SwipeRevealLayout swipeRevealLayout;
        private ConstraintLayout constraintLayout;
        private MaterialTextView tvBookName, tvDelete, tvMeetingTime, tvMeetingState;

        public AppointViewHolder(View itemView) {
            super(itemView);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            tvBookName = itemView.findViewById(R.id.tvBookName);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvMeetingTime = itemView.findViewById(R.id.tvMeetingTime);
            tvMeetingState = itemView.findViewById(R.id.tvMeetingState);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private StateFrameLayout stateLayout;

        public EmptyViewHolder(View itemView) {

            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // The empty image and text are set once, when the holder is created; binding only
            // changes the state code.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_appointed_empty, R.string.mine_appoint_data_empty);
        }
    }
}
