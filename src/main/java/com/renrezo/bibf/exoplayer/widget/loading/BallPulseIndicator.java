/*
 * Draws a row of three circles and pulses each one's scale from 1 down to 0.3 and back. The start
 * delays are staggered, so the dip moves from left to right. onCreateAnimators builds one looping
 * animator per circle; each writes its slot of scaleFloats and requests a redraw, and draw reads
 * those scales on every frame.
 */
package com.renrezo.bibf.exoplayer.widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * 球型load动画
 */

public class BallPulseIndicator extends Indicator {

    public static final float SCALE = 1.0f;

    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;

        // The three diameters and two gaps of 4 must fit the shorter side. For a 100×60 view the
        // radius is (60 - 8) / 6 ≈ 8.67.
        float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 6;

        // x is the centre of the left circle, one diameter plus one gap left of the middle. For
        // width 100 that is 50 - (17.33 + 4) = 28.67, so the centres fall at 28.67, 50 and 71.33.
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);
        float y = getHeight() / 2;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            // Scaling after the translate shrinks each circle about its own centre rather than
            // about the canvas origin.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Delays of 120, 240 and 360 ms offset the three 750 ms cycles so the circles dip one
        // after another. A repeat count of -1 makes each animator loop forever.
        int[] delays = new int[]{120, 240, 360};
        final float[] values = new float[]{1, 0.3f, 1};
        for (int i = 0; i < 3; i++) {
            // The anonymous listener needs a final copy of i so that each one updates its own
            // circle's scale.
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(values);

            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[index]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
