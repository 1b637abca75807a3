/*
 * Shows a system notification for an incoming TIM message on one of two channels, incoming call or
 * conversation. A single instance, built when the class loads, holds the NotificationManager and a
 * Handler, and its constructor registers both channels. notify() filters the message, takes title
 * and text from the offline-push settings or the sender fields, and sets an intent that opens
 * either the main screen with call data or a one-to-one chat. Each kind reuses a fixed tag and id,
 * so a new call or conversation notification replaces the one before it.
 */
package com.renrezo.bibf.thirdpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.core.componets.LocaleHelper;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.liteav.videocall.componet.CallModel;
import com.tencent.tim.view.chat.base.ChatInfo;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.tencent.tim.view.chat.message.MessageInfoUtil;
import com.utils.LogUtils;
import com.utils.Utils;

public class MessageNotification {

    private static final String TAG = MessageNotification.class.getSimpleName();

    private static final String NOTIFICATION_CHANNEL_CONVERSATION = "bibf_notification_channel_conversation";
    private static final String NOTIFICATION_CHANNEL_CALL         = "bibf_notification_channel_call";

    /**
     * Fixed ids used with the channel strings as the notification tag, so at most one call and one
     * conversation notification are shown at a time.
     */
    private static final int NOTIFICATION_CHANNEL_ID_CONVERSATION = 520;
    private static final int NOTIFICATION_CHANNEL_ID_CALL         = 521;

    /**
     * 10 seconds. On API 26+ call notifications time out after this. Below that, a delayed task
     * replaces the call notification.
     */
    private static final int DIALING_DURATION = 10 * 1000;

    private NotificationManager mNotificationManager;

    /**
     * Runs the delayed call-notification replacement on devices below API 26. new Handler() binds
     * to the looper of the thread that first loads this class.
     */
    private Handler mHandler;

    /**
     * Built eagerly when the class loads, so the constructor runs once, on whichever thread first
     * touches the class.
     */
    private static MessageNotification sNotification = new MessageNotification();

    private MessageNotification() {
        mHandler = new Handler();
        mNotificationManager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        // When this is null, no channels are created and every notify() returns at once.
        if (mNotificationManager == null) { // sometimes null
            LogUtils.eTag(TAG, "get NotificationManager failed");
            return;
        }
        createNotificationChannel(false);
        createNotificationChannel(true);
    }

    public static MessageNotification getInstance() {
        return sNotification;
    }


