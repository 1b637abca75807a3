/*
 * Binds notices into a RecyclerView with three row kinds: a single-cover row, a three-cover row,
 * and one placeholder row used while the list is empty. getItemViewType picks the kind from the
 * notice's image count, and onCreateViewHolder and onBindViewHolder must agree with that choice
 * because holders are cast by type. The hosting screen feeds pages through updateData and reports
 * failures through changeState; both share mNoticeList and mCurrentState, which decide what the
 * placeholder row shows. Row taps reach the listener set with setOnItemClickListener.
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
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.tim.utils.DateTimeUtil;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;
import com.utils.componets.state.StateFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OtherNoticeAdapter extends RecyclerView.Adapter {

    private static final int EMPTY_TYPE = -2;
    private static final int ONE_TYPE = 1;
    private static final int THREE_TYPE = 3;

    /**
     * State code passed to the placeholder's StateFrameLayout.changeState; it starts at 2 and is
     * set to 3, 4 or 6 by updateData and changeState.
     */
    private int mCurrentState = 2;

    /**
     * A refreshing updateData assigns the caller's list object here, so the adapter then holds
     * that same list and appends into it on load-more.
     */
    private List<Notice> mNoticeList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ONE_TYPE:
                return new OneViewHolder(inflater.inflate(R.layout.recycler_item_news_one, parent, false));
            case THREE_TYPE:
                return new ThreeViewHolder(inflater.inflate(R.layout.recycler_item_news_three, parent, false));
            // The default branch also covers EMPTY_TYPE, the only other type getItemViewType
            // returns.
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case ONE_TYPE:
                OneViewHolder oneViewHolder = (OneViewHolder) holder;
                // The position indexes mNoticeList directly, which holds because the placeholder
                // row exists only while the list is empty.
                Notice oneNotice = mNoticeList.get(position);

                String oneTitle = oneNotice.getTitle();
                if (!TextUtils.isEmpty(oneTitle)) {
                    oneViewHolder.tvNoticeTitle.setText(oneTitle);
                } else {
                    oneViewHolder.tvNoticeTitle.setText("");
                }
                // getPushDate goes to the Date constructor, so it is read as epoch milliseconds.
                oneViewHolder.tvNoticeTime.setText(DateTimeUtil.getTimeFormatText(new Date(oneNotice.getPushDate())));

                // ONE_TYPE is chosen only for one or two images, so the first image exists here;
                // the placeholder and error drawables cover loading and a failed load.
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + oneNotice.getImgs().get(0))
                        .placeholder(R.drawable.bibf_placeholder_land_small)
                        .error(R.drawable.bibf_placeholder_land_small)
                        .into(oneViewHolder.ivNoticeCover);

                // The listener field is read at click time, so setting it after binding still
                // takes effect; the notice itself is captured at bind time.
                oneViewHolder.constraintLayout.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(oneNotice);
                    }
                });

                break;
            case THREE_TYPE:
                ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
                Notice threeNotice = mNoticeList.get(position);

                String threeTitle = threeNotice.getTitle();
                if (!TextUtils.isEmpty(threeTitle)) {
                    threeViewHolder.tvNoticeTitle.setText(threeTitle);
                } else {
                    threeViewHolder.tvNoticeTitle.setText("");
                }
                List<String> logoUrl = threeNotice.getImgs();
                // THREE_TYPE is also chosen for notices with no images; hiding the cover group
                // turns the row into text only.
                if (null == logoUrl || logoUrl.size() == 0) {
                    threeViewHolder.groupCover.setVisibility(View.GONE);
                } else {
                    threeViewHolder.groupCover.setVisibility(View.VISIBLE);
                    // Reached only with three or more images, so indexes 0 to 2 exist; any further
                    // images are not shown.
                    GlideApp.with(holder.itemView.getContext())
                            .load(TUIConst.getImagePrefix() + logoUrl.get(0))
                            .placeholder(R.drawable.bibf_placeholder_land_small)
                            .error(R.drawable.bibf_placeholder_land_small)
                            .into(threeViewHolder.ivNoticeCover1);

                    GlideApp.with(holder.itemView.getContext())
                            .load(TUIConst.getImagePrefix() + logoUrl.get(1))
                            .placeholder(R.drawable.bibf_placeholder_land_small)
                            .error(R.drawable.bibf_placeholder_land_small)
                            .into(threeViewHolder.ivNoticeCover2);

                    GlideApp.with(holder.itemView.getContext())
                            .load(TUIConst.getImagePrefix() + logoUrl.get(2))
                            .placeholder(R.drawable.bibf_placeholder_land_small)
                            .error(R.drawable.bibf_placeholder_land_small)
                            .into(threeViewHolder.ivNoticeCover3);
                }

                threeViewHolder.tvNoticeTime.setText(DateTimeUtil.getTimeFormatText(new Date(threeNotice.getPushDate())));

                threeViewHolder.constraintLayout.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(threeNotice);
                    }
                });

                break;
            case EMPTY_TYPE:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // The current state code is applied each time the placeholder is bound, which is
                // how changeState and updateData reach it.
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (null == mNoticeList || mNoticeList.size() == 0) {
            return EMPTY_TYPE;
        }
        List<String> logoUrl = mNoticeList.get(position).getImgs();
        // For image counts: none gives THREE_TYPE, 2 gives ONE_TYPE, 5 gives THREE_TYPE.
        if (CollectionUtils.isEmpty(logoUrl)) {
            return THREE_TYPE;
        }
        if (logoUrl.size() <= 2) {
            return ONE_TYPE;
        } else {
            return THREE_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // One row is reported while empty so the placeholder can show; it disappears once any
        // notice exists.
        if ((null == mNoticeList || mNoticeList.size() == 0)) return 1;
        return mNoticeList.size();
    }

    /**
     * Called after a failed request; the state code depends on whether the network is connected at
     * that moment.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        // Only the placeholder row is redrawn, and only while it exists; with notices shown, the
        // new state is stored but not visible.
        if (CollectionUtils.isEmpty(mNoticeList)) {
            notifyItemChanged(0);
        }
    }

    public void updateData(List<Notice> noticeList, boolean isRefresh) {
        // A null list is ignored entirely, so neither the data nor the state changes.
        if (null == noticeList) return;
        if (isRefresh) {
            mNoticeList = noticeList;
            // An empty first page sets the placeholder's state code to 3; a non-empty one leaves
            // mCurrentState as it was.
            if (CollectionUtils.isEmpty(mNoticeList)) {
                mCurrentState = 3;
            }
            notifyDataSetChanged();
        } else {
            mNoticeList.addAll(noticeList);
            // Equal sizes mean the list was empty before, so the placeholder row is replaced by a
            // full rebind; otherwise the new rows are inserted after the old ones, e.g. 10 old
            // plus 10 new inserts 10 items starting at position 10.
            if (mNoticeList.size() == noticeList.size()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(mNoticeList.size() - noticeList.size(), noticeList.size());
            }
        }
    }

    private OnItemClickListener<Notice> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<Notice> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holder for a row with one cover image; constraintSysNotice is the clickable row container.
     */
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

    /**
     * Holder for a row with up to three covers; groupNewCover lets all the cover views be hidden
     * or shown together.
     */
    static class ThreeViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout constraintLayout;
        private MaterialTextView tvNoticeTitle;
        private MaterialTextView tvNoticeTime;
        private AppCompatImageView ivNoticeCover1;
        private AppCompatImageView ivNoticeCover2;
        private AppCompatImageView ivNoticeCover3;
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

    /**
     * Holder for the placeholder row; its empty-content image and text are set once, at creation.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private StateFrameLayout stateLayout;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);

            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            stateLayout.setEmptyContent(R.drawable.bibf_ic_message_empty, R.string.notice_data_empty);
        }
    }
}
