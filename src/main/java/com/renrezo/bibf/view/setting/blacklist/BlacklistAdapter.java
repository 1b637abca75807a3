/*
 * Backs the blacklist RecyclerView with either contact rows or one placeholder row. When the list
 * is empty it reports a single item of view type 0, bound to a StateFrameLayout that shows the
 * code held in mCurrentState; otherwise each contact gets a type-1 row with its nickname and a
 * switch. Tapping the switch passes that contact to the listener from setOnItemClickListener.
 * updateData adopts the caller's list without copying it, and getData returns that same list, so
 * the activity and the adapter share one list that the activity edits directly.
 */
package com.renrezo.bibf.view.setting.blacklist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.BlacklistContact;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class BlacklistAdapter extends RecyclerView.Adapter {
    private static final String TAG = "JoinUserAdapter";
    /**
     * Held by reference after updateData; the caller may remove entries from it and must then
     * notify the adapter.
     */
    private List<BlacklistContact> mBlackList;
    private OnItemClickListener<BlacklistContact> mOnItemClickListener;
    /**
     * State code for the placeholder: 2 at first, 3 after updateData with an empty list, and 4 or
     * 6 after changeState.
     */
    private int mCurrentState = 2;

    public BlacklistAdapter() {
        mBlackList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Any type other than 1 gets the placeholder layout, matching type 0 from getItemViewType.
        if (viewType == 1) {
            View view = from.inflate(R.layout.recycler_item_black_list, parent, false);
            return new BlacklistViewHolder(view);
        } else {
            View view = from.inflate(R.layout.recycler_item_blacklist_state, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
            case 1:
                BlacklistViewHolder blacklistViewHolder = (BlacklistViewHolder) holder;
                // Type 1 only occurs for a non-empty list, so position indexes mBlackList directly
                // with no offset for the placeholder.
                BlacklistContact blacklist = mBlackList.get(position);
                String name = blacklist.getNickname();
                if (!TextUtils.isEmpty(name)) {
                    blacklistViewHolder.tvBlacklistName.setText(name);
                } else {
                    // Views are recycled, so the name is cleared explicitly; otherwise a previous
                    // contact's name could remain.
                    blacklistViewHolder.tvBlacklistName.setText("");
                }
                // The listener is set again on every bind so that it captures the contact at this
                // position.
                blacklistViewHolder.switcher.setOnClickListener(view -> {
                    // The switch is forced back on, so it stays checked until the contact is
                    // actually removed; the listener decides what happens next.
                    blacklistViewHolder.switcher.setChecked(true);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(blacklist);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item so the placeholder row is drawn, e.g. 0 contacts
        // give 1 item and 5 contacts give 5.
        return CollectionUtils.isEmpty(mBlackList) ? 1 : mBlackList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return CollectionUtils.isEmpty(mBlackList) ? 0 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener<BlacklistContact> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void updateData(List<BlacklistContact> data) {
        if (data != null) {
            mBlackList = data;
            // A non-empty list leaves mCurrentState unchanged, because the state is only shown
            // while the list is empty.
            if (CollectionUtils.isEmpty(data)) {
                mCurrentState = 3;
            }
            notifyDataSetChanged();
        }
    }

    public List<BlacklistContact> getData() {
        return mBlackList;
    }

    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        // Only the placeholder at position 0 shows the state, so nothing is redrawn while contacts
        // are listed.
        if (CollectionUtils.isEmpty(mBlackList)){
            notifyItemChanged(0);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
        }
    }

    static class BlacklistViewHolder extends RecyclerView.ViewHolder {
        private MaterialTextView tvBlacklistName;
        private Switch switcher;

        public BlacklistViewHolder(View itemView) {
            super(itemView);
            tvBlacklistName = itemView.findViewById(R.id.tv_blacklist_name);
            switcher = itemView.findViewById(R.id.switch_blacklist);
        }
    }
}
