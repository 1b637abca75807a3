package com.renrezo.bibf.module.bean;

/**
 * A notice's full text (HTML content) and publish time (epoch millis).
 */
public class NoticeDetail {

    private String title;
    private String content;
    private long pubTime;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public long getPubTime() { return pubTime; }
}
