/*
 * Runs the one-to-one audio call screen for both the calling side and the side being called.
 * onCreate requests permissions, reads the role, call type and peer from the intent, and then
 * initView builds the layout, registers a listener on the shared call instance, places the call on
 * the outgoing side, starts the timer thread and rings. Listener callbacks then drive the screen:
 * a joining user switches it to the in-call view and starts a per-second counter, while error,
 * cancel, timeout and call end all go through stopCameraAndFinish. mCallUserModelMap holds the
 * peers whose views are recycled on reject, no response, busy or leave.
 */
package com.tencent.liteav.videocall;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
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
import com.tencent.kit.databinding.TrtcActivityAudioCallBinding;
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

public class TRTCAudioCallActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "TRTCVideoCall";

    /**
     * Requested as a group both in onCreate and again before answering in onClick.
     */
    private String mRuntimePermission[] = {"CAMERA", "MICROPHONE"};

    private ITRTCVideoCall mITRTCVideoCall;

    /**
     * Peers keyed by user id. The reject, no-response and busy callbacks act only on ids present
     * here, and each removes the entry once handled.
     */
    private Map<String, UserModel> mCallUserModelMap = new HashMap<>();

    /**
     * Profile of the current user from ProfileManager; its id names the local view in
     * videoCallManager.
     */
    private UserModel mSelfModel;
    // 呼叫角色，1 为被叫
    private int mCallRole;

    // 呼叫类型
    private int mCallType = 2;
    // 主动呼叫方
    private UserModel mSponsorUserModel;

    // 被叫方
    private UserModel mCallUserModel;

    // 时间计时器
    private int mTimeCount;
    /**
     * Non-null only while the counter chain is scheduled; showTimeCount uses this as its guard,
     * and stopTimeCount clears it.
     */
    private Runnable mTimeRunnable;
    /**
     * Handler on mTimeHandlerThread's looper, so ticks run off the UI thread. Both stay null until
     * initView creates them, which quitTimer checks.
     */
    private Handler mTimeHandler;
    private HandlerThread mTimeHandlerThread;

    // 震动线程器
    private Vibrator mVibrator;
    // 铃声播放器
    private Ringtone mRingtone;
    private TrtcActivityAudioCallBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        // getExtrasFromIntent must run before initView, because initView reads the role, the call
        // type and both user models.
        checkRuntimePermission();
        getExtrasFromIntent();
        initView();
    }

    private void getExtrasFromIntent() {
        LogUtils.dTag(TAG, "getExtrasFromIntent >>> ");
        Intent intent = getIntent();
        mSelfModel = ProfileManager.getInstance().getUserModel();

        mCallRole = intent.getIntExtra("callRole", 1);
        mCallType = intent.getIntExtra("callType", 2);

        // On the incoming side the sponsor comes from a different extra and is not added to the
        // map. On the outgoing side the callee is added, so later callbacks about that id can find
        // it.
        if (mCallRole == 1) {
            mSponsorUserModel = (UserModel) intent.getSerializableExtra("beingcall_user_model");
        } else {
            mCallUserModel = (UserModel) intent.getSerializableExtra("user_model");
            if(null != mCallUserModel){
                mCallUserModelMap.put(mCallUserModel.getUserId(), mCallUserModel);
            }
        }
    }

    private void checkRuntimePermission() {
        // The screen keeps loading whatever the result; denial only produces a toast.
        PermissionUtils.permission(mRuntimePermission)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only a non-empty denied list triggers the toast.
                        if (permissionsDenied.size() != 0) {
                            Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_call_permission_denied), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).request();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.trtc_activity_audio_call);
        // The loading image's drawable must be an AnimationDrawable for this cast. showCallingView
        // later stops the same animation.
        AnimationDrawable drawable = (AnimationDrawable) mBinding.ivCallingAudioLoading.getDrawable();
        drawable.start();

        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The device's default ringtone; startRingtone plays it and stopRingtone stops it.
        mRingtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));

        // 监听通话回调事件
        mITRTCVideoCall = TRTCVideoCallImpl.sharedInstance(this);

        // Removed in stopCameraAndFinish, and again in onDestroy for exits that skip it.
        mITRTCVideoCall.addListener(mTRTCVideoCallListener);

        // Incoming call: show the sponsor's name and avatar plus the answer button. Hang-up here
        // rejects the invitation rather than ending an active call.
        if (mCallRole == 1) {
            mBinding.tvCallingAudioState.setText(R.string.trtc_call_being_audio_called_msg);
            mBinding.tvSponsorName.setText(mSponsorUserModel.getUsername());
            String imageUrl = TUIConst.getImagePrefix() + mSponsorUserModel.getHeadUrl();
            GlideApp.with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.bibf_default_avatar_institute)
                    .error(R.drawable.bibf_default_avatar_institute)
                    .into(mBinding.ivSponsorAvatar);
            mBinding.ivDialingUp.setVisibility(View.VISIBLE);
            mBinding.ivHangUp.setOnClickListener(v -> {
                stopRingtone();
                mITRTCVideoCall.reject();
                stopCameraAndFinish();
            });
        } else {
            // Outgoing call: the peer's name and avatar are shown only when the intent supplied a
            // model.
            if (mCallUserModel != null){
                mBinding.tvSponsorName.setText(mCallUserModel.getUsername());
                String imageUrl = TUIConst.getImagePrefix() + mCallUserModel.getHeadUrl();
                GlideApp.with(this)
                        .load(imageUrl)
                        .placeholder(R.drawable.bibf_default_avatar_institute)
                        .error(R.drawable.bibf_default_avatar_institute)
                        .into(mBinding.ivSponsorAvatar);

                mITRTCVideoCall.setCurSponsorForMe(mCallUserModel.getUserId());
            }
            mBinding.tvCallingAudioState.setText(R.string.trtc_call_called_msg);
            // 一对一呼叫
            mITRTCVideoCall.call(mCallUserModel.getUserId(), mCallType);

            mBinding.ivDialingUp.setVisibility(View.GONE);
            // Before the peer answers, hang-up cancels the outgoing invitation.
            mBinding.ivHangUp.setOnClickListener(v -> {
                stopRingtone();
                mITRTCVideoCall.cancel();
                stopCameraAndFinish();
            });
        }
        // Tells videoCallManager which user id belongs to this device.
        mBinding.videoCallManager.setMySelfUserId(mSelfModel.getUserId());

        // These four buttons route to onClick; ivHangUp keeps the role-specific lambda set above.
        mBinding.ivAudioEnable.setOnClickListener(this);
        mBinding.ivCallHangOut.setOnClickListener(this);
        mBinding.ivHandsFree.setOnClickListener(this);
        mBinding.ivDialingUp.setOnClickListener(this);

        // 通话计时器
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        // The thread must be started before getLooper is called, or there is no looper to bind the
        // handler to.
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        // 切换通话类型
        switchLocalCallType();

        // 震动手机和播放铃声
        startRingtone();
    }

    @Override
    public void onClick(View view) {
        // Answering asks for the permissions again. The call is accepted and the in-call view
        // shown only after they are granted.
        if (view.getId() == R.id.ivDialingUp) {
            // 接听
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
                                Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_call_permission_denied), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).request();
        } else if (view.getId() == R.id.iv_call_hang_out) {
            // Goes through onBackPressed, so the call is hung up and the screen finished.
            onBackPressed();
        } else if (view.getId() == R.id.ivAudioEnable) {
            // 静音
            PermissionUtils.permission("MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Toggles the mute state and then reads it back, so the icon follows
                            // what the call instance reports.
                            mITRTCVideoCall.setMicMute(!mITRTCVideoCall.isMicMute());
                            if (mITRTCVideoCall.isMicMute()) {
                                mBinding.ivAudioEnable.setImageResource(R.drawable.trtc_call_audio_mute);
                            } else {
                                mBinding.ivAudioEnable.setImageResource(R.drawable.trtc_call_audio_enable);
                            }
                        }

                        @Override
                        public void onDenied() {
                            Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_call_audio_permission_denied), Toast.LENGTH_SHORT).show();
                        }
                    }).request();
        } else if (view.getId() == R.id.ivHandsFree) {
            // With call type 2 the same button flips between the front and back camera. Otherwise
            // it toggles the speaker and updates the icon from the state read back.
            if (mCallType == 2) {
                // 摄像头切换
                mITRTCVideoCall.switchCamera(!mITRTCVideoCall.isUseFrontCamera());
            } else {
                // 免提开关
                mITRTCVideoCall.setHandsFree(!mITRTCVideoCall.isHandsFree());
                if (mITRTCVideoCall.isHandsFree()) {
                    mBinding.ivHandsFree.setImageResource(R.drawable.trtc_call_handsfree_enable);
                } else {
                    mBinding.ivHandsFree.setImageResource(R.drawable.trtc_call_handsfree_disable);
                }
            }
        }
    }

    /**
     * 播放铃声与震动
     */
    public void startRingtone() {
        // No start delay, vibrate 1000 ms, pause 1000 ms. Repeat index 0 loops the whole pattern
        // until stopRingtone or onDestroy cancels it.
        long[] pattern = {0, 1000, 1000};
        mVibrator.vibrate(pattern, 0);
        mRingtone.play();
    }

    /**
     * 关闭铃声与震动
     */
    public void stopRingtone() {
        mVibrator.cancel();
        mRingtone.stop();
    }

    /**
     * 初始化本地语音通话界面
     */
    public void switchLocalCallType() {

        // 增加自己的模型到通话管理器中
        VideoCallView videoCallView = addUserToManager(mSelfModel);
        // Without a local view the method stops here, so the camera is not closed and the mute and
        // hands-free icons keep their layout defaults.
        if (videoCallView == null) {
            return;
        }

        // 语音通话的模式要关闭camera采集防止画面采集显示
        mITRTCVideoCall.closeCamera();

        // Audio mode shows the sponsor's name and avatar and hides the video grid.
        mBinding.groupSponsorInfo.setVisibility(View.VISIBLE);
        mBinding.videoCallManager.setVisibility(View.GONE);

        // The icons are set from the shared call instance's current state, which may carry over
        // from earlier use of that instance.
        if (mITRTCVideoCall.isHandsFree()) {
            mBinding.ivHandsFree.setImageResource(R.drawable.trtc_call_handsfree_enable);
        } else {
            mBinding.ivHandsFree.setImageResource(R.drawable.trtc_call_handsfree_disable);
        }

        LogUtils.dTag(TAG, " isMicMute >>> " + mITRTCVideoCall.isMicMute());
        if (mITRTCVideoCall.isMicMute()) {
            mBinding.ivAudioEnable.setImageResource(R.drawable.trtc_call_audio_mute);
        } else {
            mBinding.ivAudioEnable.setImageResource(R.drawable.trtc_call_audio_enable);
        }
    }


    /**
     * Reached both from answering and from onUserEnter. The guard in showTimeCount keeps a second
     * call from starting a second counter.
     */
    public void showCallingView() {
        mBinding.ivDialingUp.setVisibility(View.GONE);
        mBinding.ivHangUp.setVisibility(View.GONE);

        mBinding.groupAudioCallState.setVisibility(View.GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mBinding.ivCallingAudioLoading.getDrawable();
        animationDrawable.stop();

        mBinding.groupCallingAction.setVisibility(View.VISIBLE);

        showTimeCount();

        stopRingtone();
    }

    private void showTimeCount() {
        // Returns when a counter is already running, so the count is not reset to zero by a
        // repeated call.
        if (mTimeRunnable != null) return;
        mTimeCount = 0;
        mBinding.tvDialingDuration.setText(getShowTime(mTimeCount));
        if (mTimeRunnable == null) {
            // Each tick runs on the timer thread. It adds one second, posts the new text to the UI
            // thread, and schedules itself again 1000 ms later.
            mTimeRunnable = () -> {
                mTimeCount += 1;
                runOnUiThread(() -> mBinding.tvDialingDuration.setText(getShowTime(mTimeCount)));
                mTimeHandler.postDelayed(mTimeRunnable, 1000);
            };
        }
        // The first tick comes after one second, so the label shows 00:00 and then 00:01.
        mTimeHandler.postDelayed(mTimeRunnable, 1000);
    }

    private void stopTimeCount() {
        // Removing the callbacks and clearing the field lets a later showTimeCount start again
        // from zero.
        mTimeHandler.removeCallbacks(mTimeRunnable);
        mTimeRunnable = null;
    }

    /** Stops the timer and quits its thread, once initView has made them. */
    private void quitTimer() {
        if (mTimeHandler != null) {
            stopTimeCount();
            // The looper is quit only after pending ticks are removed.
            mTimeHandlerThread.quit();
        }
    }

    private String getShowTime(int seconds) {
        // Minutes are seconds / 60 and are not wrapped at 60. For example, 125 gives "02:05" and
        // 3600 gives "60:00".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private VideoCallView addUserToManager(UserModel selfModel) {
        // Reuses a view already allocated for this id and allocates one only when none exists, so
        // repeated calls for one user give one view.
        VideoCallView videoCallView = mBinding.videoCallManager.findCloudViewView(selfModel.getUserId());
        if (videoCallView == null) {
            videoCallView = mBinding.videoCallManager.allocCloudVideoView(selfModel.getUserId());
        }
        return videoCallView;
    }

    @Override
    public void onBackPressed() {
        // Hang up first, then release and finish; the super call follows the normal back handling.
        mITRTCVideoCall.hangup();
        stopCameraAndFinish();
        super.onBackPressed();
    }

    /**
     * 挂断，拒绝后，操作取消
     */
    private void stopCameraAndFinish() {
        // Lets subscribers on the bus react to the call screen closing.
        RxBus.getDefault().post(new CallRefreshAction());
        // A call that fails while initView still runs ends here before the timer exists.
        quitTimer();
        // The call instance is shared, so mute is cleared here to keep it from carrying into the
        // next call.
        mITRTCVideoCall.setMicMute(false);
        mITRTCVideoCall.closeCamera();
        // Unregistering stops later callbacks from reaching this finished screen.
        mITRTCVideoCall.removeListener(mTRTCVideoCallListener);
        finish();
    }

    /**
     * Receives events from the shared call instance. Most handlers move UI work onto the UI thread
     * with runOnUiThread.
     */
    private TRTCVideoCallListener mTRTCVideoCallListener = new TRTCVideoCallListener() {
        @Override
        public void onError(int errCode, String errInfo) {
            // Any error closes the screen and releases the timer, mic and camera state.
            stopCameraAndFinish();
        }

        @Override
        public void onUserEnter(String userId) {
            LogUtils.dTag(TAG, "onUserEnter >>> " + userId);
            runOnUiThread(() -> {
                // A joining user means the call is live: switch to the in-call view, start the
                // counter and stop ringing.
                showCallingView();
                // 管理userModel
                UserModel userModel = new UserModel();
                userModel.setUserId(userId);
                userModel.setUsername(userId);
                userModel.setHeadUrl("");
                mCallUserModel = userModel;
                // Recorded so that a later leave, reject or no-response for this id can find it.
                mCallUserModelMap.put(userModel.getUserId(), userModel);
                addUserToManager(userModel);
            });
        }

        @Override
        public void onUserLeave(String userId) {
            LogUtils.dTag(TAG, "onUserLeave >>> " + userId);
            runOnUiThread(() -> {
                // The view and map entry are removed, but the screen stays open; closing comes
                // from onCallEnd.
                mBinding.videoCallManager.recyclerCloudViewView(userId);
                mCallUserModelMap.remove(userId);
            });
        }

        @Override
        public void onReject(String userId) {
            LogUtils.dTag(TAG, "onReject >>> " + userId);
            runOnUiThread(() -> {
                // Unknown ids are ignored, so a toast appears only for a peer this screen is
                // tracking.
                if (mCallUserModelMap.containsKey(userId)) {
                    mBinding.videoCallManager.recyclerCloudViewView(userId);
                    mCallUserModelMap.remove(userId);
                    Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_call_reject_tips), Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onNoResp(String userId) {
            LogUtils.dTag(TAG, " onNoResp >>> " + userId);
            runOnUiThread(() -> {
                // Same cleanup as reject, without the toast.
                if (mCallUserModelMap.containsKey(userId)) {
                    mBinding.videoCallManager.recyclerCloudViewView(userId);
                    mCallUserModelMap.remove(userId);
                }
            });
        }

        @Override
        public void onLineBusy(String userId) {
            LogUtils.dTag(TAG, " onLineBusy >>> " + userId);
            // Same cleanup again, applied directly without posting to the UI thread.
            if (mCallUserModelMap.containsKey(userId)) {
                mBinding.videoCallManager.recyclerCloudViewView(userId);
                mCallUserModelMap.remove(userId);
            }
        }

        @Override
        public void onCallingCancel() {
            LogUtils.dTag(TAG, " onCallingCancel >>> ");
            // The other side cancelled the invitation, so this screen closes.
            stopCameraAndFinish();
        }

        @Override
        public void onCallingTimeout() {
            LogUtils.dTag(TAG, " onCallingTimeout >>> ");
            // Nobody answered in time, so the screen closes.
            stopCameraAndFinish();
        }

        @Override
        public void onCallEnd() {
            // The call ended from either side, so the screen closes.
            stopCameraAndFinish();
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            LogUtils.dTag(TAG, " onUserVideoAvailable >>> " + "userId: " + userId + " available: " + isVideoAvailable);
            // Rendering starts or stops only for users that already have a view in
            // videoCallManager.
            VideoCallView videoCallView = mBinding.videoCallManager.findCloudViewView(userId);
            if (videoCallView != null) {
                if (isVideoAvailable) {
                    mITRTCVideoCall.startRemoteView(userId, videoCallView.getVideoView());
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
        public void switchTypeResponse(int type) {

        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }
    };

    @Override
    protected void onDestroy() {
        LogUtils.dTag(TAG, "onDestroy >>> ");
        // Each release is null-checked, so onDestroy can repeat the work of stopCameraAndFinish.
        // It also silences ringing on exits that never went through showCallingView or
        // stopRingtone.
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mRingtone != null) {
            mRingtone.stop();
        }
        if (mITRTCVideoCall != null) {
            mITRTCVideoCall.removeListener(mTRTCVideoCallListener);
        }
        quitTimer();
        super.onDestroy();
    }
}
