/*
 * Runs a one-to-one video call screen for either side of a call. The intent extras decide whether
 * this side answers an incoming invitation (role 1: reject or accept) or places an outgoing call.
 * initView wires the buttons, opens the local camera into a view from videoCallManager, and starts
 * the ring and vibration. Call events arrive through mTRTCVideoCallListener, which adds or
 * recycles per-user video views and keeps mCallUserModelMap, keyed by user id, in step with them.
 * Accepting, or a remote user entering, switches to the in-call view and starts a one-second
 * duration timer on its own HandlerThread. Errors, cancel, timeout, call end and the hang-up
 * buttons all lead to stopCameraAndFinish, which tears down the timer, microphone state, camera
 * and listener before finishing.
 */
package com.tencent.liteav.videocall;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.renrezo.core.BaseApplication;
import com.renrezo.core.GlideApp;
import com.renrezo.core.bus.RxBus;
import com.tencent.kit.R;
import com.tencent.kit.databinding.TrtcActivityVideoCallBinding;
import com.tencent.liteav.videocall.componet.VideoCallView;
import com.tencent.tim.utils.TUIConst;
import com.tencent.user.ProfileManager;
import com.tencent.user.UserModel;
import com.utils.BarUtils;
import com.utils.LogUtils;
import com.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCVideoCallActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "TRTCVideoCall";
    /**
     * Permission group names passed to PermissionUtils, both at start-up and again when the accept
     * button is pressed.
     */
    private String[] mRuntimePermission = new String[]{"CAMERA", "MICROPHONE"};
    private TrtcActivityVideoCallBinding mBinding;
    private UserModel mSelfModel;
    private Ringtone mRingtone;
    private Vibrator mVibrator;
    /**
     * Call engine obtained in initView; this activity registers its listener there and removes it
     * again in stopCameraAndFinish and onDestroy.
     */
    private ITRTCVideoCall mITRTCVideoCall;

    // 主叫侧用户对象
    private UserModel mCallUserModel;

    // 用于记录通话中的用户
    private Map<String, UserModel> mCallUserModelMap = new HashMap<>();

    // 被叫侧发起方
    private UserModel mSponsorUserModel;

    /**
     * Bound to mTimeHandlerThread's looper, so timer ticks run off the main thread and post their
     * text updates back with runOnUiThread.
     */
    private Handler mTimeHandler;
    private HandlerThread mTimeHandlerThread;
    /**
     * 1 means this side received the invitation; any other value means this side places the call,
     * as initView shows by calling reject versus call.
     */
    private int mCallRole;
    /**
     * Seconds elapsed since showTimeCount started, formatted by getShowTime.
     */
    private int mTimeCount;
    /**
     * Self-rescheduling tick; it is non-null while the timer runs, and showTimeCount uses that as
     * its guard.
     */
    private Runnable mTimeRunnable;
    /**
     * 2 selects the video path in onClick, where ivHandsFree switches camera; any other value
     * toggles hands-free instead.
     */
    private int mCallType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.transparentStatusBar(this);

        // The request is asynchronous, so reading extras and building the view continue whether or
        // not permissions are granted; a grant does nothing here and a denial only shows a toast.
        checkRuntimePermission();

        getExtrasFromIntent();

        initView();
    }

    /**
     * 获取主叫或被叫侧信息
     */
    private void getExtrasFromIntent() {
        LogUtils.dTag(TAG, "getExtrasFromIntent >>> ");
        Intent intent = getIntent();

        // The local user comes from ProfileManager, not the intent; its id names the local video
        // view.
        mSelfModel = ProfileManager.getInstance().getUserModel();

        // Missing extras default to role 1 and call type 2.
        mCallRole = intent.getIntExtra("callRole", 1);
        mCallType = intent.getIntExtra("callType", 2);

        // An incoming call carries the inviter under "beingcall_user_model". An outgoing call
        // carries the callee under "user_model", which is also put in mCallUserModelMap so that
        // later reject, no-response or busy events for that id are acted on.
        if (mCallRole == 1) {
            mSponsorUserModel = (UserModel) intent.getSerializableExtra("beingcall_user_model");
        } else {
            mCallUserModel = (UserModel) intent.getSerializableExtra("user_model");
            if (mCallUserModel != null) {
                mCallUserModelMap.put(mCallUserModel.getUserId(), mCallUserModel);
            }
        }
    }

    /**
     * 检查运行时权限
     */
    private void checkRuntimePermission() {
        PermissionUtils.permission(mRuntimePermission)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (permissionsDenied.size() != 0) {
                            Toast.makeText(BaseApplication.getInstance(),
                                    getString(R.string.trtc_call_permission_denied), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .request();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.trtc_activity_video_call);

        // The loading animation runs while the call rings and is stopped in showCallingView.
        AnimationDrawable callingDrawable = (AnimationDrawable) mBinding.ivCallingLoading.getDrawable();
        callingDrawable.start();

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The device's default ringtone, played together with the vibration by startRingtone.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mRingtone = RingtoneManager.getRingtone(this, notification);

        mITRTCVideoCall = TRTCVideoCallImpl.sharedInstance(this);
        mITRTCVideoCall.addListener(mTRTCVideoCallListener);

        // Incoming side: shows the inviter, makes the accept button visible and makes the hang-up
        // button reject the invitation.
        if (mCallRole == 1) {
            mBinding.tvCallingState.setText(R.string.trtc_call_being_video_called_msg);
            String avatar = TUIConst.getImagePrefix() + mSponsorUserModel.getHeadUrl();
            GlideApp.with(this).load(avatar)
                    .placeholder(R.drawable.bibf_default_avatar_institute)
                    .error(R.drawable.bibf_default_avatar_institute)
                    .into(mBinding.ivCallingAvatar);
            mBinding.tvCallingName.setText(mSponsorUserModel.getUsername());

            mBinding.ivDialingUp.setVisibility(View.VISIBLE);

            mBinding.ivHangUp.setOnClickListener((View view) -> {
                stopRingtone();
                mITRTCVideoCall.reject();
                stopCameraAndFinish();
            });
        } else {
            // Outgoing side: shows the callee and dials it with mCallType; here the hang-up button
            // cancels the outgoing call instead of rejecting.
            if (mCallUserModel != null) {
                mBinding.tvCallingName.setText(mCallUserModel.getUsername());
                String avatar = TUIConst.getImagePrefix() + mCallUserModel.getHeadUrl();
                GlideApp.with(this).load(avatar)
                        .placeholder(R.drawable.bibf_default_avatar_institute)
                        .error(R.drawable.bibf_default_avatar_institute)
                        .into(mBinding.ivCallingAvatar);

                mITRTCVideoCall.setCurSponsorForMe(mCallUserModel.getUserId());
            }

            mBinding.tvCallingState.setText(R.string.trtc_call_called_msg);

            mITRTCVideoCall.call(mCallUserModel.getUserId(), mCallType);

            mBinding.ivDialingUp.setVisibility(View.GONE);

            mBinding.ivHangUp.setOnClickListener((View view) -> {
                stopRingtone();
                mITRTCVideoCall.cancel();
                stopCameraAndFinish();
            });
        }

        // The local user id is set on videoCallManager before switchLocalCallType allocates that
        // user's view.
        mBinding.videoCallManager.setMySelfUserId(mSelfModel.getUserId());

        mBinding.ivAudioEnable.setOnClickListener(this);
        mBinding.ivCallHangOut.setOnClickListener(this);
        mBinding.ivHandsFree.setOnClickListener(this);
        mBinding.ivDialingUp.setOnClickListener(this);

        // The timer thread is created on both paths even though only showCallingView starts ticks;
        // quitTimer relies on mTimeHandler being set here.
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        // Camera preview and ringing start for both roles before the call is answered.
        switchLocalCallType();

        startRingtone();
    }

    @Override
    public void onClick(View v) {
        // Accept is gated on permissions again because the start-up request may have been denied;
        // accept and the switch to the in-call view happen only in onGranted.
        if (v.getId() == R.id.ivDialingUp) {
            PermissionUtils.permission(mRuntimePermission)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            mITRTCVideoCall.accept();
                            showCallingView();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            if (permissionsDenied.size() != 0) {
                                Toast.makeText(BaseApplication.getInstance(),
                                        getString(R.string.trtc_call_permission_denied), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).request();
        } else if (v.getId() == R.id.iv_call_hang_out) {
            // 挂断
            onBackPressed();

        } else if (v.getId() == R.id.ivAudioEnable) {
            PermissionUtils.permission("MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Flips the engine's mute state and then reads it back, so the icon
                            // follows the engine rather than a local flag.
                            mITRTCVideoCall.setMicMute(!mITRTCVideoCall.isMicMute());
                            if (mITRTCVideoCall.isMicMute()) {
                                mBinding.ivAudioEnable.setImageResource(R.drawable.trtc_call_audio_mute);
                            } else {
                                mBinding.ivAudioEnable.setImageResource(R.drawable.trtc_call_audio_enable);
                            }
                        }

                        @Override
                        public void onDenied() {
                            Toast.makeText(BaseApplication.getInstance(),
                                    getString(R.string.trtc_call_audio_permission_denied), Toast.LENGTH_SHORT).show();
                        }
                    }).request();

        } else if (v.getId() == R.id.ivHandsFree) {
            // In a video call this button switches between cameras, matching the camera-switch
            // icon set in switchLocalCallType; otherwise it toggles hands-free and updates the
            // icon from the engine state.
            if (mCallType == 2) {
                mITRTCVideoCall.switchCamera(!mITRTCVideoCall.isUseFrontCamera());
            } else {
                mITRTCVideoCall.setHandsFree(!mITRTCVideoCall.isHandsFree());
                if (mITRTCVideoCall.isHandsFree()) {
                    mBinding.ivHandsFree.setImageResource(R.drawable.trtc_call_handsfree_enable);
                } else {
                    mBinding.ivHandsFree.setImageResource(R.drawable.trtc_call_handsfree_disable);
                }
            }
        }
    }

    public void startRingtone() {
        // Pattern {0, 1000, 1000} with repeat index 0: no delay, vibrate 1 s, pause 1 s, then loop
        // from the start until cancel is called.
        mVibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        mRingtone.play();
    }

    public void stopRingtone() {
        mVibrator.cancel();
        mRingtone.stop();
    }

    /**
     * Gets or allocates the local user's view, opens the camera into it and syncs the two button
     * icons; if no view is obtained, the camera is not opened and the icons are left unchanged.
     */
    public void switchLocalCallType() {
        // 设置本地视频
        VideoCallView callView = addUserToManager(mSelfModel);
        if (callView == null) {
            return;
        }
        mITRTCVideoCall.openCamera(true, callView.getVideoView());
        mBinding.videoCallManager.setVisibility(View.VISIBLE);
        mBinding.ivHandsFree.setImageResource(R.drawable.trtc_call_camera_switch);

        // The icon is taken from the engine's current mute state rather than assumed to be
        // unmuted.
        if (mITRTCVideoCall.isMicMute()) {
            mBinding.ivAudioEnable.setImageResource(R.drawable.trtc_call_audio_mute);
        } else {
            mBinding.ivAudioEnable.setImageResource(R.drawable.trtc_call_audio_enable);
        }
    }


    /**
     * Reached from accept and from every onUserEnter; the guard in showTimeCount keeps repeated
     * calls from resetting the duration.
     */
    public void showCallingView() {
        mBinding.ivDialingUp.setVisibility(View.GONE);
        mBinding.ivHangUp.setVisibility(View.GONE);
        mBinding.groupCallingInfo.setVisibility(View.GONE);

        AnimationDrawable callingDrawable = (AnimationDrawable) mBinding.ivCallingLoading.getDrawable();
        callingDrawable.stop();

        mBinding.groupCallingAction.setVisibility(View.VISIBLE);

        showTimeCount();
        stopRingtone();
    }

    private void showTimeCount() {
        // If the timer is already running, return, so a second user entering does not restart the
        // count at 00:00.
        if (mTimeRunnable != null) {
            return;
        }
        mTimeCount = 0;
        mBinding.tvDialingDuration.setText(getShowTime(mTimeCount));
        if (mTimeRunnable == null) {
            // Each tick bumps the count, hands the text to the UI thread and reposts itself 1000
            // ms later, so the chain continues until stopTimeCount removes it.
            mTimeRunnable = () -> {
                mTimeCount++;
                runOnUiThread(() -> {
                    mBinding.tvDialingDuration.setText(getShowTime(mTimeCount));
                });
                mTimeHandler.postDelayed(mTimeRunnable, 1000);
            };
        }
        // The first tick comes 1 s after start; 00:00 was already shown above.
        mTimeHandler.postDelayed(mTimeRunnable, 1000);
    }

    private void stopTimeCount() {
        // Nulling the runnable lets a later showTimeCount start a fresh count.
        mTimeHandler.removeCallbacks(mTimeRunnable);
        mTimeRunnable = null;
    }

    /** Stops the timer and quits its thread, once initView has made them. */
    private void quitTimer() {
        if (mTimeHandler != null) {
            stopTimeCount();
            mTimeHandlerThread.quit();
        }
    }

    private String getShowTime(int count) {
        // Minutes are not wrapped into hours: 125 s gives "02:05" and 3725 s gives "62:05",
        // because %02d is only a minimum width.
        return String.format("%02d:%02d", count / 60, count % 60);
    }

    private VideoCallView addUserToManager(UserModel model) {
        // Reuses an existing view for this id, so repeated enter events do not allocate a second
        // view; the result may still be null, which switchLocalCallType checks.
        VideoCallView callView = mBinding.videoCallManager.findCloudViewView(model.getUserId());
        if (callView == null) {
            callView = mBinding.videoCallManager.allocCloudVideoView(model.getUserId());
        }
        return callView;
    }

    /**
     * Some callbacks hop to the UI thread with runOnUiThread before touching views and the map;
     * onLineBusy and onUserVideoAvailable act on whichever thread delivers them.
     */
    private TRTCVideoCallListener mTRTCVideoCallListener = new TRTCVideoCallListener() {
        @Override
        public void onError(final int errorCode, final String errorMsg) {
            stopCameraAndFinish();
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        @Override
        public void onUserEnter(final String userId) {
            LogUtils.dTag(TAG, "onUserEnter >>> " + userId);
            runOnUiThread(() -> {
                showCallingView();
                // Only the id is known here, so a placeholder model uses the id as the name with
                // an empty head URL. It replaces mCallUserModel and overwrites any map entry with
                // the same id.
                UserModel model = new UserModel();
                model.setUserId(userId);
                model.setUsername(userId);
                model.setHeadUrl("");
                mCallUserModel = model;

                mCallUserModelMap.put(model.getUserId(), model);

                addUserToManager(model);
            });
        }

        @Override
        public void onUserLeave(final String userId) {
            LogUtils.dTag(TAG, "onUserLeave >>> " + userId);
            runOnUiThread(() -> {
                // Frees the leaving user's view and forgets the user, but the screen stays open;
                // closing is left to onCallEnd or a hang-up.
                mBinding.videoCallManager.recyclerCloudViewView(userId);

                mCallUserModelMap.remove(userId);
            });
        }

        @Override
        public void onReject(final String userId) {
            LogUtils.dTag(TAG, "onReject >>> " + userId);
            runOnUiThread(() -> {
                // Ids not in the map (already removed or never called) are ignored, so a repeated
                // reject shows no second toast.
                if (!mCallUserModelMap.containsKey(userId)) {
                    return;
                }

                mBinding.videoCallManager.recyclerCloudViewView(userId);
                mCallUserModelMap.remove(userId);
                Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_call_reject_tips), Toast.LENGTH_SHORT).show();
            });
        }

        @Override
        public void onNoResp(final String userId) {
            LogUtils.dTag(TAG, " onNoResp >>> " + userId);
            runOnUiThread(() -> {
                // Same filter as onReject, but with no toast.
                if (!mCallUserModelMap.containsKey(userId)) {
                    return;
                }
                mBinding.videoCallManager.recyclerCloudViewView(userId);
                mCallUserModelMap.remove(userId);
            });
        }

        @Override
        public void onLineBusy(String userId) {
            LogUtils.dTag(TAG, " onLineBusy >>> " + userId);
            // Unknown ids leave views and the map untouched.
            if (!mCallUserModelMap.containsKey(userId)) {
                return;
            }
            mBinding.videoCallManager.recyclerCloudViewView(userId);
            mCallUserModelMap.remove(userId);
        }

        @Override
        public void onCallingCancel() {
            LogUtils.dTag(TAG, " onCallingCancel >>> ");
            // Cancel and timeout close the screen the same way as call end and errors.
            stopCameraAndFinish();
        }

        @Override
        public void onCallingTimeout() {
            LogUtils.dTag(TAG, " onCallingTimeout >>> ");
            stopCameraAndFinish();
        }

        @Override
        public void onCallEnd() {
            stopCameraAndFinish();
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            LogUtils.dTag(TAG, " onUserVideoAvailable >>> userId: " + userId + " available: " + isVideoAvailable);
            // Only users that already own a view, from onUserEnter or the local allocation, get
            // their stream bound or unbound; other events are dropped.
            VideoCallView itemView = mBinding.videoCallManager.findCloudViewView(userId);
            if (itemView != null) {
                if (isVideoAvailable) {
                    mITRTCVideoCall.startRemoteView(userId, itemView.getVideoView());
                } else {
                    mITRTCVideoCall.stopRemoteView(userId);
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void switchCallType(int callType) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }

        @Override
        public void switchTypeResponse(int resultCode) {

        }
    };

    @Override
    public void onBackPressed() {
        LogUtils.dTag(TAG, "onBackPressed >>> ");
        // The engine hangs up first, then the screen is torn down; super.onBackPressed still runs
        // afterwards.
        mITRTCVideoCall.hangup();

        stopCameraAndFinish();

        super.onBackPressed();
    }

    private void stopCameraAndFinish() {
        // 发送通话结束事件
        RxBus.getDefault().post(new CallRefreshAction());

        // The timer must be stopped before its thread quits, so no tick runs against a dead
        // looper. A call that fails while initView still runs ends here before the timer exists.
        quitTimer();
        // Mute is reset to off before the camera closes, so the engine is left unmuted when this
        // screen ends.
        mITRTCVideoCall.setMicMute(false);
        mITRTCVideoCall.closeCamera();    // 关闭摄像头

        // Removing the listener stops later engine events from reaching this finishing activity.
        mITRTCVideoCall.removeListener(mTRTCVideoCallListener);
        finish();
    }

    @Override
    protected void onDestroy() {
        LogUtils.dTag(TAG, "onDestroy >>> ");
        // Stops ring and vibration again for exits that never reached stopRingtone, such as
        // onCallingCancel or onCallEnd arriving while still ringing; the null checks cover
        // destruction before initView set these fields.
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mRingtone != null) {
            mRingtone.stop();
        }
        if (mITRTCVideoCall != null) {
            mITRTCVideoCall.removeListener(mTRTCVideoCallListener);
        }
        // Covers destruction that did not pass through stopCameraAndFinish; the check inside
        // quitTimer handles a timer that was never created.
        quitTimer();
        super.onDestroy();
    }

}
