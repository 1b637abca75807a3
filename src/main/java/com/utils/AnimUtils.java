/*
 * Opens or closes a view by animating its layout height with a ValueAnimator, then sets the height
 * back to what the layout params held before. A weak map keeps at most one animation per view, and
 * each public call cancels it first. Cancelling fires onAnimationEnd, which restores the height
 * and, for a close, hides the view, so a call that reverses direction starts from a settled state.
 */
package com.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Expands or collapses a view by animating its height; a new call cancels the running one.
 */
public final class AnimUtils {

    private static final long DURATION = 300;
    private static final Map<View, Animator> RUNNING = new WeakHashMap<>();

    private AnimUtils() {
    }

    public static void animateOpen(View view) {
        cancel(view);
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int original = lp.height;
        int target = original;
        // A height of 0 or less (0, MATCH_PARENT, WRAP_CONTENT) gives no size to animate towards,
        // so the view is measured instead. The width is limited to the parent's width when the
        // parent is laid out and unbounded otherwise. Example: WRAP_CONTENT content measured at
        // 240 px animates from 0 to 240, and the end listener then sets -2 back.
        if (target <= 0) {
            int width = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
            view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                    : View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            target = view.getMeasuredHeight();
        }
        // The height is set to 0 before the view becomes visible, so the first frame shows it
        // collapsed rather than at full size.
        lp.height = 0;
        view.setVisibility(View.VISIBLE);
        animate(view, 0, target, original, false);
    }

    public static void animateClose(View view) {
        cancel(view);
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The animation starts from the current drawn height, and the params height is passed
        // along to be restored after hiding, so a view reopened later gets its own size back.
        animate(view, view.getHeight(), 0, view.getLayoutParams().height, true);
    }

    private static void cancel(View view) {
        Animator running = RUNNING.remove(view);
        if (running != null) {
            running.cancel();
        }
    }

    private static void animate(View view, int from, int to, int originalHeight, boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(DURATION);
        animator.addUpdateListener(a -> {
            // Each frame writes the animated value into the params and requests layout; the view's
            // size only changes when layout runs.
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                RUNNING.remove(view);
                if (hideAtEnd) {
                    view.setVisibility(View.GONE);
                }
                view.getLayoutParams().height = originalHeight;
                view.requestLayout();
            }
        });
        RUNNING.put(view, animator);
        animator.start();
    }
}
