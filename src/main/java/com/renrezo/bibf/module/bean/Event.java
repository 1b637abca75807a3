/*
 * Gson model of one event record. arrayEventFromData parses a JSON array string into a list. The
 * rest are getter and setter pairs over private fields with no logic of their own. Gson matches
 * JSON keys to field names, so renaming a field changes which key fills it.
 */
package com.renrezo.bibf.module.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Event {

    private String coverPath;
    private String eventId;
    /**
     * Kept as the raw integer code; nothing in this class maps it to a meaning.
     */
    private int eventLive;
    private String eventLiveUrl;
    private String eventTitle;
    private String sourceId;
    private String exhibitorLogoUrl;
    private String exhibitorName;
    /**
     * isBibf, isHot and isTop are ints rather than booleans, so they are filled from numeric JSON
     * values.
     */
    private int isBibf;
    private int isHot;
    private int isTop;
    /**
     * The times and cnt are longs, so values beyond the int range still fit. A missing key leaves
     * 0.
     */
    private long pubTime;
    private long beginTime;
    private long cnt;
    private String videoPath;
    private String picPath;
    /**
     * Stored separately from eventId; neither is derived from the other.
     */
    private String id;

    /**
     * The anonymous TypeToken subclass captures ArrayList<Event>, so Gson builds Event objects
     * instead of maps. A null or empty string yields null rather than an empty list, and malformed
     * JSON makes Gson throw.
     */
    public static List<Event> arrayEventFromData(String str) {
        Type listType = new TypeToken<ArrayList<Event>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getEventLive() {
        return eventLive;
    }

    public void setEventLive(int eventLive) {
        this.eventLive = eventLive;
    }

    public String getEventLiveUrl() {
        return eventLiveUrl;
    }

    public void setEventLiveUrl(String eventLiveUrl) {
        this.eventLiveUrl = eventLiveUrl;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getExhibitorLogoUrl() {
        return exhibitorLogoUrl;
    }

    public void setExhibitorLogoUrl(String exhibitorLogoUrl) {
        this.exhibitorLogoUrl = exhibitorLogoUrl;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public int getIsBibf() {
        return isBibf;
    }

    public void setIsBibf(int isBibf) {
        this.isBibf = isBibf;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getCnt() {
        return cnt;
    }

    public void setCnt(long cnt) {
        this.cnt = cnt;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
