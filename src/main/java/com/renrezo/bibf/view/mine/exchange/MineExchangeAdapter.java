/*
 * Backs the procurement list with one swipeable row per entry, or a single state row when the list
 * is empty; that row's look follows mCurrentState (loading, success, fail or network error).
 * updateData either replaces the list or appends a page, and changeState records a failed load.
 * Each row's delete button opens a confirmation dialog that removes the row locally and then
 * reports it through the listener's onItemDelete. ViewBinderHelper keeps swipe state per entry id
 * and allows only one open row, while mSwipeId remembers the last opened row so a row tap can
 * close it first.
 */
package com.renrezo.bibf.view.mine.exchange;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Procurement;
import com.renrezo.bibf.view.dialog.SpringDialog;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 版权交易Adapter
 */
public class MineExchangeAdapter extends RecyclerView.Adapter {

    /**
     * View types: the single loading/empty/error row versus a normal entry row.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_PROCUREMENT = 1;

    // 传给 StateFrameLayout.changeState 的状态值
    private static final int STATE_LOAD = 2;
    /**
     * Set on every refresh that returns a list, including an empty one, so the state row then
     * shows its empty-content look.
     */
    private static final int STATE_SUCCESS = 3;
    private static final int STATE_NET_WORK_ERROR = 4;
    private static final int STATE_FAIL = 6;

    /**
     * Starts as loading so the single row shown before the first response appears in the loading
     * state.
     */
    private int mCurrentState = STATE_LOAD;
    private OnSimpleItemClickListener<Procurement> onItemClickListener;
    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();
    private String mSwipeId; // 记录当前打开的SwipeId
    /**
     * A refresh stores the given list as is, and later pages are appended into that same list with
     * addAll.
     */
    private List<Procurement> mRecommendList;
    private Activity activity;

