/*
 * Sets up a vertical RecyclerView for chat messages and routes user actions out through three
 * hooks. The item click listener is passed on to a MessageAdapter whenever either the adapter or
 * the listener is set. A load-more Runnable runs when scrolling stops at the top. A pop action
 * listener receives the choice made in the message menu, which is built per message from its type,
 * status and sender and reports the chosen ACTION_* id with the index and message it was opened
 * for.
 */
package com.tencent.tim.view.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.kit.R;
import com.tencent.tim.component.CustomLinearLayoutManager;
import com.tencent.tim.view.chat.message.MessageInfo;

/**
 * The message list of a chat. Scrolling to the top asks for older messages; a message's pop menu
 * offers copy (text), delete, revoke (own sent messages) and forward (sent messages).
 */
public class MessageLayout extends RecyclerView {
    /**
     * Menu item ids; showItemPopMenu passes the chosen one unchanged to onPopAction.
     */
    public static final int ACTION_COPY = 1;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_REVOKE = 3;
    public static final int ACTION_FORWARD = 4;

    private OnItemClickListener mOnItemClickListener;
    private OnPopActionListener mPopActionListener;
    private Runnable mLoadMoreHandler;

    public MessageLayout(@NonNull Context context) {
        this(context, null);
    }

    public MessageLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Scrolling reports idle once per stop, and canScrollVertically(-1) is false only
                // when nothing lies above, so a scroll that comes to rest at the very top triggers
                // one load and a stop anywhere else triggers none.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mLoadMoreHandler != null) {
                    mLoadMoreHandler.run();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Hands over a listener that was set before the adapter, so the two setters can be called
        // in either order.
        if (adapter instanceof MessageAdapter) {
            ((MessageAdapter) adapter).setOnItemClickListener(mOnItemClickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        if (getAdapter() instanceof MessageAdapter) {
            ((MessageAdapter) getAdapter()).setOnItemClickListener(listener);
        }
    }

    public void setPopActionListener(OnPopActionListener listener) {
        mPopActionListener = listener;
    }

    public void setLoadMoreHandler(Runnable handler) {
        mLoadMoreHandler = handler;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            // With a MessageAdapter the count includes the loading row, so an empty chat scrolls
            // to position 0 and otherwise the newest message is shown.
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * @param index the message's index in the list (adapter position - 1)
     */
    public void showItemPopMenu(int index, MessageInfo msg, View anchor) {
        // Without a pop action listener no menu opens, since its choices would have nowhere to go.
        if (msg == null || anchor == null || mPopActionListener == null) {
            return;
        }
        int status = msg.getStatus();
        // getStatus reports success for every TIMMessage state other than sending, failed, deleted
        // or revoked, so received messages usually count as sent here too.
        boolean sent = status == MessageInfo.MSG_STATUS_SEND_SUCCESS;
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        // Copy is offered only for text messages that have not been revoked.
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT && status != MessageInfo.MSG_STATUS_REVOKE) {
            menu.getMenu().add(0, ACTION_COPY, 0, R.string.tim_msg_copy);
        }
        menu.getMenu().add(0, ACTION_DELETE, 1, R.string.tim_msg_delete);
        // Revoke needs a successful send and the user's own message; forward needs only the
        // successful send. A received message reading as success therefore gets delete and
        // forward.
        if (sent && msg.isSelf()) {
            menu.getMenu().add(0, ACTION_REVOKE, 2, R.string.tim_msg_revoke);
        }
        if (sent) {
            menu.getMenu().add(0, ACTION_FORWARD, 3, R.string.tim_msg_forward);
        }
        menu.setOnMenuItemClickListener(item -> {
            // Reports the index and message captured when the menu opened; they are not looked up
            // again at click time.
            mPopActionListener.onPopAction(item.getItemId(), index, msg);
            return true;
        });
        menu.show();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MessageInfo messageInfo);

        void onLongClick(View view, int position, MessageInfo messageInfo);

        void onCustomClick(CustomElem customElem);

        void onCallSomeone(String peer, int callType);
    }

    public interface OnPopActionListener {
        /**
         * @param action one of ACTION_*
         */
        void onPopAction(int action, int index, MessageInfo msg);
    }
}
