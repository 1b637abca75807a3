/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One user's conversation with a peer (C2C) or a group. A user holding a conversation with a group
 * is a member of it and receives its messages.
 */
public class TIMConversation {
    private static final long REVOKE_LIMIT_SECONDS = 120;

    final String owner;
    private final TIMConversationType type;
    private final String peer;
    /** Oldest first. */
    final List<TIMMessage> msgs = new ArrayList<>();
    /** In the conversation list (a deleted conversation comes back with its next message). */
    boolean listed;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Stored in the sender's and the receivers' conversations. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, false);
    }

    /** Not stored; reaches only receivers logged in now. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, true);
    }

    private void send(TIMMessage msg, TIMValueCallBack<TIMMessage> cb, boolean online) {
        TIMManager m = TIMManager.getInstance();
        boolean c2c = type == TIMConversationType.C2C;
        String from = TextUtils.isEmpty(msg.sender) || c2c && !msg.sender.equals(peer) ? owner : msg.sender;
        TIMConversation own = from.equals(owner) ? this : m.conversation(from, type, c2c ? owner : peer);
        if (msg.conversation != null && msg.conversation != own) {
            TIMManager.post(() -> TIMManager.fail(cb, TIMManager.ERR_INVALID_PARAMETERS, "message belongs to another conversation"));
            return;
        }
        msg.sender = from;
        msg.status = TIMMessageStatus.Sending;
        if (msg.timestamp == 0) msg.timestamp = System.currentTimeMillis() / 1000;
        if (!online && msg.conversation == null) own.add(msg);
        TIMManager.post(() -> {
            int err = 0;
            String desc = null;
            if (!owner.equals(m.getLoginUser())) {
                err = TIMManager.ERR_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (msg.elems.isEmpty()) {
                err = TIMManager.ERR_INVALID_PARAMETERS;
                desc = "message has no element";
            } else if (c2c && TIMFriendshipManager.getInstance().isBlocked(own.peer, from)) {
                err = TIMManager.ERR_IN_PEER_BLACKLIST;
                desc = "the receiver has blacklisted the sender";
            } else {
                for (TIMElem e : msg.elems) {
                    if (!e.onSend()) {
                        err = TIMManager.ERR_FILE;
                        desc = "file of the message not found";
                    }
                }
            }
            if (err != 0) {
                msg.status = TIMMessageStatus.SendFail;
                if (!online) m.changed(own);
                TIMManager.fail(cb, err, desc);
                return;
            }
            msg.status = TIMMessageStatus.SendSucc;
            List<String> receivers = c2c ? Collections.singletonList(own.peer) : m.members(peer);
            for (String r : receivers) {
                if (r.equals(from) || online && !r.equals(m.getLoginUser())) continue;
                TIMConversation rc = m.conversation(r, type, c2c ? from : peer);
                TIMMessage copy = msg.copyFor(rc);
                if (!online) rc.add(copy);
                m.received(rc, copy, !online);
            }
            if (!online) m.changed(own);
            if (cb != null) cb.onSuccess(msg);
        });
    }

    void add(TIMMessage msg) {
        msg.conversation = this;
        msgs.add(msg);
        listed = true;
    }

    /**
     * Stores a message in this conversation only (no delivery), as from {@code sender}; used for
     * local records such as call logs.
     */
    public TIMMessage saveMessage(TIMMessage msg, String sender, boolean isReaded) {
        if (msg == null || msg.conversation != null) return msg;
        msg.sender = sender == null ? "" : sender;
        if (msg.timestamp == 0) msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = TIMMessageStatus.LocalImported;
        msg.read = isReaded;
        add(msg);
        TIMManager.post(() -> TIMManager.getInstance().changed(this));
        return msg;
    }

    /** Newest first: up to {@code count} messages older than {@code lastMsg} (null = from the newest). */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        TIMManager.post(() -> {
            int end = lastMsg == null ? msgs.size() : indexOf(lastMsg);
            if (end < 0) {
                TIMManager.fail(cb, TIMManager.ERR_INVALID_PARAMETERS, "message not in this conversation");
                return;
            }
            List<TIMMessage> page = new ArrayList<>();
            for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(msgs.get(i));
            if (cb != null) cb.onSuccess(page);
        });
    }

    /** Same as getMessage: everything is local here. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        getMessage(count, lastMsg, cb);
    }

    private int indexOf(TIMMessage m) {
        for (int i = 0; i < msgs.size(); i++) {
            if (msgs.get(i).msgId.equals(m.msgId)) return i;
        }
        return -1;
    }

    public TIMMessage getLastMsg() {
        return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
    }

    public long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : msgs) {
            if (!m.isRead()) n++;
        }
        return n;
    }

    /** Marks the received messages up to {@code lastRead} (null = all) as read. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        TIMManager.post(() -> {
            int end = lastRead == null ? msgs.size() - 1 : indexOf(lastRead);
            for (int i = 0; i <= end; i++) {
                TIMMessage m = msgs.get(i);
                m.read = true;
                if (m.origin != null) m.origin.peerRead = true;
            }
            TIMManager.getInstance().changed(this);
            if (cb != null) cb.onSuccess();
        });
    }

    /** Own sent messages, within two minutes of sending; every copy turns HasRevoked. */
    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        TIMManager.post(() -> {
            TIMManager m = TIMManager.getInstance();
            if (!owner.equals(m.getLoginUser())) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            } else if (msg == null || msg.conversation != this || !msg.isSelf() || msg.status != TIMMessageStatus.SendSucc) {
                TIMManager.fail(cb, TIMManager.ERR_INVALID_PARAMETERS, "message can't be revoked");
            } else if (System.currentTimeMillis() / 1000 - msg.timestamp > REVOKE_LIMIT_SECONDS) {
                TIMManager.fail(cb, TIMManager.ERR_REVOKE_TIME_LIMIT, "revoke time limit exceeded");
            } else {
                msg.status = TIMMessageStatus.HasRevoked;
                for (TIMMessage copy : msg.copies) {
                    copy.status = TIMMessageStatus.HasRevoked;
                    m.revoked(copy);
                }
                m.changed(this);
                if (cb != null) cb.onSuccess();
            }
        });
    }
}
