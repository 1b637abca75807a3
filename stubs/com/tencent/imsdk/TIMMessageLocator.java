/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

/** Points at a message in a conversation of the receiving user (see TIMMessage.checkEquals). */
public class TIMMessageLocator {
    private final TIMConversationType conversationType;
    private final String conversationId;
    final String msgId;

    TIMMessageLocator(TIMConversationType conversationType, String conversationId, String msgId) {
        this.conversationType = conversationType;
        this.conversationId = conversationId;
        this.msgId = msgId;
    }

    public TIMConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationId() {
        return conversationId;
    }
}
