/*
 * Shows publication entries as tappable labels, or a single placeholder row while the list is
 * empty. Item count and view type both depend on whether mNoticeList has content, so an empty list
 * still yields one row whose StateFrameLayout shows mCurrentState. updateData appends pages and
 * sends change and insert notices that match the switch from one placeholder row to real rows.
 * changeState picks a state from network connectivity and refreshes the placeholder. Taps go only
 * to the item click listener, and checked flags are changed elsewhere.
 */
package com.renrezo.bibf.view.dialog.publish_type;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 出版物列表
 */
public class PublishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 空视图 */
    private static final int VIEW_TYPE_EMPTY = 0;
    /** 正常视图 */
    private static final int VIEW_TYPE_ACTION = 1;

    /**
     * Passed to the placeholder's changeState until changeState on this adapter replaces it.
     */
    private int mCurrentState = 2;
    private List<PublishingMeta> mNoticeList;
    private OnItemClickListener<PublishingMeta> mOnItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_ACTION) {
            return new ActionViewHolder(inflater.inflate(R.layout.recycler_item_publish_list, parent,
                    false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type follows the whole list's emptiness, not the position.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_EMPTY:
                ((EmptyViewHolder) holder).stateLayout.changeState(mCurrentState);
                break;
            case VIEW_TYPE_ACTION:
                ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
                final PublishingMeta noticeMessage = mNoticeList.get(position);
                actionViewHolder.tvClassify.setText(noticeMessage.getName());
                // The background shows the checked flag, so a flag changed elsewhere only appears
                // after a rebind.
                if (noticeMessage.isChecked()) {
                    actionViewHolder.tvClassify.setBackgroundResource(R.drawable.shape_da2c32_8);
                } else {
                    actionViewHolder.tvClassify.setBackgroundResource(R.drawable.shape_f7f7f7_8);
                }

                actionViewHolder.tvClassify.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(noticeMessage);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: all action rows when data exists, otherwise the one
        // empty row.
        return (!CollectionUtils.isEmpty(mNoticeList)) ? VIEW_TYPE_ACTION : VIEW_TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        // An empty list still counts one row so the placeholder can be shown.
        return CollectionUtils.isEmpty(mNoticeList) ? 1 : mNoticeList.size();
    }

    /**
     * Sets state 6 when the network is connected and 4 when it is not. It only rebinds position 0
     * while the placeholder is shown.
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

    /**
     * Appends rather than replaces, and null is ignored. Example: an empty adapter gets 3 items,
     * so positionStart is 0, the placeholder at 0 is changed into the first item, and 2 rows are
     * inserted from position 1. A later page of 2 items then inserts 2 rows at position 3.
     */
    public void updateData(List<PublishingMeta> noticeList) {
        if (noticeList != null) {
            int positionStart = mNoticeList.size();
            mNoticeList.addAll(noticeList);
            if (positionStart == 0 && !noticeList.isEmpty()) {
                notifyItemChanged(0);
                notifyItemRangeInserted(1, noticeList.size() - 1);
            } else {
                notifyItemRangeInserted(positionStart, noticeList.size());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<PublishingMeta>onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The list starts non-null because updateData reads its size.
     */
    public PublishListAdapter() {
        super();
        mNoticeList = new ArrayList<>();
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private StateFrameLayout stateLayout;

        EmptyViewHolder(View view) {
            super(view);

            // The empty image and text are set once per holder; only the state changes on each
            // bind.
            stateLayout = view.findViewById(R.id.sl_data_empty);
            stateLayout.setEmptyContent(R.drawable.bibf_ic_empty_data, R.string.focus_cloud_list_empty);
        }
    }

    static class ActionViewHolder extends RecyclerView.ViewHolder {

        private MaterialTextView tvClassify;

        ActionViewHolder(View view) {
            super(view);
            tvClassify = view.findViewById(R.id.tv_classify);
        }
    }
}
