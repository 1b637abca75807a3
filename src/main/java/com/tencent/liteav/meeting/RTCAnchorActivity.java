/*
 * Runs the host side of a video meeting: it reads the meeting parameters from the launching
 * Intent, joins a TRTC room as anchor with camera and microphone, and drives a duration
 * chronometer, tool bars, screen sharing and a barrage of hand-raise notices. RTCViewModel holds
 * the participant state and the server-side meeting calls, and its LiveData observers push changes
 * into the video layout and the remote-user sheet. Commands to participants go out as MeetingCmd
 * text on the IM group conversation named by the meeting id. Incoming commands arrive both as TRTC
 * custom messages and as IM messages, and both end in parseRecvCustomCmdMsg. Screen sharing, the
 * floating window and the camera button all share the mIsScreenCaptured flag. exitRoom tears
 * everything down, and mTRTCCloud becoming null marks that teardown as done.
 */
package com.tencent.liteav.meeting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.core.BaseApplication;
import com.renrezo.core.componets.sheet.BaseListSheetDialog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.kit.R;
import com.tencent.kit.databinding.TrtcActivityAnchorBinding;
import com.tencent.liteav.TRTCKit;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.meeting.componet.copyright.CopyrightDetailFragment;
import com.tencent.liteav.meeting.componet.remote.BarrageView;
import com.tencent.liteav.meeting.componet.remote.OnRemoteManagerListener;
import com.tencent.liteav.meeting.componet.remote.RemoteUserFragment;
import com.tencent.liteav.meeting.componet.video.RTCVideoView;
import com.tencent.liteav.meeting.interf.RTCCloudImplListener;
import com.tencent.liteav.meeting.interf.RTCCloudListener;
import com.tencent.liteav.meeting.module.MeetingCmd;
import com.tencent.liteav.meeting.module.config.ConfigHelper;
import com.tencent.liteav.meeting.module.config.VideoConfig;
import com.tencent.liteav.meeting.net.RTCScreenService;
import com.tencent.liteav.meeting.net.RTCViewModel;
import com.tencent.tim.TUIKit;
import com.tencent.tim.base.IMEventListener;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;
import com.tencent.user.ProfileManager;
import com.tencent.user.UserModel;
import com.utils.BarUtils;
import com.utils.CollectionUtils;
import com.utils.GsonUtils;
import com.utils.LogUtils;
import com.utils.PermissionUtils;
import com.utils.ScreenUtils;
import com.utils.ServiceUtils;
import com.utils.TimeUtils;
import com.utils.constant.PushConstants;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives room events through the RTCCloudImplListener methods below; enterRoom passes this
 * activity to the RTCCloudListener it registers with the SDK, and the IM listener field at the end
 * feeds the same command parser.
 */
public class RTCAnchorActivity extends AppCompatActivity implements View.OnClickListener, RTCCloudImplListener {
    private static final String TAG = "RTCAnchorActivity";
    /**
     * Shared SDK instance obtained in enterRoom and set to null in exitRoom; exitRoom uses that
     * null as its marker that teardown already ran.
     */
    private TRTCCloud               mTRTCCloud;
    private TrtcActivityAnchorBinding mBinding;
    private RTCViewModel mViewModel;
    /**
     * Host-mode remote user sheet created in initView; besides listing users it remembers the
     * audience user currently on the mic, which onRemoteUserLeaveRoom reads back.
     */
    private RemoteUserFragment mRemoteUserFragment;
    /**
     * Created lazily in initViewObserver, fed book details by the mBookDetailBean observer, opened
     * by clicks on the view with id "view", and dismissed in onStop.
     */
    private CopyrightDetailFragment mCopyrightDetailFragment;


    // 权限列表
    private String[] mRuntimePermission = { "STORAGE", "CAMERA", "MICROPHONE"};
    // 房间号
    private int mMeetingId;
    /**
     * Meeting start in epoch milliseconds from the extras, 0 when absent; it is the chronometer
     * base when positive and the reference for the duration passed to meetingEnd.
     */
    private long mStartTime;
    /**
     * Scheduled end in epoch milliseconds; the chronometer tick compares the current time with it,
     * and extending the meeting adds 600000 ms to it.
     */
    private long mEndTime;
    /**
     * Camera that every startLocalPreview call in this class opens; switchCamera flips it so later
     * restarts keep the chosen camera.
     */
    private boolean mIsFrontCamera  = true;
    /**
     * Content id passed to getBookDetail in initViewObserver; may be null when the extra is
     * missing.
     */
    private String mContentId ;
    /**
     * Shown as the title only when non-empty; otherwise the layout text stays as inflated.
     */
    private String mContentTitle ;

    /**
     * Local user model; its enableAudio and enableVideo values (1 on, anything else off) decide
     * the next toggle in onClick and whether stopScreenCapture restarts the camera.
     */
    private UserModel mMineUser;

    // 底部弹出动画工具栏和文本消息
    private Animation mTopIn, mTopOut, mBottomIn, mBottomOut;
    /**
     * Built and started in initView with a 1000 ms interval and two visible items; showHandsUp
     * appends to it and exitRoom destroys it.
     */
    private BarrageView mBarrageView;

    /**
     * Becomes true only in showFloatingWindow, after the SDK reports capture started, and false in
     * hideFloatingWindow or on error -1308, so it stays false between startScreenCapture and
     * onScreenCaptureStarted.
     */
    private boolean mIsScreenCaptured = false;// 是否正在屏幕共享
    /**
     * Inflated in startScreenCapture, added to the WindowManager in showFloatingWindow, and
     * removed and set to null in hideFloatingWindow; a click on it stops sharing.
     */
    private View mFloatingWindow;

