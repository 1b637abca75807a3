/*
 * Builds a snapping carousel on a LinearLayoutManager that starts horizontal, with a snap helper
 * choosing the centred item. Every scroll step and layout change hands the transformer each
 * visible child's offset from the centre, measured in item sizes. When scrolling settles or the
 * layout changes, the snapped child's adapter position is compared with the last one reported, and
 * listeners hear only changes. Smooth scrolls are capped at the transition time.
 */
package com.renrezo.bibf.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.renrezo.bibf.widget.pager.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel: a RecyclerView whose items snap to the centre. Listeners hear which item is centred,
 * and the item transformer gets each item's distance from the centre in items.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newHolder);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newHolder);
    }

    private final LinearLayoutManager mLayoutManager;
    /**
     * Listeners are stored cast to ViewHolder, so each one must accept the holder type the adapter
     * actually creates.
     */
    private final List<OnItemChangedListener<ViewHolder>> mItemChangedListeners = new ArrayList<>();
    private SnapHelper mSnapHelper;
    private DiscreteScrollItemTransformer mTransformer;
    private int mTransitionTimeMillis = 150;
    /**
     * Last position reported to listeners; NO_POSITION means none yet, so the first settled item
     * always notifies.
     */
    private int mCurrentPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView view, State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(view.getContext()) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Caps each smooth scroll at mTransitionTimeMillis. With 150 ms, a
                        // distance the default speed would cover in 400 ms finishes in 150 ms,
                        // while shorter distances keep their own shorter time.
                        return Math.min(mTransitionTimeMillis, super.calculateTimeForScrolling(dx));
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        setLayoutManager(mLayoutManager);
        // Installs the default PagerSnapHelper, which notifyCurrentItem relies on being non-null.
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                }
            }
        });
        // Layout changes such as the first layout or a resize fire no scroll event, so transforms
        // and the current item are updated here too.
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            applyTransformer();
            notifyCurrentItem();
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        mLayoutManager.setOrientation(orientation.recyclerOrientation);
    }

    /** true lets a fling pass several items; false stops on the next one. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (mSnapHelper != null) {
            // Detaches the old helper first; a RecyclerView takes only one fling listener, and
            // attaching a second helper while one is attached fails.
            mSnapHelper.attachToRecyclerView(null);
        }
        mSnapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Resets the reported position so that the new adapter's first centred item is announced
        // even if its position equals the old one.
        mCurrentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    public void setItemTransitionTimeMillis(int millis) {
        mTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        mTransformer = transformer;
        // Applied at once, so visible items take the new look without waiting for a scroll.
        applyTransformer();
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        mItemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    public void removeItemChangedListener(OnItemChangedListener<?> listener) {
        mItemChangedListeners.remove(listener);
    }

    private void applyTransformer() {
        if (mTransformer == null) {
            return;
        }
        boolean horizontal = mLayoutManager.getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            // The offset is the distance between centres divided by the child's size. With a 1000
            // px view and 400 px children, a child centred at 900 px gets (900 - 500) / 400 = 1.0,
            // and items before the centre get negative values. Zero-size children get 0, so there
            // is no division by zero.
            mTransformer.transformItem(child, size == 0 ? 0 : (childCenter - center) / size);
        }
    }

    private void notifyCurrentItem() {
        // The snap helper picks the child nearest the centre, so the reported item is the one that
        // snapping settles on.
        View centre = mSnapHelper.findSnapView(mLayoutManager);
        if (centre == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(centre);
        int position = holder.getAdapterPosition();
        // Skips holders without an adapter position and repeats of the last reported one, so
        // listeners hear each change once.
        if (position == NO_POSITION || position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        for (OnItemChangedListener<ViewHolder> listener : mItemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }
}
