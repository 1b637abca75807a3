package com.renrezo.bibf.widget.pager.transform;

import android.view.View;

/**
 * Applies a visual transform to an item view based on its position relative to the current item.
 */
public interface DiscreteScrollItemTransformer {

  /**
   * Transform item view
   *
   * @param item item view
   * @param position relative position of item.
   */
  void transformItem(View item, float position);
}
