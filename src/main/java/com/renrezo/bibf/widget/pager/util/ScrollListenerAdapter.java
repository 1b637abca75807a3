/*
 * Wraps a ScrollListener so it can be registered where a ScrollStateChangeListener is expected:
 * scroll progress is forwarded to the wrapped listener, while scroll start and end are ignored.
 */
package com.renrezo.bibf.widget.pager.util;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.widget.pager.DiscreteScrollView;

public class ScrollListenerAdapter<T extends RecyclerView.ViewHolder>
    implements DiscreteScrollView.ScrollStateChangeListener<T> {

  private DiscreteScrollView.ScrollListener<T> adaptee;

  public ScrollListenerAdapter(DiscreteScrollView.ScrollListener<T> adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void onScroll(
      float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newHolder) {
    adaptee.onScroll(scrollPosition, currentPosition, newPosition, currentHolder, newHolder);
  }

  @Override
  public void onScrollStart(T currentItemHolder, int adapterPosition) {
  }

  @Override
  public void onScrollEnd(T currentItemHolder, int adapterPosition) {
  }

  /**
   * Two adapters are equal when they wrap equal listeners, so an equals-based lookup made with a
   * new adapter around the same listener finds the one registered earlier.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ScrollListenerAdapter) {
      return adaptee.equals(((ScrollListenerAdapter) obj).adaptee);
    }
    return super.equals(obj);
  }
}
