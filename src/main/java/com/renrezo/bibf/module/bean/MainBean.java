package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Home page items of the older home layout: activity banners and recommended books.
 */
public class MainBean {

    /** An activity banner. */
    public static class ActivityBean {
        private String cover;
        private String title;

        public String getCover() { return cover; }
        public String getTitle() { return title; }
    }

    /** Recommended books (sys/content/change), one page in list. */
    public static class RecommendBean {
        private List<RecommendList> list;

        /** A recommended book; count is its view count. */
        public static class RecommendList {
            private String title;
            private String author;
            private String cover;
            private String intro;
            private long count;
            private List<String> topClassify;

            public String getTitle() { return title; }
            public String getAuthor() { return author; }
            public String getCover() { return cover; }
            public String getIntro() { return intro; }
            public long getCount() { return count; }
            public List<String> getTopClassify() { return topClassify; }
        }
    }
}
