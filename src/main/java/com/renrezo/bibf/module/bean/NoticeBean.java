package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * One page of system notices; time is the page's timestamp (epoch millis) and last
 * marks the final page.
 */
public class NoticeBean {

    private List<RecordsBean> records;
    private long time;
    private boolean last;

    public List<RecordsBean> getRecords() { return records; }
    public long getTime() { return time; }
    public boolean isLast() { return last; }
}
