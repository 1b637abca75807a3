/*
 * Carries the data of one audio or video call signal, mapped to JSON keys through Gson's
 * SerializedName annotations so it can be written by callModel2Json or toString and read back from
 * an IM custom message by convert2VideoCallData. Fields without an annotation, such as sender,
 * userId and timestamp, use their own field names as JSON keys. clone gives a copy whose invited
 * list is a separate ArrayList, so changing one copy's list leaves the other unchanged.
 */
package com.tencent.liteav.videocall.componet;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.tim.utils.TUIKitLog;
import com.utils.GsonUtils;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * TRTC视频通话的通话数据
 */
public class CallModel implements Cloneable, Serializable {

    private static final String TAG = "CallModel";

    public static final int CALL_TYPE_UNKNOWN = 0;
    public static final int CALL_TYPE_AUDIO   = 1;
    public static final int CALL_TYPE_VIDEO   = 2;

    public static final int VIDEO_CALL_ACTION_UNKNOWN        = 0;    // 未知
    public static final int VIDEO_CALL_ACTION_DIALING        = 1;    // 拨打
    public static final int VIDEO_CALL_ACTION_SPONSOR_CANCEL = 3;    // 取消通话
    public static final int VIDEO_CALL_ACTION_REJECT         = 4;    // 拒绝通话
    public static final int VIDEO_CALL_ACTION_SPONSOR_TIMEOUT= 5;    // 超时未响应
    public static final int VIDEO_CALL_ACTION_HANGUP         = 6;    // 挂断
    public static final int VIDEO_CALL_ACTION_LINE_BUSY      = 7;    // 占线
    public static final int VIDEO_CALL_ACTION_LINE_ON        = 8;    // 接通
    public static final int VIDEO_CALL_ACTION_ERROR          = -1;   //错误指令

    public static final int JSON_VERSION_4_ANDROID_IOS_TRTC = 4;


    @SerializedName("version")
    public int version = JSON_VERSION_4_ANDROID_IOS_TRTC;   // 版本号

    @SerializedName("room_id")
    public int roomId = 0;                // 房间号

    @SerializedName("group_id")
    public String groupId = "";           // 群组 Id

    @SerializedName("call_id")
    public String callId;                 // 通话 Id


    @SerializedName("action")
    public int action = VIDEO_CALL_ACTION_UNKNOWN;    // 视频通话动作
    @SerializedName("call_type")
    public int callType = CALL_TYPE_UNKNOWN;          // 视频通话类型

    public String sender;                // 视频邀请发起者的 UserId

    @SerializedName("invited_list")
    public List<String> invitedList = new ArrayList<>(0);          // 邀请的列表

    @SerializedName("code")
    public int code = 0;

    @SerializedName("duration")
    public int duration = 0;              // 通话时长

    public String userId;
    public long timestamp;     //消息中的时间戳


    @Override
    public Object clone() {
        CallModel callModel = null;
        try{
            // super.clone copies fields shallowly, so the list is copied on the next lines to keep
            // the two models from sharing one list; String fields are immutable and can be shared.
            callModel = (CallModel)super.clone();
            if(this.invitedList != null){
                callModel.invitedList = new ArrayList<>(this.invitedList);
            }
        }catch(CloneNotSupportedException e) {
            // Cannot happen in practice because the class implements Cloneable; if it did, null
            // would be returned.
            e.printStackTrace();
        }
        return callModel;
    }

    @Override
    public String toString() {
        // Goes through the shared GsonUtils helper, whereas callModel2Json builds a fresh Gson for
        // each call.
        return GsonUtils.toJson(this);
    }

    /**
     * 通过gson解析对象成json
     */
    public static String  callModel2Json(CallModel  model){
        if (model == null)
            return null;

        // A default Gson leaves out null fields, so an unset callId or sender is absent from the
        // output instead of written as null.
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    /**
     * 转换成  CallModel，非通话消息返回 null
     */
    public static CallModel convert2VideoCallData(TIMMessage msg)
    {
        if (msg == null)
            return null;

        try
        {
            // Only the first element is inspected, so a message whose first element is not a
            // custom element yields null even if a later one carries call data.
            TIMElem ele = msg.getElement(0);
            if (ele instanceof TIMCustomElem)
            {
                TIMCustomElem  customEle = (TIMCustomElem)ele;
                byte[] msgData = customEle.getData();

                String jsonStr = new String(msgData, StandardCharsets.UTF_8);
                // A plain substring test on the UTF-8 text: any payload containing call_type
                // anywhere, even inside a value, is handed to the JSON parser.
                if (jsonStr.contains("call_type"))
                {
                    return GsonUtils.fromJson(jsonStr, CallModel.class);
                }
            }
            return  null;
        }
        catch (Exception e)
        {
            // Any exception while reading or parsing is logged and becomes a null result, the same
            // as for a non-call message.
            TUIKitLog.e(TAG, "convert2VideoCallData exception:" + e);
        }

        return  null;
    }

}
