/*
 * Backs the favourite-exhibitor list: when the list is empty it shows a single state row, and
 * otherwise it shows one swipe-to-delete row per exhibitor. mCurrentState holds the code that the
 * state row passes to StateFrameLayout, and it changes on empty refreshes, removals, clears and
 * failures. ViewBinderHelper keeps the open or closed swipe state per source id, with only one row
 * open at a time, and mSwipeId lets a tap close the row that is open. A delete removes the row
 * locally before the listener is told, and the fragment feeds pages in through updateData.
 */
package com.renrezo.bibf.view.mine.favorite.exhibtor;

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
import com.renrezo.bibf.module.bean.ExhibitorCollect;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class MineExhibitorAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * State code passed to StateFrameLayout.changeState. It starts at 2, becomes 3 once the list
     * is empty, and changeState sets 4 or 6.
     */
    private int mCurrentState = 2;

    private List<ExhibitorCollect> mExhibitorList;

    /**
     * Source id of the row most recently swiped open; a tap on any row closes that row and resets
     * this field to empty.
     */
    private String mSwipeId;

    private OnSimpleItemClickListener<ExhibitorCollect> onItemClickListener;

    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();

    public MineExhibitorAdapter() {
        // With open-only-one set, opening one row's delete action closes any other open row.
        mViewBinderHelper.setOpenOnlyOne(true);
        this.mExhibitorList =  new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Type 1 is an exhibitor row; any other type gets the state layout.
        if (viewType == 1) {
            View itemView = layoutInflater.inflate(R.layout.recycler_item_exhibitor_favorite, parent, false);
            viewHolder = new ExhibitorViewHolder(itemView);
        } else {
            View view = layoutInflater.inflate(R.layout.include_state_layout, parent,false);
            viewHolder = new EmptyViewHolder(view);
        }
        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type depends only on whether the list is empty, so while it is empty the single
        // position 0 binds as the state row.
        int viewType = getItemViewType(position);
        if (0 == viewType) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.stateLayout.changeState(mCurrentState);
        } else if (1 == viewType) {
            ExhibitorViewHolder exhibitorViewHolder = (ExhibitorViewHolder) holder;
            ExhibitorCollect exhibitorCollect = mExhibitorList.get(position);

            // Binding by source id lets the helper restore each row's open or closed state when
            // holders are recycled.
            mViewBinderHelper.bind(exhibitorViewHolder.swipeRevealLayout, exhibitorCollect.getSourceId());
            exhibitorViewHolder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
                @Override
                public void onOpened(SwipeRevealLayout view) {
                    mSwipeId = exhibitorCollect.getSourceId();
                }
            });

            String logo = exhibitorCollect.getLogo();
            GlideApp.with(holder.itemView.getContext())
                    .load( TUIConst.getImagePrefix() + logo)
                    .placeholder(R.drawable.exhibitor_default)
                    .error(R.drawable.exhibitor_default)
                    .into(exhibitorViewHolder.ivBookCover);

            String name = exhibitorCollect.getName();
            // Both branches set the text because holders are recycled; without the else a row with
            // no name would keep the previous exhibitor's text.
            if (!TextUtils.isEmpty(name)) {
                exhibitorViewHolder.tvBookTitle.setText(name);
            } else {
                exhibitorViewHolder.tvBookTitle.setText("");
            }

            String countryName = exhibitorCollect.getCountryName();
            if (!TextUtils.isEmpty(countryName)) {
                String countryCode = String.format(holder.itemView.getResources().getString(R.string.exhibition_country), countryName);
                exhibitorViewHolder.tvBookPublisher.setText(countryCode);
            } else {
                exhibitorViewHolder.tvBookPublisher.setText("");
            }

            List<String> topSubjectList = exhibitorCollect.getTopSubject();
            if (!CollectionUtils.isEmpty(topSubjectList)) {
                StringBuilder topSubject = new StringBuilder();
                // Subjects are joined with a middle dot, so ["A", "B", "C"] becomes "A · B · C"
                // with no trailing separator.
                for (int i = 0; i < topSubjectList.size(); i++) {
                    String str = topSubjectList.get(i);
                    topSubject.append(str);
                    if (i < topSubjectList.size() - 1) {
                        topSubject.append(" · ");
                    }
                }
                exhibitorViewHolder.tvBookClassify.setText(topSubject.toString());
                exhibitorViewHolder.tvBookClassify.setVisibility(View.VISIBLE);
            } else {
                exhibitorViewHolder.tvBookClassify.setText("");
                exhibitorViewHolder.tvBookClassify.setVisibility(View.GONE);
            }

            List<String> stands = exhibitorCollect.getStands();
            if (!CollectionUtils.isEmpty(stands)) {
                StringBuilder standsSb = new StringBuilder();
                // The stand label comes first, then the stands joined by a full-width comma, so
                // ["A1", "B2"] shows as the label followed by "A1，B2".
                standsSb.append(holder.itemView.getContext().getResources().getString(R.string.exhibitor_stand_label));
                for (int i = 0; i < stands.size(); i++) {
                    String stand = stands.get(i);
                    standsSb.append(stand);
                    if (i < stands.size() - 1) {
                        standsSb.append("，");
                    }
                }
                exhibitorViewHolder.tvCompanyListNum.setText(standsSb.toString());
                exhibitorViewHolder.tvCompanyListNum.setVisibility(View.VISIBLE);
            } else {
                exhibitorViewHolder.tvCompanyListNum.setText("");
                exhibitorViewHolder.tvCompanyListNum.setVisibility(View.GONE);
            }

            int rec = exhibitorCollect.getRec();
            // Only the value 1 shows the recommend label; any other value hides it.
            if (rec == 1){
                exhibitorViewHolder.tvRecommend.setVisibility(View.VISIBLE);
            } else {
                exhibitorViewHolder.tvRecommend.setVisibility(View.GONE);
            }

            exhibitorViewHolder.clBookRoot.setOnClickListener(v -> {
                // Closing the open row first means the tap does not leave a revealed delete action
                // behind when the listener opens something.
                if (!TextUtils.isEmpty(mSwipeId)) {
                    mViewBinderHelper.closeLayout(mSwipeId);
                    mSwipeId = "";
                }
                if (onItemClickListener!= null){
                    // Uses the holder's current adapter position rather than the bind-time
                    // position, since removals shift rows without rebinding them.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), exhibitorCollect);
                }
            });

            exhibitorViewHolder.tvDelete.setOnClickListener(v -> {
                // When offline the row is kept and only a toast is shown, so the local list and
                // the server stay in step.
                if (NetworkUtils.isConnected()) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        // The row is removed before the listener runs, so the position passed to
                        // onItemDelete no longer holds that item.
                        removeItem(adapterPosition);
                        onItemClickListener.onItemDelete(adapterPosition, exhibitorCollect);
                    }
                } else {
                    Toast.makeText(BIBFCloudApp.getApp(), holder.itemView.getContext().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1: 展商条目, 0: 空状态
        return !CollectionUtils.isEmpty(mExhibitorList) ? 1 : 0;
    }

    public void updateData(List<ExhibitorCollect> data, boolean isRefresh) {
        if (data != null) {
            // A refresh keeps the caller's list object itself, so later load-more, remove and
            // clear calls change that same list; a null data argument is ignored in both branches.
            if (isRefresh) {
                // 刷新
                mExhibitorList = data;
                if (CollectionUtils.isEmpty(mExhibitorList)) {
                    // Only an empty refresh changes the state code; a non-empty one leaves it as
                    // it was, since the state row is not shown then.
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // 加载
                int oldSize = mExhibitorList.size();
                mExhibitorList.addAll(data);
                // New rows are announced starting at the old size, so a list of 10 receiving 5
                // reports positions 10 to 14 as inserted.
                notifyItemRangeInserted(oldSize, data.size());
            }
        }
    }


    private void removeItem(int position) {
        mExhibitorList.remove(position);
        if (CollectionUtils.isEmpty(mExhibitorList)) {
            // For example, removing the only row at position 0 leaves a count of 1, and the
            // changed notification rebinds that position as the state row showing state 3.
            mCurrentState = 3;
            // The state row takes the removed row's place, so the count stays at one.
            notifyItemChanged(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnSimpleItemClickListener<ExhibitorCollect> onItemClickListener1) {
        onItemClickListener = onItemClickListener1;
    }

    @Override
    public int getItemCount() {
        // While the list is empty or null, one row is reported for the state layout.
        return CollectionUtils.isEmpty(mExhibitorList) ? 1 : mExhibitorList.size();
    }

    /**
     * Returns null when the list is empty or the position is past its end.
     */
    public ExhibitorCollect getItem(int position){
        ExhibitorCollect exhibitorCollect = null;
        if (!CollectionUtils.isEmpty(mExhibitorList) && position < mExhibitorList.size()) {
            exhibitorCollect = mExhibitorList.get(position);
        }
        return exhibitorCollect;
    }

    /**
     * Returns the live list, so changes made by the caller bypass the adapter's notifications.
     */
    public List<ExhibitorCollect> getExhibitorList() {
        return mExhibitorList;
    }

    public void clearAll() {
        if (!CollectionUtils.isEmpty(mExhibitorList)) {
            mCurrentState = 3; // 避免onBind 清空后先于onCreate，防止删除后current_state一直是loading
            mExhibitorList.clear();
            notifyDataSetChanged();
        }
    }

    public void changeState() {
        // The code depends on connectivity at the time of the failure, not at the time of the
        // request.
        if (NetworkUtils.isConnected()){
            mCurrentState = 6;
        } else {
            mCurrentState = 4; // 手机未连接网络
        }
        // With items already shown, a failure such as a failed load-more only records the new
        // state and leaves the rows untouched.
        if (CollectionUtils.isEmpty(mExhibitorList)) { // 没有数据才显示
            notifyItemChanged(0);
        }
    }

    public void notifyItemRemovedById(String id) {
        if (!CollectionUtils.isEmpty(mExhibitorList)) {
            // Removes only the first row whose source id matches; TextUtils.equals lets a null id
            // match only a null source id.
            for (int i = 0; i < mExhibitorList.size(); i++) {
                ExhibitorCollect collect = mExhibitorList.get(i);
                if (TextUtils.equals(id, collect.getSourceId())) {
                    mExhibitorList.remove(i);
                    notifyItemRemoved(i);
                    // After the last row goes, the state code is set to 3 and position 0 is
                    // refreshed so the state row shows it.
                    if (CollectionUtils.isEmpty(mExhibitorList)) {
                        mCurrentState = 3;
                        notifyItemChanged(0);
                    }
                    break;
                }
            }
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder{

        private StateFrameLayout stateLayout;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The empty-state image and text are set once when the holder is created, so later
            // binds only change the state code.
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            stateLayout.setEmptyContent(R.drawable.bibf_ic_favorite_empty, R.string.mine_favorite_empty);
        }
    }

    static class ExhibitorViewHolder extends  RecyclerView.ViewHolder {

        private SwipeRevealLayout swipeRevealLayout;
        private MaterialTextView tvDelete;

        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookTitle, tvBookPublisher, tvBookClassify, tvCompanyListNum;
        private ConstraintLayout clBookRoot;
        private MaterialTextView tvRecommend;

        /**
         * Looks up the child views once per holder so that binding only sets their content.
         */
        public ExhibitorViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            tvDelete = itemView.findViewById(R.id.tvDelete);

            clBookRoot = itemView.findViewById(R.id.iv_copy_right_company_root);

            ivBookCover = itemView.findViewById(R.id.iv_copy_right_company_list_cover);
            tvBookTitle = itemView.findViewById(R.id.iv_copy_right_company_list_title);
            tvBookPublisher = itemView.findViewById(R.id.iv_copy_right_company_list_region);
            tvBookClassify = itemView.findViewById(R.id.tv_copy_right_company_list_classify);
            tvCompanyListNum = itemView.findViewById(R.id.tv_copy_right_company_list_number);
            tvRecommend = itemView.findViewById(R.id.tv_recommend);
        }
    }
}
