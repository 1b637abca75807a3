/* Stand-in for the SwipeRevealLayout library (not served): a row whose main view (second child) slides left under a
 * horizontal swipe to reveal the secondary view (first child) at the right edge; open/close, lockable. */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper mDragHelper;
    private View mMainView;
    private View mSecondaryView;
    private boolean mIsOpen;
    private boolean mLockDrag;
    private SimpleSwipeListener mSwipeListener;
    private final Runnable mSettleTask = new Runnable() {
        @Override
        public void run() {
            if (mDragHelper.continueSettling(true)) {
                postOnAnimation(this);
            }
        }
    };
    /** Set by ViewBinderHelper to keep the row's state: told true/false when the row comes to rest open/closed. */
    StateListener mStateListener;

    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean open);
    }

    /**
     * The library's SimpleSwipeListener also has onClosed and onSlide callbacks; this one has only
     * onOpened, which is called when a drag or an animated move comes to rest open.
     */
    public static class SimpleSwipeListener {
        public void onOpened(SwipeRevealLayout view) {
        }
    }

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the library's XML attributes, such as dragEdge or mode, though attrs still
     * goes to the superclass. The secondary view always sits at the right edge and is uncovered by
     * a leftward drag, where the library lets a layout choose its edge and mode.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return !mLockDrag && child == mMainView && revealWidth() > 0;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return revealWidth();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                int minVelocity = (int) (300 * getResources().getDisplayMetrics().density);
                boolean open = xvel < -minVelocity || (xvel <= minVelocity && child.getLeft() < -revealWidth() / 2);
                mDragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, child.getTop());
                postOnAnimation(mSettleTask);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (state == ViewDragHelper.STATE_IDLE && mMainView != null) {
                    boolean open = revealWidth() > 0 && mMainView.getLeft() <= -revealWidth();
                    if (open != mIsOpen) {
                        mIsOpen = open;
                        if (mStateListener != null) {
                            mStateListener.onStateChanged(SwipeRevealLayout.this, open);
                        }
                        if (open && mSwipeListener != null) {
                            mSwipeListener.onOpened(SwipeRevealLayout.this);
                        }
                    }
                }
            }
        });
    }

    private int revealWidth() {
        return mSecondaryView == null ? 0 : mSecondaryView.getMeasuredWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            mSecondaryView = getChildAt(0);
            mMainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mMainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int innerHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                        child.getLayoutParams().width), innerHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        if (mSecondaryView != null) {
            int right = r - l - getPaddingRight();
            mSecondaryView.layout(right - mSecondaryView.getMeasuredWidth(), top, right,
                    top + mSecondaryView.getMeasuredHeight());
        }
        if (mMainView != null) {
            int left = mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE ? mMainView.getLeft()
                    : getPaddingLeft() - (mIsOpen ? revealWidth() : 0);
            mMainView.layout(left, top, left + mMainView.getMeasuredWidth(), top + mMainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mLockDrag && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLockDrag) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private void moveTo(boolean open, boolean animation) {
        if (animation && mMainView != null && isLaidOut()) {
            mDragHelper.smoothSlideViewTo(mMainView, getPaddingLeft() - (open ? revealWidth() : 0), mMainView.getTop());
            postOnAnimation(mSettleTask);
        } else {
            mDragHelper.abort();
            mIsOpen = open;
            requestLayout();
        }
    }

    public void setLockDrag(boolean lock) {
        mLockDrag = lock;
    }

    public void setSwipeListener(SimpleSwipeListener listener) {
        mSwipeListener = listener;
    }
}
