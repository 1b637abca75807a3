/*
 * A read-only holder of a recommended book: contentId identifies it, while title, cover and
 * publisher describe it.
 */
package com.renrezo.bibf.module.bean;

/**
 * A book recommended for a meeting.
 */
public class MeetingRecommend {

    private String contentId;
    private String contentTitle;
    private String cover;
    private String publisher;

    public String getContentId() { return contentId; }
    public String getContentTitle() { return contentTitle; }
    public String getCover() { return cover; }
    public String getPublisher() { return publisher; }
}
