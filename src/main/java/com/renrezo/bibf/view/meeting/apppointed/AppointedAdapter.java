/*
 * Adapts a list of meetings to a RecyclerView, showing one card per meeting, or a single state row
 * when the list is null or empty. getItemCount and getItemViewType both switch on emptiness, so
 * position 0 holds the state row exactly when there are no meetings. The owner feeds pages through
 * updateData and reports failed loads through changeState. changeState stores a state code that
 * the state row passes to its StateFrameLayout on the next bind. mJoinType only picks the
 * empty-list text, for the joined or the appointed list.
 */
package com.renrezo.bibf.view.meeting.apppointed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.MeetingList;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;
import com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AppointedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a meeting card; EMPTY_STATE is the view type of the single state row.
     */
    private static final int RECOMMEND_TYPE = 1;
    private static final int EMPTY_STATE = 0;

    private List<MeetingList> mRecommendList;
    /**
     * State code handed to StateFrameLayout.changeState when the state row is bound. An empty
     * refresh sets it to 3 and changeState sets it to 6 or 4; nothing else reads it.
     */
    private int mCurrentState = 2;
    // 是否加入的，true表示已加入列表，false表示预约列表
    private boolean mJoinType;
    private OnItemClickListener<MeetingList> mOnItemClickListener;

    public AppointedAdapter(boolean joinType) {
        mJoinType = joinType;
        mRecommendList = new ArrayList<>(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than RECOMMEND_TYPE gets the state row layout.
        if (viewType == RECOMMEND_TYPE) {
            return new AppointViewHolder(inflater.inflate(R.layout.recycler_item_meeting_appoint,
                    parent, false));
        }
        return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case RECOMMEND_TYPE:
                AppointViewHolder appointViewHolder = (AppointViewHolder) holder;
                // This case is reached only when the list is non-empty, so position indexes
                // straight into mRecommendList.
                MeetingList meetingList = mRecommendList.get(position);


                // 会议名称
                String bookName = meetingList.getContentTitle();
                // An empty or null title still sets "", so a recycled card does not keep the
                // previous meeting's name.
                if (!TextUtils.isEmpty(bookName)) {
                    appointViewHolder.tvBookName.setText(bookName);
                } else {
                    appointViewHolder.tvBookName.setText("");
                }
                // 会议时间
                appointViewHolder.tvMeetingTime.setText(TimeUtils.getMeetingTime(meetingList.getStartTime(), meetingList.getEndTime()));
                // 参会人
                String userList = meetingList.getUserList();
                if (!TextUtils.isEmpty(userList)) {
                    appointViewHolder.tvJoinedName.setText(userList);
                } else {
                    appointViewHolder.tvJoinedName.setText(R.string.meeting_join_user_none);
                }

                // Statuses 1 to 5 each get their own text; 3, 4 and 5 share the disabled
                // background, while 1 uses the info background and 2 the success background.
                switch (meetingList.getMeetingStatus()) {
                    // 未开始
                    case 1:
                        appointViewHolder.tvMeetingState.setText(R.string.meeting_status_un_start);
                        appointViewHolder.tvMeetingState.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_status_info_bg));
                        break;
                    // 进行中
                    case 2:
                        appointViewHolder.tvMeetingState.setText(R.string.meeting_status_process);
                        appointViewHolder.tvMeetingState.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_status_success_bg));
                        break;
                    // 已结束
                    case 3:
                        appointViewHolder.tvMeetingState.setText(R.string.meeting_end);
                        appointViewHolder.tvMeetingState.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_status_disable_bg));
                        break;
                    // 取消
                    case 4:
                        appointViewHolder.tvMeetingState.setText(R.string.meeting_status_canceled);
                        appointViewHolder.tvMeetingState.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_status_disable_bg));
                        break;
                    // 已失效
                    case 5:
                        appointViewHolder.tvMeetingState.setText(R.string.meeting_status_expired);
                        appointViewHolder.tvMeetingState.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_status_disable_bg));
                        break;
                    default:
                        break;
                }
                // The listener is set again on every bind and captures this position's meeting, so
                // a recycled card reports the item it now shows.
                appointViewHolder.cardView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(meetingList);
                    }
                });
                break;
            case EMPTY_STATE:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                if (mJoinType) {
                    emptyViewHolder.stateLayout.setEmptyContent(R.drawable.bibf_ic_appointed_empty, R.string.meeting_joined_data_empty);
                } else {
                    emptyViewHolder.stateLayout.setEmptyContent(R.drawable.bibf_ic_appointed_empty, R.string.meeting_appointed_data_empty);
                }
                // Shows whichever state code was stored last, which is 2 until something changes
                // it.
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (mRecommendList == null || mRecommendList.size() == 0) {
            return EMPTY_STATE;
        }
        return RECOMMEND_TYPE;
    }


    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the state row still appears.
        if (mRecommendList == null || mRecommendList.size() == 0) {
            return 1;
        }
        return mRecommendList.size();
    }

    /**
     * A null list is ignored and leaves the rows and the state code as they were. On refresh, the
     * given list object itself becomes the backing list, so later load-more pages are appended
     * into it. An empty refresh also sets state code 3 for the state row.
     */
    public void updateData(List<MeetingList> appointedList, boolean isRefresh) {
        if (appointedList == null) {
            return;
        }
        if (isRefresh) {
            mRecommendList = appointedList;
            if (CollectionUtils.isEmpty(mRecommendList)) {
                mCurrentState = 3;
            }
            notifyDataSetChanged();
        } else {
            // A load-more onto an empty list needs a full redraw, because position 0 turns from
            // the state row into a card. Otherwise only the new range is announced: 10 shown plus
            // 10 received gives notifyItemRangeInserted(10, 10).
            int insertStart = mRecommendList.size();
            mRecommendList.addAll(appointedList);
            if (insertStart == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(insertStart, appointedList.size());
            }
        }
    }

    /**
     * Called after a failed load; stores code 6 when NetworkUtils reports a connection and 4 when
     * it does not. It redraws position 0 only when there are no meetings, since only then is that
     * row the state row; loaded cards stay as they are.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        if (CollectionUtils.isEmpty(mRecommendList)) {
            notifyItemChanged(0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<MeetingList> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the card and its four text views once per holder, so every bind reuses them.
     */
    static class AppointViewHolder extends RecyclerView.ViewHolder {

        private MaterialCardView cardView;
        private MaterialTextView tvBookName;
        private MaterialTextView tvJoinedName;
        private MaterialTextView tvMeetingTime;
        private MaterialTextView tvMeetingState;

        public AppointViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            tvBookName = itemView.findViewById(R.id.tvBookName);
            tvJoinedName = itemView.findViewById(R.id.tvJoinedName);
            tvMeetingTime = itemView.findViewById(R.id.tvMeetingTime);
            tvMeetingState = itemView.findViewById(R.id.tvMeetingState);
        }
    }

    /**
     * Holds the StateFrameLayout found by the id sl_data_empty in the state row layout.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private StateFrameLayout stateLayout;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
        }
    }

}