    /**
     * Single slot for the current confirmation dialog; the tick listener, onClick,
     * showStopScreenDialog and onExitRoom dismiss the previous one before putting a new one here.
     */
    private CommonDialog    mConfirmDialog;
    /**
     * Built on the first back press and reused afterwards.
     */
    private BaseListSheetDialog mExitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        // The order matters. getExtrasFromIntent fills mMeetingId and mMineUser, which initView
        // and enterRoom both read. initView creates mBinding, which enterRoom needs for the
        // preview view. The permission request is asynchronous and does not block the steps after
        // it. Without extras the screen is finishing and goes no further.
        checkRuntimePermission();
        getExtrasFromIntent();
        if (isFinishing()) {
            return;
        }
        initView();
        enterRoom();
    }

    /**
     * 获取传入参数
     */
    private void getExtrasFromIntent() {
        // With extras present, a missing key yields the Bundle default: 0 for roomId, the explicit
        // 0 for the times, and null for the strings.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mMeetingId = extras.getInt("roomId");
            mStartTime = extras.getLong("meetingStartTime", 0);
            mEndTime = extras.getLong("meetingEndTime", 0);
            mContentId = extras.getString("contentId");
            mContentTitle = extras.getString("contentTitle");
            // The user model from ProfileManager is given audio 1, video 0 and hands time -1;
            // onClick reads these flags later to choose the next toggle, so the first press on the
            // video button asks to turn video on.
            mMineUser = ProfileManager.getInstance().getUserModel();
            mMineUser.setEnableAudio(1);
            mMineUser.setEnableVideo(0);
            mMineUser.setHandsTime(-1);
        } else {
            Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_meeting_parameters_invalid),
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 权限检查
     */
    private void checkRuntimePermission() {
        // Requests the storage, camera and microphone groups; a full grant initializes the TUIKit
        // cache path, and onCreate continues without waiting for the answer.
        PermissionUtils.permission(mRuntimePermission).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                TUIKit.initCachePath();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The denied list is only scanned for RECORD_AUDIO, so a denied camera or storage
                // permission gives no message here.
                if (permissionsDenied.size() != 0) {
                    for (String permission : permissionsDenied) {
                        if (TextUtils.equals(Manifest.permission.RECORD_AUDIO, permission)) {
                            Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_call_audio_permission_denied),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }).request();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // setContentView through DataBindingUtil both inflates the layout and sets it as content;
        // the activity-scoped view model gets the meeting id before any of its other calls below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.trtc_activity_anchor);
        mViewModel = new ViewModelProvider(this).get(RTCViewModel.class);
        mViewModel.setMeetingId(mMeetingId);

        // 设置时间
        mBinding.trtcTvRoomDuration.setOnChronometerTickListener(chronometer -> {
            // Each tick redraws the duration from the base set below rather than using the
            // chronometer's own text.
            mBinding.trtcTvRoomDuration.setText(TimeUtils.getMeetingDuration(chronometer.getBase()));
            LogUtils.dTag(TAG, "OnChronometerTick >>> "+(System.currentTimeMillis() - mEndTime) / 1000);

            // The elapsed time past the scheduled end is cut to whole seconds and compared with
            // equality, so the prompt opens on the one tick whose value is exactly 600; for
            // example now = mEndTime + 600400 ms gives 600, ten minutes after the end.
            if ((System.currentTimeMillis() - mEndTime) / 1000 == 600) {
                dismissDialog();
                mConfirmDialog = new CommonBuilder(RTCAnchorActivity.this).
                        setTitle("")
                        .setMessage(getString(R.string.trtc_meeting_end_time_tips)).
                                setCancelText(getString(R.string.trtc_meeting_end_cancel))
                        .setConfirmText(getString(R.string.trtc_meeting_end_confirm))
                        .showCancel(true)
                        .setCancelable(false).setCancelableTouchOutside(false)
                        .setConfirmTextColor(getResources().getColor(R.color.color333))
                        .setConfirmListener(dialog -> {
                            // Confirming extends: the end moves forward by 600000 ms and the
                            // server is told the new end; since about 600 s had passed, the new
                            // difference is near 0, so the prompt returns ten minutes later and
                            // the 1200 s cutoff moves forward by the same amount.
                            mEndTime += 10 * 60 * 1000;
                            mViewModel.meetingExtend(mMeetingId, mEndTime);
                            dismissDialog();
                        })
                        .setCancelListener(dialog -> {
                            // Cancelling ends the meeting on the server with the elapsed time in
                            // milliseconds and a true flag; this branch does not call exitRoom
                            // itself.
                            mViewModel.meetingEnd(mMeetingId, mMineUser.getUserId(), System.currentTimeMillis() - mStartTime, true);
                            mConfirmDialog.dismiss();
                        })
                        .create();
                if (!mConfirmDialog.isShowing()) {
                    mConfirmDialog.show();
                }
            } else if ((System.currentTimeMillis() - mEndTime) / 1000 == 1200) {
                // Twenty minutes past the end (value exactly 1200) the meeting is ended with a
                // false flag and onExitRoom(-2) shows the "ended" dialog, which first dismisses
                // any prompt still open from the 600 s step.
                mViewModel.meetingEnd(mMeetingId, mMineUser.getUserId(), System.currentTimeMillis() - mStartTime, false);
                onExitRoom(-2);
            }

        });
        LogUtils.dTag(TAG, "mStartTime 开始的时间戳 >> "+mStartTime);

        // A missing start time makes the duration count from the moment this screen opened.
        if (mStartTime > 0) {
            mBinding.trtcTvRoomDuration.setBase(mStartTime);
        } else {
            mBinding.trtcTvRoomDuration.setBase(System.currentTimeMillis());
        }
        LogUtils.dTag(TAG, "mStartTime 开始了多少豪秒 >> "+mStartTime);
        // start() comes after setBase so the first tick already uses the chosen base.
        mBinding.trtcTvRoomDuration.start();  // 开始计时
        // 结束会议
        mBinding.trtcTvEndMeeting.setOnClickListener(this);

        // A null or empty title leaves the inflated title text unchanged.
        if (!TextUtils.isEmpty(mContentTitle)) {
            mBinding.trtcTvContentTitle.setText(mContentTitle);
        }

        mBinding.view.setOnClickListener(this);
        // 切换摄像头
        mBinding.trtcIvSwitchCamera.setOnClickListener(this);

        // 初始化视频渲染view
        mBinding.trtcVideoViewLayout.setAnchorUser(mMineUser);
        // A single tap on the video area toggles both tool bars through showToolBar.
        mBinding.trtcVideoViewLayout.setSingleTapListener(view -> showToolBar());

        // 开关视频与音频
        mBinding.trtcBtnMuteVideo.setOnClickListener(this);
        mBinding.trtcBtnMuteAudio.setOnClickListener(this);
        // 远端用户
        mBinding.trtcBtnRemoteUser.setOnClickListener(this);
        // 远端用户管理（主持人）
        mRemoteUserFragment = RemoteUserFragment.newInstance(true);
        // 屏幕共享
        mBinding.trtcTcScreenCapture.setOnClickListener(this);

        // 展示在房间
        mViewModel.onUserEnterRoom(mMineUser.getUserId(), true, 1);

        // Each host action becomes a MeetingCmd sent through sendCmdMsg; this listener sends
        // action types 4, 3, 2 and 5, onEnterRoom sends 7, and incoming types 1 and 6 are handled
        // in parseRecvCustomCmdMsg.
        mRemoteUserFragment.setRemoteManagerListener(new OnRemoteManagerListener() {
            @Override
            public void muteAllUserAudio() {
                MeetingCmd command = new MeetingCmd();
                command.setActionType(4);
                sendCmdMsg(command);
            }

            @Override
            public void openAllUserAudio() {
                MeetingCmd command = new MeetingCmd();
                command.setActionType(3);
                sendCmdMsg(command);
            }

            @Override
            public void setUserAudioAvailable(UserModel audience) {
                MeetingCmd command = new MeetingCmd();
                command.setActionType(2);
                // The requested state is the opposite of the user's current audio flag:
                // enableAudio 1 sends 0, any other value sends 1.
                command.setAvailable(audience.getEnableAudio() == 1? 0 : 1);
                command.setUserId(audience.getUserId());
                sendCmdMsg(command);
            }

            @Override
            public void onConnectRemoteVideo(UserModel audience, boolean showVideo) {
                MeetingCmd command = new MeetingCmd();
                command.setActionType(5);
                command.setUserId(audience.getUserId());
                // showVideo true sends 0 and also drops the on-mic view locally below; false sends
                // 1 and changes nothing locally.
                command.setAvailable(showVideo?0:1);// 1 表示连麦状态，0表示正常观看状态
                sendCmdMsg(command);
                // 停止播放连麦的视图
                if (showVideo) {
                    // Clears the on-mic user from both the layout and the sheet, stops pulling
                    // that user's video, and reports to the server via meetingOnline, as
                    // onRemoteUserLeaveRoom does for the same case.
                    mBinding.trtcVideoViewLayout.setAudienceUser(null);
                    mRemoteUserFragment.setAudienceUser(null);
                    mTRTCCloud.stopRemoteView(audience.getUserId());
                    mViewModel.meetingOnline(mMeetingId, "");
                }
            }
        });

        // 文本消息初始化
        mBarrageView = new BarrageView().init(this, mBinding.trtcLlBarrageContainer)
                .setIntervalTime(1000)
                .setVisibleCount(2)
                .setItemMargin(20)
                .start(1000);

        // Runs last because the observers use mBinding and mRemoteUserFragment, both set above.
        initViewObserver();
    }

    /**
     * 初始化View Observer
     */
    private void initViewObserver() {
        // Shows the list size twice: once alone and once over the global TRTCKit user list, e.g. 3
        // of 10 gives "3" and "(3/10)"; an empty list on either side only logs and leaves the
        // texts as they were.
        mViewModel.mLiveUserEvent.observe(this, userModels -> {
            if (!CollectionUtils.isEmpty(userModels) && !CollectionUtils.isEmpty(TRTCKit.mUserModel)) {
                LogUtils.dTag(TAG, "queryAll observer >>> "+userModels.size());
                mBinding.trtcTvRemoteUserCount.setText(String.valueOf(userModels.size()));
                mBinding.trtcTvMeetingCount.setText(String.format("(%d/%d)", userModels.size(),TRTCKit.mUserModel.size()));
            } else {
                LogUtils.dTag(TAG, "queryAll observer size 0>>> ");
            }
        });
        // A null audience value is ignored, so the places that drop the on-mic user clear the
        // layout and the sheet directly.
        mViewModel.mAudienceUserEvent.observe(this, audienceUser -> {
            if (audienceUser != null) {
                mBinding.trtcVideoViewLayout.setAudienceUser(audienceUser);
                mRemoteUserFragment.setAudienceUser(audienceUser);
            }
        });
        // Null anchor values are ignored; initView already set the local user as anchor.
        mViewModel.mAnchorUserEvent.observe(this, anchorUser -> {
            if (anchorUser != null) {
                mBinding.trtcVideoViewLayout.setAnchorUser(anchorUser);
            }
        });
        // Only a successful response tears down the room and closes the screen; a failed one
        // leaves the meeting running.
        mViewModel.mExitRoomLiveData.observe(this, response -> {
            if (response.isOk()) {
                exitRoom();
                finish();
            }
        });
        // getBookDetail is called before the observer is added; LiveData hands the latest value to
        // an observer once it becomes active, so a reply that has already arrived is still
        // delivered.
        if (mCopyrightDetailFragment == null) {
            mCopyrightDetailFragment = CopyrightDetailFragment.newInstance();
        }
        mViewModel.getBookDetail(mContentId);
        mViewModel.mBookDetailBean.observe(this, bookDetailBean -> mCopyrightDetailFragment.postData(bookDetailBean));
    }

    /**
     * 设置视频按钮切换显示
     *
     * @param enable enable
     */
    private void setVideoButtonState(boolean enable) {
        // Stores the flag as 1 or 0 on mMineUser, which onClick reads to pick the next toggle; the
        // camera switch is visible only while video is on, and the icon is tinted white or the
        // error color.
        mMineUser.setEnableVideo(enable?1:0);
        if (enable) {
            mBinding.trtcIvSwitchCamera.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_video_enable);
            // setCompoundDrawables uses the drawable's own bounds, so they are set here to its
            // minimum size or the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            mBinding.trtcBtnMuteVideo.setCompoundDrawables(null,drawable,null, null);
        } else {
            mBinding.trtcIvSwitchCamera.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_video_disable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_IN));
            mBinding.trtcBtnMuteVideo.setCompoundDrawables(null,drawable,null, null);
        }
    }

    /**
     * 设置音频按钮切换显示
     *
     * @param enable enable
     */
    private void setAudioButtonState(boolean enable) {
        // Same pattern as the video button, without a camera switch: stores 1 or 0 as the audio
        // flag and swaps the tinted icon.
        mMineUser.setEnableAudio(enable?1:0);
        if (enable) {
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_audio_enable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            mBinding.trtcBtnMuteAudio.setCompoundDrawables(null,drawable,null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_audio_disable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_IN));
            mBinding.trtcBtnMuteAudio.setCompoundDrawables(null,drawable,null, null);
        }
    }

    /**
     * 进入房间，并开启本地视频
     */
    private void enterRoom() {
        // The IM listener is added here and removed in exitRoom, so group commands reach
        // parseRecvCustomCmdMsg only while the room is active.
        TUIKit.addIMEventListener(mIMEventListener);
        // 初始化RTCCloud
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        // SDK callbacks reach this activity through the RTCCloudImplListener methods; exitRoom
        // clears this listener before destroying the shared instance.
        mTRTCCloud.setListener(new RTCCloudListener(this));
        // 进房
        TRTCCloudDef.TRTCParams trtcParams   = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = PushConstants.getSdkAppId();
        trtcParams.userId   = mMineUser.getUserId();
        trtcParams.roomId   = mMeetingId;
        trtcParams.userSig  = mMineUser.getUserSig();
        // Joins as anchor, so the local audio and video are published.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        // 开启音量回调
        mTRTCCloud.enableAudioVolumeEvaluation(200);
        // Remote audio is received automatically but remote video is not, so a remote picture
        // appears only after startRemoteView in onUserVideoAvailable.
        mTRTCCloud.setDefaultStreamRecvMode(true,false);
        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        // Fill crops the preview to cover the view; fit shows the whole frame with borders.
        if (videoConfig.isVideoFillMode()) {
            mTRTCCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        } else {
            mTRTCCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
        }
        // 重力感应模式
        if (videoConfig.isEnableGSensorMode()) {
            mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_UIFIXLAYOUT);
        } else {
            mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        }

        // 设置本地画面旋转角度
        mTRTCCloud.setLocalViewRotation(videoConfig.getLocalRotation());
        // Joining is asynchronous; its result comes back through onEnterRoom, where a negative
        // value leads to exit.
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // Microphone and camera preview start right away without waiting for onEnterRoom; the
        // preview renders into the anchor view's video surface.
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.startLocalPreview(mIsFrontCamera, mBinding.trtcVideoViewLayout.getTXAnchorView().videoView);
        // Applies the nature beauty style with beauty level 5 and whiteness level 1 to the local
        // camera.
        TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
        beautyManager.setBeautyStyle(TXBeautyManager.TXBeautyStyleNature);
        beautyManager.setBeautyLevel(5);
        beautyManager.setWhitenessLevel(1);

        // Encoder settings come from the stored video config, and the vertical flag chooses
        // portrait or landscape; enableAdjustRes false keeps the resolution fixed, and
        // onConfigurationChanged rebuilds the same settings with the orientation taken from the
        // device.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = videoConfig.getVideoResolution();
        encParam.videoFps = videoConfig.getVideoFps();
        encParam.videoBitrate = videoConfig.getVideoBitrate();
        encParam.videoResolutionMode = videoConfig.isVideoVertical() ? TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT : TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        encParam.enableAdjustRes = false;
        mTRTCCloud.setVideoEncoderParam(encParam);
    }

    /**
     * 事件点击
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        int id = v.getId();
        if (id == R.id.trtc_tv_end_meeting) {
            // The end-meeting button opens the same sheet as the back key.
            onBackPressed();
        } else if (id == R.id.view) {
            // 点击展示直播信息
            if (!mCopyrightDetailFragment.isAdded()) {
                // The isAdded check avoids showing the same fragment instance twice; showNow
                // commits the transaction at once.
                mCopyrightDetailFragment.showNow(getSupportFragmentManager(), "CopyrightDetailFragment");
            }
        } else if (id == R.id.trtc_btn_mute_video) {
            // 开启与关闭视频
            boolean    enable    = mMineUser.getEnableVideo() != 1;
            // The target is on whenever the current flag is not 1, e.g. flag 0 turns video on.
            switchLocalVideo(enable);
        } else if (id == R.id.trtc_btn_mute_audio) {
            // 开启与关闭音频
            boolean enable = (mMineUser.getEnableAudio() != 1);
            // Same rule as video: flag 1 turns the microphone off, any other value turns it on.
            switchLocalAudio(enable);
        } else if (id == R.id.trtc_iv_switch_camera) {
            // 切换前后置摄像头
            switchCamera();
        } else if (id == R.id.trtc_btn_remote_user) {
            // 远端用户
            if (!mRemoteUserFragment.isAdded()) {
                mRemoteUserFragment.showNow(getSupportFragmentManager(), "RemoteUser");
            }
        } else if (id == R.id.trtc_tc_screen_capture) {
            // From Android M the floating window needs the overlay permission, so it is checked
            // first; older versions go straight to the start or stop choice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.isGrantedDrawOverlays()) {
                    if (!mIsScreenCaptured) {
                        startScreenCapture();
                    } else {
                        // While sharing, a second press asks for confirmation before stopping.
                        showStopScreenDialog();
                    }
                } else {
                    // Without the overlay permission a prompt leads to the settings request;
                    // cancelling just closes it.
                    dismissDialog();
                    mConfirmDialog = new CommonBuilder(this)
                            .setTitle("")
                            .setMessage(getString(R.string.trtc_screen_overlay_permission_tips))
                            .setCancelText(getString(R.string.common_cancel))
                            .setConfirmText(getString(R.string.trtc_screen_overlay_setting))
                            .showCancel(true)
                            .setCancelable(false)
                            .setCancelableTouchOutside(false)
                            .setConfirmTextColor(getResources().getColor(R.color.color333))
                            .setConfirmListener(dialog -> {
                                // The permission request runs first; its result callback then
                                // starts or stops sharing.
                                checkDrawOverlayPermission();
                                mConfirmDialog.dismiss();
                            })
                            .setCancelListener(dialog -> dismissDialog())
                            .create();
                    if (!mConfirmDialog.isShowing()) {
                        mConfirmDialog.show();
                    }
                }
            } else {
                // Below M no overlay check: start when not sharing, otherwise confirm the stop.
                if (!mIsScreenCaptured) {
                    startScreenCapture();
                } else {
                    showStopScreenDialog();
                }
            }
        }
    }
    /**
     * 申请悬浮窗权限
     */
    private void checkDrawOverlayPermission() {
        // On grant it toggles by the shared flag, stopping a share in progress or starting a new
        // one; on denial only a toast is shown.
        PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (mIsScreenCaptured) {
                    stopScreenCapture();
                } else {
                    startScreenCapture();
                }
            }

            @Override
            public void onDenied() {
                Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_meeting_overlays_permission_denied),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示/隐藏底部工具栏
     */
    private void showToolBar() {
        // The animations are built once; mBottomOut slides down by dp_40 plus the bottom bar
        // height as measured on this first call.
        if (mTopIn == null) {
            mTopIn = AnimationUtils.loadAnimation(this, R.anim.trtc_anim_top_in);
            mBottomIn = AnimationUtils.loadAnimation(this, R.anim.trtc_anim_bottom_in);
            mTopOut = AnimationUtils.loadAnimation(this, R.anim.trtc_anim_top_out);
            mBottomOut = new TranslateAnimation(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_40)
                    + mBinding.trtcClBottomBar.getHeight());
            mBottomOut.setDuration(300);
        }
        // The top tool bar's visibility decides the direction, and the bottom bar follows it.
        if (mBinding.trtcClToolBar.getVisibility() == View.GONE) {
            mBinding.trtcClToolBar.startAnimation(mTopIn);
            mBinding.trtcClToolBar.setVisibility(View.VISIBLE);
            mBinding.trtcClBottomBar.startAnimation(mBottomIn);
            mBinding.trtcClBottomBar.setVisibility(View.VISIBLE);
            // The cast requires the barrage container's parent to be a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBinding.trtcLlBarrageContainer.getLayoutParams();
            // With the bars shown, the barrage keeps clear of them: the right margin is 30% of the
            // screen width, e.g. 324 px on a 1080 px screen, and the bottom margin is dp_120.
            lp.setMargins(0, 0, (int) (ScreenUtils.getScreenWidth() * 0.3), getResources().getDimensionPixelOffset(R.dimen.dp_120));
            mBinding.trtcLlBarrageContainer.setLayoutParams(lp);
        } else {
            mBinding.trtcClToolBar.startAnimation(mTopOut);
            mBinding.trtcClToolBar.setVisibility(View.GONE);
            mBinding.trtcClBottomBar.startAnimation(mBottomOut);
            mBinding.trtcClBottomBar.setVisibility(View.GONE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBinding.trtcLlBarrageContainer.getLayoutParams();
            // With the bars hidden, both margins shrink to dp_20.
            lp.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_20),
                    getResources().getDimensionPixelOffset(R.dimen.dp_20));
            mBinding.trtcLlBarrageContainer.setLayoutParams(lp);
        }
    }
    /**
     * 开启或关闭本地音频采集和发送。
     *
     * @param enable true：开始音频采集并上传；false：停止音频采集并上传
     */
    private void switchLocalAudio(boolean enable) {
        // Asks for the microphone permission on each toggle; only a grant changes the SDK state,
        // the view model, the button and the anchor view, in that order, and a denial leaves the
        // flag as it was.
        Log.d(TAG, "switchLocalAudio: enable >>> ");
        PermissionUtils.permission("MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (enable) {
                    mTRTCCloud.startLocalAudio();
                } else {
                    mTRTCCloud.stopLocalAudio();
                }
                mViewModel.onUserAudioAvailable(mMineUser.getUserId(),enable);
                setAudioButtonState(enable);
                mBinding.trtcVideoViewLayout.getTXAnchorView().onUserAudioAvailable(enable);
            }

            @Override
            public void onDenied() {
                LogUtils.dTag(TAG, "audio permission onDenied "+" >> ");
                Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_call_audio_permission_denied),
                        Toast.LENGTH_SHORT).show();
            }
        }).request();
    }

    /**
     * 开关本地视频
     *
     * @param enable enable
     */
    private void switchLocalVideo(boolean enable) {
        // Asks for the camera permission on each toggle; a grant starts or stops the preview with
        // the current camera and reports the change, and a denial leaves the state as it was.
        PermissionUtils.permission("CAMERA").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                RTCVideoView videoView = mBinding.trtcVideoViewLayout.getTXAnchorView();
                if (enable) {
                    mTRTCCloud.startLocalPreview(mIsFrontCamera, videoView.videoView);
                    mViewModel.onUserVideoAvailable(mMineUser.getUserId(),true);
                } else {
                    mTRTCCloud.stopLocalPreview();
                    mViewModel.onUserVideoAvailable(mMineUser.getUserId(),false);
                }
                // 切换图标
                setVideoButtonState(enable);
                // The anchor view is updated last, after the button flag, so both reflect the new
                // state together.
                videoView.onUserVideoAvailable(enable);
            }

            @Override
            public void onDenied() {
                LogUtils.dTag(TAG, "video permission onDenied "+" >> ");
                Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_call_video_permission_denied),
                        Toast.LENGTH_SHORT).show();
            }
        }).request();
    }

    /**
     * 切换摄像头
     */
    private void switchCamera() {
        // The SDK switches the running camera; mIsFrontCamera is what later startLocalPreview
        // calls in switchLocalVideo and stopScreenCapture pass, so flipping it keeps the chosen
        // camera across restarts.
        mTRTCCloud.switchCamera();
        // The camera flag flips with the SDK's camera; the button is selected while the back
        // camera is on.
        mIsFrontCamera = !mIsFrontCamera;
        mBinding.trtcIvSwitchCamera.setSelected(!mIsFrontCamera);// 更新摄像头按钮
    }

    /**
     * 切换屏幕共享按钮显示
     */
    private void switchScreenShare() {
        // Reflects mIsScreenCaptured on the share button, so callers set the flag first: the
        // capture callbacks through the floating-window methods, and the -1308 error path
        // directly.
        if (mIsScreenCaptured) {
            // 共享中，显示取消共享
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_screen_share);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.trtcTcScreenCapture.setCompoundDrawables(null, drawable, null, null);
            mBinding.trtcTcScreenCapture.setText(R.string.trtc_meeting_screen_capture_cancel);
            mBinding.trtcTcScreenCapture.setTextColor(getResources().getColor(R.color.colorError));
        } else {
            // 未共享，显示开始共享
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_screen_capture);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.trtcTcScreenCapture.setCompoundDrawables(null, drawable, null, null);
            mBinding.trtcTcScreenCapture.setText(R.string.trtc_meeting_screen_capture);
            mBinding.trtcTcScreenCapture.setTextColor(getResources().getColor(R.color.white));
        }
    }
    /**
     * 开始屏幕共享
     */
    private void startScreenCapture() {
        // 设置视频编码参数
        TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
        // Screen sharing uses its own fixed encoding, independent of VideoConfig: 1280x720
        // portrait, 10 fps, 1200 kbps, with no automatic resolution change.
        encParams.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        encParams.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        encParams.videoFps = 10;
        encParams.enableAdjustRes = false;
        encParams.videoBitrate = 1200;
        TRTCCloudDef.TRTCScreenShareParams sharedParams = new TRTCCloudDef.TRTCScreenShareParams();
        // 关闭本地摄像头
        mTRTCCloud.stopLocalPreview();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q screen capture needs a running foreground service, so it is started
            // here and stopped in stopScreenCapture.
            startForegroundService(new Intent(this, RTCScreenService.class));
        }
        // 开启屏幕共享
        mTRTCCloud.startScreenCapture(encParams, sharedParams);
        // The window is inflated once but shown only in onScreenCaptureStarted, so it appears
        // after the SDK confirms the capture.
        if (mFloatingWindow == null) {
            mFloatingWindow = LayoutInflater.from(this).inflate(R.layout.trtc_include_screen_capture_floating, null, false);
            // Tapping the floating window stops sharing without asking.
            mFloatingWindow.setOnClickListener(view -> stopScreenCapture());
        }
    }

    /**
     * 是否关闭屏幕共享
     */
    private void showStopScreenDialog() {
        // Replaces any open dialog with a stop-sharing confirmation; cancel just closes it.
        dismissDialog();
        mConfirmDialog = new CommonBuilder(this)
                .setTitle("")
                .setMessage(getString(R.string.trtc_screen_share_stop_tips))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.trtc_screen_share_stop))
                .showCancel(true)
                .setCancelable(false)
                .setCancelableTouchOutside(false)
                .setConfirmTextColor(getResources().getColor(R.color.color333))
                .setConfirmListener(dialog -> {
                    // Stops sharing, then closes the dialog; the flag and the floating window are
                    // reset later in onScreenCaptureStopped.
                    stopScreenCapture();
                    mConfirmDialog.dismiss();
                })
                .setCancelListener(dialog -> dismissDialog())
                .create();
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }

    /**
     * 停止屏幕共享
     */
    private void stopScreenCapture() {
        // Stops the SDK capture only; the flag, floating window and button are reset by
        // onScreenCaptureStopped or, during exit, by exitRoom.
        mTRTCCloud.stopScreenCapture();
        // The service is stopped only if running, so devices below Q, which never started it, skip
        // this.
        if (ServiceUtils.isServiceRunning(RTCScreenService.class)) {
            stopService(new Intent(this, RTCScreenService.class));
        }
        // The camera comes back only if the local video flag is 1, so a host who had video off
        // stays camera-off after sharing.
        if (mMineUser.getEnableVideo() ==1) {
            mTRTCCloud.startLocalPreview(mIsFrontCamera, mBinding.trtcVideoViewLayout.getTXAnchorView().videoView);
        }
    }

    /**
     * 展示悬浮窗
     */
    private void showFloatingWindow() {
        // Does nothing when the window was never inflated or no WindowManager is available, and in
        // that case the shared flag stays false.
        if (mFloatingWindow == null) {
            return;
        }
        WindowManager windowManager = (WindowManager) mFloatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        final int windowType;
        // The window type depends on the API level: 26 and up use APPLICATION_OVERLAY, 25 uses
        // TYPE_PHONE, and 24 or lower use TYPE_TOAST, since the check is strictly greater than N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(windowType);
        // Not focusable, so the activity keeps keyboard and back input while the window floats
        // above it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        // Placed dp_12 from the left and 30% down the screen, e.g. y = 600 on a 2000 px tall
        // screen.
        params.x = getResources().getDimensionPixelOffset(R.dimen.dp_12);
        params.y = (int) (ScreenUtils.getScreenHeight() * 0.3f);
        params.gravity = Gravity.START | Gravity.TOP;
        // The flag turns true only after the view is added, and switchScreenShare reads it right
        // after this in onScreenCaptureStarted.
        windowManager.addView(mFloatingWindow, params);
        mIsScreenCaptured = true;
        // 展示悬浮窗之后，禁用开启或者关闭摄像头功能
        mBinding.trtcBtnMuteVideo.setEnabled(false);
        mBinding.trtcBtnMuteVideo.setAlpha(0.2f);
    }

    /**
     * 隐藏悬浮窗
     */
    private void hideFloatingWindow() {
        // Removes the window immediately and drops the reference, so the next startScreenCapture
        // inflates a fresh one; clearing the flag and re-enabling the camera button undo
        // showFloatingWindow.
        if (mFloatingWindow == null) {
            return;
        }
        WindowManager windowManager = (WindowManager) mFloatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.removeViewImmediate(mFloatingWindow);
        }
        mFloatingWindow = null;
        mIsScreenCaptured = false;
        // 屏幕共享悬浮窗关闭后，恢复开启或者关闭摄像头功能
        mBinding.trtcBtnMuteVideo.setEnabled(true);
        mBinding.trtcBtnMuteVideo.setAlpha(1.0f);
    }

    /**
     * 退出房间的逻辑
     */
    private void exitRoom() {
        // This may run twice, from an explicit call and again from onDestroy. Only the first pass
        // runs; mTRTCCloud is null after it.
        if (mTRTCCloud == null) {
            return;
        }
        // Closes any open confirmation before the activity goes away.
        dismissDialog();
        // 结束计时时钟
        mBinding.trtcTvRoomDuration.stop();
        // 清空缓存数据

        if (!CollectionUtils.isEmpty(TRTCKit.mUserModel)) {
            // The shared static user list is emptied and set to null when it has entries.
            TRTCKit.mUserModel.clear();
            TRTCKit.mUserModel = null;
        }
        // Tells the server this user left, then clears the view model's data.
        mViewModel.meetingAction(mMeetingId, "out");
        mViewModel.clearAll();
        if (mBarrageView != null) {
            mBarrageView.destroyView();
        }
        // Removing the IM listener stops further group commands from reaching this activity.
        TUIKit.removeIMEventListener(mIMEventListener);
        if (mTRTCCloud != null) {
            // 停止屏幕共享
            if (mIsScreenCaptured) {
                // Sharing is stopped and the floating window removed here directly, rather than
                // waiting for onScreenCaptureStopped, since the SDK listener is cleared a few
                // steps below.
                stopScreenCapture();
                hideFloatingWindow();
            }
            // 退出房间前，停止本地音频和预览
            mTRTCCloud.stopLocalAudio();
            // Local audio and preview are stopped before leaving the room.
            mTRTCCloud.stopLocalPreview();
            // 退出房间
            mTRTCCloud.exitRoom();
            // The listener is detached before the field is set to null and the shared instance
            // destroyed; the null field makes any later call return at the guard.
            mTRTCCloud.setListener(null);
            mTRTCCloud = null;
            TRTCCloud.destroySharedInstance();
        }
    }

    /**
     * Zero or more means the join succeeded and a negative value is an error code.
     */
    @Override
    public void onEnterRoom(long result) {
        if (result>=0) {
            // 进房成功
            MeetingCmd command = new MeetingCmd();
            // On success the host announces itself with action type 7 and available 1, tells the
            // server it joined, and toggles the tool bars through showToolBar.
            command.setUserId(mMineUser.getUserId());
            command.setAvailable(1);
            command.setActionType(7);
            sendCmdMsg(command);
            mViewModel.meetingActionIn(mMeetingId);
            showToolBar();
        } else {
            // 进房失败
            Toast.makeText(BaseApplication.getInstance(), "加入房间失败 "+result+" 毫秒",
                    Toast.LENGTH_SHORT).show();
            // A failed join tears down what enterRoom started and closes the screen.
            exitRoom();
            finish();
        }
    }

    @Override
    public void onExitRoom(int reason) {
        // Reason 2 comes from the SDK; -2 is the value the chronometer passes at the 1200 s
        // cutoff. Other reasons show nothing.
        if (reason == 2 || reason == -2) {
            dismissDialog();
            mConfirmDialog = new CommonBuilder(this)
                    .setTitle("")
                    .setMessage(getString(R.string.trtc_meeting_status_ended))
                    .setCancelText("")
                    .showCancel(false)
                    .setConfirmText(getString(R.string.common_confirm))
                    .setConfirmTextColor(getResources().getColor(R.color.color333))
                    .setConfirmListener(dialog -> {
                        // Confirming is the only way out of this dialog since it has no cancel
                        // button; it exits the room and closes the screen.
                        dialog.dismiss();
                        exitRoom();
                        finish();
                    })
                    .create();
            if (!mConfirmDialog.isShowing()) {
                mConfirmDialog.show();
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        LogUtils.dTag(TAG, "onError: "+errorMsg+"["+errorCode+"]");
        // -3301 leads to full exit and finish; -1308 resets the sharing state and button, and any
        // other code is only logged.
        if (errorCode == -3301) {
            // 进房失败
            exitRoom();
            finish();
        } else if (errorCode == -1308) {
            // 屏幕共享失败
            mIsScreenCaptured = false;
            stopScreenCapture();
            switchScreenShare();
        }
    }

    @Override
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {

    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {

    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        LogUtils.dTag(TAG, "onRemoteUserEnterRoom userId: "+userId);
        // The remote user is added to the view model with false and 0, where the host's own entry
        // in initView used true and 1.
        mViewModel.onUserEnterRoom(userId, false, 0);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        LogUtils.dTag(TAG, "onRemoteUserLeaveRoom userId: "+userId);
        // After removing the user, the on-mic slot is cleared if that user held it, the same way
        // the sheet's disconnect action does.
        mViewModel.onUserLeaveRoom(userId);
        UserModel audienceUser = mRemoteUserFragment.getAudienceUser();
        if (audienceUser != null && TextUtils.equals(userId, audienceUser.getUserId()) ) {
            mBinding.trtcVideoViewLayout.setAudienceUser(null);
            mRemoteUserFragment.setAudienceUser(null);
            mViewModel.meetingOnline(mMeetingId, "");
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        LogUtils.dTag(TAG, "onUserVideoAvailable userId: "+userId);
        // A user id ending in "__Share" is treated as that user's screen stream; e.g. "u1__Share"
        // splits to "u1", whose view receives the share while it is available and the camera
        // stream of "u1" when it is not.
        if (userId.endsWith("__Share")) {
            String[] userIds = userId.split("__Share");
            RTCVideoView videoView = mBinding.trtcVideoViewLayout.onUserVideoAvailable(userIds[0], available);
            if (videoView != null) {
                if (available) {
                    // Because automatic video receive is off, startRemoteView is what subscribes
                    // to the stream; a null view skips rendering.
                    mTRTCCloud.startRemoteView(userId, videoView.videoView);
                } else {
                    mTRTCCloud.startRemoteView(userIds[0], videoView.videoView);
                }
            }
        } else {
            // Camera streams update the view model, while share streams do not.
            mViewModel.onUserVideoAvailable(userId, available);
            RTCVideoView videoView = mBinding.trtcVideoViewLayout.onUserVideoAvailable(userId, available);
            if (videoView != null) {
                if (available) {
                    mTRTCCloud.startRemoteView(userId, videoView.videoView);
                } else {
                    mTRTCCloud.stopRemoteView(userId);
                }
            }
        }
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        // Sub-streams are only logged.
        LogUtils.dTag(TAG, "onUserSubStreamAvailable userId: "+userId+" ,available >>"+available);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        LogUtils.dTag(TAG, "onUserAudioAvailable userId: "+userId);
        // The view model and the layout are both updated for the user's microphone state.
        mViewModel.onUserAudioAvailable(userId, available);
        mBinding.trtcVideoViewLayout.onUserAudioAvailable(userId, available);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        LogUtils.dTag(TAG, "onFirstVideoFrame userId: "+userId+" ..width >> "+width+" .. height >> "+height);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        // A null or empty list is ignored; otherwise each entry's volume goes to that user's view.
        if (userVolumes == null || userVolumes.size() == 0) {
            return;
        }
        for (int i = 0; i < userVolumes.size(); i++) {
            TRTCCloudDef.TRTCVolumeInfo volume = userVolumes.get(i);
            mBinding.trtcVideoViewLayout.onUserVoiceVolume(volume.userId, volume.volume);
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

    }

    @Override
    public void onStatistics(TRTCStatistics trtcStatistics) {

    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
        // Bytes are decoded as UTF-8 and handled like IM text commands; null or empty payloads are
        // dropped.
        if (message != null && message.length > 0) {
            parseRecvCustomCmdMsg(new String(message, StandardCharsets.UTF_8));
        }
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] message) {

    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {

    }

    @Override
    public void onScreenCaptureStarted() {
        // The window first, then the button: showFloatingWindow sets the flag that
        // switchScreenShare reads.
        showFloatingWindow();
        switchScreenShare();
    }

    @Override
    public void onScreenCaptureStopped(int reason) {
        // Same order on stop: hideFloatingWindow clears the flag before the button is redrawn.
        hideFloatingWindow();
        switchScreenShare();
    }

    /**
     * 取消dialog
     */
    private void dismissDialog() {
        // Safe to call with no dialog; the field keeps pointing at the dismissed dialog.
        if (mConfirmDialog!=null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
    }

    /**
     * 发送自定义消息
     *
     * @param meetingCmd meetingCmd
     */
    private void sendCmdMsg(MeetingCmd meetingCmd) {
        // The conversation id is the meeting id as a decimal string, e.g. 1234 becomes "1234";
        // without a conversation nothing is sent.
        LogUtils.dTag(TAG, "send meeting cmd >> "+meetingCmd.toString());
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mMeetingId + "");
        if (conversation == null) {
            return;
        }
        final TIMMessage msg = new TIMMessage();
        msg.setSender(mMineUser.getUserId());

        // The timestamp is in whole seconds, hence the division by 1000.
        msg.setTimestamp(System.currentTimeMillis()/1000);
        TIMTextElem textElem = new TIMTextElem();
        // The command travels as its toString text; parseRecvCustomCmdMsg on the receiving side
        // handles only text that contains actionType and parses as a MeetingCmd.
        textElem.setText(meetingCmd.toString());
        msg.addElement(textElem);

        // The result is only logged; a failed send is not retried.
        conversation.sendOnlineMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.dTag( TAG, "sendOnlineMessage onError, code > "+i , " , msg >> "+s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.dTag( TAG, "sendOnlineMessage onSuccess,  "+meetingCmd.toString());
            }
        });
    }

    /**
     * tim cmd 消息处理
     *
     * @param text text
     */
    private void parseRecvCustomCmdMsg(String text) {
        // Empty text, text without "actionType", or a null parse result are dropped.
        if(!TextUtils.isEmpty(text)) {
            // 表示为自定义命令，用于更改状态而已
            if (text.contains("actionType")) {
                LogUtils.dTag(TAG, "meeting cmd >>> "+text);
                // 这里是定制命令消息
                MeetingCmd command = GsonUtils.fromJson(text, MeetingCmd.class);
                if (command == null) {
                    return;
                }
                // Only type 1 (hand raise) and type 6 (look up the user by id) act here; all other
                // types, including those this class sends, are ignored.
                int actionType = command.getActionType();
                switch (actionType) {
                    case 1:
                        // 举手
                        showHandsUp(command);
                        break;
                    case 6:
                        String userId = command.getUserId();
                        mViewModel.queryUserById(userId);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * 弹出举手的信息
     *
     * @param command command
     */
    private void showHandsUp(MeetingCmd command) {
        // Only a raised hand (available 1) adds a barrage line with the user's name; the view
        // model records the hand time either way, with false for a lowered hand.
        if (command.isAvailable() == 1) {
            mBarrageView.appendBarrage(String.format(getString(R.string.trtc_meeting_hands_content), command.getUserName()));
        }
        mViewModel.setUserHandsTime(command.getUserId(), command.isAvailable() == 1);

    }

    @Override
    protected void onDestroy() {
        // Runs exitRoom again even after an earlier explicit exit; the null guard makes the second
        // pass return at once.
        exitRoom();
        super.onDestroy();
    }
    /**
     * The back key does not close the screen; it opens a one-item sheet whose item leads to an
     * end-meeting confirmation.
     */
    @Override
    public void onBackPressed() {
        // 弹出结束会议
        if (mExitDialog == null) {
            mExitDialog = new BaseListSheetDialog(this);
            ArrayList<String> menuList = new ArrayList<>(2);
            menuList.add(getString(R.string.trtc_end_meeting));
            mExitDialog.setMenuList(menuList);
            mExitDialog.setOnSheetDialogListener(new BaseListSheetDialog.OnSheetDialogListener() {
                @Override
                public void onItemClick(int position, String name) {
                    mExitDialog.dismiss();
                    // As in the overtime prompt, the cancel button ends the meeting on the server
                    // and the confirm button only closes the dialog; neither calls exitRoom here.
                    mConfirmDialog = new CommonBuilder(RTCAnchorActivity.this).
                            setTitle("")
                            .setMessage(getString(R.string.trtc_meeting_ended_tips)).
                                    setCancelText(getString(R.string.trtc_meeting_end_cancel))
                            .showCancel(true)
                            .setConfirmText(getString(R.string.trtc_meeting_end_confirm))
                            .setConfirmTextColor(getResources().getColor(R.color.color333))
                            .setCancelListener(dialog -> {
                                dismissDialog();
                                mViewModel.meetingEnd(mMeetingId, mMineUser.getUserId(), System.currentTimeMillis() - mStartTime, true);
                            })
                            .setConfirmListener(dialog -> dismissDialog())
                            .create();
                    if (!mConfirmDialog.isShowing()) {
                        mConfirmDialog.show();
                    }
                }

                @Override
                public void onCancel() {
                    mExitDialog.dismiss();
                }
            });
        }
        // The sheet is reused and shown only when not already visible.
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After onStop the state may already be saved, so the sheet is dismissed allowing state
        // loss to avoid the commit exception.
        if (mCopyrightDetailFragment != null && mCopyrightDetailFragment.isVisible()) {
            mCopyrightDetailFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Android calls this only for changes the activity handles itself; the encoder keeps the
     * config's resolution, fps and bitrate and follows the device: landscape gives landscape mode
     * and any other orientation gives portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.dTag(TAG, "landscape >>>");
            TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
            encParams.videoResolution = videoConfig.getVideoResolution();
            encParams.videoFps = videoConfig.getVideoFps();
            encParams.videoBitrate = videoConfig.getVideoBitrate();
            encParams.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
            encParams.enableAdjustRes = false;
            mTRTCCloud.setVideoEncoderParam(encParams);
        } else {
            LogUtils.dTag(TAG, "portrait >>>");
            TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
            encParams.videoResolution = videoConfig.getVideoResolution();
            encParams.videoFps = videoConfig.getVideoFps();
            encParams.videoBitrate = videoConfig.getVideoBitrate();
            encParams.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
            encParams.enableAdjustRes = false;
            mTRTCCloud.setVideoEncoderParam(encParams);
        }
    }

    /**
     * IM消息监听
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        // Only the first message of a batch is read, and only when it is from a group conversation
        // with a text element first; later messages in the same batch are ignored.
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            if (CollectionUtils.isEmpty(msgs)) {
                return;
            }
            TIMMessage msg = msgs.get(0);
            if (msg == null) {
                return;
            }
            TIMConversation conversation = msg.getConversation();
            if (conversation == null || conversation.getType() != TIMConversationType.Group) {
                return;
            }
            TIMElem elem = msg.getElement(0);
            if (elem instanceof TIMTextElem) {
                String text = ((TIMTextElem) elem).getText();
                LogUtils.dTag(TAG, "onNewMessages >>> "+text);
                parseRecvCustomCmdMsg(text);
            }
        }
    };
}
