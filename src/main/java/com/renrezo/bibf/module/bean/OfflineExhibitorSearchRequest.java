package com.renrezo.bibf.module.bean;

/**
 * JSON body of the offline exhibitor (hall map) search: page number and search word.
 */
public class OfflineExhibitorSearchRequest {

    public int pageNum;
    public String searchWord;

    public OfflineExhibitorSearchRequest(int pageNum, String searchWord) {
        this.pageNum = pageNum;
        this.searchWord = searchWord;
    }
}
