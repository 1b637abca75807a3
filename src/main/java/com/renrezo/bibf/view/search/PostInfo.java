package com.renrezo.bibf.view.search;

/**
 * JSON body of the hot content / hot exhibitor requests: page number and page size.
 */
public class PostInfo {

    public int pageNo;
    public int pageSize;

    public PostInfo(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
