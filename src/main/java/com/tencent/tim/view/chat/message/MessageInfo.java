package com.tencent.tim.view.chat.message;

import com.tencent.imsdk.TIMMessage;

/**
 * A message as the kit shows it: its kind, summary text ({@code extra}) and live state read from
 * the TIMMessage.
 */
public class MessageInfo {
    public static final int MSG_TYPE_LOADING = -99;
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_FILE = 80;
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_TYPE_BOOK = 129;
    public static final int MSG_TYPE_MEETING = 130;
    public static final int MSG_TYPE_AUDIT = 131;
    public static final int MSG_TYPE_VIDEO_CALL = 132;
    public static final int MSG_TYPE_AUDIO_CALL = 133;
    /** Types from here on are tips rows (e.g. a revoked message). */
    public static final int MSG_TYPE_TIPS = 256;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_DELETE = 4;
    public static final int MSG_STATUS_REVOKE = 275;

    private TIMMessage timMessage;
    private String fromUser;
    private String groupNameCard;
    private int msgType;
    private boolean self;
    private boolean group;
    private long msgTime;
    private Object extra;
    private String dataPath;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getId() {
        return timMessage == null ? "" : timMessage.getMsgId();
    }

    /**
     * One of MSG_STATUS_*, read from the TIMMessage now (0 without one).
     */
    public int getStatus() {
        if (timMessage == null) {
            return 0;
        }
        switch (timMessage.status()) {
            case Sending:
                return MSG_STATUS_SENDING;
            case SendFail:
                return MSG_STATUS_SEND_FAIL;
            case HasDeleted:
                return MSG_STATUS_DELETE;
            case HasRevoked:
                return MSG_STATUS_REVOKE;
            default:
                return MSG_STATUS_SEND_SUCCESS;
        }
    }

    /**
     * For an own C2C message: the peer has read it.
     */
    public boolean isPeerRead() {
        return timMessage != null && timMessage.isPeerReaded();
    }

    public String getFromUser() {
        return fromUser;
    }

    void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getGroupNameCard() {
        return groupNameCard;
    }

    void setGroupNameCard(String groupNameCard) {
        this.groupNameCard = groupNameCard;
    }

    public int getMsgType() {
        return msgType;
    }

    void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public boolean isSelf() {
        return self;
    }

    void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    void setGroup(boolean group) {
        this.group = group;
    }

    /**
     * Seconds.
     */
    public long getMsgTime() {
        return msgTime;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * Summary: the text of a text message, a label for media and cards, the status (Integer) or
     * description (String) of meeting cards.
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Local file of an image, voice or file message (own file, or the downloaded copy).
     */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }
}
