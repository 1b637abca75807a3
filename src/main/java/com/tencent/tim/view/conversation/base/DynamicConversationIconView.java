package com.tencent.tim.view.conversation.base;

import com.tencent.tim.component.gatherimage.DynamicLayoutView;

/**
 * 会话的Icon组合
 */
public abstract class DynamicConversationIconView extends DynamicLayoutView<ConversationInfo> {

}
