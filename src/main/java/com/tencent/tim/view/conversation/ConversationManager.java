/*
 * Keeps one process-wide conversation list and the unread counters that views observe.
 * loadConversation reads the SDK's conversation list. When C2C peers exist, it requests their
 * profiles first; on success or failure alike, it then calls publish. publish turns C2C and group
 * conversations into ConversationInfo rows. It builds a fresh ConversationProvider, hands the old
 * provider's adapter to it, and posts the C2C unread total. The delete methods remove
 * conversations from the SDK and then update the current provider or publish an empty one, so
 * every change passes through mProvider.
 */
package com.tencent.tim.view.conversation;

import androidx.lifecycle.MutableLiveData;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.tim.base.TUIKitListener;
import com.tencent.tim.utils.TUIKitLog;
import com.tencent.tim.view.chat.message.MessageInfoUtil;
import com.tencent.tim.view.conversation.base.ConversationInfo;
import com.tencent.tim.view.conversation.interfaces.IConversationAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The login user's conversation list (C2C and group; system messages are notices), reloaded by
 * {@link com.tencent.tim.TUIKit} whenever a conversation changes. Every load builds a new
 * {@link ConversationProvider} and moves the adapter attached to the previous one over to it.
 */
public class ConversationManager {
    private static final String TAG = "ConversationManager";
    /**
     * Created eagerly, so getInstance never returns null and every caller shares the same LiveData
     * fields and provider.
     */
    private static final ConversationManager sInstance = new ConversationManager();

    /** Unread C2C messages, after every load. */
    public final MutableLiveData<Integer> mConversationUnreadEvent = new MutableLiveData<>();
    /** Unread system notices (posted by the notice screens). */
    public final MutableLiveData<Integer> mNoticeUnreadEvent = new MutableLiveData<>();
    /** true when a system message arrived (the notice list should reload). */
    public final MutableLiveData<Boolean> mNoticeEvent = new MutableLiveData<>();

    /**
     * Starting with an empty provider lets publish call mProvider.getAdapter() even on the first
     * load.
     */
    private ConversationProvider mProvider = new ConversationProvider(new ArrayList<>());

    public static ConversationManager getInstance() {
        return sInstance;
    }

