/*
 * Shows one tab of home-page items, either activities or exhibitors, as a vertical list, or shows
 * an empty-state view when no items were passed in. newInstance packs the item type and the list
 * into the arguments. initView reads them back, picks the list or the empty state, and builds one
 * SubMainEventAdapter whose row layout follows the type. Later refreshes go through updateActivity
 * or updateExhibitor, and each replaces the rows only when it matches the fragment's type, so a
 * caller can send both lists to every tab. Tapping any row opens the item's liveUrl in
 * WebPageActivity.
 */
package com.renrezo.bibf.view.main.sublist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.constant.LiveStatus;
import com.renrezo.bibf.databinding.FragmentSubMainEventBinding;
import com.renrezo.bibf.databinding.ViewHolderMainSubEventActivityBinding;
import com.renrezo.bibf.databinding.ViewHolderMainSubEventExhibitorBinding;
import com.renrezo.bibf.module.bean.AppHome.MainItemData;
import com.renrezo.bibf.view.webpage.WebPageActivity;
import com.renrezo.core.GlideApp;
import com.tencent.tim.utils.TUIConst;
import com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SubMainEventFragment extends BaseFragment<FragmentSubMainEventBinding, SubMainEventViewModel> {
    /**
     * The item type chooses both the row layout and which update method this fragment accepts; any
     * value other than ITEM_TYPE_EXHIBITOR is drawn as an activity.
     */
    public static final int ITEM_TYPE_ACTIVITY = 0;
    public static final int ITEM_TYPE_EXHIBITOR = 1;

    private static final String ARG_ITEM_TYPE = "item_type";
    private static final String ARG_ITEMS = "items";

    /**
     * Set from the arguments in initView and read by the two update methods to filter refreshes.
     */
    private int itemType;

    /**
     * The items are parcelled into the arguments, so the list is restored with the fragment when
     * Android recreates it.
     */
    public static SubMainEventFragment newInstance(int itemType, ArrayList<MainItemData> items) {
        SubMainEventFragment fragment = new SubMainEventFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ITEMS, items);
        args.putInt(ARG_ITEM_TYPE, itemType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null until initView finds a non-empty list, and remains null for a tab shown in the
     * empty state.
     */
    private SubMainEventAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sub_main_event;
    }

    @Override
    public void initView() {
        super.initView();
        // This default is kept when the fragment has no arguments, for example when it was built
        // without newInstance.
        itemType = ITEM_TYPE_ACTIVITY;

        ArrayList<MainItemData> items = null;
        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList(ARG_ITEMS);
            itemType = getArguments().getInt(ARG_ITEM_TYPE, ITEM_TYPE_ACTIVITY);
        }

        // A null list and an empty list both lead to the empty state, and no adapter is created in
        // that case.
        if (items != null && !items.isEmpty()) {
            mBinding.layoutEmpty.setVisibility(View.GONE);
            mBinding.list.setVisibility(View.VISIBLE);
            mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new SubMainEventAdapter(itemType, items);
            mBinding.list.setAdapter(adapter);
        } else {
            mBinding.emptyContent.setEmptyContent(R.drawable.bibf_ic_empty_data, R.string.focus_cloud_list_empty);
            // state 3: no data
            mBinding.emptyContent.changeState(3);
            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
            mBinding.list.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing before initView or when the tab opened empty, because adapter is then null, so
     * such a tab keeps its empty view whatever items arrive here. On an exhibitor tab the call is
     * ignored.
     */
    public void updateActivity(List<MainItemData> items) {
        if (adapter == null) {
            return;
        }
        if (itemType == ITEM_TYPE_ACTIVITY) {
            adapter.upDate(items);
            // notifyDataSetChanged redraws every row because upDate swaps the whole list rather
            // than single entries.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Has the same guards as updateActivity, but only an exhibitor tab takes the items.
     */
    public void updateExhibitor(List<MainItemData> items) {
        if (adapter == null) {
            return;
        }
        if (itemType == ITEM_TYPE_EXHIBITOR) {
            adapter.upDate(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Non-static so that bind can reach the fragment's getContext(). Its own itemType shadows the
     * fragment's and is fixed at construction, so every row in one adapter shares one layout.
     */
    private class SubMainEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds the adapter's own copy of the rows: the constructor and upDate copy into it, so
         * later changes to the caller's list only show after upDate.
         */
        private final List<MainItemData> items = new ArrayList<>();
        private final int itemType;
        private int pageNo = 2;
        private boolean isLoadFinished = false;

        SubMainEventAdapter(int itemType, List<MainItemData> recommends) {
            this.itemType = itemType;
            items.addAll(recommends);
        }

        public void upDate(List<MainItemData> items) {
            this.items.clear();
            this.items.addAll(items);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is not used; the row kind comes from itemType alone.
            if (itemType != ITEM_TYPE_EXHIBITOR) {
                ViewHolderMainSubEventActivityBinding binding = ViewHolderMainSubEventActivityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ActivityViewHolder(binding);
            } else {
                ViewHolderMainSubEventExhibitorBinding binding = ViewHolderMainSubEventExhibitorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ExhibitorViewHolder(binding);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A detached fragment has no context to hand Glide, so the row is left unbound.
            if (getContext() == null) {
                return;
            }
            MainItemData item = items.get(position);

            if (holder instanceof ActivityViewHolder) {
                ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
                ViewHolderMainSubEventActivityBinding binding = activityViewHolder.binding;
                binding.setItem(item);

                GlideApp.with(getContext())
                        .load(item.eventCover)
                        .placeholder(R.drawable.bibf_placeholder_round_small)
                        .error(R.drawable.bibf_placeholder_round_small)
                        .into(binding.imgCover);
                GlideApp.with(getContext())
                        .load(item.logoUrl)
                        .placeholder(R.drawable.exhibitor_default)
                        .error(R.drawable.exhibitor_default)
                        .into(binding.imgLogo);

                // A beginTime of 0 hides the time label; the text below is set from beginTime
                // whether or not the label shows.
                if (item.beginTime == 0) {
                    binding.tvEventTime.setVisibility(View.GONE);
                } else {
                    binding.tvEventTime.setVisibility(View.VISIBLE);
                }
                binding.tvEventTime.setText(TimeUtils.millis2String(item.beginTime, "yyyy-MM-dd HH:mm"));

                // Only the Living status shows the badge. Any other status hides it, which also
                // clears a badge left on a recycled row.
                if (LiveStatus.Living == item.getLiveStatus()) {
                    binding.liveStatusView.setLiveStatus(item.getLiveStatus());
                    binding.liveStatusView.setVisibility(View.VISIBLE);
                } else {
                    binding.liveStatusView.setVisibility(View.GONE);
                }
            } else if (holder instanceof ExhibitorViewHolder) {
                ExhibitorViewHolder exhibitorViewHolder = (ExhibitorViewHolder) holder;
                ViewHolderMainSubEventExhibitorBinding binding = exhibitorViewHolder.binding;
                binding.setItem(item);

                // The exhibitor logo is joined to the prefix from
                // TUIConst.getImagePrefixWithDebug(), unlike the activity images, which load their
                // fields as stored.
                GlideApp.with(getContext())
                        .load(TUIConst.getImagePrefixWithDebug() + item.exhibitorLogoUrl)
                        .placeholder(R.drawable.exhibitor_default)
                        .error(R.drawable.exhibitor_default)
                        .into(binding.imgLogo);

                if (LiveStatus.Living == item.getLiveStatus()) {
                    binding.liveStatusView.setLiveStatus(item.getLiveStatus());
                    binding.liveStatusView.setVisibility(View.VISIBLE);
                } else {
                    binding.liveStatusView.setVisibility(View.GONE);
                }
            }

            // The listener is set for both row kinds and captures this bind's item, so a recycled
            // holder opens the item it now shows.
            holder.itemView.setOnClickListener(v -> WebPageActivity.load(getContext(), item.liveUrl, true));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Keeps the row binding so bind can reach the views without lookups.
     */
    private static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ViewHolderMainSubEventActivityBinding binding;

        ActivityViewHolder(ViewHolderMainSubEventActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class ExhibitorViewHolder extends RecyclerView.ViewHolder {
        ViewHolderMainSubEventExhibitorBinding binding;

        ExhibitorViewHolder(ViewHolderMainSubEventExhibitorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
