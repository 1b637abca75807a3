/*
 * Shows a header view once the coordinated content has been scrolled and hides it when the content
 * is back at its start. Vertical nested scrolls accepted in onStartNestedScroll reach
 * onNestedScroll. That method adds the consumed vertical distance to total, makes the child
 * transparent at zero and opaque otherwise, and reports idle or scrolling to an optional listener.
 * layoutDependsOn reuses total: it caps it at the maximum, repeats the alpha rule and pads the
 * child's top by the status bar height.
 */
package com.renrezo.bibf.view.copyright.bookdetail.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.utils.BarUtils;

public class MyHeadBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Upper cap for total, 1.0 unless setMaxScrollY changes it; a summed scroll of 300 is cut to 1
     * at the next dependency check.
     */
    private float mMaxScrollY = 1.0f;
    /**
     * Running sum of consumed vertical scroll, shared by both callbacks. Because it is a sum of
     * ints it stays exact, so the == 0 tests hold.
     */
    private float total;


    public MyHeadBehavior() {
        super();
    }

    public MyHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxScrollY(float maxY) {
        mMaxScrollY = maxY;
    }

    /**
     * CoordinatorLayout calls this while it checks dependencies, so it also serves to refresh
     * alpha and padding; the return value comes from the default implementation.
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, View dependency) {
        if (total >= mMaxScrollY) {
            total = mMaxScrollY;
        }
        if (total == 0) {
            child.setAlpha(0);
        } else {
            child.setAlpha(1);
        }
        child.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        total += dyConsumed;
        if (mBehaviorStatusBarLightMode != null) {
            if (total == 0) {
                mBehaviorStatusBarLightMode.onIdle();
            } else {
                mBehaviorStatusBarLightMode.onScrolling();
            }
        }
        if (total == 0) {
            child.setAlpha(0);
        } else {
            child.setAlpha(1);
        }
    }


    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only the exact vertical axis value is accepted; returning false means no onNestedScroll
        // calls for that gesture.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }


    private BehaviorStatusBarLightMode mBehaviorStatusBarLightMode;

    public void setBehaviorStatusBarLightMode(BehaviorStatusBarLightMode behaviorStatusBarLightMode) {
        mBehaviorStatusBarLightMode = behaviorStatusBarLightMode;
    }

    /**
     * Optional callback for status bar styling, called on every nested scroll step: onIdle when
     * total is 0 and onScrolling otherwise.
     */
    public interface BehaviorStatusBarLightMode {
        void onScrolling();

        void onIdle();
    }
}
