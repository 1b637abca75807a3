/*
 * Rounds a view's corners by giving it an outline provider with the given radius and clipping its
 * drawing to that outline.
 */
package com.renrezo.bibf.tools;

import android.os.Build;
import android.view.View;

import com.renrezo.bibf.widget.gyroscope.RoundViewOutlineProvider;

public class ViewRoundUtil {
  public static void corners(final View view, float radius) {
    // Below Lollipop the call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final RoundViewOutlineProvider mProvider;
      mProvider = new RoundViewOutlineProvider(radius);
      view.setOutlineProvider(mProvider);
      view.setClipToOutline(true);
    }
  }
}
