/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    /** After login, when the conversation list has been loaded. */
    void onRefresh();

    /** Conversations of the login user that changed (new, sent, read, revoked messages). */
    void onRefreshConversation(List<TIMConversation> conversations);
}
