/*
 * Drawable that paints an assigned bitmap at the canvas origin and draws nothing while none is
 * set.
 */
package com.renrezo.bibf.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public class URLDrawable extends BitmapDrawable {
  protected Bitmap bitmap;
  @Override
  public void draw(Canvas canvas) {
    if (bitmap != null) {
      canvas.drawBitmap(bitmap, 0, 0, getPaint());
    }
  }
}
