package com.renrezo.bibf.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Declares a blur backend's operations: prepare with context, bitmap and radius; blur input into
 * output; release.
 */
interface BlurImpl
{
    boolean prepare(Context context, Bitmap bitmap, float radius);

    void release();

    void blur(Bitmap input, Bitmap output);
}
