package com.tencent.tim.view.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.kit.R;
import com.tencent.tim.TUIKit;
import com.tencent.tim.base.IMEventListener;
import com.tencent.tim.component.AudioPlayer;
import com.tencent.tim.utils.TUIKitLog;
import com.tencent.tim.view.chat.base.ChatInfo;
import com.tencent.tim.view.chat.layout.message.MessageAdapter;
import com.tencent.tim.view.chat.layout.message.MessageLayout;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.tencent.tim.view.chat.message.MessageInfoUtil;
import com.tencent.tim.view.conversation.ConversationManager;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A chat: the message list (pages of older messages load at the top, new and changed messages
 * come in while the chat is open and are marked read) above a text input.
 */
public class ChatLayout extends LinearLayout {
    private static final String TAG = "ChatLayout";
    private static final int PAGE = 20;

    private final MessageLayout mMessageLayout;
    private final EditText mInput;
    private final View mSend;
    private final MessageAdapter mAdapter = new MessageAdapter();
    private TIMConversation mConversation;
    /** Oldest message loaded: the next page starts before it. */
    private TIMMessage mOldest;
    private boolean mLoading;
    private boolean mNoMore;
    /** Changes with every chat set (or exit), so late results of an earlier one are dropped. */
    private int mGeneration;
    private OnMsgForwardListener mForwardListener;

    private final IMEventListener mEventListener = new IMEventListener() {
        @Override
        public void onRefreshConversation(List<TIMConversation> conversations) {
            if (mConversation != null && conversations.contains(mConversation)) {
                loadNewest();
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tim_chat_layout, this);
        mMessageLayout = findViewById(R.id.tim_message_layout);
        mInput = findViewById(R.id.tim_chat_input);
        mSend = findViewById(R.id.tim_chat_send);
    }

    public void initDefault() {
        mMessageLayout.setAdapter(mAdapter);
        mMessageLayout.setLoadMoreHandler(this::loadOlder);
        mMessageLayout.setPopActionListener(this::onPopAction);
        mSend.setOnClickListener(v -> sendText());
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public void setMsgForwardListener(OnMsgForwardListener listener) {
        mForwardListener = listener;
    }

    /**
     * Opens (or reloads) the chat: its newest page of messages.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mGeneration++;
        mConversation = chatInfo == null ? null
                : TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        mOldest = null;
        mLoading = false;
        mNoMore = mConversation == null;
        mAdapter.getDataSource().clear();
        mAdapter.notifyDataSetChanged();
        TUIKit.addIMEventListener(mEventListener);
        if (mConversation != null) {
            load(null);
        }
    }

    public void exitChat() {
        mGeneration++;
        TUIKit.removeIMEventListener(mEventListener);
        AudioPlayer.getInstance().stopPlay();
    }

    private void loadOlder() {
        if (!mLoading && !mNoMore && mOldest != null) {
            load(mOldest);
        }
    }

    private void load(TIMMessage before) {
        int generation = mGeneration;
        mLoading = true;
        mAdapter.setLoading(true);
        mConversation.getMessage(PAGE, before, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                if (generation == mGeneration) {
                    mLoading = false;
                    mAdapter.setLoading(false);
                }
                TUIKitLog.e(TAG, "getMessage failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                mNoMore = msgs.size() < PAGE;
                if (!msgs.isEmpty()) {
                    mOldest = msgs.get(msgs.size() - 1);
                }
                List<MessageInfo> infos = infosOldestFirst(msgs);
                // A message sent while the first page loaded is shown already.
                infos.removeIf(info -> indexOf(info.getId()) >= 0);
                mAdapter.getDataSource().addAll(0, infos);
                mAdapter.setLoading(false);
                if (before == null) {
                    mAdapter.notifyDataSetChanged();
                    mMessageLayout.scrollToEnd();
                    markRead();
                } else {
                    mAdapter.notifyItemRangeInserted(1, infos.size());
                }
            }
        });
    }

    /**
     * Appends what came after the newest message shown and redraws the rest (sent, read, revoked).
     */
    private void loadNewest() {
        int generation = mGeneration;
        mConversation.getMessage(PAGE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getMessage failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                if (generation != mGeneration) {
                    return;
                }
                List<TIMMessage> fresh = new ArrayList<>();
                for (TIMMessage m : msgs) {
                    if (indexOf(m.getMsgId()) >= 0) {
                        break;
                    }
                    fresh.add(m);
                }
                if (mOldest == null && !fresh.isEmpty()) {
                    mOldest = fresh.get(fresh.size() - 1);
                }
                List<MessageInfo> infos = infosOldestFirst(fresh);
                mAdapter.getDataSource().addAll(infos);
                mAdapter.notifyDataSetChanged();
                if (!infos.isEmpty()) {
                    mMessageLayout.scrollToEnd();
                }
                markRead();
            }
        });
    }

    private int indexOf(String msgId) {
        List<MessageInfo> data = mAdapter.getDataSource();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }

    private static List<MessageInfo> infosOldestFirst(List<TIMMessage> newestFirst) {
        List<TIMMessage> ordered = new ArrayList<>(newestFirst);
        Collections.reverse(ordered);
        return MessageInfoUtil.createMessageInfos(ordered);
    }

    private void markRead() {
        if (mConversation != null && mConversation.getUnreadMessageNum() > 0) {
            mConversation.setReadMessage(null, null);
        }
    }

    private void sendText() {
        String text = mInput.getText().toString();
        if (mConversation == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        TIMMessage msg = MessageInfoUtil.buildTextMessage(text);
        // The message is in the conversation (sending) at once; its result comes as a refresh.
        mConversation.sendMessage(msg, null);
        mInput.setText("");
        MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
        if (info != null) {
            mAdapter.getDataSource().add(info);
            mAdapter.notifyItemInserted(mAdapter.getDataSource().size());
            mMessageLayout.scrollToEnd();
        }
        if (mOldest == null) {
            mOldest = msg;
        }
    }

    private void onPopAction(int action, int index, MessageInfo msg) {
        switch (action) {
            case MessageLayout.ACTION_COPY:
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(msg.getExtra())));
                }
                break;
            case MessageLayout.ACTION_DELETE:
                deleteMessage(msg);
                break;
            case MessageLayout.ACTION_REVOKE:
                mConversation.revokeMessage(msg.getTIMMessage(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showShort(getContext().getString(R.string.tim_revoke_failed));
                    }

                    @Override
                    public void onSuccess() {
                        // Shown as revoked by the conversation refresh that follows.
                    }
                });
                break;
            case MessageLayout.ACTION_FORWARD:
                if (mForwardListener != null) {
                    mForwardListener.onMsgForward(msg, true);
                }
                break;
            default:
                break;
        }
    }

    private void deleteMessage(MessageInfo msg) {
        List<MessageInfo> data = mAdapter.getDataSource();
        int i = data.indexOf(msg);
        if (i < 0) {
            return;
        }
        msg.getTIMMessage().remove();
        data.remove(i);
        mAdapter.notifyItemRemoved(i + 1);
        if (mOldest == msg.getTIMMessage()) {
            mOldest = data.isEmpty() ? null : data.get(0).getTIMMessage();
        }
        // The list row shows the new last message.
        ConversationManager.getInstance().loadConversation(null);
    }

    public interface OnMsgForwardListener {
        void onMsgForward(MessageInfo msg, boolean forward);
    }
}
