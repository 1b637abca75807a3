package com.tencent.liteav.meeting.module;

/**
 * meeting/action (type "in") data: the audience member connected to the anchor now, if any.
 */
public class AudienceUser {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
