package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Copyright book detail (content/detail). duration is the video length in seconds; binding is
 * "1" or "2"; rec 1 marks a recommended book; spliter holds the page image paths.
 */
public class BookDetailBean {

    private String title;
    private String author;
    private String authorIntro;
    private String authorLogo;
    private String binding;
    /**
     * copyStatus and pubDate are kept as raw text; nothing here parses or checks them.
     */
    private String copyStatus;
    private List<String> country;
    private String coverPath;
    private int duration;
    private String edition;
    private ExhibitorBean exhibitor;
    private String format;
    private String intro;
    private String isbn;
    private List<String> langs;
    private int pageNum;
    private String pubDate;
    private String publisher;
    /**
     * An unset rec reads 0, which, like any value other than 1, does not mark the book as
     * recommended.
     */
    private int rec;
    private String series;
    /**
     * The getters hand out these lists themselves, not copies, so a change made through a returned
     * list shows in this bean.
     */
    private List<String> spliter;
    private List<String> stands;
    private List<String> topClassify;
    private String userId;
    private String videoPath;

    public String getTitle() { return title; }
    public String getAuthor() { return author; }
    public String getAuthorIntro() { return authorIntro; }
    public String getAuthorLogo() { return authorLogo; }
    public String getBinding() { return binding; }
    public String getCopyStatus() { return copyStatus; }
    public List<String> getCountry() { return country; }
    public String getCoverPath() { return coverPath; }
    public int getDuration() { return duration; }
    public String getEdition() { return edition; }
    public ExhibitorBean getExhibitor() { return exhibitor; }
    public String getFormat() { return format; }
    public String getIntro() { return intro; }
    public String getIsbn() { return isbn; }
    public List<String> getLangs() { return langs; }
    public int getPageNum() { return pageNum; }
    public String getPubDate() { return pubDate; }
    public String getPublisher() { return publisher; }
    public int getRec() { return rec; }
    public String getSeries() { return series; }
    public List<String> getSpliter() { return spliter; }
    public List<String> getStands() { return stands; }
    public List<String> getTopClassify() { return topClassify; }
    public String getUserId() { return userId; }
    public String getVideoPath() { return videoPath; }

    /** The exhibitor that offers the book. */
    public static class ExhibitorBean {
        private String name;
        private String countryName;
        private String logoUrl;
        private String sourceId;
        /**
         * The exhibitor's topClassify is its own list, apart from the book's topClassify above.
         */
        private List<String> topClassify;

        public String getName() { return name; }
        public String getCountryName() { return countryName; }
        public String getLogoUrl() { return logoUrl; }
        public String getSourceId() { return sourceId; }
        public List<String> getTopClassify() { return topClassify; }
    }

    /** One page image (relative path) for the image browser. */
    public static class SplitPathBean {
        private String splitPath;

        public String getSplitPath() { return splitPath; }
    }
}
