package com.renrezo.bibf.view.message.notice;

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
import com.renrezo.bibf.module.bean.Notice;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;
import com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows meeting notices as swipe-to-delete rows. View type EMPTY_DATA is returned only when the
 * list is empty.
 */
public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MEETING_NOTICE = 1;
    private static final int EMPTY_DATA = 0;

    /**
     * Tracks open or closed swipe state per message id. With open-only-one, opening a row closes
     * any other open row.
     */
    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();
    /**
     * Message id of the row most recently swiped open. It is cleared once a row tap closes that
     * row.
     */
    private String mSwipeId;
    private List<Notice> mNoticeList;
    private OnSimpleItemClickListener<Notice> mOnItemClickListener;

    public NoticeAdapter() {
        mViewBinderHelper.setOpenOnlyOne(true);
        mNoticeList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == MEETING_NOTICE) {
            return new NoticeMeetingViewHolder(inflater.inflate(R.layout.recycler_item_notice_meeting, parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case MEETING_NOTICE:
                Notice meetingNotice = mNoticeList.get(position);
                NoticeMeetingViewHolder meetingHolder = (NoticeMeetingViewHolder) holder;

                // Binding by message id keeps the swipe state with the notice rather than with the
                // recycled view.
                mViewBinderHelper.bind(meetingHolder.swipeRevealLayout, meetingNotice.getMsgId());
                // The listener is replaced on every bind, so a recycled row records the id of the
                // notice it shows now.
                meetingHolder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
                    @Override
                    public void onOpened(SwipeRevealLayout view) {
                        mSwipeId = meetingNotice.getMsgId();
                    }
                });

                // 设置消息标题
                String bookName = meetingNotice.getTitle();
                if (!TextUtils.isEmpty(bookName)) {
                    meetingHolder.tvBookName.setText(bookName);
                } else {
                    meetingHolder.tvBookName.setText("");
                }
                // 设置消息状态
                String resume = meetingNotice.getResume();
                if (!TextUtils.isEmpty(resume)) {
                    meetingHolder.tvMeetingStatus.setText(resume);
                } else {
                    meetingHolder.tvMeetingStatus.setText("");
                }
                // 设置封面图片
                String coverUrl = "";
                List<String> imgs = meetingNotice.getImgs();
                if (!CollectionUtils.isEmpty(imgs)) {
                    // Only the first image is used as the cover, prefixed with the image prefix.
                    coverUrl = TUIConst.getImagePrefix() + imgs.get(0);
                }
                GlideApp.with(holder.itemView.getContext()).load(coverUrl)
                        .placeholder(R.drawable.bibf_placeholder_port_small)
                        .error(R.drawable.bibf_placeholder_port_small)
                        .into(meetingHolder.ivBookCover);
                // 设置会议时间
                String meetingTime = TimeUtils.getMeetingTime(meetingNotice.getStartTime(), meetingNotice.getEndTime());
                meetingHolder.tvMeetingTime.setText(String.format(holder.itemView.getContext().getResources()
                        .getString(R.string.notice_meeting_prefix), meetingTime));
                // 设置未读消息数量
                int noRead = meetingNotice.getNoRead();
                // The badge is hidden for zero or less. Counts up to 98 show exactly, and 99 or
                // more show "99+". For example, 98 shows "98" and 99 shows "99+".
                if (noRead <= 0) {
                    meetingHolder.tvNoticeUnreadCount.setVisibility(View.GONE);
                } else {
                    if (noRead < 99) {
                        meetingHolder.tvNoticeUnreadCount.setVisibility(View.VISIBLE);
                        meetingHolder.tvNoticeUnreadCount.setText(String.valueOf(noRead));
                    } else {
                        meetingHolder.tvNoticeUnreadCount.setVisibility(View.VISIBLE);
                        meetingHolder.tvNoticeUnreadCount.setText("99+");
                    }
                }
                // 设置消息时间
                meetingHolder.tvNoticeTime.setText(TimeUtils.millis2String(meetingNotice.getPushDate(), "HH:mm"));

                // A tap first closes any row left swiped open. The unread count is cleared only
                // when a listener is set.
                meetingHolder.constraintLayout.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(mSwipeId)) {
                        mViewBinderHelper.closeLayout(mSwipeId);
                        mSwipeId = "";
                    }
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(holder.getAdapterPosition(), meetingNotice);
                        // 清除未读数
                        meetingNotice.setNoRead(0);
                        meetingHolder.tvNoticeUnreadCount.setText("0");
                        meetingHolder.tvNoticeUnreadCount.setVisibility(View.GONE);
                    }
                });
                // Deleting needs a network connection. Offline, the row stays and a toast is
                // shown.
                meetingHolder.tvDelete.setOnClickListener(v -> {
                    if (NetworkUtils.isConnected()) {
                        if (null != mOnItemClickListener) {
                            // The row is removed from this list before the listener is told about
                            // the deletion.
                            removeItem(holder.getAdapterPosition());
                            mOnItemClickListener.onItemDelete(holder.getAdapterPosition(), meetingNotice);

                            // 清除未读数
                            meetingNotice.setNoRead(0);
                            meetingHolder.tvNoticeUnreadCount.setText("0");
                            meetingHolder.tvNoticeUnreadCount.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(BIBFCloudApp.getApp(), holder.itemView.getContext().getString(R.string.network_error),
                                Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            case EMPTY_DATA:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.stateLayout.switchToEmptyState();
                break;
            default:
                break;
        }
    }

    private void removeItem(int position) {
        mNoticeList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on the position.
        if (!CollectionUtils.isEmpty(mNoticeList)) {
            return MEETING_NOTICE;
        } else {
            return EMPTY_DATA;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields one row, the EMPTY_DATA state row.
        return CollectionUtils.isEmpty(mNoticeList) ? 1 : mNoticeList.size();
    }

    /**
     * Null data is ignored. On refresh, the caller's list is kept as the backing list, so later
     * appends, removals and clears modify that list and it must be mutable. Appending notifies
     * only the new range: with 10 held and 5 added, it inserts at 10 with count 5.
     */
    public void updateData(List<Notice> data, boolean refresh) {
        if (null != data) {
            if (refresh) {
                mNoticeList = data;
                notifyDataSetChanged();
            } else {
                mNoticeList.addAll(data);
                if (mNoticeList.size() == data.size()) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(mNoticeList.size() - data.size(), data.size());
                }
            }
        }
    }

    public void setOnItemClickListener(OnSimpleItemClickListener<Notice> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Empties the backing list in place and redraws only if there was something to clear.
     */
    public void clearNotice() {
        if (!CollectionUtils.isEmpty(mNoticeList)) {
            mNoticeList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true when at least one notice is held.
     */
    public boolean getData() {
        return !CollectionUtils.isEmpty(mNoticeList);
    }

    static class NoticeMeetingViewHolder extends RecyclerView.ViewHolder {
        private SwipeRevealLayout swipeRevealLayout;
        private MaterialTextView tvDelete;

        private ConstraintLayout constraintLayout;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookName;
        private MaterialTextView tvMeetingStatus;
        private MaterialTextView tvMeetingTime;
        private MaterialTextView tvNoticeTime;
        private MaterialTextView tvNoticeUnreadCount;

        NoticeMeetingViewHolder(View itemView) {
            super(itemView);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            tvDelete = itemView.findViewById(R.id.tvDelete);

            constraintLayout = itemView.findViewById(R.id.cl_notice_item_root);
            ivBookCover = itemView.findViewById(R.id.iv_book_cover);
            tvBookName = itemView.findViewById(R.id.tv_book_name);
            tvMeetingStatus = itemView.findViewById(R.id.tv_meeting_status);
            tvNoticeTime = itemView.findViewById(R.id.tv_notice_time);
            tvMeetingTime = itemView.findViewById(R.id.tv_meeting_time);
            tvNoticeUnreadCount = itemView.findViewById(R.id.tv_notice_unread_count);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // The empty icon and text are set once, when the holder is created.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_message_empty, R.string.notice_data_empty);
        }
    }
}
