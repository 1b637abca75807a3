/*
 * Wraps the user-related remote calls (SMS codes, login, registration, passwords, profile,
 * interests, industries) as RxJava Observables. The login, profile and logout calls also change
 * local state inside map, before the response reaches the subscriber. setUserInfo writes the user
 * to UserCache and then either logs into IM or logs out of it. A successful IM login requests a
 * push token if none is stored and initialises AVCallManager, which reads the cached user. A
 * successful IM logout calls AVCallManager.unInit. Because the cache is written before the IM
 * login starts, the call SDK logs in as the same user.
 */
package com.renrezo.bibf.module.repository.remote;

import android.text.TextUtils;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.IndustryLabel;
import com.renrezo.bibf.service.AVCallManager;
import com.renrezo.bibf.service.ApiService;
import com.renrezo.bibf.thirdpush.ThirdPushTokenMgr;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.http.ApiManager;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.user.ProfileManager;
import com.utils.LogUtils;
import com.utils.Utils;

import io.reactivex.Observable;

public class UserDataSource {

    private static final String TAG = "UserDataSource";

    /**
     * 发送短信接口
     * @param mobile
     * @param smsType
     * @param token
     * @return
     */
    public static Observable<BaseResponse> sendSms(String mobile, String smsType, String token) {
        // Plain pass-through that touches neither the cache nor IM; only the login, profile and
        // logout methods have side effects.
        return ApiManager.getInstance().create(ApiService.class).sendSms(mobile, smsType, token);
    }

    /**
     * 短信登录接口
     * @param mobile
     * @param code
     * @return
     */
    public static Observable<BaseResponse<UserData>> phoneLogin(String mobile, String code, String deviceId) {
        // The fourth argument is always the fixed string "true". A failed response passes through
        // with nothing cached.
        return ApiManager.getInstance().create(ApiService.class).phoneLogin(mobile, code, deviceId, "true").map(response -> {
            // If an ok response has null data, setUserInfo receives null, which clears the cache
            // and starts an IM logout instead of a login.
            if (response.isOk())
                setUserInfo(response.getData());

            return response;
        });
    }

    /**
     * 短信登录 V2 接口
     * @param mobile
     * @param code
     * @param deviceId
     * @param imSign
     * @return
     */
    public static Observable<BaseResponse<UserData>> phoneLoginV2(String mobile, String code, String deviceId, String imSign) {
        // Same flow as phoneLogin, except the fourth argument is the caller's imSign instead of
        // "true".
        return ApiManager.getInstance().create(ApiService.class).phoneLoginV2(mobile, code, deviceId, imSign).map(response -> {
            if (response.isOk())
                setUserInfo(response.getData());

            return response;
        });
    }

    /**
     * 账号登录接口
     * @param account
     * @param password
     * @return
     */
    public static Observable<BaseResponse<UserData>> accountLogin(String account, String password, String deviceId, String imSign) {
        // Same caching and IM side effects as the phone logins, keyed on isOk alone.
        return ApiManager.getInstance().create(ApiService.class).accountLogin(account, password, deviceId, imSign).map(response -> {
            if (response.isOk())
                setUserInfo(response.getData());

            return response;
        });
    }

    /**
     * 获取个人信息接口
     * @return
     */
    public static Observable<BaseResponse<UserData>> getMineInfo() {
        return ApiManager.getInstance().create(ApiService.class).getMineInfo().map(response -> {
            UserData data = response.getData();
            // Unlike the login methods, this also requires non-null data, so an ok response
            // without data leaves the cache and IM untouched.
            if (response.isOk() && data != null) {
                UserCache.getInstance().setUser(data);
                // 登录IM
                if (!ProfileManager.getInstance().isLogin() || !TextUtils.equals(data.getUserId(), TIMManager.getInstance().getLoginUser())) {
                    loginIM(data.getUserId(), data.getImSign());
                }
            }
            return response;
        });
    }

    /**
     * 登出接口
     * @return
     */
    public static Observable<BaseResponse> logout() {
        // Only an ok response clears the cached user and starts the IM logout; a failed logout
        // leaves all local state as it was.
        return ApiManager.getInstance().create(ApiService.class).logout().map(response -> {
            if (response.isOk())
                setUserInfo(null);

            return response;
        });
    }

    /**
     * 忘记密码
     * @param original
     * @param password
     * @param confirm
     * @return
     */
    public static Observable<BaseResponse> resetPwd(String original, String password, String confirm) {
        // Pass-through; the three strings are sent unchanged without any local comparison of
        // password and confirm.
        return ApiManager.getInstance().create(ApiService.class).resetPwd(original, password, confirm);
    }

