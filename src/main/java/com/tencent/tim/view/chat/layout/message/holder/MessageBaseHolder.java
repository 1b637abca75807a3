/*
 * Defines the base ViewHolder for chat message rows and a factory that maps adapter view types to
 * concrete holders. Each holder keeps the inflated item view as rootView, a reference to the
 * MessageAdapter, and the item click listener that subclasses call while binding.
 * Factory.getInstance picks a layout and a holder class from viewType, then gives the adapter to
 * the holder it built.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.kit.R;
import com.tencent.tim.view.chat.layout.message.MessageAdapter;
import com.tencent.tim.view.chat.layout.message.MessageLayout;
import com.tencent.tim.view.chat.message.MessageInfo;

/**
 * 消息气泡基本 Holder
 * 所有消息气泡 Holder 都要继承此类
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    /**
     * This holds the same view as itemView; subclasses look up their child views through it.
     */
    protected View rootView;
    public MessageAdapter mAdapter;
    protected MessageLayout.OnItemClickListener onItemClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The cast throws ClassCastException if any other adapter type is passed in.
        this.mAdapter = (MessageAdapter) adapter;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        // The listener may stay null, which is why subclasses check it before every call.
        onItemClickListener = listener;
    }

    /**
     * 所有消息类的Holder要做的事情
     */
    public abstract void layoutViews(MessageInfo msg, int position);

    public static class Factory {
        /**
         * 构造消息的 ViewHolder，每一种消息类型有一个 ViewHolder
         */
        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, RecyclerView.Adapter adapter, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            // -99 is the loading row. It returns early, before setAdapter, so the loading holder
            // gets no adapter.
            if (viewType == -99) {
                view = inflater.inflate(R.layout.tuikit_recycler_item_message_loading, parent, false);
                MessageLoadingHolder loadHolder = new MessageLoadingHolder(view);
                return loadHolder;
            }
            MessageEmptyHolder holder = null;
            // Types of 0x100 (256) and above get a tips holder on the empty layout. The view
            // variable is reassigned below, but this holder keeps the empty-layout view, and such
            // types fall to default. For example, 256 returns this tips holder.
            if (viewType >= 0x100) {
                view = inflater.inflate(R.layout.tuikit_recycler_item_message_empty, parent, false);
                holder = new MessageTipsHolder(view);
            }
            view = inflater.inflate(R.layout.tuikit_recycler_item_message_content, parent, false);
            // Unknown types keep the tips holder created above (or null)
            switch (viewType) {
                case 0:
                    holder = new MessageTextHolder(view);
                    break;
                // These three type codes all show as images.
                case 32:
                case 64:
                case 112:
                    holder = new MessageImageHolder(view);
                    break;
                case 48:
                    holder = new MessageAudioHolder(view);
                    break;
                case 80:
                    holder = new MessageFileHolder(view);
                    break;
                // Codes 128, 132 and 133 share the generic custom holder, while 129 to 131 each
                // map to their own holder: book, meeting and audit.
                case 128:
                case 132:
                case 133:
                    holder = new MessageCustomHolder(view);
                    break;
                case 129:
                    holder = new MessageBookHolder(view);
                    break;
                case 130:
                    holder = new MessageMeetingHolder(view);
                    break;
                case 131:
                    holder = new MessageAuditHolder(view);
                    break;
                default:
                    break;
            }

            // holder is null for any type that is not listed, not -99 and below 0x100, so
            // getInstance returns null in that case.
            if (holder != null) {
                holder.setAdapter(adapter);
            }

            return holder;
        }
    }
}
