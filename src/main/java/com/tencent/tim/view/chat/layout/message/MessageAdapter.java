/*
 * Adapts a message list to RecyclerView rows, with one extra loading row on top. MessageLayout
 * passes its item click listener in, onCreateViewHolder asks the holder factory for a view type,
 * and binding gives each message holder the listener and its message. Callers that edit the list
 * from getDataSource must send the matching notify calls themselves, shifted by one.
 */
package com.tencent.tim.view.chat.layout.message;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.view.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.tim.view.chat.layout.message.holder.MessageLoadingHolder;
import com.tencent.tim.view.chat.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of a chat, oldest first, below a loading row at position 0 (so message i is at
 * position i + 1). Revoked messages show as tips rows.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MessageInfo> mDataSource = new ArrayList<>();
    private MessageLayout.OnItemClickListener mOnItemClickListener;
    private boolean mLoading;

    /**
     * The list itself: who changes it notifies (positions + 1).
     */
    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    /**
     * Null for the loading row and outside the list.
     */
    public MessageInfo getItem(int position) {
        // Maps an adapter position to a list index. With three messages, position 1 gives index 0
        // and position 3 gives index 2, while position 0 or 4 gives null.
        return position < 1 || position > mDataSource.size() ? null : mDataSource.get(position - 1);
    }

    void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // Rebinds every row, because holders receive the listener only while they are bound.
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        // Only the loading row, position 0, depends on mLoading.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return MessageInfo.MSG_TYPE_LOADING;
        }
        MessageInfo msg = getItem(position);
        // A revoked message uses the tips view type whatever its own type, so a message changes
        // view type once it is revoked.
        return msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE ? MessageInfo.MSG_TYPE_TIPS : msg.getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageBaseHolder.Factory.getInstance(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row only toggles its spinner; every other holder gets the listener and its
        // message.
        if (holder instanceof MessageLoadingHolder) {
            ((MessageLoadingHolder) holder).setLoading(mLoading);
        } else if (holder instanceof MessageBaseHolder) {
            MessageBaseHolder messageHolder = (MessageBaseHolder) holder;
            messageHolder.setOnItemClickListener(mOnItemClickListener);
            messageHolder.layoutViews(getItem(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the message count for the loading row, so an empty list still reports 1.
        return mDataSource.size() + 1;
    }
}
