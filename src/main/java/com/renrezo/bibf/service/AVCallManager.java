/*
 * Lazily created singleton that binds the shared TRTC video-call instance to the user held in
 * UserCache. init keeps the application context, fetches the shared call instance, registers the
 * listener and logs the SDK in with the cached user id and IM signature. unInit removes the
 * listener and destroys the shared instance. Apart from logging, the listener acts only on
 * onInvited, passing the sponsor and call type to TRTCKit.startBeingCall. That step needs the
 * context stored by init.
 */
package com.renrezo.bibf.service;

import android.content.Context;

import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.liteav.TRTCKit;
import com.tencent.liteav.videocall.ITRTCVideoCall;
import com.tencent.liteav.videocall.TRTCVideoCallImpl;
import com.tencent.liteav.videocall.TRTCVideoCallListener;
import com.utils.LogUtils;
import com.utils.constant.PushConstants;

import java.util.List;
import java.util.Map;

public class AVCallManager {

    private final String TAG = "AVCallManager";

    /**
     * Null until init runs; the listener's onInvited depends on it.
     */
    private Context mContext;

    private ITRTCVideoCall mITRTCAVCall;
    /**
     * One listener object is kept so that unInit removes the same instance that initVideoCallData
     * added.
     */
    private TRTCVideoCallListener mTRTCAVCallListener = new TRTCVideoCallListener() {
        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onInvited(String sponsor, List<String> userIDs, boolean isFromGroup, int callType) {
            LogUtils.dTag(TAG, " videoCall onInvited () >>> sponsor: " + sponsor
                    + " callType: " + callType);
            // An invite arriving before init would pass a null context here.
            TRTCKit.startBeingCall(mContext, sponsor, callType);
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIDs) {

        }

        @Override
        public void onUserEnter(String userId) {
            LogUtils.dTag(TAG, "onUserEnter userId >> " + userId);
        }

        @Override
        public void onUserLeave(String userId) {
            LogUtils.dTag(TAG, "onUserLeave userId >> " + userId);
        }

        @Override
        public void onReject(String userId) {

        }

        @Override
        public void onNoResp(String userId) {

        }

        @Override
        public void onLineBusy(String userId) {

        }

        @Override
        public void onCallingCancel() {

        }

        @Override
        public void onCallingTimeout() {

        }

        @Override
        public void onCallEnd() {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtils.dTag(TAG, "onUserVideoAvailable userId >> " + userId);
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            LogUtils.dTag(TAG, "onUserAudioAvailable userId >> " + userId);
        }

        @Override
        public void switchCallType(int callType) {

        }

        @Override
        public void switchTypeResponse(int result) {

        }
    };

    private AVCallManager() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class AVCallManagerHolder {
        private static final AVCallManager avCallManager = new AVCallManager();
    }

    public static AVCallManager getInstance() {
        return AVCallManagerHolder.avCallManager;
    }

    public void init(Context context) {
        // The application context is stored so that the singleton does not keep an Activity alive.
        mContext = context.getApplicationContext();
        initVideoCallData();
    }

    public void unInit() {
        // The null check covers unInit being called before any init; destroySharedInstance still
        // runs in that case.
        if (mITRTCAVCall != null) {
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }
        TRTCVideoCallImpl.destroySharedInstance();
        LogUtils.dTag(TAG, "initVideoCallData unInit >>> ");
    }

    private void initVideoCallData() {
        mITRTCAVCall = TRTCVideoCallImpl.sharedInstance(mContext);
        mITRTCAVCall.init();
        mITRTCAVCall.addListener(mTRTCAVCallListener);
        UserData user = UserCache.getInstance().getUser();
        // With no cached user the call instance is set up and listening but never logged in.
        if (user != null) {
            String userId = user.getUserId();
            String usersig = user.getImSign();
            mITRTCAVCall.login(PushConstants.getSdkAppId(), userId, usersig, null);
        }
    }
}
