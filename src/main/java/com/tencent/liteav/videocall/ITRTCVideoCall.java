package com.tencent.liteav.videocall;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * One-to-one audio/video call: invitations and answers travel as IM custom messages carrying
 * CallModel JSON, the media through a TRTC room. Events reach the added TRTCVideoCallListeners.
 */
public interface ITRTCVideoCall {

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    /** Starts listening for call messages of the IM user. */
    void init();

    /** Keeps the ids used to enter TRTC rooms; the IM login itself is done elsewhere. */
    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    void addListener(TRTCVideoCallListener listener);

    void removeListener(TRTCVideoCallListener listener);

    void call(String userId, int callType);

    /** Invites users not invited yet to the current outgoing call (starting one when idle). */
    void groupCall(List<String> userIdList, int callType, String groupId);

    /** The user whose call this side handles next; ignored during a call. */
    void setCurSponsorForMe(String userId);

    void accept();

    void reject();

    /** Calling side, before anyone answered: withdraws the invitations. */
    void cancel();

    /** Leaves the call in any state: rejects, cancels or hangs up as fits. */
    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    void closeCamera();

    void switchCamera(boolean isFrontCamera);

    boolean isUseFrontCamera();

    void setMicMute(boolean isMute);

    boolean isMicMute();

    void setHandsFree(boolean isHandsFree);

    boolean isHandsFree();

    void startRemoteView(String userId, TXCloudVideoView txCloudVideoView);

    void stopRemoteView(String userId);
}
