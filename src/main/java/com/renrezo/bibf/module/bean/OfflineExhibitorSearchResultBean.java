/*
 * Holds one search's result: the keyword, which is public and set directly, the number found, and
 * the matching OfflineExhibitor records.
 */
package com.renrezo.bibf.module.bean;

import java.util.List;

public class OfflineExhibitorSearchResultBean {

    public String keyword;
    private int numberFound;
    private List<OfflineExhibitor> records;

    public int getNumberFound() {
        return numberFound;
    }

    public void setNumberFound(int numberFound) {
        this.numberFound = numberFound;
    }

    public List<OfflineExhibitor> getRecords() {
        return records;
    }

    public void setRecords(List<OfflineExhibitor> records) {
        this.records = records;
    }
}
