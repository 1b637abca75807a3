package com.renrezo.bibf.module.bean;

import java.io.Serializable;

/**
 * A home/exhibition item (banner, live entry, panorama, VR, reading, splash advert). itemType
 * picks the screen itemId opens; live 1..4 is its play state; link is its web or media address.
 * Times are epoch millis, duration is millis. Serializable because Version (a Bundle extra) holds
 * a list of them.
 */
public class Panorama implements Serializable {

    private String id;
    private String itemId;
    private int itemType;
    private String title;
    private String text;
    private String link;
    private String cover;
    private String coverImage;
    private String source;
    private String sourceLogo;
    private long count;
    private int live;
    private long beginTime;
    private long endTime;
    private long duration;

    public String getId() { return id; }
    public String getItemId() { return itemId; }
    public int getItemType() { return itemType; }
    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getLink() { return link; }
    public String getCover() { return cover; }
    public String getCoverImage() { return coverImage; }
    public String getSource() { return source; }
    public String getSourceLogo() { return sourceLogo; }
    public long getCount() { return count; }
    public int getLive() { return live; }
    public long getBeginTime() { return beginTime; }
    public long getEndTime() { return endTime; }
    public long getDuration() { return duration; }
}
