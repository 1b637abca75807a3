package com.renrezo.core.base;

/**
 * Click and delete (swipe menu) of a list item.
 */
public interface OnSimpleItemClickListener<T> {
    void onItemClick(int position, T item);

    void onItemDelete(int position, T item);
}
