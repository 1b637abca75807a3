package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * A message-centre notice. parentId groups notices of one kind (noRead unread in the group);
 * contentType 0 is a news header; isRead is 1 once read. Times are epoch millis.
 */
public class Notice {

    private String msgId;
    private String parentId;
    private String title;
    private String resume;
    private String sourceUrl;
    private List<String> imgs;
    private long pushDate;
    private long startTime;
    private long endTime;
    private int contentType;
    private int isRead;
    private int noRead;

    public String getMsgId() { return msgId; }
    public String getParentId() { return parentId; }
    public String getTitle() { return title; }
    public String getResume() { return resume; }
    public String getSourceUrl() { return sourceUrl; }
    public List<String> getImgs() { return imgs; }
    public long getPushDate() { return pushDate; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public int getContentType() { return contentType; }
    public int getIsRead() { return isRead; }
    public int getNoRead() { return noRead; }
    public void setNoRead(int noRead) { this.noRead = noRead; }
}