    /**
     * Loads the conversations with their peers' profiles; {@code callback} may be null.
     */
    public void loadConversation(TUIKitListener<ConversationProvider> callback) {
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        List<String> peers = new ArrayList<>();
        for (TIMConversation c : conversations) {
            // Only one-to-one conversations have user profiles to fetch; group ids are not sent to
            // the profile request.
            if (c.getType() == TIMConversationType.C2C) {
                peers.add(c.getPeer());
            }
        }
        // With no C2C peers, the asynchronous profile request is skipped and the rows are
        // published at once.
        if (peers.isEmpty()) {
            publish(conversations, callback);
            return;
        }
        // Publishing happens inside the callback, so callers receive the provider later, on
        // whichever outcome arrives.
        TIMFriendshipManager.getInstance().getUsersProfile(peers, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // Rows then show the peer ids.
                TUIKitLog.e(TAG, "getUsersProfile failed: " + code + " " + desc);
                publish(conversations, callback);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // The returned list is not read; toInfo looks up each profile again through
                // queryUserProfile.
                publish(conversations, callback);
            }
        });
    }

    private void publish(List<TIMConversation> conversations, TUIKitListener<ConversationProvider> callback) {
        List<ConversationInfo> infos = new ArrayList<>();
        for (TIMConversation c : conversations) {
            // System conversations and any other types are left out of the rows, though the SDK
            // still holds them.
            if (c.getType() == TIMConversationType.C2C || c.getType() == TIMConversationType.Group) {
                infos.add(toInfo(c));
            }
        }
        ConversationProvider provider = new ConversationProvider(infos);
        // The adapter is taken from the old provider before mProvider is replaced; otherwise it
        // would be lost and would keep showing the old list.
        IConversationAdapter adapter = mProvider.getAdapter();
        mProvider = provider;
        if (adapter != null) {
            adapter.setDataProvider(provider);
        }
        // The unread total is computed again from the SDK's conversations, not from the rows just
        // built.
        postUnread();
        if (callback != null) {
            // The callback runs last, after the adapter has already been switched to the new
            // provider.
            callback.onSuccess(provider);
        }
    }

    private static ConversationInfo toInfo(TIMConversation c) {
        boolean c2c = c.getType() == TIMConversationType.C2C;
        // Group rows get no profile, so their title is the group id and both institution fields
        // are empty strings.
        TIMUserProfile profile = c2c ? TIMFriendshipManager.getInstance().queryUserProfile(c.getPeer()) : null;
        // The nickname wins only when non-empty; a profile with nickname "" for peer "u42" gives
        // the title "u42".
        String title = profile == null || profile.getNickName().isEmpty() ? c.getPeer() : profile.getNickName();
        // The unread count is narrowed to int, and the last message is null when the conversation
        // has no usable message, such as a typing-only one.
        return new ConversationInfo(c.getPeer(), c2c ? ConversationInfo.TYPE_C2C : ConversationInfo.TYPE_GROUP, title,
                custom(profile, "exEn"), custom(profile, "exZh"), (int) c.getUnreadMessageNum(),
                MessageInfoUtil.createMessageInfo(c.getLastMsg()));
    }

    private static String custom(TIMUserProfile profile, String key) {
        // Custom profile values are stored as bytes; a missing profile or key becomes "", never
        // null.
        byte[] value = profile == null ? null : profile.getCustomInfo().get(key);
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    /**
     * Deletes the conversation and its messages, and its row.
     */
    public void deleteConversation(int position, ConversationInfo conversation) {
        if (conversation == null) {
            return;
        }
        // The row's type is mapped back to the SDK conversation type needed to delete by id.
        TIMManager.getInstance().deleteConversationAndLocalMsgs(conversation.getType() == ConversationInfo.TYPE_C2C
                ? TIMConversationType.C2C : TIMConversationType.Group, conversation.getId());
        // The row is removed by id from the current provider, which tells its adapter; the list is
        // not reloaded.
        mProvider.deleteConversations(Collections.singletonList(conversation));
        postUnread();
    }

    /**
     * Deletes every conversation with its messages.
     */
    public void deleteConversations() {
        // Every SDK conversation is deleted here, system conversations included, even though they
        // never appear as rows.
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            TIMManager.getInstance().deleteConversationAndLocalMsgs(c.getType(), c.getPeer());
        }
        // The list is then cleared, which also posts a fresh unread total of the remaining
        // conversations.
        destroyConversation();
    }

    /**
     * Empties the list (the IM data stays).
     */
    public void destroyConversation() {
        // Publishing an empty list swaps in an empty provider and keeps the current adapter
        // attached to it; no callback is run.
        publish(new ArrayList<>(), null);
    }

    /**
     * Unread messages of the C2C conversations.
     */
    public int getUnreadTotal() {
        int total = 0;
        // Only C2C conversations count, so unread group and system messages never add to this
        // total.
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            if (c.getType() == TIMConversationType.C2C) {
                total += c.getUnreadMessageNum();
            }
        }
        return total;
    }

    private void postUnread() {
        // postValue can be called from SDK callback threads, and observers receive the value on
        // the main thread.
        mConversationUnreadEvent.postValue(getUnreadTotal());
    }

    /**
     * A system message means a new notice.
     */
    public void onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage m : msgs) {
            TIMConversation c = m.getConversation();
            // At most one event is posted per batch, as soon as the first message from a system
            // conversation is found.
            if (c != null && c.getType() == TIMConversationType.System) {
                mNoticeEvent.postValue(true);
                return;
            }
        }
    }
}
