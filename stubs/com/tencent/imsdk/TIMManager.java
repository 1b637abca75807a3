/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process IM: each user id has a store of conversations that lives as long as the process, so
 * users logged in one after the other (or a second user sending through TIMMessage.setSender) talk
 * to each other. Listeners and refresh/revoke callbacks fire for messages reaching the login user.
 * Results come later on the main thread, like the SDK's.
 */
public class TIMManager {
    static final int ERR_FILE = 6004;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_LOGIN_TICKET = 6206;
    static final int ERR_IN_PEER_BLACKLIST = 20007;
    static final int ERR_REVOKE_TIME_LIMIT = 20016;

    private static final TIMManager sInstance = new TIMManager();

    private final Map<String, Map<String, TIMConversation>> mStores = new HashMap<>();
    /** Users that logged in with a UserSig in this process (autoLogin needs one). */
    private final Set<String> mTickets = new HashSet<>();
    private final List<TIMMessageListener> mMessageListeners = new CopyOnWriteArrayList<>();
    private TIMUserConfig mUserConfig = new TIMUserConfig();
    private String mLoginUser = "";
    private String mStorageUser = "";

    public static TIMManager getInstance() {
        return sInstance;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void fail(TIMCallBack cb, int code, String desc) {
        if (cb != null) cb.onError(code, desc);
    }

    static void fail(TIMValueCallBack<?> cb, int code, String desc) {
        if (cb != null) cb.onError(code, desc);
    }

    /** Nothing to set up in process; false without a config. */
    public boolean init(Context context, TIMSdkConfig config) {
        return config != null;
    }

    public TIMUserConfig getUserConfig() {
        return mUserConfig;
    }

    public void setUserConfig(TIMUserConfig config) {
        mUserConfig = config == null ? new TIMUserConfig() : config;
    }

    /** "" when nobody is logged in. */
    public String getLoginUser() {
        return mLoginUser;
    }

    /** Logging in as another user switches to that user's store. */
    public void login(String id, String userSig, TIMCallBack cb) {
        post(() -> {
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(userSig)) {
                fail(cb, ERR_INVALID_PARAMETERS, "empty identifier or UserSig");
                return;
            }
            mTickets.add(id);
            enter(id, cb);
        });
    }

    /** Logs in with the ticket kept from an earlier login of the same user. */
    public void autoLogin(String id, TIMCallBack cb) {
        post(() -> {
            if (TextUtils.isEmpty(id) || !mTickets.contains(id)) fail(cb, ERR_NO_LOGIN_TICKET, "no login ticket for " + id);
            else enter(id, cb);
        });
    }

    private void enter(String id, TIMCallBack cb) {
        mLoginUser = id;
        mStorageUser = id;
        store(id);
        TIMFriendshipManager.getInstance().profile(id);
        if (cb != null) cb.onSuccess();
        TIMRefreshListener l = mUserConfig.getRefreshListener();
        if (l != null) l.onRefresh();
    }

    public void logout(TIMCallBack cb) {
        post(() -> {
            mLoginUser = "";
            mStorageUser = "";
            if (cb != null) cb.onSuccess();
        });
    }

    /** Opens a user's local store without logging in: conversations can be read, not sent to. */
    public void initStorage(String id, TIMCallBack cb) {
        post(() -> {
            if (TextUtils.isEmpty(id)) {
                fail(cb, ERR_INVALID_PARAMETERS, "empty identifier");
                return;
            }
            if (TextUtils.isEmpty(mLoginUser)) mStorageUser = id;
            store(id);
            if (cb != null) cb.onSuccess();
        });
    }

    /** Foreground/background only steer vendor push (badge = C2C unread), which does not run here. */
    public void doForeground(TIMCallBack cb) {
        loggedInCall(cb);
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack cb) {
        loggedInCall(cb);
    }

    /** The token would go to vendor push, which does not run here. */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack cb) {
        if (token == null || TextUtils.isEmpty(token.getToken())) post(() -> fail(cb, ERR_INVALID_PARAMETERS, "empty token"));
        else loggedInCall(cb);
    }

    private void loggedInCall(TIMCallBack cb) {
        post(() -> {
            if (TextUtils.isEmpty(mLoginUser)) fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            else if (cb != null) cb.onSuccess();
        });
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !mMessageListeners.contains(listener)) mMessageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    /** Null when no user is logged in and no storage is open. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        if (TextUtils.isEmpty(mStorageUser) || type == null || type == TIMConversationType.Invalid || TextUtils.isEmpty(peer)) {
            return null;
        }
        return conversation(mStorageUser, type, peer);
    }

    /** Conversations with messages, latest activity first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (TextUtils.isEmpty(mStorageUser)) return list;
        for (TIMConversation c : store(mStorageUser).values()) {
            if (c.listed) list.add(c);
        }
        Collections.sort(list, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return list;
    }

    private static long lastTime(TIMConversation c) {
        TIMMessage m = c.getLastMsg();
        return m == null ? 0 : m.timestamp;
    }

    /** Takes the conversation off the list; its messages stay. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        TIMConversation c = find(type, peer);
        if (c == null) return false;
        c.listed = false;
        return true;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        TIMConversation c = find(type, peer);
        if (c == null) return false;
        for (TIMMessage m : c.msgs) m.status = TIMMessageStatus.HasDeleted;
        c.msgs.clear();
        c.listed = false;
        return true;
    }

    private TIMConversation find(TIMConversationType type, String peer) {
        return TextUtils.isEmpty(mStorageUser) ? null : store(mStorageUser).get(type + "/" + peer);
    }

    private Map<String, TIMConversation> store(String user) {
        Map<String, TIMConversation> s = mStores.get(user);
        if (s == null) mStores.put(user, s = new LinkedHashMap<>());
        return s;
    }

    TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        Map<String, TIMConversation> s = store(owner);
        String key = type + "/" + peer;
        TIMConversation c = s.get(key);
        if (c == null) s.put(key, c = new TIMConversation(owner, type, peer));
        return c;
    }

    /** Users holding a conversation with the group. */
    List<String> members(String groupId) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, TIMConversation>> e : mStores.entrySet()) {
            if (e.getValue().containsKey(TIMConversationType.Group + "/" + groupId)) list.add(e.getKey());
        }
        return list;
    }

    void received(TIMConversation c, TIMMessage msg, boolean stored) {
        if (!c.owner.equals(mLoginUser)) return;
        List<TIMMessage> batch = Collections.singletonList(msg);
        for (TIMMessageListener l : mMessageListeners) {
            if (l.onNewMessages(batch)) break;
        }
        if (stored) changed(c);
    }

    void revoked(TIMMessage copy) {
        TIMConversation c = copy.conversation;
        if (c == null || !c.owner.equals(mLoginUser)) return;
        TIMMessageRevokedListener l = mUserConfig.getMessageRevokedListener();
        if (l != null) l.onMessageRevoked(copy.getMessageLocator());
        changed(c);
    }

    void changed(TIMConversation c) {
        TIMRefreshListener l = mUserConfig.getRefreshListener();
        if (l != null && c.owner.equals(mLoginUser)) l.onRefreshConversation(Collections.singletonList(c));
    }
}
