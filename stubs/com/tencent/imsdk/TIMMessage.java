/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A message. Each user holding it has an own copy (same msg id) in an own conversation; the
 * receivers' copies are kept on the sender's copy so that revoking and read state reach them.
 */
public class TIMMessage {
    private static long sLastId;

    String msgId;
    String sender = "";
    long timestamp;
    final List<TIMElem> elems = new ArrayList<>();
    TIMConversation conversation;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    boolean read;
    boolean peerRead;
    TIMMessage origin;
    final List<TIMMessage> copies = new ArrayList<>();
    private TIMMessageOfflinePushSettings pushSettings;

    public TIMMessage() {
        synchronized (TIMMessage.class) {
            msgId = String.valueOf(++sLastId);
        }
    }

    /** 0 when added. */
    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    /** Null until the message is sent or saved. */
    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isSelf() {
        return conversation == null || TextUtils.equals(sender, conversation.owner);
    }

    public boolean isRead() {
        return isSelf() || read;
    }

    /** For an own C2C message: the peer has read it. */
    public boolean isPeerReaded() {
        return peerRead;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public String getSender() {
        return sender;
    }

    /**
     * Sending ignores a sender other than the two parties of a C2C conversation. A sender that is the
     * peer of the conversation, or another member of a group, sends as that user: in this one process
     * that stands for the other user's device.
     */
    public void setSender(String sender) {
        this.sender = sender == null ? "" : sender;
    }

    public String getSenderNickname() {
        TIMUserProfile p = TIMFriendshipManager.getInstance().queryUserProfile(sender);
        return p == null ? "" : p.getNickName();
    }

    public String getMsgId() {
        return msgId;
    }

    /** Seconds. */
    public long timestamp() {
        return timestamp;
    }

    /** Seconds; when not set, sending stamps the message with the current time. */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Copies the content (elements and push settings), not the id, sender or state. */
    public boolean copyFrom(TIMMessage src) {
        if (src == null) return false;
        elems.clear();
        elems.addAll(src.elems);
        pushSettings = src.pushSettings;
        return true;
    }

    public TIMMessageOfflinePushSettings getOfflinePushSettings() {
        return pushSettings;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        pushSettings = settings;
    }

    /** Deletes this copy from its conversation. */
    public boolean remove() {
        if (conversation == null) return false;
        conversation.msgs.remove(this);
        status = TIMMessageStatus.HasDeleted;
        return true;
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(conversation == null ? TIMConversationType.Invalid : conversation.getType(),
                conversation == null ? "" : conversation.getPeer(), msgId);
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && msgId.equals(locator.msgId);
    }

    TIMMessage copyFor(TIMConversation c) {
        TIMMessage m = new TIMMessage();
        m.msgId = msgId;
        m.sender = sender;
        m.timestamp = timestamp;
        m.elems.addAll(elems);
        m.pushSettings = pushSettings;
        m.conversation = c;
        m.status = TIMMessageStatus.SendSucc;
        m.origin = this;
        copies.add(m);
        return m;
    }
}
