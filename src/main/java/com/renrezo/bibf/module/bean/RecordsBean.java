package com.renrezo.bibf.module.bean;

/**
 * A system notice (HTML content, pubDate in epoch millis); read is also set on the client once
 * the notice is opened.
 */
public class RecordsBean {

    private String id;
    private String title;
    private String content;
    private long pubDate;
    private boolean read;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public long getPubDate() { return pubDate; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
}
