/*
 * While the photo is unzoomed, onTouchEvent takes over single-finger downward drags, cancels the
 * gesture PhotoView was tracking, and from then on feeds each move to drag. drag writes the shared
 * fields mTranslateX, mTranslateY, mScale and mAlpha, which onDraw applies around PhotoView's own
 * drawing. On release, the exit listener either gets those values or an animator walks them back
 * to rest. All other touches, and every touch while zoomed, go to PhotoView unchanged.
 */
package com.tencent.tim.component.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A PhotoView on a black backdrop that, while not zoomed, can be dragged down: the image follows
 * the finger and shrinks (down to the min scale) while the backdrop fades. Released far enough
 * down it reports an exit, otherwise it springs back.
 */
public class DragPhotoView extends PhotoView {
    /**
     * Fraction of the view height the image must be pulled down to exit; for example, at a height
     * of 2000 px it must be released more than 400 px below its start.
     */
    private static final float EXIT_RATIO = 0.2f;

    private final Paint mPaint = new Paint();
    /**
     * Smallest downward travel, in pixels, before a move counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Each drag offset is measured from where the finger went down.
     */
    private float mDownX;
    private float mDownY;
    private float mTranslateX;
    private float mTranslateY;
    /**
     * Drag scale, applied in onDraw on top of the matrix PhotoView keeps.
     */
    private float mScale = 1f;
    private float mMinScale = 0.5f;
    private int mAlpha = 255;
    private boolean mDragging;
    private OnTapListener mTapListener;
    private OnExitListener mExitListener;
    /**
     * Kept so that a new drag can cancel a spring-back still running.
     */
    private ValueAnimator mReleaseAnimator;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setColor(Color.BLACK);
    }

    /**
     * Smallest scale of the image while dragged (ignored unless in (0, 1]).
     */
    public void setMinScale(float minScale) {
        // Values outside (0, 1] leave the old minimum in place.
        if (minScale > 0 && minScale <= 1) {
            mMinScale = minScale;
        }
    }

    /**
     * Alpha (0-255) of the black backdrop.
     */
    public void setCurrentAlpha(int alpha) {
        // Clamped, so 300 becomes 255 and -5 becomes 0.
        mAlpha = Math.max(0, Math.min(alpha, 255));
        invalidate();
    }

    public void setOnTapListener(OnTapListener listener) {
        mTapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    @Override
    protected void onSingleTap() {
        // A tap listener replaces the default single-tap handling instead of adding to it.
        if (mTapListener != null) {
            mTapListener.onTap(this);
        } else {
            super.onSingleTap();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setAlpha(mAlpha);
        // The backdrop is drawn before the translation, so it stays put and only fades.
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        canvas.save();
        canvas.translate(mTranslateX, mTranslateY);
        // Scales about the view centre, so the shrinking image stays under the translated centre.
        canvas.scale(mScale, mScale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        // Restores the canvas, so the translation and scale affect only PhotoView's drawing.
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pinches and zoomed images are left to PhotoView.
        if (getScale() <= 1f && event.getPointerCount() == 1) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - mDownX;
                    float dy = event.getY() - mDownY;
                    // A drag starts only when the finger has moved down past the slop and more
                    // down than sideways. With a slop of 16, dx 5 and dy 20 starts one, while dx
                    // 30 and dy 20 does not.
                    if (!mDragging && dy > mTouchSlop && dy > Math.abs(dx)) {
                        mDragging = true;
                        if (mReleaseAnimator != null) {
                            mReleaseAnimator.cancel();
                        }
                        // A cancel copy ends the gesture PhotoView had begun; the copy was
                        // obtained, so it is recycled.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (mDragging) {
                        // dy is clamped at 0, so moving back above the start point leaves the
                        // image at rest instead of lifting it.
                        drag(dx, Math.max(0, dy));
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only a drag this view handled is consumed here; other releases reach
                    // PhotoView.
                    if (mDragging) {
                        mDragging = false;
                        release();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void drag(float dx, float dy) {
        // Guards the division before the first layout, when the height is 0.
        float ratio = getHeight() == 0 ? 0 : dy / getHeight();
        mTranslateX = dx;
        mTranslateY = dy;
        // At a height of 1000, dy 300 gives a ratio of 0.3, so the scale is 0.7 and the alpha is
        // 255 * 0.4 = 102. At dy 600, the scale stops at the 0.5 minimum and the alpha reaches 0.
        mScale = Math.max(mMinScale, 1 - ratio);
        mAlpha = (int) (255 * Math.max(0, 1 - ratio * 2));
        invalidate();
    }

    private void release() {
        // Without an exit listener, the image always springs back. On exit, the fields keep their
        // drag values for the listener to act on.
        if (mTranslateY > getHeight() * EXIT_RATIO && mExitListener != null) {
            mExitListener.onExit(this, mTranslateX, mTranslateY, mScale, mAlpha);
            return;
        }
        final float fromX = mTranslateX;
        final float fromY = mTranslateY;
        final float fromScale = mScale;
        final int fromAlpha = mAlpha;
        // f runs from 1 to 0, so each value moves from where it was released to rest: translation
        // 0, scale 1, alpha 255.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        mReleaseAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            mTranslateX = fromX * f;
            mTranslateY = fromY * f;
            mScale = 1 - (1 - fromScale) * f;
            mAlpha = (int) (255 - (255 - fromAlpha) * f);
            invalidate();
        });
        animator.start();
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float scale, float alpha);
    }
}
