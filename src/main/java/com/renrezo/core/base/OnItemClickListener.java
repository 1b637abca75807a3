package com.renrezo.core.base;

public interface OnItemClickListener<T> {
    void onItemClick(T t);
}
