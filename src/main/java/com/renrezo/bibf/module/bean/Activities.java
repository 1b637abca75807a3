package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Search result page of events (activities): the hits of this page and the total hit count.
 */
public class Activities {

    private List<Event> documents;
    private int totalHits;

    public List<Event> getDocuments() { return documents; }
    public int getTotalHits() { return totalHits; }

    /**
     * liveType: 1 live, 2 video, 3 detail page, 4 replay. showTime/showTimeEnd are epoch millis.
     */
    public static class Event {
        private String id;
        private String name;
        private String cover;
        private String exLogo;
        private String exhibitor;
        private int liveType;
        private String mediaPath;
        private String url;
        private long showTime;
        private long showTimeEnd;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getCover() { return cover; }
        public String getExLogo() { return exLogo; }
        public String getExhibitor() { return exhibitor; }
        public int getLiveType() { return liveType; }
        public String getMediaPath() { return mediaPath; }
        public String getUrl() { return url; }
        public long getShowTime() { return showTime; }
        public long getShowTimeEnd() { return showTimeEnd; }
    }
}
