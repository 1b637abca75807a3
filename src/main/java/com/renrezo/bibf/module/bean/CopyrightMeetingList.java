package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Meeting slots offered for one copyright book (meeting/content/list).
 */
public class CopyrightMeetingList {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    /**
     * A slot. auditStatus 0 means the user's booking is under review, 1 booked; count is the
     * number of people already booked. Times are epoch millis.
     */
    public static class ListBean {
        private int meetingId;
        private String createUser;
        private long startTime;
        private long endTime;
        private int auditStatus;
        private int count;

        public int getMeetingId() { return meetingId; }
        public String getCreateUser() { return createUser; }
        public long getStartTime() { return startTime; }
        public long getEndTime() { return endTime; }
        public int getAuditStatus() { return auditStatus; }
        public int getCount() { return count; }
    }
}
