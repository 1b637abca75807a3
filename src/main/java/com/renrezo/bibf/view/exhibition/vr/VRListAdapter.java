/*
 * Backs the panorama grid with one list. The list is shown as cards or, when it is empty, replaced
 * by a single status item at position 0 whose look is chosen by an integer state code. updateData
 * either replaces the list on refresh or appends a page, and picks between a full rebind and a
 * ranged insert. changeState chooses an error code from network connectivity and rebinds the
 * status item. Card taps go to the listener set through setOnItemClickListener.
 */
package com.renrezo.bibf.view.exhibition.vr;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class VRListAdapter extends RecyclerView.Adapter {

    private OnItemClickListener<Panorama> mOnItemClickListener; //监听器

    private final static int TYPE_EMPTY = 0;
    private final static int TYPE_LIST = 1;

    /**
     * State code handed to StateFrameLayout.changeState for the status item. It starts at 2,
     * becomes 3 when a refresh returns an empty list, and becomes 6 or 4 in changeState.
     */
    private int mCurrentState = 2;
    /**
     * Starts empty, so getItemCount returns 1 and the status item shows before any data arrives.
     */
    private List<Panorama> mPanoramaList = new ArrayList<>(0);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LIST) {
            return new PanoramaViewHolder(inflater.inflate(R.layout.recycler_item_panorama_list,
                    parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type depends only on whether the list is empty, so the holder cast below always
        // matches the holder built for that type.
        int itemType = getItemViewType(position);
        if (itemType == TYPE_EMPTY) {
            ((EmptyViewHolder) holder).stateLayout.changeState(mCurrentState);
        } else if (itemType == TYPE_LIST) {
            PanoramaViewHolder viewHolder = (PanoramaViewHolder) holder;
            final Panorama meeting = mPanoramaList.get(position);
            String title = meeting.getTitle();
            if (!TextUtils.isEmpty(title)) {
                viewHolder.tvBookName.setText(title);
            } else {
                // Clears text left over from a recycled card when the title is null or empty.
                viewHolder.tvBookName.setText(null);
            }
            // The same drawable is shown while the cover loads and when the load fails.
            GlideApp.with(holder.itemView.getContext()).load(meeting.getCoverImage())
                    .error(R.drawable.bibf_placeholder_land_small)
                    .placeholder(R.drawable.bibf_placeholder_land_small)
                    .into(viewHolder.ivBookCover);

            // The listener is set again on each bind, so a recycled card reports the panorama now
            // bound to it. The null check runs at click time, so a listener set after binding
            // still applies.
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(meeting);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one type: every position is a card when the list has entries,
        // otherwise the only position is the status item.
        if (mPanoramaList != null && mPanoramaList.size() != 0) {
            return TYPE_LIST;
        } else {
            return TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // Never less than 1, because an empty list still needs the status slot.
        return (mPanoramaList == null || mPanoramaList.size() == 0) ? 1 : mPanoramaList.size();
    }

    /**
     * A null list is ignored, leaving the current items and state code as they are.
     */
    public void updateData(List<Panorama> panoramaList, boolean isRefresh) {
        if (panoramaList != null) {
            if (isRefresh) {
                // The passed list object itself is kept, so later appends add to that same list.
                mPanoramaList = panoramaList;
                if (CollectionUtils.isEmpty(panoramaList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // Appending to an empty list needs a full rebind, because position 0 held the
                // status item and not a card. Otherwise only the new range is announced: 10
                // existing items plus 5 new ones notify 5 inserts starting at 10.
                boolean wasEmpty = mPanoramaList.isEmpty();
                mPanoramaList.addAll(panoramaList);
                if (wasEmpty) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(mPanoramaList.size() - panoramaList.size(), panoramaList.size());
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Panorama> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Picks 6 when NetworkUtils reports a connection and 4 otherwise.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        // While cards are showing, the new code stays stored until the list is empty. Only then is
        // the status item at position 0 rebound.
        if (CollectionUtils.isEmpty(mPanoramaList)) {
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

    static class PanoramaViewHolder extends RecyclerView.ViewHolder {
        private MaterialCardView cardView;
        private AppCompatImageView ivBookCover;
        private MaterialTextView tvBookName;

        PanoramaViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            ivBookCover = itemView.findViewById(R.id.ivPanoramaCover);
            tvBookName = itemView.findViewById(R.id.tvPanoramaName);
        }
    }

}
