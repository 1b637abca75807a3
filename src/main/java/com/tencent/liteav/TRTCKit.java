package com.tencent.liteav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.liteav.videocall.TRTCAudioCallActivity;
import com.tencent.liteav.videocall.TRTCVideoCallActivity;
import com.tencent.liteav.videocall.componet.CallModel;
import com.tencent.user.ProfileManager;
import com.tencent.user.UserModel;
import com.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

/**
 * Entry points of the call screens, and the invitees of the meeting being opened (set by the
 * meeting info screen before it starts a room, cleared when the room is left).
 */
public class TRTCKit {

    public static List<UserModel> mUserModel;

    /** Opens the calling side of an audio (callType 1) or video call to {@code peerUserId}. */
    public static void startCallSomeone(Context context, String peerUserId, int callType) {
        startCall(context, peerUserId, callType, 2, "user_model");
    }

    /** Opens the ringing side of a call from {@code sponsorUserId}. */
    public static void startBeingCall(Context context, String sponsorUserId, int callType) {
        startCall(context, sponsorUserId, callType, 1, "beingcall_user_model");
    }

    /** The peer's IM profile gives the name and avatar; without one the id stands for the name. */
    private static void startCall(Context context, String userId, int callType, int callRole, String modelKey) {
        ProfileManager.getInstance().getTIMUserProfile(Collections.singletonList(userId), false,
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        UserModel model = new UserModel(userId);
                        model.setUsername(userId);
                        open(context, model, callType, callRole, modelKey);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        if (CollectionUtils.isEmpty(profiles)) {
                            onError(-1, "no profile");
                        } else {
                            open(context, UserModel.map(profiles.get(0), false), callType, callRole, modelKey);
                        }
                    }
                });
    }

    private static void open(Context context, UserModel model, int callType, int callRole, String modelKey) {
        Class<?> screen = callType == CallModel.CALL_TYPE_AUDIO ? TRTCAudioCallActivity.class : TRTCVideoCallActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra("callRole", callRole);
        intent.putExtra("callType", callType);
        intent.putExtra(modelKey, model);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
