/*
 * Holds the call push payload as read back from a push. It is Serializable, so it can travel
 * inside an Intent or Bundle. Its field names match the keys TRTCVideoCallImpl.pushSettings
 * writes.
 */
package com.tencent.liteav.meeting.module;

import com.utils.GsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The "ext" payload of a vendor push. navigator "-1": call invitation (the call_* fields, sender
 * userId, timestamp in seconds), "1": video work, "2": live.
 */
public class OfflineMessage implements Serializable {
    private String navigator;
    /**
     * Seconds, not milliseconds; processInvite multiplies by 1000.
     */
    private long timestamp;
    private String call_id;
    /**
     * Same room number the caller entered, from 1 to Integer.MAX_VALUE - 1.
     */
    private int room_id;
    private int action;
    private int call_type;
    /**
     * The only public field, with no getter.
     */
    public List<String> invited_list;
    private int version;
    private String userId;

    public String getNavigator() {
        return navigator;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getCall_id() {
        return call_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getAction() {
        return action;
    }

    public int getCall_type() {
        return call_type;
    }

    public int getVersion() {
        return version;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Serialises every field back to JSON, useful for logging.
        return GsonUtils.toJson(this);
    }
}
