/*
 * Receives each new Firebase Cloud Messaging token, logs it, and stores it in the shared
 * push-token manager before asking that manager to hand it on to TIM.
 */
package com.renrezo.bibf.thirdpush;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.utils.LogUtils;

public class FCMMsgService extends FirebaseMessagingService {

    private final String TAG = FCMMsgService.class.getSimpleName();

    @Override
    public void onNewToken(String fcmToken) {
        super.onNewToken(fcmToken);
        LogUtils.iTag(TAG, "google fcm onNewToken : " + fcmToken);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(fcmToken);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
