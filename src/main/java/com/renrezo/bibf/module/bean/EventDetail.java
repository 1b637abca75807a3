/*
 * Holds one event's detail as read-only fields: the play type, stream address, times and place sit
 * at the top level, next to the exhibitor's names and logo.
 */
package com.renrezo.bibf.module.bean;

/**
 * Event detail (event/getInfo). eventLive is the event's play type (1 live, 2 video, 4 replay),
 * times are epoch millis, content is HTML. sourceName/nameCn/nameEn/logoUrl describe the exhibitor.
 */
public class EventDetail {

    private String eventId;
    private String eventTitle;
    private String eventText;
    private String eventCover;
    /**
     * An unset eventLive reads 0, which matches none of the play types 1, 2 or 4.
     */
    private int eventLive;
    private String liveUrl;
    /**
     * Kept as long because epoch millis overflow an int; an unset value reads 0.
     */
    private long beginTime;
    private long endTime;
    private String eventPlace;
    private String sourceName;
    private String nameCn;
    private String nameEn;
    private String logoUrl;
    /**
     * Returned as raw HTML; nothing here escapes or strips it.
     */
    private String content;

    public String getEventId() { return eventId; }
    public String getEventTitle() { return eventTitle; }
    public String getEventText() { return eventText; }
    public String getEventCover() { return eventCover; }
    public int getEventLive() { return eventLive; }
    public String getLiveUrl() { return liveUrl; }
    public long getBeginTime() { return beginTime; }
    public long getEndTime() { return endTime; }
    public String getEventPlace() { return eventPlace; }
    public String getSourceName() { return sourceName; }
    public String getNameCn() { return nameCn; }
    public String getNameEn() { return nameEn; }
    public String getLogoUrl() { return logoUrl; }
    public String getContent() { return content; }
}
