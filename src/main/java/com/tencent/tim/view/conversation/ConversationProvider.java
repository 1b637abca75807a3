/*
 * Holds the conversation rows and keeps an attached adapter told of every change. Each add, update
 * or delete changes the list first and then sends the matching fine-grained notification. Rows are
 * matched by id through a linear search.
 */
package com.tencent.tim.view.conversation;

import com.tencent.tim.view.conversation.base.ConversationInfo;
import com.tencent.tim.view.conversation.interfaces.IConversationAdapter;
import com.tencent.tim.view.conversation.interfaces.IConversationProvider;

import java.util.List;

/**
 * The conversation list; the attached adapter shows this very list object and is told of every
 * change.
 */
public class ConversationProvider implements IConversationProvider {
    private final List<ConversationInfo> mDataSource;
    private IConversationAdapter mAdapter;

    ConversationProvider(List<ConversationInfo> dataSource) {
        // The list passed in is kept as-is, not copied, so the adapter and this provider work on
        // the same list object.
        mDataSource = dataSource;
    }

    @Override
    public void attachAdapter(IConversationAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    IConversationAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public boolean addConversations(List<ConversationInfo> conversationInfos) {
        // The old size is the first new position: 3 existing rows plus 2 added gives
        // notifyItemRangeInserted(3, 2).
        int start = mDataSource.size();
        boolean added = mDataSource.addAll(conversationInfos);
        if (added && mAdapter != null) {
            mAdapter.notifyItemRangeInserted(start, conversationInfos.size());
        }
        return added;
    }

    /**
     * Replaces the rows with the same ids.
     */
    @Override
    public boolean updateConversations(List<ConversationInfo> conversationInfos) {
        boolean changed = false;
        for (ConversationInfo info : conversationInfos) {
            // Only the first row with a matching id is replaced; ids with no row are skipped
            // without error.
            int i = indexOf(info.getId());
            if (i >= 0) {
                mDataSource.set(i, info);
                changed = true;
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
        return changed;
    }

    @Override
    public boolean deleteConversations(List<ConversationInfo> conversationInfos) {
        boolean changed = false;
        for (ConversationInfo info : conversationInfos) {
            // The index is looked up again for every item after earlier removals; deleting the
            // rows at positions 1 and then 3 of 5 gives notifyItemRemoved(1) and then
            // notifyItemRemoved(2).
            int i = indexOf(info.getId());
            if (i >= 0) {
                mDataSource.remove(i);
                changed = true;
                if (mAdapter != null) {
                    mAdapter.notifyItemRemoved(i);
                }
            }
        }
        return changed;
    }

    private int indexOf(String id) {
        // A linear scan that returns the first row with an equal id, or -1 when none matches.
        for (int i = 0; i < mDataSource.size(); i++) {
            if (mDataSource.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
