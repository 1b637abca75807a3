/*
 * Vertical list for conversations that sets up its own layout manager in every constructor and
 * keeps a typed ConversationAdapter reference. setAdapter must be given a ConversationAdapter, and
 * getAdapter returns null until it is called.
 */
package com.tencent.tim.view.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.component.CustomLinearLayoutManager;
import com.tencent.tim.view.conversation.base.ConversationInfo;
import com.tencent.tim.view.conversation.interfaces.IConversationAdapter;
import com.tencent.tim.view.conversation.interfaces.IConversationListLayout;

public class ConversationRecyclerView extends RecyclerView implements IConversationListLayout {

    private ConversationAdapter mAdapter;

    public ConversationRecyclerView(Context context) {
        super(context);
        init();
    }

    public ConversationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        suppressLayout(false);
        // With no cache, rows that scroll off go straight to the recycled pool and are rebound
        // when they come back.
        setItemViewCacheSize(0);
        // Tells RecyclerView that adapter changes never alter the view's own size, so they don't
        // ask the parent for a new layout.
        setHasFixedSize(true);
        setFocusableInTouchMode(false);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(linearLayoutManager);
    }

    @Override
    public ConversationAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(IConversationAdapter adapter) {
        super.setAdapter(adapter);
        // Any other IConversationAdapter fails this cast with ClassCastException, after
        // super.setAdapter has already installed it.
        this.mAdapter = (ConversationAdapter) adapter;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo info);
    }
}