    public MineExchangeAdapter(Activity activity) {
        this.activity = activity;
        // Opening one row's swipe menu closes any other open row.
        mViewBinderHelper.setOpenOnlyOne(true);
        mRecommendList = new ArrayList<>(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PROCUREMENT) {
            return new ProcurementViewHolder(inflater.inflate(R.layout.recycler_item_procurement_list, parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type depends only on whether the list is empty, so every position in one pass
        // has the same type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_PROCUREMENT:
                ProcurementViewHolder procurementViewHolder = (ProcurementViewHolder) holder;
                // Indexing the list directly is valid because entry rows exist only when the list
                // is non-empty, and then the item count equals its size.
                Procurement procurement = mRecommendList.get(position);
                // 绑定Item与唯一ID
                mViewBinderHelper.bind(procurementViewHolder.swipeRevealLayout,procurement.getId());
                // 设置滑动监听，记录当前打开的SwipeId
                procurementViewHolder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
                    @Override
                    public void onOpened(SwipeRevealLayout view) {
                        mSwipeId = procurement.getId();
                    }
                });
                List<String> langNames = procurement.getLangNames();
                StringBuilder langNameSb = new StringBuilder();
                // Languages are joined with " | ", so ["English", "French"] becomes "English |
                // French"; a null or empty list shows the "none" text instead.
                if (!CollectionUtils.isEmpty(langNames)) {
                    for (int i = 0; i < langNames.size(); i++) {
                        langNameSb.append(langNames.get(i));
                        if (i < langNames.size() - 1) {
                            langNameSb.append(" | ");
                        }
                    }
                } else {
                    langNameSb.append(holder.itemView.getContext().getResources().getString(R.string.procurement_lang_none));
                }
                procurementViewHolder.tvProcurementTitle.setText((holder.itemView.getContext().getResources().getString(R.string.procurement_lang_prefix) + langNameSb.toString()));
                StringBuilder classifySb = new StringBuilder();
                List<String> topClassifyNames = procurement.getTopClassifyNames();
                // Classifications are joined with "/", so ["Fiction", "Art"] becomes
                // "Fiction/Art"; a null or empty list uses the "none" text.
                if (!CollectionUtils.isEmpty(topClassifyNames)) {
                    for (int i = 0; i < topClassifyNames.size(); i++) {
                        classifySb.append(topClassifyNames.get(i));
                        if (i < topClassifyNames.size() - 1) {
                            classifySb.append("/");
                        }
                    }
                } else {
                    classifySb.append(holder.itemView.getContext().getResources().getString(R.string.procurement_classify_none));
                }
                procurementViewHolder.tvProcurementClassify.setText((holder.itemView.getContext().getResources().getString(R.string.procurement_classify_prefix) + classifySb.toString()));
                procurementViewHolder.clProcurementRoot.setOnClickListener(view -> {
                    // Any open swipe row is closed and forgotten before the tap is reported; the
                    // position is read at tap time because earlier removals may have shifted rows
                    // since binding.
                    if (!TextUtils.isEmpty(mSwipeId)) {
                        mViewBinderHelper.closeLayout(mSwipeId);
                        mSwipeId = "";
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), procurement);
                    }
                });
                procurementViewHolder.tvDelete.setOnClickListener(view -> {
                    // Deletion is offered only while connected; otherwise a network-error toast is
                    // shown. The listener must be set, since confirming reports through it.
                    if (NetworkUtils.isConnected()) {
                        if (onItemClickListener != null) {
                            showEditDialog(holder, procurement,onItemClickListener);
                        }
                    } else {
                        Toast.makeText(BIBFCloudApp.getApp(), holder.itemView.getContext().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            default:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // The state row is redrawn with whatever state the last updateData or changeState
                // left.
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mRecommendList != null && mRecommendList.size() != 0) {
            return TYPE_PROCUREMENT;
        } else {
            return TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtils.isEmpty(mRecommendList)) {
            return mRecommendList.size();
        } else {
            return 1;
        }
    }

    public boolean hasDataEmpty() {
        return CollectionUtils.isEmpty(mRecommendList);
    }

    // 从本地列表移除条目
    private void removeItem(int position) {
        mRecommendList.remove(position);
        if (mRecommendList.isEmpty()) {
            notifyItemChanged(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * Null data is ignored. A refresh replaces the list and marks success, while load-more appends
     * and reports only the new range: with 10 rows and 10 new entries, the inserted range is
     * positions 10 to 19. Load-more leaves mCurrentState unchanged.
     */
    public void updateData(List<Procurement> data, boolean isRefresh) {
        if (data != null) {
            if (isRefresh) {
                mCurrentState = STATE_SUCCESS;
                mRecommendList = data;
                notifyDataSetChanged();
            } else {
                int insertStart = mRecommendList.size();
                mRecommendList.addAll(data);
                notifyItemRangeInserted(insertStart, data.size());
            }
        }
    }

    public void setOnItemClickListener(OnSimpleItemClickListener<Procurement> itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Called for failed responses: the state becomes fail if the device is connected and network
     * error if not. Only the state row at position 0 is rebound, and only when the list is empty,
     * so loaded entries stay on screen.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = STATE_FAIL;
        } else {
            mCurrentState = STATE_NET_WORK_ERROR;
        }
        if (CollectionUtils.isEmpty(mRecommendList)) {
            notifyItemChanged(0);
        }
    }

    /**
     * Looks up the row's views once at creation so binding only fills them.
     */
    static class ProcurementViewHolder extends RecyclerView.ViewHolder {
        private SwipeRevealLayout swipeRevealLayout;
        private MaterialTextView tvDelete;
        private ConstraintLayout clProcurementRoot;
        private MaterialTextView tvProcurementTitle;
        private MaterialTextView tvProcurementClassify;

        public ProcurementViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            clProcurementRoot = itemView.findViewById(R.id.clProcurementRoot);
            tvProcurementTitle = itemView.findViewById(R.id.tvProcurementTitle);
            tvProcurementClassify = itemView.findViewById(R.id.tvProcurementClassify);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // The empty-state picture and message are set once per holder at creation.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_book_empty, R.string.mine_publish_data_empty);
        }
    }

    /**
     * Builds a new dialog on each delete tap. Confirming removes the row locally first, then
     * passes the position and the entry to onItemDelete, which the activity uses to send the
     * server delete and update the clear button.
     */
    private void showEditDialog(RecyclerView.ViewHolder holder,Procurement procurement,OnSimpleItemClickListener<Procurement> onItemClickListener) {
        final SpringDialog typeDialog = new SpringDialog(activity, R.style.jm_fullsreen_dialog_tra);
        typeDialog.setContentView(R.layout.delete_person_dialog_layout);
        typeDialog.setLayout(activity.getWindowManager(), activity.getWindow(), null, null);
        typeDialog.setCancelable(true);
        typeDialog.setCanceledOnTouchOutside(false);
        typeDialog.show();

        MaterialTextView mtv_title = typeDialog.findViewById(R.id.tv_title);
        mtv_title.setText(holder.itemView.getContext().getResources().getString(R.string.copyright_publish_clear_tips));

        MaterialTextView mtv_cancle = typeDialog.findViewById(R.id.tv_cancel);
        mtv_cancle.setText(holder.itemView.getContext().getResources().getString(R.string.no));
        mtv_cancle.setOnClickListener(v -> {
            typeDialog.dismiss();
        });

        MaterialTextView mtv_sure = typeDialog.findViewById(R.id.tv_sure);
        mtv_sure.setText(holder.itemView.getContext().getResources().getString(R.string.yes));
        mtv_cancle.setOnClickListener(v -> {
            typeDialog.dismiss();
        });

        mtv_sure.setOnClickListener(v -> {
            // The position is read when the user confirms, not when the dialog opened.
            int position = holder.getAdapterPosition();
            removeItem(position);
            onItemClickListener.onItemDelete(position, procurement);
            typeDialog.dismiss();
        });
    }
}
