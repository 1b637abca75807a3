/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Profiles of every user known to this process (a user is known once logged in or looked up) and
 * one blacklist per user. A blacklisted user's C2C messages to the list owner fail with 20007.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager sInstance = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> mProfiles = new HashMap<>();
    private final Map<String, Set<String>> mBlackLists = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return sInstance;
    }

    TIMUserProfile profile(String id) {
        TIMUserProfile p = mProfiles.get(id);
        if (p == null) mProfiles.put(id, p = new TIMUserProfile(id));
        return p;
    }

    boolean isBlocked(String owner, String other) {
        Set<String> list = mBlackLists.get(owner);
        return list != null && list.contains(other);
    }

    private static String me() {
        return TIMManager.getInstance().getLoginUser();
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        TIMManager.post(() -> {
            if (TextUtils.isEmpty(me())) TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            else if (cb != null) cb.onSuccess(profile(me()));
        });
    }

    /** Unknown ids get an empty profile (only the identifier), as for a user without profile data. */
    public void getUsersProfile(List<String> ids, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        // forceUpdate is ignored and nothing leaves this process, unlike the IM SDK, where
        // forceUpdate set to true fetches the profiles from its server instead of its local cache.
        TIMManager.post(() -> {
            if (ids == null || ids.isEmpty()) {
                TIMManager.fail(cb, TIMManager.ERR_INVALID_PARAMETERS, "empty id list");
                return;
            }
            List<TIMUserProfile> result = new ArrayList<>();
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) result.add(profile(id));
            }
            if (cb != null) cb.onSuccess(result);
        });
    }

    /** Local cache only: null for a user never logged in nor looked up. */
    public TIMUserProfile queryUserProfile(String id) {
        return mProfiles.get(id);
    }

    /**
     * Keys: TIM_PROFILE_TYPE_KEY_NICK, TIM_PROFILE_TYPE_KEY_FACEURL (String values) and
     * TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX + name (String or byte[] values).
     */
    public void modifySelfProfile(HashMap<String, Object> values, TIMCallBack cb) {
        TIMManager.post(() -> {
            if (TextUtils.isEmpty(me())) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            // Changes are kept only in this process's memory, unlike the IM SDK, which saves the
            // profile on its server so that other users and devices see it.
            TIMUserProfile p = profile(me());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                String key = e.getKey();
                Object v = e.getValue();
                if (TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK.equals(key)) {
                    p.nickName = String.valueOf(v);
                } else if (TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL.equals(key)) {
                    p.faceUrl = String.valueOf(v);
                } else if (key.startsWith(TIMUserProfile.TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX)) {
                    p.customInfo.put(key.substring(TIMUserProfile.TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX.length()),
                            v instanceof byte[] ? (byte[]) v : String.valueOf(v).getBytes(StandardCharsets.UTF_8));
                } else {
                    TIMManager.fail(cb, TIMManager.ERR_INVALID_PARAMETERS, "unknown profile key " + key);
                    return;
                }
            }
            if (cb != null) cb.onSuccess();
        });
    }

    public void addBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> cb) {
        changeBlackList(ids, true, cb);
    }

    public void deleteBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> cb) {
        changeBlackList(ids, false, cb);
    }

    private void changeBlackList(List<String> ids, boolean add, TIMValueCallBack<List<TIMFriendResult>> cb) {
        TIMManager.post(() -> {
            if (TextUtils.isEmpty(me())) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (ids == null || ids.isEmpty()) {
                TIMManager.fail(cb, TIMManager.ERR_INVALID_PARAMETERS, "empty id list");
                return;
            }
            // Blacklists live only in this process's memory and are lost when it ends, unlike the
            // IM SDK, which keeps each user's blacklist on its server.
            Set<String> list = mBlackLists.get(me());
            if (list == null) mBlackLists.put(me(), list = new LinkedHashSet<>());
            List<TIMFriendResult> result = new ArrayList<>();
            for (String id : ids) {
                if (add) list.add(id);
                else list.remove(id);
                result.add(new TIMFriendResult(id, 0, "OK"));
            }
            if (cb != null) cb.onSuccess(result);
        });
    }

    /** In the order the users were added. */
    public void getBlackList(TIMValueCallBack<List<TIMFriend>> cb) {
        TIMManager.post(() -> {
            if (TextUtils.isEmpty(me())) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<TIMFriend> result = new ArrayList<>();
            Set<String> list = mBlackLists.get(me());
            if (list != null) for (String id : list) result.add(new TIMFriend(id));
            if (cb != null) cb.onSuccess(result);
        });
    }
}
