package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Search result page of copyright books: the hits of this page and the total hit count.
 */
public class CopyrightBook {

    private List<DocumentsBean> documents;
    private int totalHits;

    public List<DocumentsBean> getDocuments() { return documents; }
    public int getTotalHits() { return totalHits; }

    /** rec 1 marks a recommended book. */
    public static class DocumentsBean {
        private String id;
        private String title;
        private String author;
        private String cover;
        private String exLogo;
        private String exName;
        /**
         * language, stands and topSubject read null when not set, so callers check before
         * iterating them.
         */
        private List<String> language;
        private int rec;
        private List<String> stands;
        private List<String> topSubject;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getCover() { return cover; }
        public String getExLogo() { return exLogo; }
        public String getExName() { return exName; }
        public List<String> getLanguage() { return language; }
        public int getRec() { return rec; }
        public List<String> getStands() { return stands; }
        public List<String> getTopSubject() { return topSubject; }
    }
}
