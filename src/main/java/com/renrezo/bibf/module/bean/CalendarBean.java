package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Events of one calendar day (search/simple/events/app/home): the hits of this page and the total hit count.
 */
public class CalendarBean {

    private List<DocumentsBean> documents;
    private int totalHits;

    public List<DocumentsBean> getDocuments() { return documents; }
    public int getTotalHits() { return totalHits; }

    /** showTime/showTimeEnd are epoch millis. */
    public static class DocumentsBean {
        private String name;
        private String exLogo;
        private String exhibitor;
        private String place;
        private long showTime;
        private long showTimeEnd;

        public String getName() { return name; }
        public String getExLogo() { return exLogo; }
        public String getExhibitor() { return exhibitor; }
        public String getPlace() { return place; }
        public long getShowTime() { return showTime; }
        public long getShowTimeEnd() { return showTimeEnd; }
    }
}
