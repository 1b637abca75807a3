/*
 * Abstract RecyclerView adapter contract that returns conversations by position and takes the
 * provider that supplies its data.
 */
package com.tencent.tim.view.conversation.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.view.conversation.base.ConversationInfo;

public abstract class IConversationAdapter extends RecyclerView.Adapter {
    public abstract ConversationInfo getItem(int position);

    public abstract void setDataProvider(IConversationProvider provider);
}
