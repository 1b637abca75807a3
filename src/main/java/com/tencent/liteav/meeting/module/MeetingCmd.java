package com.tencent.liteav.meeting.module;

import com.utils.GsonUtils;

/**
 * Meeting command sent as the text of an IM group message. actionType: 1 hand up/down, 2 one mic,
 * 3 open all mics, 4 mute all, 5 connect / end connect, 6 connected, 7 enter/leave. available is
 * 1 or 0.
 */
public class MeetingCmd {
    private int actionType;
    private int available;
    private String userId;
    private String userName;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int isAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The JSON sent over IM; receivers look for "actionType" in it. */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
