package com.tencent.tim.view.conversation.base;

import androidx.annotation.NonNull;

import com.tencent.tim.view.chat.message.MessageInfo;

/**
 * A row of the conversation list.
 */
public class ConversationInfo {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private final String id;
    private final int type;
    private final String title;
    private final String exEn;
    private final String exZh;
    private final int unRead;
    private final MessageInfo lastMessage;

    /**
     * @param exEn institution of a C2C peer in English (IM profile field "exEn"), exZh in Chinese
     */
    public ConversationInfo(String id, int type, String title, String exEn, String exZh, int unRead, MessageInfo lastMessage) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.exEn = exEn;
        this.exZh = exZh;
        this.unRead = unRead;
        this.lastMessage = lastMessage;
    }

    /**
     * Peer user id (C2C) or group id.
     */
    public String getId() {
        return id;
    }

    /**
     * TYPE_C2C or TYPE_GROUP.
     */
    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getExEn() {
        return exEn;
    }

    public String getExZh() {
        return exZh;
    }

    public int getUnRead() {
        return unRead;
    }

    /**
     * Null for a conversation without messages.
     */
    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    @NonNull
    @Override
    public String toString() {
        return "ConversationInfo{id='" + id + "', type=" + type + ", title='" + title + "', exEn='" + exEn
                + "', exZh='" + exZh + "', unRead=" + unRead + "}";
    }
}
