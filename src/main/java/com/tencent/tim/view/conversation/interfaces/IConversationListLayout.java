/*
 * Contract for the conversation list view: it takes an item click listener and an
 * IConversationAdapter, and returns its adapter as the concrete ConversationAdapter type.
 */
package com.tencent.tim.view.conversation.interfaces;

import com.tencent.tim.view.conversation.ConversationAdapter;
import com.tencent.tim.view.conversation.ConversationRecyclerView;

public interface IConversationListLayout {
    /**
     * 设置会话列表Item点击监听
     */
    void setOnItemClickListener(ConversationRecyclerView.OnItemClickListener listener);

    /**
     * 设置会话列表Adapter
     */
    void setAdapter(IConversationAdapter adapter);

    /**
     * 获取会话列表Adapter
     */
    ConversationAdapter getAdapter();

}
