package com.renrezo.bibf.module.bean;

/**
 * A meeting in the user's lists. auditStatus 0 under review, 1 passed, 2 denied; meetingStatus
 * 1 not started, 2 running, 3 ended, 4 cancelled, 5 expired; userList names the participants.
 * Times are epoch millis.
 */
public class MeetingList {

    private String meetingId;
    private String contentId;
    private String contentTitle;
    private long startTime;
    private long endTime;
    private int auditStatus;
    private int meetingStatus;
    private String userList;

    public String getMeetingId() { return meetingId; }
    public String getContentId() { return contentId; }
    public String getContentTitle() { return contentTitle; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public int getAuditStatus() { return auditStatus; }
    public int getMeetingStatus() { return meetingStatus; }
    public String getUserList() { return userList; }
}
