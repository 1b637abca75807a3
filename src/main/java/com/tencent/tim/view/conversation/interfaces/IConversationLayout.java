/*
 * Layout contract built on ILayout that exposes the conversation RecyclerView and pins or deletes
 * a conversation, identified by both its list position and its ConversationInfo.
 */
package com.tencent.tim.view.conversation.interfaces;

import com.tencent.tim.base.ILayout;
import com.tencent.tim.view.conversation.ConversationRecyclerView;
import com.tencent.tim.view.conversation.base.ConversationInfo;

public interface IConversationLayout extends ILayout {

    ConversationRecyclerView getConversationList();

    /**
     * 设置置顶
     */
    void setConversationTop(final int position, final ConversationInfo conversation);

    /**
     * 删除会话
     */
    void deleteConversation(final int position, final ConversationInfo conversation);

}
