package com.renrezo.bibf.module.bean;

import com.tencent.user.UserModel;

import java.util.List;

/**
 * A video meeting about one copyright book. createUser is the host's IM id; meetingStatus 2 means
 * the meeting is running; list holds the participants. Times are epoch millis.
 */
public class MeetingInfo {

    private int meetingId;
    private String title;
    private String name;
    private String cover;
    private String contentId;
    private String createUser;
    private long startTime;
    private long endTime;
    private long roomCreatedTime;
    private int meetingStatus;
    private List<String> langs;
    private List<String> classify;
    private List<UserModel> list;

    public int getMeetingId() { return meetingId; }
    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getCover() { return cover; }
    public String getContentId() { return contentId; }
    public String getCreateUser() { return createUser; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public long getRoomCreatedTime() { return roomCreatedTime; }
    public int getMeetingStatus() { return meetingStatus; }
    public List<String> getLangs() { return langs; }
    public List<String> getClassify() { return classify; }
    public List<UserModel> getList() { return list; }
}
