/*
 * Data source for the conversation list: an adapter is attached to receive change notifications,
 * and batches of ConversationInfo are added, updated or deleted, with each call reporting success
 * as a boolean.
 */
package com.tencent.tim.view.conversation.interfaces;

import com.tencent.tim.view.conversation.base.ConversationInfo;

import java.util.List;

public interface IConversationProvider {
    /**
     * 设置数据源变更通知
     */
    void attachAdapter(IConversationAdapter adapter);

    /**
     * 获取会话列表数据
     */
    List<ConversationInfo> getDataSource();

    /**
     * 添加会话
     */
    boolean addConversations(List<ConversationInfo> conversationInfos);

    /**
     * 更新指定会话
     */
    boolean updateConversations(List<ConversationInfo> conversationInfos);

    /**
     * 删除指定会话
     */
    boolean deleteConversations(List<ConversationInfo> conversationInfos);
}
