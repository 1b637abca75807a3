/*
 * Draws three bars whose heights are driven by one endlessly repeating 0-to-1 animator that
 * redraws the view on each frame. The animator runs only while the view is attached and actually
 * shown. This is checked on attach and on any visibility change up the hierarchy, and the animator
 * is cancelled otherwise and on detach.
 */
package com.renrezo.bibf.widget.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * "Live" mark: three white bars rising and falling one after another while the view is shown.
 */
public class SLoadingIndicatorView extends View {

    private static final int BARS = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);

    public SLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
        mAnimator.setDuration(900);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> invalidate());
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        update();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    private void update() {
        if (isAttachedToWindow() && isShown()) {
            if (!mAnimator.isStarted()) {
                mAnimator.start();
            }
        } else {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into five equal slots, with bars in slots 0, 2 and 4 and gaps between
        // them; a 50 px view gives 10 px bars.
        float slot = (float) getWidth() / (BARS * 2 - 1);
        float fraction = (Float) mAnimator.getAnimatedValue();
        for (int i = 0; i < BARS; i++) {
            // Each bar lags the previous one by a third of a cycle. The level runs from 0.3 to 1.0
            // of the height, so bar 0 at fraction 0.25 reaches full height.
            double phase = 2 * Math.PI * (fraction - i / (float) BARS);
            float level = 0.3f + 0.7f * (float) (0.5 + 0.5 * Math.sin(phase));
            float left = i * 2 * slot;
            canvas.drawRect(left, getHeight() * (1 - level), left + slot, getHeight(), mPaint);
        }
    }
}
