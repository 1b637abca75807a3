/*
 * Backs the followed-cloud list with one list of entries. The list is shown as rows or, when it is
 * empty, replaced by a single status item at position 0 whose look is chosen by an integer state
 * code. updateData either replaces the list or appends a page, and picks a full rebind or a ranged
 * insert. changeState chooses an error code from connectivity and rebinds the status item only
 * when it is visible. Row taps go to the listener set through setOnItemClickListener, and every
 * status view gets this list's own empty content when it is created.
 */
package com.renrezo.bibf.view.focus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.FocusList;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class FocusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener<FocusList> mOnItemClickListener; //监听器

    private final static int TYPE_EMPTY = 0;
    private final static int TYPE_LIST = 1;

    /**
     * State code passed to StateFrameLayout.changeState. It starts at 2, becomes 3 when a
     * replacing update brings an empty list, and becomes 6 or 4 in changeState.
     */
    private int mCurrentState = 2;

    /**
     * Starts empty, so the status item shows before the first response.
     */
    private List<FocusList> mNoticeList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LIST) {
            return new FocusViewHolder(inflater.inflate(R.layout.recycler_item_focus_list,
                    parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type depends only on whether the list is empty, so the cast always matches the
        // holder that onCreateViewHolder built.
        int itemType = getItemViewType(position);
        if (itemType == TYPE_EMPTY) {
            ((EmptyViewHolder) holder).stateLayout.changeState(mCurrentState);
        } else if (itemType == TYPE_LIST) {
            FocusViewHolder viewHolder = (FocusViewHolder) holder;
            FocusList item = mNoticeList.get(position);
            String cover = item.getCover();
            // The stored cover value is appended to the prefix from TUIConst.getImagePrefix() to
            // form the address to load; the same drawable covers loading and failure.
            GlideApp.with(holder.itemView.getContext())
                    .load(TUIConst.getImagePrefix() + cover)
                    .placeholder(R.drawable.bibf_placeholder_land_small)
                    .error(R.drawable.bibf_placeholder_land_small)
                    .into(viewHolder.ivFocusCover);

            String name = item.getName();
            // Empty or null names and intros are set to "", so a recycled row never keeps the
            // previous entry's text.
            if (!TextUtils.isEmpty(name)) {
                viewHolder.tvFocusName.setText(name);
            } else {
                viewHolder.tvFocusName.setText("");
            }
            String intro = item.getIntro();
            if (!TextUtils.isEmpty(intro)) {
                viewHolder.tvFocusDesc.setText(intro);
            } else {
                viewHolder.tvFocusDesc.setText("");
            }

            // The lambda captures this position's entry, and the null check runs at click time.
            viewHolder.clFocusLayout.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one type, chosen only by whether the list is empty.
        if (!CollectionUtils.isEmpty(mNoticeList)) {
            return TYPE_LIST;
        } else {
            return TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // At least 1, because the status view needs the slot when there is no data.
        return CollectionUtils.isEmpty(mNoticeList) ? 1 : mNoticeList.size();
    }

    /**
     * Picks 6 when a connection is reported and 4 otherwise. When rows are showing, the code is
     * only stored for a later empty display.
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
     * 数据源更新
     *
     * @param dataList           需要更新的内容列表
     * @param isNeedClearOldData true 替换旧列表数据，false 追加到旧列表之后
     */
    public void updateData(List<FocusList> dataList, boolean isNeedClearOldData) {
        // A null list is ignored, leaving items and state unchanged.
        if (dataList != null) {
            if (isNeedClearOldData) {
                // Keeps the caller's list object, which later appends then modify.
                mNoticeList = dataList;
                if (CollectionUtils.isEmpty(dataList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // Appending to an empty list needs a full rebind, because position 0 held the
                // status view. Otherwise, for example, 20 existing plus 10 new announces 10
                // inserts from position 20.
                boolean wasEmpty = CollectionUtils.isEmpty(mNoticeList);
                mNoticeList.addAll(dataList);
                if (wasEmpty) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(mNoticeList.size() - dataList.size(), dataList.size());
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<FocusList> listener) {
        mOnItemClickListener = listener;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // Set once per status holder, so every empty display from this adapter shows the
            // focus-list drawable and text, whatever state code is applied later.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_empty_data, R.string.focus_cloud_list_empty);
        }
    }

    static class FocusViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clFocusLayout;
        private RoundedImageView ivFocusCover;
        private MaterialTextView tvFocusName;
        private MaterialTextView tvFocusDesc;

        FocusViewHolder(@NonNull View itemView) {
            super(itemView);
            clFocusLayout = itemView.findViewById(R.id.cl_focus_list_root);
            ivFocusCover = itemView.findViewById(R.id.iv_focus_list_cover);
            tvFocusName = itemView.findViewById(R.id.tv_focus_list_name);
            tvFocusDesc = itemView.findViewById(R.id.tv_focus_list_desc);
        }
    }
}
