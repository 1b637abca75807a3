package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Paged list payload: one page of items, the number of pages (pageTotal) and, for notice lists,
 * the count of unread entries (notReads).
 */
public class BeanList<T> {

    private List<T> list;
    private int pageTotal;
    private int notReads;

    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
    public int getPageTotal() { return pageTotal; }
    public int getNotReads() { return notReads; }
}
