package com.renrezo.bibf.module.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A search history entry (Room table Keyword), keyed by its text. A new entry is stamped with the
 * current time, so saving a word again moves it to the top of the history.
 */
@Entity
public class Keyword {

    @PrimaryKey
    @NonNull
    private String keyword;
    private long searchTime;

    public Keyword(@NonNull String keyword) {
        this.keyword = keyword;
        this.searchTime = System.currentTimeMillis();
    }

    @NonNull
    public String getKeyword() { return keyword; }
    public long getSearchTime() { return searchTime; }
    public void setSearchTime(long searchTime) { this.searchTime = searchTime; }
}
