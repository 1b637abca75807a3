package com.renrezo.bibf.thirdpush;

import android.content.Context;

import com.utils.LogUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo push receiver: keeps the "ext" param of a clicked notification for OfflineMessageDispatcher
 * and passes the registration id on as the push token.
 */
public class VIVOPushMsgReceiver extends OpenClientPushMessageReceiver {

    private static final String TAG = VIVOPushMsgReceiver.class.getSimpleName();

    private static String sParams;

    /** The kept params, handed out once so a later plain start does not dispatch them again. */
    public static String getParams() {
        String params = sParams;
        sParams = null;
        return params;
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        sParams = message.getParams().get("ext");
        LogUtils.iTag(TAG, "onNotificationMessageClicked ext: " + sParams);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        LogUtils.iTag(TAG, "onReceiveRegId: " + regId);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
