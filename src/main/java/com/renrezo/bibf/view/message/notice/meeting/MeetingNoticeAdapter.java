/*
 * Shows meeting notice cards, or one state item when the list is null or empty. getItemCount and
 * getItemViewType apply the same emptiness test, so an empty list gives a count of 1 with type
 * NOTICE_EMPTY. The state item binds mCurrentState to a StateFrameLayout. updateData replaces or
 * appends notices and sets the empty state, and changeState picks an error state from network
 * connectivity. Each card shows title, cover, resume, meeting time range and push time, and passes
 * taps to the listener.
 */
package com.renrezo.bibf.view.message.notice.meeting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Notice;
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

public class MeetingNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener<Notice> mOnItemClickListener;

    private static final int NOTICE_EMPTY = 0;
    private static final int NOTICE_MEETING = 1;
    // State code passed to StateFrameLayout for the empty item
    private int mCurrentState = 2;
    /**
     * Replaced by the caller's list object on refresh and appended to on load-more.
     */
    private List<Notice> mNoticeList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == NOTICE_MEETING) {
            View view = inflater.inflate(R.layout.recycler_item_notice_meeting_list, parent, false);
            return new NoticeMeetingViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.include_state_layout, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The cast holds because type 0 is returned only when the list is empty, and
        // onCreateViewHolder builds EmptyViewHolder for it.
        if (itemViewType == NOTICE_EMPTY) {
            ((EmptyViewHolder) holder).stateLayout.changeState(mCurrentState);
        } else if (itemViewType == NOTICE_MEETING) {
            NoticeMeetingViewHolder meetingHolder = (NoticeMeetingViewHolder) holder;
            // There is no header row in the non-empty case, so the adapter position indexes the
            // list directly.
            Notice noticeData = mNoticeList.get(position);
            String bookTitle = noticeData.getTitle();
            if (!TextUtils.isEmpty(bookTitle)) {
                meetingHolder.tvBookName.setText(bookTitle);
            } else {
                meetingHolder.tvBookName.setText("");
            }
            List<String> imgs = noticeData.getImgs();
            // With no images the URL is the bare prefix; Glide's error drawable covers a load that
            // fails.
            String coverUrl = TUIConst.getImagePrefix();
            if (!CollectionUtils.isEmpty(imgs)) {
                coverUrl += imgs.get(0);
            }
            GlideApp.with(holder.itemView.getContext()).load(coverUrl).placeholder(R.drawable.bibf_placeholder_port_small).error(R.drawable.bibf_placeholder_port_small).into(meetingHolder.ivBookCover);

            String meetingTitle = noticeData.getResume();
            if (!TextUtils.isEmpty(meetingTitle)) {
                meetingHolder.tvMeetingStatus.setText(meetingTitle);
            } else {
                meetingHolder.tvMeetingStatus.setText("");
            }

            // The string resource is a format string that receives the combined start and end
            // time.
            String meetingTime = TimeUtils.getMeetingTime(noticeData.getStartTime(), noticeData.getEndTime());
            String meetingTxt = holder.itemView.getContext().getResources().getString(R.string.notice_meeting_prefix);
            meetingHolder.tvMeetingTime.setText(String.format(meetingTxt, meetingTime));
            meetingHolder.tvNoticeTime.setText(TimeUtils.millis2String(noticeData.getPushDate(), "MM-dd HH:mm"));
            // The notice is captured at bind time, and a tap with no listener set does nothing.
            meetingHolder.clMeetingNotice.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(noticeData);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mNoticeList == null || mNoticeList.size() == 0) {
            return NOTICE_EMPTY;
        } else {
            return NOTICE_MEETING;
        }
    }

    @Override
    public int getItemCount() {
        if (mNoticeList == null || mNoticeList.size() == 0) {
            return 1;
        } else {
            return mNoticeList.size();
        }
    }

    /**
     * A null list is ignored even on refresh, so the old rows stay. An empty refresh sets state 3,
     * and a non-empty one leaves the state code unchanged. When appending to an empty list, row 0
     * was the state item, so the whole set is redrawn instead of inserted. For example, 15 rows
     * plus 15 more calls notifyItemRangeInserted(15, 15).
     */
    public void updateData(List<Notice> data, boolean isRefresh) {
        if (data != null) {
            if (isRefresh) {
                mNoticeList = data;
                if (CollectionUtils.isEmpty(mNoticeList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                int insertStart = mNoticeList.size();
                mNoticeList.addAll(data);
                if (insertStart == 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(insertStart, data.size());
                }
            }
        }
    }

    /**
     * Connected selects 6 and offline selects 4. The code is stored either way, but only row 0 is
     * redrawn, and only while the list is empty.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        if (CollectionUtils.isEmpty(mNoticeList)) {
            notifyItemChanged(0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Notice> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class NoticeMeetingViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clMeetingNotice;
        private MaterialTextView tvNoticeTime;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookName;
        private MaterialTextView tvMeetingStatus;
        private MaterialTextView tvMeetingTime;

        NoticeMeetingViewHolder(@NonNull View itemView) {
            super(itemView);
            clMeetingNotice = itemView.findViewById(R.id.cl_meeting_notice_root);
            tvNoticeTime = itemView.findViewById(R.id.tv_notice_time);
            ivBookCover = itemView.findViewById(R.id.iv_book_cover);
            tvBookName = itemView.findViewById(R.id.tv_book_name);
            tvMeetingStatus = itemView.findViewById(R.id.tv_meeting_status);
            tvMeetingTime = itemView.findViewById(R.id.tv_meeting_time);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // The empty icon and text are set once when the holder is created; later binds change
            // only the state code.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_appointed_empty, R.string.notice_data_empty);
        }
    }
}