    /**
     * 初始化密码
     * @param pwd
     * @param confirmPwd
     * @return
     */
    public static Observable<BaseResponse> initPwd(String pwd, String confirmPwd) {
        return ApiManager.getInstance().create(ApiService.class).initPwd(pwd, confirmPwd);
    }

    /**
     * 获取访客兴趣
     * @return
     */
    public static Observable<BaseResponse<BeanList<Integer>>> getMineInterest() {
        return ApiManager.getInstance().create(ApiService.class).getMineInterest();
    }

    /**
     * 设置userInfo缓存
     * @param data
     */
    private static void setUserInfo(UserData data) {
        // The cache is written first so that AVCallManager.init, which runs once the IM login
        // succeeds, finds this user in UserCache.
        UserCache.getInstance().setUser(data);
        if (data != null) {
            loginIM(data.getUserId(), data.getImSign());
        } else {
            // 登出IM
            logoutIM();
        }
    }


    /**
     * IM 登出 接口
     */
    public static void logoutIM() {
        // Runs asynchronously and returns at once. The call SDK is torn down only when the IM
        // logout succeeds, so a failed logout leaves it initialised.
        ProfileManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onSuccess() {// 登出成功
                LogUtils.dTag(TAG, "IM登出成功");
                // 流程 IM 登出成功，音视频通讯 UnInit
                AVCallManager.getInstance().unInit();
            }

            @Override
            public void onError(int code, String msg) {// 登出失败
                LogUtils.dTag(TAG, "IM登出失败 msg >>> " + msg);
            }
        });
    }

    /**
     * 登录IM方法
     * @param userId
     * @param userSig
     */
    public static void loginIM(String userId, String userSig) {
        // Asynchronous and returns at once. Each successful login re-runs AVCallManager.init, so
        // repeated logins initialise the call SDK again.
        ProfileManager.getInstance().loginIM(userId, userSig, new TIMCallBack() {
            @Override
            public void onSuccess() {// 登录成功
                LogUtils.dTag(TAG, "IM登录成功");
                // A new push token is requested only when none is stored; an existing token is
                // kept.
                if (TextUtils.isEmpty(ThirdPushTokenMgr.getInstance().getThirdPushToken())) {
                    ThirdPushTokenMgr.getInstance().asyncThirdPushToken();
                }
                // 初始化 TRTC 音视频 SDK 流程
                AVCallManager.getInstance().init(Utils.getApp());
            }

            @Override
            public void onError(int code, String msg) {// 登录失败
                LogUtils.dTag(TAG, "IM登录失败 msg >>> " + msg + "  code >>> " + code);
            }
        });
    }

    /**
     * 注册时获取验证码
     * @param mobile
     * @param sendType
     * @param code
     * @return
     */
    public static Observable<BaseResponse> regSendSms(String mobile, String sendType, String code) {
        // Registration-time variant of sendSms; it passes straight through with no state change.
        return ApiManager.getInstance().create(ApiService.class).regSendSms(mobile, sendType, code);
    }

    /**
     * 访客用户注册
     * @param name
     * @param mobile
     * @param password
     * @param industry
     * @param company
     * @return
     */
    public static Observable<BaseResponse> generalAudienceRegister(String name, String mobile, String password,
                                                                   String industry, String company, String authCode) {
        // Registration does not log the user in; nothing is cached here.
        return ApiManager.getInstance().create(ApiService.class).generalAudienceRegister(name, mobile, password,
                industry, company, authCode);
    }

    /**
     * getIndustries链接-获取所有行业
     * @return
     */
    public static Observable<BaseResponse<IndustryLabel>> getIndustries() {
        // Pass-through with no caching; each subscription that triggers the request fetches the
        // list again.
        return ApiManager.getInstance().create(ApiService.class).getIndustries();
    }

    /**
     * proAudienceRegister链接-专业用户
     * @param mobile
     * @param pwd
     * @param name
     * @param email
     * @param company
     * @param jobTitle
     * @param province
     * @param city
     * @param authCode
     * @return
     */
    public static Observable<BaseResponse> proAudienceRegister(String mobile, String pwd, String name, String email,
                                                               String company, String jobTitle, String industry, String province, String city,
                                                               String authCode) {
        // Same as the general registration, with the extra professional fields passed in this
        // order.
        return ApiManager.getInstance().create(ApiService.class).proAudienceRegister(mobile, pwd, name, email, company, jobTitle, industry, province, city,
                authCode);
    }
}
