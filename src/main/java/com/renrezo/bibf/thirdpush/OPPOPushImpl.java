/*
 * Receives OPPO push SDK callbacks. Only onRegister acts: it stores the register id as the
 * third-party token and passes it to TIM. The other callbacks just log their response codes.
 * createNotificationChannel registers a default-importance channel on API 26+ and only runs when a
 * caller invokes it with a Context.
 */
package com.renrezo.bibf.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.utils.LogUtils;

public class OPPOPushImpl implements ICallBackResultService {

    private static final String TAG = OPPOPushImpl.class.getSimpleName();

    public OPPOPushImpl() {
    }

    @Override
    public void onRegister(int responseCode, String registerId) {
        LogUtils.iTag(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerId);
        // responseCode is only logged, so registerId is stored and uploaded whatever that code is.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(registerId);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public void onUnRegister(int responseCode) {
        LogUtils.iTag(TAG, "onUnRegister responseCode: " + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String s) {
        LogUtils.iTag(TAG, "onSetPushTime responseCode: " + responseCode + " s: " + s);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {

        LogUtils.iTag(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        LogUtils.iTag(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);

    }

    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with the same id leaves the single existing channel in place
            // rather than adding a second one.
            String channelId = "bibf_cloud";
            CharSequence channelName = "BIBF";

            String description = "bibf online";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // 创建渠道
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(description);
            // 注册渠道
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // getSystemService may return null, and the channel is then silently skipped.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

    }
}
