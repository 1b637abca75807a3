package com.tencent.tim.base;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * IM events handed on by {@link com.tencent.tim.TUIKit}; override only what is needed.
 */
public abstract class IMEventListener {

    /**
     * Every batch of new messages reaching the login user (stored and online ones).
     */
    public void onNewMessages(List<TIMMessage> msgs) {
    }

    /**
     * Conversations of the login user that changed: new, sent, read or revoked messages.
     */
    public void onRefreshConversation(List<TIMConversation> conversations) {
    }
}
