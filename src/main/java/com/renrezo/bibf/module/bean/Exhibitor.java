package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Search result page of exhibitors: the hits of this page and the total hit count.
 */
public class Exhibitor {

    private List<DocumentsBean> documents;
    private int totalHits;

    public List<DocumentsBean> getDocuments() { return documents; }
    public int getTotalHits() { return totalHits; }

    /** exhibitor is the exhibitor's name; rec 1 marks a recommended one. */
    public static class DocumentsBean {
        private String id;
        private String title;
        private String cover;
        private String exhibitor;
        private String region;
        private String province;
        private List<String> language;
        private List<String> stands;
        private List<String> topSubject;
        private int rec;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getCover() { return cover; }
        public String getExhibitor() { return exhibitor; }
        public String getRegion() { return region; }
        public String getProvince() { return province; }
        public List<String> getLanguage() { return language; }
        public List<String> getStands() { return stands; }
        public List<String> getTopSubject() { return topSubject; }
        public int getRec() { return rec; }
    }
}
