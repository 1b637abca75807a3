/*
 * Wraps another adapter so that, when it has more than one item, it reports Integer.MAX_VALUE
 * positions that map back onto those items by remainder. It starts at a middle position aligned to
 * item 0. With one item or none, the real count passes through unchanged. Any change in the
 * wrapped data refreshes everything and re-centres the attached RecyclerView.
 */
package com.renrezo.bibf.widget.pager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Repeats the wrapped adapter's items endlessly; it starts in the middle so both directions scroll.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Middle of the int range, 1073741823, which leaves about a billion positions in each
     * direction.
     */
    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> mWrapped;
    /**
     * Set on attach and cleared on detach; used to re-centre the list after data changes.
     */
    private RecyclerView mRecyclerView;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        mWrapped = wrapped;
        // A change of the wrapped adapter redraws every position, which all map onto its items,
        // and starts again in the middle once there is more than one item.
        mWrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                if (mRecyclerView != null) {
                    scrollToCentre(mRecyclerView);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    /**
     * Each call registers a further data observer on the given adapter.
     */
    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** Position in the wrapped adapter. */
    public int getRealPosition(int adapterPosition) {
        int count = mWrapped.getItemCount();
        // Takes the remainder by the wrapped count. With 5 items, position 1073741823 maps to 3
        // and 1073741820 maps to 0. An empty wrapped adapter gives 0.
        return count == 0 ? 0 : adapterPosition % count;
    }

    private boolean isInfinite() {
        // A single item is not repeated, so it cannot scroll past itself.
        return mWrapped.getItemCount() > 1;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mWrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        mWrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mWrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return isInfinite() ? Integer.MAX_VALUE : mWrapped.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        scrollToCentre(recyclerView);
    }

    /** Starts in the middle, on the first item, once there is more than one item. */
    private void scrollToCentre(RecyclerView recyclerView) {
        if (isInfinite()) {
            int count = mWrapped.getItemCount();
            // Rounds the middle down to a multiple of the count so the list opens on real item 0;
            // with 5 items, 1073741823 - 3 = 1073741820.
            recyclerView.scrollToPosition(CENTER - CENTER % count);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }
}
