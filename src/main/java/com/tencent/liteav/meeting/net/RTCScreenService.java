/*
 * Runs as an unbound Android service whose only work, on API 26 and later, is to register a
 * minimal-importance notification channel and put itself in the foreground with a notification on
 * that channel. Below API 26, creation does nothing past the base call. Callers start and stop it
 * with intents, since onBind offers no binder, and the foreground notification lasts as long as
 * the service runs.
 */
package com.tencent.liteav.meeting.net;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.tencent.kit.R;
import com.utils.LogUtils;

public class RTCScreenService extends Service {
    private final static String TAG = "RTCScreenService";
    private static final String RTC_SCREEN_CHANNEL_ID   = "10000";
    private static final String RTC_SCREEN_CHANNEL_NAME = "RTC屏幕投影服务";
    private static final int    RTC_SCREEN_NOTIFICATION_ID = 10000;

    @Override
    public void onCreate() {
        super.onCreate();

        // NotificationChannel exists only from API 26, so the whole foreground setup is skipped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, RTC_SCREEN_CHANNEL_ID)
                    .setSmallIcon(R.drawable.bibf_ic_notification_icon)
                    .setColor(ContextCompat.getColor(this, R.color.white));
            notificationBuilder.setContentTitle(RTC_SCREEN_CHANNEL_NAME);
            Notification notificationScreen = notificationBuilder.build();
            // IMPORTANCE_MIN, no lights, no badge and VISIBILITY_SECRET keep the required
            // notification as quiet as the system allows.
            NotificationChannel notificationChannell = new NotificationChannel(
                    RTC_SCREEN_CHANNEL_ID, RTC_SCREEN_CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannell.enableLights(false);
            notificationChannell.setShowBadge(false);
            notificationChannell.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // The channel has to exist before startForeground, because the notification was
                // built against RTC_SCREEN_CHANNEL_ID and the system rejects a foreground
                // notification whose channel it does not know.
                manager.createNotificationChannel(notificationChannell);
            }
            notificationBuilder.setChannelId(RTC_SCREEN_CHANNEL_ID);
            startForeground(RTC_SCREEN_NOTIFICATION_ID, notificationScreen);
            LogUtils.d(TAG, "Start foreground service");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG,"onDestroy foreground service");
    }
}