    /**
     * On API 26+ registers one channel. Both channels use high importance, and the call channel
     * also gets the default ringtone and a repeating vibration. Below 26 it does nothing, and
     * notify() sets sound and vibration on the notification itself.
     */
    private void createNotificationChannel(boolean isCall) {
        if (mNotificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = null;
            if (isCall) {
                channel = new NotificationChannel(NOTIFICATION_CHANNEL_CALL, "音视频邀请消息通知",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), null);
                channel.setDescription("当程序处于后台时新的来电消息会通过通知栏提醒用户");
                // The first value is the delay before vibrating, then on and off times alternate:
                // 0 ms wait, 1000 on, 1000 off, 1000 on, 1000 off.
                channel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000}); //自定义震动通知样式
            } else {
                channel = new NotificationChannel(NOTIFICATION_CHANNEL_CONVERSATION, "新普通消息通知",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("当程序处于后台时新消息会通过通知栏提醒用户");
            }
            //配置通知渠道的属性
            channel.enableVibration(true);
            channel.enableLights(true);
            //指定led灯闪烁时的颜色
            channel.setLightColor(Color.RED);
            // Creating a channel whose id already exists does not add a second one; Android keeps
            // the user-facing settings, such as sound and importance, from the first creation.
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 通知栏显示消息
     */
    public void notify(TIMMessage msg) {
        // Resolves the channel, title, text and tap intent in that order, then posts under the
        // channel string as tag, which the cancel calls below rely on.
        if (mNotificationManager == null) { // sometimes null
            return;
        }
        if (ignoreNotification(msg)) {
            return;
        }
        // Drops any pending replacement task from an earlier call, so that task cannot repost the
        // call notification after this message has cancelled it.
        mHandler.removeCallbacksAndMessages(null);
        // A null model, or any action other than 1, is treated as an ordinary message.
        CallModel model = CallModel.convert2VideoCallData(msg);
        // action 1: 来电邀请
        boolean isCall = model != null && model.action == 1;

        String channelID = "";
        String title = null;
        String content = "";

        // Both branches below overwrite this, so -1 is never posted.
        int notifyId = -1;

        if (isCall) {
            channelID = NOTIFICATION_CHANNEL_CALL;
            notifyId = NOTIFICATION_CHANNEL_ID_CALL;
        } else {
            channelID = NOTIFICATION_CHANNEL_CONVERSATION;
            notifyId = NOTIFICATION_CHANNEL_ID_CONVERSATION;
        }
        Notification.Builder builder = null;
        // Below API 26 the builder has no channel, and sound and vibration are set on the built
        // notification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isCall) {
                builder = new Notification.Builder(Utils.getApp(), NOTIFICATION_CHANNEL_CALL);
                //8.0新增方法
                builder.setTimeoutAfter(DIALING_DURATION);
            } else {
                builder = new Notification.Builder(Utils.getApp(), NOTIFICATION_CHANNEL_CONVERSATION);
            }
        } else {
            builder = new Notification.Builder(Utils.getApp());
        }
        builder.setTicker(LocaleHelper.isEn() ? "Received a new message" : "收到一条新消息")
                .setWhen(System.currentTimeMillis());

        String botDesc = null;
        // The title is chosen in this order: the Android-specific offline title, then the general
        // offline title, then the sender nickname, the sender id and finally the message id. For
        // example, with no offline settings, an empty nickname and sender "u1", the title is "u1".
        TIMMessageOfflinePushSettings offlinePushSettings = msg.getOfflinePushSettings();
        if (offlinePushSettings != null) {
            TIMMessageOfflinePushSettings.AndroidSettings androidSetting = offlinePushSettings.getAndroidSettings();
            title = androidSetting != null ? androidSetting.getTitle() : null;
            if (TextUtils.isEmpty(title)) {
                title = offlinePushSettings.getTitle();
            }
            botDesc = offlinePushSettings.getDescr();
        }
        LogUtils.dTag(TAG, "title >>> " + title + " desc >> " + botDesc);
        if (TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(msg.getSenderNickname())) {
                title = msg.getSenderNickname();
            } else if (!TextUtils.isEmpty(msg.getSender())) {
                title = msg.getSender();
            } else {
                title = msg.getMsgId();
            }
        }

        builder.setContentTitle(title);

        // The offline description wins if set. Otherwise only the first element of the message is
        // parsed, and its extra's toString becomes the text.
        if (TextUtils.isEmpty(botDesc)) {
            MessageInfo parseInfo = new MessageInfo();
            TIMMessage timMessage = msg;
            TIMElem timElem = timMessage.getElement(0);
            MessageInfoUtil.ele2MessageInfo(parseInfo, timMessage, timElem, false);
            Object parseObj = parseInfo.getExtra();
            if (parseObj != null) {
                builder.setContentText(parseObj.toString());
            } else {
                // If the extra is null, a fixed line in English or Chinese is used, depending on
                // the locale.
                content = LocaleHelper.isEn() ? "received a new message" : "收到一条新消息";
                builder.setContentText(content);
            }
        } else {
            builder.setContentText(botDesc);
        }
        builder.setSmallIcon(R.drawable.bibf_ic_notification_icon);

        Intent intent;
        if (isCall) {
            // Sender and timestamp are copied onto the call model before it is sent to
            // MainActivity under the "chatInfo" key, the same key the chat branch uses for a
            // ChatInfo.
            model.sender = msg.getSender();
            model.timestamp = msg.timestamp();
            intent = new Intent(Utils.getApp(), MainActivity.class);
            intent.putExtra("chatInfo", model);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // The chat is always opened as one-to-one, with the sender as id and the resolved
            // title as chat name.
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setId(msg.getSender());
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setChatName(title);
            intent = new Intent(Utils.getApp(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
        }
        // The request code comes from uptimeMillis, so pending intents of successive notifications
        // usually differ, and FLAG_UPDATE_CURRENT does not rewrite the extras of one still shown.
        builder.setContentIntent(PendingIntent.getActivity(Utils.getApp(),
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        if (isCall) {
            // Assigning flags replaces the flags the builder set. FLAG_INSISTENT repeats the sound
            // until the notification is cancelled or opened.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
            // Below API 26 there is no setTimeoutAfter. After DIALING_DURATION the task cancels
            // the call notification and reposts it with a fixed lost-response text that alerts
            // only once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                notification.vibrate = new long[]{0, 1000, 1000, 1000, 1000};
                // The lambda needs an effectively final variable, and builder is assigned more
                // than once.
                Notification.Builder finalBuilder = builder;
                mHandler.postDelayed(() -> {
                    mNotificationManager.cancel(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_CHANNEL_ID_CALL);
                    finalBuilder.setContentText("通话失去响应");
                    Notification finalNotification = finalBuilder.build();

                    finalNotification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
                    finalNotification.defaults = Notification.DEFAULT_ALL;
                    mNotificationManager.notify(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_CHANNEL_ID_CALL, finalNotification);
                }, DIALING_DURATION);
            }
        } else {
            // 收到新消息时取消来电通知
            mNotificationManager.cancel(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_CHANNEL_ID_CALL);
            // FLAG_ONLY_ALERT_ONCE keeps a replacement from sounding again while the earlier one
            // is still shown. Below 26, DEFAULT_ALL supplies the sound, vibration and lights that
            // a channel would give.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notification.defaults = Notification.DEFAULT_ALL;
            }
        }
        mNotificationManager.notify(channelID, notifyId, notification);
    }

    /**
     * Only removes the pending replacement task; a call notification already shown stays until it
     * is tapped, times out or is cancelled.
     */
    public void cancelTimeout() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns true for null or own messages, for group or system conversations and for typing
     * indicators. Any other conversation type, or a null conversation, is shown.
     */
    private static boolean ignoreNotification(TIMMessage msg) {
        if (msg == null) {
            return true;
        }
        // 如果是自己发的消息，那么忽略显示通知
        if (msg.isSelf()) {
            return true;
        }
        TIMConversation timConversation = msg.getConversation();
        if (timConversation != null && (timConversation.getType() == TIMConversationType.Group
                || timConversation.getType() == TIMConversationType.System)) {
            return true;
        }
        // 正在输入状态消息
        if (MessageInfoUtil.isTyping(msg)) {
            return true;
        }
        return false;
    }


    /**
     * 判断权限是否启用
     */
    public static boolean areNotificationsEnabled() {
        // Checks the app-wide notification switch, not the state of a single channel.
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }
}
