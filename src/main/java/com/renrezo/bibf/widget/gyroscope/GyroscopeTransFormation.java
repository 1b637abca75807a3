package com.renrezo.bibf.widget.gyroscope;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales an image to the target height, keeping its aspect, but never narrower than the target
 * width, so a GyroscopeImageView of that size can pan across it. A size of 0 leaves the image as
 * it is.
 */
public class GyroscopeTransFormation implements Transformation {

    private final int mWidth;
    private final int mHeight;

    public GyroscopeTransFormation(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (mWidth <= 0 || mHeight <= 0 || source.getHeight() == 0) {
            return source;
        }
        float scale = Math.max((float) mHeight / source.getHeight(), (float) mWidth / source.getWidth());
        int width = Math.round(source.getWidth() * scale);
        int height = Math.round(source.getHeight() * scale);
        if (width == source.getWidth() && height == source.getHeight()) {
            return source;
        }
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "gyroscope" + mWidth + "x" + mHeight;
    }
}
