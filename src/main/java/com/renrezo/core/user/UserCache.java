package com.renrezo.core.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renrezo.core.BaseApplication;

/**
 * The signed-in user, kept as JSON under "userCacheKey" in the "spUtils" preferences; screens listen
 * to that key to follow sign-in and sign-out. No user means signed out.
 */
public class UserCache {
    private static final String SP_NAME = "spUtils";
    private static final String KEY_USER = "userCacheKey";
    private static volatile UserCache sInstance;
    private final Gson mGson = new Gson();
    private UserData mUser;
    private boolean mLoaded;

    public static UserCache getInstance() {
        if (sInstance == null) {
            synchronized (UserCache.class) {
                if (sInstance == null) {
                    sInstance = new UserCache();
                }
            }
        }
        return sInstance;
    }

    public synchronized UserData getUser() {
        if (!mLoaded) {
            mLoaded = true;
            String json = preferences().getString(KEY_USER, null);
            mUser = TextUtils.isEmpty(json) ? null : mGson.fromJson(json, UserData.class);
        }
        return mUser;
    }

    /**
     * Stores the user, or clears it for null. A refreshed profile of the same user without a token
     * keeps the session token it had.
     */
    public synchronized void setUser(UserData user) {
        UserData old = getUser();
        if (user != null && TextUtils.isEmpty(user.getToken()) && old != null
                && TextUtils.equals(old.getUserId(), user.getUserId())) {
            user.setToken(old.getToken());
        }
        mUser = user;
        if (user == null) {
            preferences().edit().remove(KEY_USER).apply();
        } else {
            preferences().edit().putString(KEY_USER, mGson.toJson(user)).apply();
        }
    }

    public void logout() {
        setUser(null);
    }

    public synchronized void setAuditStatus(int status) {
        UserData user = getUser();
        if (user != null) {
            user.setApplyStatus(status);
            setUser(user);
        }
    }

    public synchronized void setHavePassword(int havePassword) {
        UserData user = getUser();
        if (user != null) {
            user.setHavePassword(havePassword);
            setUser(user);
        }
    }

    private static SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
