/*
 * Shows conversations as rows whose delete button is revealed by swiping. The list comes from a
 * provider through setDataProvider and can then be edited with addItem, removeItem and
 * clearConversation. Each bound row is registered with a ViewBinderHelper under its conversation
 * id, and opening a row records that id. A tap on the row body or the delete button first closes
 * the open row, then passes the tapped position and conversation to the click listener.
 */
package com.tencent.tim.view.conversation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.tencent.kit.R;
import com.tencent.tim.view.conversation.base.ConversationInfo;
import com.tencent.tim.view.conversation.holder.ConversationCommonHolder;
import com.tencent.tim.view.conversation.interfaces.IConversationAdapter;
import com.tencent.tim.view.conversation.interfaces.IConversationProvider;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends IConversationAdapter {

    /**
     * Replaced, not cleared, by setDataProvider and clearConversation; addItem and removeItem
     * change whichever list is held at the time.
     */
    private List<ConversationInfo> mDataSource = new ArrayList<>();

    private OnSimpleItemClickListener<ConversationInfo> onItemClickListener;
    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();
    /**
     * Shared by all rows: the id of the row whose swipe menu last opened, reset to empty once a
     * tap closes it.
     */
    private String mSwipeId;

    public ConversationAdapter() {
        // The helper closes any other open row when one opens, so at most one delete button shows
        // at a time.
        mViewBinderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public ConversationCommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationCommonHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.trtc_recycler_item_conversation, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ConversationInfo conversationInfo = getItem(position);
        if (holder instanceof ConversationCommonHolder) {
            ConversationCommonHolder conversationHolder = (ConversationCommonHolder) holder;
            conversationHolder.layoutViews(conversationInfo, holder.getAdapterPosition());

            // Keyed by conversation id, so a recycled holder shows the open or closed state of the
            // conversation it now displays.
            mViewBinderHelper.bind(conversationHolder.swipeRevealLayout, conversationInfo.getId());
            // The listener is replaced on every bind, so a recycled holder records the id of its
            // current conversation.
            conversationHolder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
                @Override
                public void onOpened(SwipeRevealLayout view) {
                    mSwipeId = conversationInfo.getId();
                    LogUtils.dTag("ConversationAdapter", " onOpened ..." + mSwipeId);
                }
            });

            ((ConversationCommonHolder) holder).tvDelete.setOnClickListener((View v) -> {
                // Closing the open row first keeps the helper's state right even if the listener
                // then removes the item.
                if (!TextUtils.isEmpty(mSwipeId)) {
                    mViewBinderHelper.closeLayout(mSwipeId);
                    mSwipeId = "";
                }
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it follows earlier inserts or removals;
                    // it is -1 (NO_POSITION) if the holder is no longer bound.
                    onItemClickListener.onItemDelete(holder.getAdapterPosition(), conversationInfo);
                }
            });

            ((ConversationCommonHolder) holder).leftItemLayout.setOnClickListener((View v) -> {
                LogUtils.dTag("ConversationAdapter", " onClick ..." + mSwipeId);
                if (!TextUtils.isEmpty(mSwipeId)) {
                    mViewBinderHelper.closeLayout(mSwipeId);
                    mSwipeId = "";
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), conversationInfo);
                }
            });
        }
    }

    @Override
    public ConversationInfo getItem(int position) {
        // An empty list yields null; any other out-of-range position still throws from List.get.
        if (CollectionUtils.isEmpty(mDataSource)) {
            return null;
        }
        return mDataSource.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public void setDataProvider(@NonNull IConversationProvider provider) {
        // The adapter then shows whatever list the provider returns, and only a
        // ConversationProvider is linked back to this adapter.
        mDataSource = provider.getDataSource();
        if (provider instanceof ConversationProvider) {
            provider.attachAdapter(this);
        }
        notifyDataSetChanged();
    }


    public void addItem(int index, ConversationInfo info) {
        mDataSource.add(index, info);
        notifyItemInserted(index);
        // The full refresh after the insert notice also rebinds every visible row.
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        mDataSource.remove(index);
        // Only the removal is announced; the remaining rows keep their bound data, and taps still
        // read their current position.
        notifyItemRemoved(index);
    }

    public void setOnItemClickListener(OnSimpleItemClickListener<ConversationInfo> listener) {
        this.onItemClickListener = listener;
    }

    public void clearConversation() {
        // A fresh empty list is assigned, so the previously held list itself is left as it was.
        mDataSource = new ArrayList<>(0);
        notifyDataSetChanged();
    }
}
