package com.tencent.liteav.meeting.componet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Chronometer whose base is a wall-clock time (System.currentTimeMillis), not elapsedRealtime. Once
 * started it shows the elapsed time and ticks every second while attached to a window, also while
 * hidden (the meeting's overtime checks run in the tick listener, and the tool bar holding this view
 * can be hidden).
 */
public class ForegroundChronometer extends AppCompatTextView {

    public interface OnChronometerTickListener {
        void onChronometerTick(ForegroundChronometer chronometer);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private OnChronometerTickListener mListener;
    private long mBase = System.currentTimeMillis();
    private boolean mStarted;

    public ForegroundChronometer(Context context) {
        this(context, null);
    }

    public ForegroundChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        mListener = listener;
    }

    /** @param base wall-clock ms the elapsed time counts from */
    public void setBase(long base) {
        mBase = base;
        if (mStarted) restart();
    }

    public long getBase() {
        return mBase;
    }

    public void start() {
        mStarted = true;
        restart();
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mTick);
    }

    private void restart() {
        mHandler.removeCallbacks(mTick);
        if (isAttachedToWindow()) tick();
    }

    private void tick() {
        long elapsed = Math.max(0, System.currentTimeMillis() - mBase);
        setText(DateUtils.formatElapsedTime(elapsed / 1000));
        if (mListener != null) mListener.onChronometerTick(this);
        // The next tick lands on the next whole second since the base.
        if (mStarted) mHandler.postDelayed(mTick, 1000 - elapsed % 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
