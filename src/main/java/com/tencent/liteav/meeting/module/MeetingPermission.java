package com.tencent.liteav.meeting.module;

/**
 * meeting/inPerm and meeting/extend data. onOS "pc": the user is in the room on a PC already.
 * tipTime: the extended end time in ms, 0 when the meeting was never extended.
 */
public class MeetingPermission {
    private String onOS;
    private long tipTime;

    public String getOnOS() {
        return onOS;
    }

    public long getTipTime() {
        return tipTime;
    }
}
