package com.renrezo.bibf.thirdpush;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.heytap.msp.push.HeytapPushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.utils.LogUtils;

/**
 * Holds the device's offline push token (FCM or a vendor's) for the IM account. Tokens arrive from
 * the push callbacks (FCMMsgService, OPPOPushImpl, the FCM request in BIBFCloudApp) or from
 * asyncThirdPushToken, which runs after each IM login.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    /** Placeholder for the push certificate id the IM console gives, like the push app keys in BIBFCloudApp. */
    private static final long PUSH_BUSINESS_ID = 0L;

    private volatile String mThirdPushToken;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public String getThirdPushToken() {
        return mThirdPushToken;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    /**
     * Sends the token to the IM SDK for the logged-in user. Without a token nothing is sent;
     * without an IM login the SDK refuses it, and asyncThirdPushToken sends it again after login.
     */
    public void setPushTokenToTIM() {
        String token = mThirdPushToken;
        if (TextUtils.isEmpty(token)) {
            LogUtils.dTag(TAG, "setPushTokenToTIM skipped, no token");
            return;
        }
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(PUSH_BUSINESS_ID, token), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.eTag(TAG, "setOfflinePushToken failed code = " + code + " desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.iTag(TAG, "setOfflinePushToken success");
            }
        });
    }

    /**
     * Gets a token when none is held. Xiaomi, Huawei, vivo and OPPO deliver theirs through their
     * SDK callbacks once BIBFCloudApp has registered; otherwise, as in BIBFCloudApp, FCM is asked
     * when Heytap push is unsupported and Google services are present.
     */
    public void asyncThirdPushToken() {
        if (!TextUtils.isEmpty(mThirdPushToken)) {
            setPushTokenToTIM();
            return;
        }
        if (BrandUtil.isBrandXiaoMi() || BrandUtil.isBrandHuawei() || BrandUtil.isBrandVivo()
                || HeytapPushManager.isSupportPush() || !BrandUtil.isGoogleServiceSupport()) {
            LogUtils.dTag(TAG, "waiting for the vendor push token");
            return;
        }
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful() || task.getResult() == null) {
                LogUtils.dTag(TAG, "getInstanceId failed exception = " + task.getException());
                return;
            }
            setThirdPushToken(task.getResult().getToken());
            setPushTokenToTIM();
        });
    }
}
