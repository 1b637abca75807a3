/*
 * Pans an image as the device turns. The gyroscope listener is registered on attach and removed on
 * detach. Each reading adds rotation rate times elapsed time to mAngle and clamps it to
 * ±MAX_ANGLE. onDraw scales the image to the view's height and maps the angle onto the horizontal
 * overflow.
 */
package com.renrezo.bibf.widget.gyroscope;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image filling the view's height that pans sideways as the phone turns about its vertical axis
 * (gyroscope); a turn of MAX_ANGLE either way reaches the image's edge.
 */
public class GyroscopeImageView extends AppCompatImageView implements SensorEventListener {

    /**
     * π/9 radians, which is 20 degrees.
     */
    private static final double MAX_ANGLE = Math.PI / 9;
    /**
     * Converts the sensor's nanosecond timestamps to seconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;

    private final SensorManager mSensorManager;
    private long mLastTimestamp;
    private double mAngle;

    public GyroscopeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Sensor gyroscope = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            // Reset so that the first event after attaching only sets a baseline. Otherwise the
            // time spent detached would count as rotation.
            mLastTimestamp = 0;
            mSensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mLastTimestamp != 0) {
            // values[1] is the rotation rate in rad/s about the device's y axis. For example, 0.5
            // rad/s over 20ms adds 0.01 rad.
            mAngle += event.values[1] * (event.timestamp - mLastTimestamp) * NS2S;
            mAngle = Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, mAngle));
            invalidate();
        }
        mLastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Falls back to normal drawing when there is no image, no height to scale by, or no layout
        // yet.
        if (drawable == null || drawable.getIntrinsicHeight() <= 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        float scale = (float) getHeight() / drawable.getIntrinsicHeight();
        // The overflow width. A 1000×500 image in a 300×600 view scales by 1.2 to 1200px wide,
        // giving a range of 900.
        float range = Math.max(0, drawable.getIntrinsicWidth() * scale - getWidth());
        canvas.save();
        // An angle of -MAX_ANGLE shifts by 0 and shows the left edge. An angle of 0 shifts by -450
        // and centres the image. +MAX_ANGLE shifts by -900 and shows the right edge.
        canvas.translate((float) (-range / 2 * (1 + mAngle / MAX_ANGLE)), 0);
        canvas.scale(scale, scale);
        // Bounds are set to the intrinsic size because the canvas scale above does the resizing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
