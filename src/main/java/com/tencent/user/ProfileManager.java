/*
 * Keeps the signed-in user's profile as one shared instance, held in memory and also stored as
 * JSON in a key-value store. loginIM checks its arguments, then calls either autoLogin or login on
 * the IM SDK. On success, each path fetches the user's own profile, turns it into a UserModel that
 * carries the signature, and saves it through setUserModel. logout clears that model and tears
 * down TUIKit, and getUserModel reads storage only while the in-memory copy is null.
 */
package com.tencent.user;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.tim.TUIKit;
import com.utils.GsonUtils;
import com.utils.LogUtils;
import com.utils.SPUtils;

import java.util.List;

/**
 * 用户信息管理类
 */
public class ProfileManager {

    private static final String TAG = ProfileManager.class.getName();
    //本地保存一份model
    private UserModel mUserModel;
    private static final ProfileManager ourInstance = new ProfileManager();
    private static final String PER_DATA = "per_profile_manager";
    private static final String PER_USER_MODEL = "per_user_model";


    public static ProfileManager getInstance() {
        return ourInstance;
    }

    private ProfileManager() {
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    public UserModel getUserModel() {
        // Storage is read only when nothing is cached. If a load leaves the field null, storage is
        // read again on the next call.
        if (mUserModel == null)
            loadUserModel();
        return mUserModel;
    }

    private void setUserModel(UserModel userModel) {
        // Every change is written to storage at once, including null, which saveUserModel stores
        // as an empty string.
        mUserModel = userModel;
        saveUserModel();
    }

    public void loginIM(String userId, String userSign, final TIMCallBack callBack) {
        //校验数据
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSign)) {
            if (callBack != null)
                callBack.onError(500, "用户数据userData为空...");
            return;
        }
        // If the SDK already reports a login user, autoLogin is used, which passes only the id to
        // the SDK. Otherwise a full login with the signature is done.
        if (isLogin()) {
            autoLogin(userId, userSign, callBack);
        } else {
            login(userId, userSign, callBack);
        }
    }

    private void setUserProfile(String userId, String userSign) {
        LogUtils.dTag(TAG, " setUserProfile userId: " + userId);
        //拉取用户资料并保存
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.dTag(TAG, " getSelfProfile onError .. errCode: " + errCode + " errMsg: " + errMsg);
            }

            @Override
            public void onSuccess(TIMUserProfile profile) {
                LogUtils.dTag(TAG, " getSelfProfile >> " + profile);
                if (profile != null) {
                    UserModel userModel = UserModel.map(profile, false);
                    // The SDK profile has no signature, so it is copied in from the login
                    // arguments before saving.
                    userModel.setUserSig(userSign);
                    ProfileManager.getInstance().setUserModel(userModel);
                }
            }
        });
    }

    public void autoLogin(String userId, String userSign, final TIMCallBack callback) {
        LogUtils.dTag(TAG, " autoLogin userId : " + userId);
        TIMManager.getInstance().autoLogin(userId, new TIMCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.dTag(TAG, " login onError .. errCode: " + errCode + " errMsg: " + errMsg);
                if (callback != null)
                    callback.onError(errCode, errMsg);
            }

            @Override
            public void onSuccess() {
                LogUtils.dTag(TAG, " login success .. ");
                // The profile fetch only starts here, and the caller's onSuccess runs right after.
                // A getUserModel call from that callback may still return the previous model.
                setUserProfile(userId, userSign);
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    public void login(String userId, String userSign, final TIMCallBack callback) {
        LogUtils.dTag(TAG, " autoLogin userId : " + userId);
        TIMManager.getInstance().login(userId, userSign, new TIMCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.dTag(TAG, " login onError .. errCode: " + errCode + " errMsg: " + errMsg);
                if (callback != null)
                    callback.onError(errCode, errMsg);
            }

            @Override
            public void onSuccess() {
                LogUtils.dTag(TAG, " login success .. ");
                setUserProfile(userId, userSign);
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess() {
                // Local state is cleared only after the SDK confirms logout. On error, the stored
                // model and TUIKit stay as they were.
                ProfileManager.getInstance().setUserModel(null);
                TUIKit.unInit();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Hands the request straight to the SDK. Nothing here is cached or stored in the model.
     */
    public void getTIMUserProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        TIMFriendshipManager.getInstance().getUsersProfile(users, forceUpdate, callBack);
    }


    private void saveUserModel() {
        try {
            if (mUserModel == null)
                SPUtils.getInstance(PER_DATA).put(PER_USER_MODEL, "");
            else
                SPUtils.getInstance(PER_DATA).put(PER_USER_MODEL, GsonUtils.toJson(mUserModel));
        } catch (Exception e) {
            // Write failures are printed and swallowed, so memory and storage can then differ.
            e.printStackTrace();
        }
    }

    private void loadUserModel() {
        try {
            // Read or parse failures are printed and swallowed, and mUserModel is left unchanged.
            mUserModel = GsonUtils.fromJson(SPUtils.getInstance(PER_DATA).getString(PER_USER_MODEL), UserModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
