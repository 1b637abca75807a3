/*
 * Base view holder for conversation list rows. A subclass draws one ConversationInfo at a given
 * position in layoutViews, and the owning adapter is passed in through setAdapter.
 */
package com.tencent.tim.view.conversation.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.view.conversation.ConversationAdapter;
import com.tencent.tim.view.conversation.base.ConversationInfo;

public abstract class ConversationBaseHolder extends RecyclerView.ViewHolder {

    protected View rootView;
    protected ConversationAdapter mAdapter;

    public ConversationBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;

    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The cast means only a ConversationAdapter can be passed here; any other adapter type
        // throws ClassCastException.
        mAdapter = (ConversationAdapter) adapter;
    }

    public abstract void layoutViews(ConversationInfo conversationInfo, final int position);
}
