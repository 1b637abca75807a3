/*
 * Holds book details with private fields, getters only and no constructor arguments, so values can
 * only be filled in reflectively. Any field missing from the source stays null or 0. The nested
 * ExhibitorBean follows the same pattern for the offering exhibitor.
 */
package com.tencent.liteav.meeting.module;

import java.util.List;

/**
 * content/detail data as the meeting's book sheet shows it. binding: 1 hardcover, 2 paperback;
 * hot 1 marks a hot book.
 */
public class BookDetailBean {
    /**
     * Defaults to 0 when absent, which reads as not hot.
     */
    private int hot;
    private String title;
    private String coverPath;
    private String author;
    /**
     * May be null when absent; check before iterating.
     */
    private List<String> topClassify;
    private String intro;
    private String isbn;
    /**
     * Kept as text; this class does no date parsing.
     */
    private String pubDate;
    private String publisher;
    /**
     * 0 when absent, which is indistinguishable from an unknown page count.
     */
    private int pageNum;
    private String format;
    /**
     * 0 when absent, matching neither binding code.
     */
    private int binding;
    private List<String> langs;
    private List<String> country;
    private String edition;
    private String series;
    private String copyStatus;
    /**
     * Null when the book comes without an exhibitor.
     */
    private ExhibitorBean exhibitor;

    public int getHot() { return hot; }
    public String getTitle() { return title; }
    public String getCoverPath() { return coverPath; }
    public String getAuthor() { return author; }
    public List<String> getTopClassify() { return topClassify; }
    public String getIntro() { return intro; }
    public String getIsbn() { return isbn; }
    public String getPubDate() { return pubDate; }
    public String getPublisher() { return publisher; }
    public int getPageNum() { return pageNum; }
    public String getFormat() { return format; }
    public int getBinding() { return binding; }
    public List<String> getLangs() { return langs; }
    public List<String> getCountry() { return country; }
    public String getEdition() { return edition; }
    public String getSeries() { return series; }
    public String getCopyStatus() { return copyStatus; }
    public ExhibitorBean getExhibitor() { return exhibitor; }

    /** The exhibitor that offers the book. */
    public static class ExhibitorBean {
        private String name;
        private String countryName;
        /**
         * Like the book's own lists, null when absent.
         */
        private List<String> topClassify;
        private String logoUrl;

        public String getName() { return name; }
        public String getCountryName() { return countryName; }
        public List<String> getTopClassify() { return topClassify; }
        public String getLogoUrl() { return logoUrl; }
    }
}
