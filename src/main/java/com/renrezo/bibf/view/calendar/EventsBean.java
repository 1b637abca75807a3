/*
 * Holds the paging and filter values that CalendarViewModel.getEventsHome passes to
 * HttpDataSource.eventsHome. Every field is set in the constructor and can be changed later
 * through its setter.
 */
package com.renrezo.bibf.view.calendar;

/**
 * 请求事件实体
 */
public class EventsBean {

    private int pageNo;
    private int pageSize;
    private int filterTimeZone;
    private String filterPubDateZone;

    /**
     * The arguments are page number, page size, time filter and publication-date filter. The first
     * three are all ints, so swapping them will not raise a compile error.
     */
    public EventsBean(int pageNo, int pageSize, int filterTimeZone, String filterPubDateZone) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.filterTimeZone = filterTimeZone;
        this.filterPubDateZone = filterPubDateZone;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getFilterTimeZone() {
        return filterTimeZone;
    }

    public void setFilterTimeZone(int filterTimeZone) {
        this.filterTimeZone = filterTimeZone;
    }

    public String getFilterPubDateZone() {
        return filterPubDateZone;
    }

    public void setFilterPubDateZone(String filterPubDateZone) {
        this.filterPubDateZone = filterPubDateZone;
    }
}
