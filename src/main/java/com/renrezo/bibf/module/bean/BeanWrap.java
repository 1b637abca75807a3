package com.renrezo.bibf.module.bean;

/**
 * Wraps a single object under the "list" key (the focus info endpoint answers this way).
 */
public class BeanWrap<T> {

    private T list;

    public T getList() { return list; }
}
