/*
 * Turns the extras of a launch intent from an offline push into an OfflineMessage and passes call
 * invitations to the video-call module. parseOfflineMessage tries the ext string extra first. With
 * no extras it reads the stored VIVO parameters, and with an empty ext it falls back to the Xiaomi
 * MiPushMessage or to JSON rebuilt from OPPO's flat extras. Each path ends in a navigator check
 * that keeps only -1, 1 and 2. dispatcher then acts only on -1 and rejects invitations that are 30
 * seconds old or more.
 */
package com.renrezo.bibf.thirdpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.liteav.meeting.module.OfflineMessage;
import com.tencent.liteav.videocall.TRTCVideoCallImpl;
import com.tencent.liteav.videocall.componet.CallModel;
import com.utils.GsonUtils;
import com.utils.LogUtils;
import com.utils.Utils;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageHelper;

import java.util.Set;

public class OfflineMessageDispatcher {

    private static final String TAG = OfflineMessageDispatcher.class.getSimpleName();

    /**
     * Returns null for a null intent, no usable data, a brand other than Xiaomi or OPPO when ext
     * is empty, or an unknown navigator.
     */
    public static OfflineMessage parseOfflineMessage(Intent intenet) {
        LogUtils.iTag(TAG, "intent: " + intenet);
        if (intenet == null) {
            return null;
        }
        Bundle bundle = intenet.getExtras();
        LogUtils.iTag(TAG, "bundle: " + bundle);
        if (bundle == null) {
            //VIVO离线推送
            String data = VIVOPushMsgReceiver.getParams();
            if (!TextUtils.isEmpty(data)) {
                return getOfflineMessageFromContainer(data);
            }
            return null;
        }
        String ext = bundle.getString("ext");
        LogUtils.iTag(TAG, "push custom data ext: " + ext);
        if (TextUtils.isEmpty(ext)) {
            if (BrandUtil.isBrandXiaoMi()) {
                ext = getXiaomiMessage(bundle);
                LogUtils.dTag(TAG, "getXiaomiMessage ext " + ext);
                return getOfflineMessageFromContainer(ext);

            } else if (BrandUtil.isBrandOppo()) {
                ext = getOPPOMessage(bundle);
                // The OPPO string is either the entity value itself or the rebuilt object, so it
                // is parsed as a bare OfflineMessage, with no container step.
                return getOfflineMessage(ext);

            } else {
                return null;
            }
        }
        return getOfflineMessageFromContainer(ext);
    }

    private static String getXiaomiMessage(Bundle bundle) {
        MiPushMessage message = (MiPushMessage) bundle.getSerializable(PushMessageHelper.KEY_MESSAGE);
        LogUtils.iTag(TAG, "getXiaomiMessage : " + message);
        if (message == null) {
            return null;
        }
        LogUtils.iTag(TAG, "getXiaomiMessage : " + message.toString());
        // The payload is the ext entry of the MiPush extra map.
        String ext = message.getExtra().get("ext").toString();
        return ext;
    }

    private static String getOPPOMessage(Bundle bundle) {
        // Rebuilds a JSON object from the flat extras. Keys are quoted, and values are added
        // through their toString with no quotes, so extras navigator=1 and room_id=5 give
        // {"navigator":1,"room_id":5}. An entity extra with a non-null value ends the loop, and
        // its value is returned unchanged.
        Set<String> sets = bundle.keySet();
        StringBuilder builder = new StringBuilder();
        if (sets != null) {
            builder.append("{");
            for (String key : sets) {
                LogUtils.iTag(TAG, "push custom data key: " + key + " value: " + bundle.get(key));
                if (TextUtils.equals("entity", key)) { // 离线消息
                    Object obj = bundle.get(key);
                    if (obj != null) {
                        return obj.toString();
                    }
                    continue;
                }
                builder.append("\"").append(key).append("\"")
                        .append(":")
                        .append(bundle.get(key))
                        .append(",");
            }
            // Removes the comma after the last pair.
            builder.deleteCharAt(builder.length() - 1);
            builder.append("}");
        }
        LogUtils.iTag(TAG, "push custom data builder: " + builder.toString());
        return builder.toString();
    }

    private static OfflineMessage getOfflineMessageFromContainer(String data) {
        LogUtils.dTag(TAG, "getOfflineMessageFromContainer ext " + data);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Any payload containing the text entity, even inside a value, goes through the container;
        // any other payload is parsed as a bare OfflineMessage.
        if (data.contains("entity")) {
            OfflineMessageContainer container = GsonUtils.fromJson(data, OfflineMessageContainer.class);
            if (container == null) {
                return null;
            }
            return offlineMessageBeanValidCheck(container.entity);
        }
        return offlineMessageBeanValidCheck(getOfflineMessage(data));
    }

    private static OfflineMessage getOfflineMessage(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        LogUtils.dTag(TAG, "getOfflineMessage >>> " + data);
        OfflineMessage offlineMessage = GsonUtils.fromJson(data, OfflineMessage.class);
        return offlineMessageBeanValidCheck(offlineMessage);
    }

    /**
     * Compares the navigator as a string: "-1", "2" and "1" pass. Any other value, including null,
     * is logged and gives null.
     */
    private static OfflineMessage offlineMessageBeanValidCheck(OfflineMessage message) {
        if (message == null) {
            return null;
        }
        if (TextUtils.equals(message.getNavigator(), "-1")) {
            return message;
        } else if (TextUtils.equals(message.getNavigator(), "2")) {
            return message;
        } else if (TextUtils.equals(message.getNavigator(), "1")) {
            return message;
        } else {
            LogUtils.eTag(TAG, "unknown action: " + message.getNavigator());
            return null;
        }
    }

    /**
     * o must be non-null, since its navigator is read straight away; parseOfflineMessage can
     * return null.
     */
    public static boolean dispatcher(OfflineMessage o) {
        if (TextUtils.equals("-1", o.getNavigator())) {
            LogUtils.iTag(TAG, "bean: " + o.toString());
            // The timestamp is taken to be in seconds. With now 1000, a timestamp of 975 is 25
            // seconds old and goes on, while 970 reaches 30 and returns false.
            long now = System.currentTimeMillis() / 1000;
            // Compared in seconds, so 30000 ms becomes 30 seconds.
            long callTimeout = 30000 / 1000;
            if (now - o.getTimestamp() >= callTimeout) { // second
                return false;
            }
            try {
                // Copies the invitation fields into a CallModel for processInvite. Any exception
                // there, including a failed cast of the shared instance, yields false.
                CallModel model = new CallModel();
                model.callId = o.getCall_id();
                model.roomId = o.getRoom_id();
                model.action = o.getAction();
                model.callType = o.getCall_type();
                model.invitedList = o.invited_list;
                model.version = o.getVersion();
                model.timestamp = o.getTimestamp();
                ((TRTCVideoCallImpl) TRTCVideoCallImpl.sharedInstance(Utils.getApp()))
                        .processInvite(model, o.getUserId(), o.getTimestamp());
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        // Navigators 1 and 2 pass parsing but are not handled here, so they also return false.
        return false;
    }

}
