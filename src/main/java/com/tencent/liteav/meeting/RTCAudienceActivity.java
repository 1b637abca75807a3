/*
 * Runs the audience side of a TRTC video meeting: it reads the room and content details from the
 * launching intent, enters the room, and shows the anchor plus a single audience-member slot
 * through the video layout. Meeting signalling travels as MeetingCmd text sent over the IM group
 * conversation. Incoming commands arrive both as IM messages and as TRTC custom command messages,
 * and both paths end in parseRecvCustomCmdMsg, whose actionType switch drives hands-up, muting,
 * connect-to-anchor and camera changes. Local device state lives in mMineUser's flags,
 * mIsScreenCaptured and the button drawables, and the switch* and set*State methods keep the SDK,
 * the ViewModel and the layout in step. onCreate reads extras, requests permissions, builds the
 * view and only then enters the room; exitRoom's null guard makes the leave sequence run at most
 * once before the shared TRTCCloud instance is destroyed.
 */
package com.tencent.liteav.meeting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.kit.R;
import com.tencent.kit.databinding.TrtcActivityAudienceBinding;
import com.tencent.liteav.TRTCKit;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.meeting.componet.copyright.CopyrightDetailFragment;
import com.tencent.liteav.meeting.componet.remote.BarrageView;
import com.tencent.liteav.meeting.componet.remote.RemoteConfigDialog;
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
import com.utils.NetworkUtils;
import com.utils.PermissionUtils;
import com.utils.ScreenUtils;
import com.utils.ServiceUtils;
import com.utils.TimeUtils;
import com.utils.constant.PushConstants;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 观众端会议页面
 */
public class RTCAudienceActivity extends AppCompatActivity implements View.OnClickListener, RTCCloudImplListener {

    private static final String TAG = "RTCAudienceActivity";


    /**
     * Set in initView, so it stays null when onCreate returns early because the intent carried no
     * extras.
     */
    private TrtcActivityAudienceBinding mBinding;
    /**
     * Local user's model taken from ProfileManager; its enableVideo and enableAudio flags (1 on, 0
     * off) and handsTime (greater than 0 while a hand is raised) are the state that the click
     * handlers and the command parser read to decide what to toggle.
     */
    private UserModel mMineUser;
    // 视频服务
    private TRTCCloud mTRTCCloud;
    // 会议房间号
    private int mMeetingId;
    // 会议开始的时间戳
    private long mStartTime;
    // 主播Id
    private String mAnchorId;
    // 权属
    private String mContentId, mContentTitle;
    // UI 配置
    private CopyrightDetailFragment mCopyrightDetailFragment;
    /**
     * Besides listing participants, this fragment holds the current audience user;
     * getAudienceUser() is what the connect dialog and onRemoteUserLeaveRoom check to decide
     * whether the single audience slot is taken.
     */
    private RemoteUserFragment mRemoteUserFragment;
    /**
     * Built once on the first connect invitation and then reused, so its option listener is
     * registered only once.
     */
    private RemoteConfigDialog mConnectAnchorDialog;
    /**
     * Loaded lazily on the first showToolBar call; mBottomOut's travel distance is fixed at that
     * moment from the bottom bar's height.
     */
    private Animation mTopIn, mTopOut, mBottomIn, mBottomOut;
    /**
     * One slot shared by the overlay-permission, stop-share, open-audio and leave dialogs; each
     * builder path calls dismissDialog first so an older dialog is closed before the field is
     * overwritten.
     */
    private CommonDialog mConfirmDialog;

    // 权限
    private String[] mRuntimePermission = new String[]{
            "CAMERA", "MICROPHONE"
    };
    // 是否是前置摄像头
    private boolean mIsFrontCamera = true;
    /**
     * True only from showFloatingWindow until hideFloatingWindow, or until error -1308 clears it;
     * it decides whether the share button starts capture or asks to stop it, and switchScreenShare
     * reads it to pick the button look.
     */
    private boolean mIsScreenCaptured = false;
    // 全局悬浮窗
    private View mFloatingWindow;
    // 弹幕视图
    private BarrageView mBarrageView;
    // ViewModel
    private RTCViewModel mViewModel;


    /**
     * Setup order matters: extras must be read before the view because initView and enterRoom use
     * the meeting ID, anchor ID and mMineUser that getExtrasFromIntent fills in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 顶部状态栏透明
        BarUtils.transparentStatusBar(this);

        getExtrasFromIntent();
        // Without extras the screen is finishing and goes no further.
        if (isFinishing()) {
            return;
        }
        // The permission request does not block; initView and enterRoom run right away, and the
        // result only matters later when a device is actually switched on.
        checkRuntimePermission();
        initView();
        enterRoom();
    }

    /**
     * 从intent中获取会议信息
     */
    private void getExtrasFromIntent() {
        // A missing bundle is the only failure case; individual missing keys fall back to Bundle
        // defaults, so roomId becomes 0 and meetingStartTime becomes 0, which initView treats as
        // no known start time.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMeetingId = bundle.getInt("roomId");
            mStartTime = bundle.getLong("meetingStartTime", 0);
            mContentId = bundle.getString("contentId");
            mContentTitle = bundle.getString("contentTitle");
            mAnchorId = bundle.getString("anchorId");

            // Hand, audio and video flags are reset to 0 on entry, so the buttons start with the
            // hand down and both devices off whatever the model held before.
            mMineUser = ProfileManager.getInstance().getUserModel();
            mMineUser.setHandsTime(0);
            mMineUser.setEnableAudio(0);
            mMineUser.setEnableVideo(0);

            // When the shared TRTCKit.mUserModel list holds an entry with the same user ID, its
            // display name and avatar URL overwrite the profile values; without a match the
            // profile keeps its own.
            if (!CollectionUtils.isEmpty(TRTCKit.mUserModel)) {
                UserModel current = CollectionUtils.find(TRTCKit.mUserModel, t -> TextUtils.equals(mMineUser.getUserId(), t.getUserId()));
                if (current != null) {
                    mMineUser.setUsername(current.getUsername());
                    mMineUser.setHeadUrl(current.getHeadUrl());
                }
            }
        } else {
            // The toast uses the application context because the activity is about to finish.
            Toast.makeText(BaseApplication.getInstance(),
                    getString(R.string.trtc_meeting_parameters_invalid), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 权限检查
     */
    private void checkRuntimePermission() {
        // Passes the CAMERA and MICROPHONE group names; granting needs no action here because the
        // devices are only switched on by later user or command actions.
        PermissionUtils.permission(mRuntimePermission)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    @Override
                    public void onDenied(
                            List<String> permissionsDeniedForever,
                            List<String> permissionsDenied) {
                        // Only a denied RECORD_AUDIO produces a toast; a denied camera is silent
                        // here, and the permanently denied list is not read.
                        for (String permission : permissionsDenied) {
                            if (TextUtils.equals("android.permission.RECORD_AUDIO", permission)) {
                                Toast.makeText(BaseApplication.getInstance(),
                                        getString(R.string.trtc_call_audio_permission_denied),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .request();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Creates the ViewModel bound to this activity and hands it the meeting ID before any
        // observer is registered or any request made.
        mBinding = DataBindingUtil.setContentView(this, R.layout.trtc_activity_audience);
        mViewModel = new ViewModelProvider(this).get(RTCViewModel.class);
        mViewModel.setMeetingId(mMeetingId);

        // 会议开始时间
        mBinding.trtcTvRoomDuration.setOnChronometerTickListener(chronometer -> mBinding.trtcTvRoomDuration
                .setText(TimeUtils.getMeetingDuration(chronometer.getBase())));
        LogUtils.dTag(TAG, "mStartTime 开始的时间戳 >> " + mStartTime);
        // With a start timestamp from the intent, for example a meeting that began earlier, the
        // duration counts from that value; with 0 it counts from the moment this screen opened.
        if (mStartTime > 0) {
            mBinding.trtcTvRoomDuration.setBase(mStartTime);
        } else {
            mBinding.trtcTvRoomDuration.setBase(System.currentTimeMillis());
        }
        LogUtils.dTag(TAG, "mStartTime 开始了多少豪秒 >> " + mStartTime);
        mBinding.trtcTvRoomDuration.start();

        // 结束会议
        mBinding.trtcTvEndMeeting.setOnClickListener(this);

        if (!TextUtils.isEmpty(mContentTitle)) {
            mBinding.trtcTvContentTitle.setText(mContentTitle);
        }
        mBinding.view.setOnClickListener(this);
        // 切换摄像头
        mBinding.trtcIvSwitchCamera.setOnClickListener(this);

        // 视频画面
        mBinding.trtcVideoViewLayout.setAnchorUser(new UserModel(mAnchorId));
        mBinding.trtcVideoViewLayout.setSingleTapListener(view -> showToolBar());

        // 视频按钮
        mBinding.trtcBtnMuteVideo.setOnClickListener(this);
        // 音频按钮
        mBinding.trtcBtnMuteAudio.setOnClickListener(this);
        // 参会人员
        mBinding.trtcBtnRemoteUser.setOnClickListener(this);
        mRemoteUserFragment = RemoteUserFragment.newInstance(false);
        // 屏幕共享
        mBinding.trtcTcScreenCapture.setOnClickListener(this);

        // 连麦按钮
        mBinding.trtcBtnConnectAnchor.setOnClickListener(this);
        // Same starting state that setHandsButtonState(false) produces: hand down, request label,
        // white-tinted hand icon.
        mMineUser.setHandsTime(0);
        mBinding.trtcBtnConnectAnchor.setText(R.string.trtc_meeting_request_connect);
        Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_audience_hand);
        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBinding.trtcBtnConnectAnchor.setCompoundDrawables(null, drawable, null, null);
        // The long press is what raises or lowers the hand; a short click on the same button only
        // shows a hint toast.
        mBinding.trtcBtnConnectAnchor.setOnLongClickListener(view -> {
            if (!NetworkUtils.isConnected()) {
                Toast.makeText(BaseApplication.getInstance(),
                        getString(R.string.network_disconnect), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so the ordinary click handler
                // can still fire and show its hint after the offline toast.
                return false;
            }

            MeetingCmd cmd = new MeetingCmd();
            cmd.setUserId(mMineUser.getUserId());
            cmd.setUserName(mMineUser.getUsername());
            cmd.setActionType(1);
            // Worked example: with handsTime 0 the command goes out with available 1, the barrage
            // shows the raise text and setHandsButtonState(true) stamps the current time; a second
            // long press then sees handsTime above 0, sends available 0 and resets it to 0.
            cmd.setAvailable(mMineUser.getHandsTime() > 0 ? 0 : 1);
            sendCmdMsg(cmd);

            // The local barrage and button are updated right after sending, whether or not the IM
            // send later succeeds.
            if (cmd.isAvailable() == 0) {
                showHandsUp(String.format(getString(R.string.trtc_meeting_hands_cancel), mMineUser.getUsername()));
                setHandsButtonState(false);
            } else {
                showHandsUp(String.format(getString(R.string.trtc_meeting_hands_content), mMineUser.getUsername()));
                setHandsButtonState(true);
            }
            return true;
        });

        // 弹幕
        mBarrageView = new BarrageView()
                .init(this, mBinding.trtcLlBarrageContainer)
                .setIntervalTime(1000)
                .setVisibleCount(2)
                .setItemMargin(20)
                .start(1000);

        // Observers are registered before the book-detail request below so results posted by the
        // ViewModel reach a live observer.
        initViewObserver();

        if (mCopyrightDetailFragment == null) {
            mCopyrightDetailFragment = CopyrightDetailFragment.newInstance();
        }
        mViewModel.getBookDetail(mContentId);
        mViewModel.mBookDetailBean.observe(this, bookDetailBean -> mCopyrightDetailFragment.postData(bookDetailBean));
    }

    /**
     * 初始化 ViewModel 监听
     */
    private void initViewObserver() {
        // 查询房间内用户列表
        mViewModel.mLiveUserEvent.observe(this, userModels -> {
            // Both lists must be non-empty to update the labels; for example 3 users in the room
            // out of 10 in TRTCKit.mUserModel gives "3" and "(3/10)". Otherwise only a log line is
            // written and the old labels stay.
            if (!CollectionUtils.isEmpty(userModels) && !CollectionUtils.isEmpty(TRTCKit.mUserModel)) {
                mBinding.trtcTvRemoteUserCount.setText(String.valueOf(userModels.size()));
                mBinding.trtcTvMeetingCount.setText(String.format("(%d/%d)", userModels.size(), TRTCKit.mUserModel.size()));
            } else {
                LogUtils.dTag(TAG, "queryAll observer size 0>>> ");
            }
        });
        // 连麦用户通知
        mViewModel.mAudienceUserEvent.observe(this, userModel -> {
            // The user posted here fills the single audience slot in both the video layout and the
            // participant fragment so the two stay consistent.
            if (userModel != null) {
                mBinding.trtcVideoViewLayout.setAudienceUser(userModel);
                mRemoteUserFragment.setAudienceUser(userModel);

                // When the connected user is this one, both buttons go to the off icon with red
                // tint but stay clickable, and the hands-up button is swapped for the screen-share
                // button.
                if (TextUtils.equals(mMineUser.getUserId(), userModel.getUserId())) {
                    // 自己连麦了，重置音视频按钮状态
                    setLocalAudioState(false, true);
                    setLocalPreviewState(false, true);
                    // 隐藏连麦按钮，显示屏幕共享按钮
                    mBinding.trtcBtnConnectAnchor.setVisibility(View.GONE);
                    mBinding.trtcTcScreenCapture.setVisibility(View.VISIBLE);
                }
            }
        });
        // 主播通知
        mViewModel.mAnchorUserEvent.observe(this, userModel -> {
            // A null anchor is ignored, so the layout keeps the placeholder set in initView.
            if (userModel != null) {
                mBinding.trtcVideoViewLayout.setAnchorUser(userModel);
            }
        });
    }

    /**
     * 打开/关闭视频
     */
    private void switchLocalPreview(boolean enable, boolean enabled) {
        // Records the new camera flag first, because stopScreenCapture and the mute-video click
        // read it; the preview renders into the audience slot's view, and the switch-camera icon
        // is shown only while the camera runs.
        mMineUser.setEnableVideo(enable ? 1 : 0);
        RTCVideoView rtcVideoView = mBinding.trtcVideoViewLayout.getTXAudienceView();
        if (enable) {
            mTRTCCloud.startLocalPreview(mIsFrontCamera, rtcVideoView.videoView);
            mBinding.trtcIvSwitchCamera.setVisibility(View.VISIBLE);
        } else {
            mTRTCCloud.stopLocalPreview();
            mBinding.trtcIvSwitchCamera.setVisibility(View.GONE);
        }
        // The ViewModel and the layout are told in this order before the button is redrawn; both
        // are keyed by the local user ID.
        mViewModel.onUserVideoAvailable(mMineUser.getUserId(), enable);
        mBinding.trtcVideoViewLayout.onUserVideoAvailable(mMineUser.getUserId(), enable);

        setLocalPreviewState(enable, enabled);
    }

    /**
     * 设置视频状态
     */
    private void setLocalPreviewState(boolean enable, boolean enabled) {
        // enable picks the on or off icon; enabled controls clickability. Off and clickable gives
        // a red off icon, off and not clickable gives a white off icon at 20% alpha, as used when
        // the anchor forces the camera off.
        if (enable) {
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_video_enable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            mBinding.trtcBtnMuteVideo.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_video_disable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (enabled) {
                drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_IN));
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            }
            mBinding.trtcBtnMuteVideo.setCompoundDrawables(null, drawable, null, null);
        }
        // Alpha mirrors enabled: 1.0 when clickable, 0.2 when not.
        mBinding.trtcBtnMuteVideo.setEnabled(enabled);
        mBinding.trtcBtnMuteVideo.setAlpha(enabled ? 1.0f : 0.2f);
    }

    /**
     * 设置举手状态
     */
    private void setHandsButtonState(boolean selected) {
        // Keeps mMineUser.handsTime as the single source for the long-press toggle: 0 when
        // selected is false, the current time in milliseconds when true.
        Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_audience_hand);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (!selected) {
            mMineUser.setHandsTime(0);
            mBinding.trtcBtnConnectAnchor.setText(R.string.trtc_meeting_request_connect);
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN));
        } else {
            mMineUser.setHandsTime(System.currentTimeMillis());
            // Only the raise path reports to the server, using the meeting ID and the action
            // string "ip"; lowering makes no server call here.
            mViewModel.meetingAction(mMeetingId, "ip");
            mBinding.trtcBtnConnectAnchor.setText(R.string.trtc_meeting_request_cancel);
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#F4B144"), PorterDuff.Mode.SRC_IN));
        }
        mBinding.trtcBtnConnectAnchor.setCompoundDrawables(null, drawable, null, null);
        // The hand state is also mirrored into the ViewModel's copy of the local user, whichever
        // way it changed.
        mViewModel.setUserHandsTime(mMineUser.getUserId(), selected);
    }

    /**
     * 打开/关闭音频
     */
    private void switchLocalAudioPreview(boolean enable, boolean enabled) {
        // Mirror of switchLocalPreview for the microphone: flag first, then SDK capture, then
        // ViewModel and the audience view, then the button.
        mMineUser.setEnableAudio(enable ? 1 : 0);
        if (enable) {
            mTRTCCloud.startLocalAudio();
        } else {
            mTRTCCloud.stopLocalAudio();
        }
        mViewModel.onUserAudioAvailable(mMineUser.getUserId(), enable);
        // Unlike the video path, only the audience slot's view is told directly, not the
        // layout-level lookup by user ID.
        mBinding.trtcVideoViewLayout.getTXAudienceView().onUserAudioAvailable(enable);

        setLocalAudioState(enable, enabled);
    }

    /**
     * 设置音频状态
     */
    private void setLocalAudioState(boolean enable, boolean enabled) {
        // Same icon, tint and alpha rules as setLocalPreviewState, applied to the audio button.
        if (enable) {
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_audio_enable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            mBinding.trtcBtnMuteAudio.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_audio_disable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (enabled) {
                drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorError), PorterDuff.Mode.SRC_IN));
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            }
            mBinding.trtcBtnMuteAudio.setCompoundDrawables(null, drawable, null, null);
        }
        mBinding.trtcBtnMuteAudio.setEnabled(enabled);
        mBinding.trtcBtnMuteAudio.setAlpha(enabled ? 1.0f : 0.2f);
    }

    /**
     * 加入房间
     */
    private void enterRoom() {
        // The IM listener is added before entering the room so commands sent by others during
        // entry already reach parseRecvCustomCmdMsg.
        TUIKit.addIMEventListener(mIMEventListener);
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        // RTCCloudListener forwards SDK events to this activity through RTCCloudImplListener;
        // exitRoom clears it before destroying the shared instance.
        mTRTCCloud.setListener(new RTCCloudListener(this));
        // 进房参数
        TRTCCloudDef.TRTCParams param = new TRTCCloudDef.TRTCParams();
        param.sdkAppId = PushConstants.getSdkAppId();
        param.userId = mMineUser.getUserId();
        param.roomId = mMeetingId;
        param.userSig = mMineUser.getUserSig();
        param.role = 20;
        // Volume reports every 200 ms feed onUserVoiceVolume.
        mTRTCCloud.enableAudioVolumeEvaluation(200);
        // Remote audio is received automatically while remote video is not, so
        // onUserVideoAvailable must call startRemoteView for each user whose video appears.
        mTRTCCloud.setDefaultStreamRecvMode(true, false);

        //设置视频方向
        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        // The VideoConfig flags choose between two SDK mode values each for fill mode and
        // gravity-sensor mode; rotation is passed through unchanged.
        if (videoConfig.isVideoFillMode()) {
            mTRTCCloud.setLocalViewFillMode(0);
        } else {
            mTRTCCloud.setLocalViewFillMode(1);
        }
        if (videoConfig.isEnableGSensorMode()) {
            mTRTCCloud.setGSensorMode(2);
        } else {
            mTRTCCloud.setGSensorMode(0);
        }
        mTRTCCloud.setLocalViewRotation(videoConfig.getLocalRotation());
        // 进房
        mTRTCCloud.enterRoom(param, 0);

        // 美颜效果
        TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
        // Beauty and encoder settings are applied after enterRoom is requested; entry itself
        // finishes asynchronously and is reported through onEnterRoom.
        beautyManager.setBeautyStyle(1);
        beautyManager.setBeautyLevel(5);
        beautyManager.setWhitenessLevel(1);
        TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        videoEncParam.videoResolution = videoConfig.getVideoResolution();
        videoEncParam.videoFps = videoConfig.getVideoFps();
        videoEncParam.videoBitrate = videoConfig.getVideoBitrate();
        // The orientation mode comes from the config here; onConfigurationChanged later rebuilds
        // the encoder with the mode matching the device orientation.
        videoEncParam.videoResolutionMode = videoConfig.isVideoVertical() ?
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT :
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        // Resolution adaptation is turned off, as it is in both other encoder setups in this
        // class.
        videoEncParam.enableAdjustRes = false;
        mTRTCCloud.setVideoEncoderParam(videoEncParam);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID; the end button and the system back key share the leave
        // confirmation in onBackPressed.
        int id = v.getId();
        if (id == R.id.trtc_tv_end_meeting) {
            onBackPressed();
        } else if (id == R.id.view) {
            // The fragment is normally built in initView, so this branch only runs if it is
            // missing and then also requests the book detail again.
            if (mCopyrightDetailFragment == null) {
                mCopyrightDetailFragment = CopyrightDetailFragment.newInstance();
                mViewModel.getBookDetail(mContentId);
            }

            // The isAdded check stops a second tap from adding the sheet twice.
            if (!mCopyrightDetailFragment.isAdded()) {
                mCopyrightDetailFragment.showNow(getSupportFragmentManager(), "CopyrightDetailFragment");
            }
        } else if (id == R.id.trtc_btn_mute_video) {
            // Toggles from the stored flag: enableVideo 1 turns the camera off, anything else
            // turns it on, after a camera permission check.
            switchLocalVideo(mMineUser.getEnableVideo() != 1);

        } else if (id == R.id.trtc_btn_mute_audio) {
            // Toggles audio the same way; the button stays clickable afterwards.
            switchLocalAudio(mMineUser.getEnableAudio() != 1, true);

        } else if (id == R.id.trtc_iv_switch_camera) {
            switchCamera();

        } else if (id == R.id.trtc_btn_connect_anchor) {
            // A short click only explains the long-press gesture, with a different hint depending
            // on whether a hand is currently raised.
            if (mMineUser.getHandsTime() > 0) {
                Toast.makeText(BaseApplication.getInstance(),
                        getString(R.string.trtc_meeting_hands_cancel_tips), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BaseApplication.getInstance(),
                        getString(R.string.trtc_meeting_hands_tips), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.trtc_btn_remote_user) {
            // The isAdded check stops the participant sheet from being added twice.
            if (!mRemoteUserFragment.isAdded()) {
                mRemoteUserFragment.showNow(getSupportFragmentManager(), "RemoteUser");
            }
        } else if (id == R.id.trtc_tc_screen_capture) {
            // From API 23 the floating stop-share window needs the draw-overlay permission, so it
            // is requested first; older versions skip straight to the start-or-stop decision.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtils.isGrantedDrawOverlays()) {
                    dismissDialog();
                    // The confirm button starts the system overlay-permission flow, and the
                    // start-or-stop decision happens in its granted callback.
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
                                checkDrawOverlayPermission();
                                mConfirmDialog.dismiss();
                            })
                            .setCancelListener(dialog -> dismissDialog())
                            .create();
                    if (!mConfirmDialog.isShowing()) {
                        mConfirmDialog.show();
                    }
                } else {
                    // mIsScreenCaptured decides: while sharing the tap asks to stop, otherwise it
                    // starts capture.
                    if (mIsScreenCaptured) {
                        showStopScreenDialog();
                    } else {
                        startScreenCapture();
                    }
                }
            } else {
                if (mIsScreenCaptured) {
                    showStopScreenDialog();
                } else {
                    startScreenCapture();
                }
            }
        }
    }

    /**
     * 检查“悬浮窗”权限
     */
    private void checkDrawOverlayPermission() {
        // On grant it makes the same start-or-stop decision as a direct tap; on denial it only
        // shows a toast.
        PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (mIsScreenCaptured) {
                    showStopScreenDialog();
                } else {
                    startScreenCapture();
                }
            }

            @Override
            public void onDenied() {
                Toast.makeText(BaseApplication.getInstance(),
                        getString(R.string.trtc_meeting_overlays_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 顶部、底部工具栏动画
     */
    private void showToolBar() {
        // All four animations are loaded once; the bottom-out translation is built in code so it
        // slides the bar down by dp_40 plus the bar's height as measured on this first call.
        if (mTopIn == null) {
            mTopIn = AnimationUtils.loadAnimation(this, R.anim.trtc_anim_top_in);
            mBottomIn = AnimationUtils.loadAnimation(this, R.anim.trtc_anim_bottom_in);
            mTopOut = AnimationUtils.loadAnimation(this, R.anim.trtc_anim_top_out);
            int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_40);
            mBottomOut = new TranslateAnimation(0, 0, 0, bottomMargin + mBinding.trtcClBottomBar.getHeight());
            mBottomOut.setDuration(300);
        }

        // Toggles both bars together by the top bar's visibility and moves the barrage so it stays
        // clear of the bars.
        if (mBinding.trtcClToolBar.getVisibility() == View.GONE) {
            mBinding.trtcClToolBar.startAnimation(mTopIn);
            mBinding.trtcClToolBar.setVisibility(View.VISIBLE);

            mBinding.trtcClBottomBar.startAnimation(mBottomIn);
            mBinding.trtcClBottomBar.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams barrageParams = (FrameLayout.LayoutParams) mBinding.trtcLlBarrageContainer.getLayoutParams();
            // With bars visible the barrage keeps a right margin of 30% of the screen width, 324
            // px on a 1080 px wide screen, and a dp_120 bottom margin; with bars hidden both
            // margins drop to dp_20.
            barrageParams.setMargins(0, 0, (int) (ScreenUtils.getScreenWidth() * 0.3), getResources().getDimensionPixelOffset(R.dimen.dp_120));
            mBinding.trtcLlBarrageContainer.setLayoutParams(barrageParams);
        } else {
            mBinding.trtcClToolBar.startAnimation(mTopOut);
            mBinding.trtcClToolBar.setVisibility(View.GONE);

            mBinding.trtcClBottomBar.startAnimation(mBottomOut);
            mBinding.trtcClBottomBar.setVisibility(View.GONE);

            FrameLayout.LayoutParams barrageParams = (FrameLayout.LayoutParams) mBinding.trtcLlBarrageContainer.getLayoutParams();
            barrageParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20));
            mBinding.trtcLlBarrageContainer.setLayoutParams(barrageParams);
        }
    }

    /**
     * 打开关闭本地音频采集
     */
    private void switchLocalAudio(boolean enable, boolean enabled) {
        // Asks for the microphone permission on every toggle, so a permission revoked while in the
        // meeting is caught; only a grant reaches the SDK.
        LogUtils.dTag(TAG, "switchLocalAudio >>> " + enable);
        PermissionUtils.permission("MICROPHONE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        switchLocalAudioPreview(enable, enabled);
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(BaseApplication.getInstance(),
                                getString(R.string.trtc_call_audio_permission_denied), Toast.LENGTH_SHORT).show();
                        // On denial the button is redrawn as off but clickable, and the SDK and
                        // mMineUser are left as they were.
                        setLocalAudioState(false, true);
                    }
                })
                .request();

    }

    /**
     * 打开关闭本地视频采集
     */
    private void switchLocalVideo(boolean enable) {
        // Camera counterpart of switchLocalAudio; the button is always left clickable afterwards.
        LogUtils.dTag(TAG, "switchLocalVideo >>> " + enable);
        PermissionUtils.permission("CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        switchLocalPreview(enable, true);
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(BaseApplication.getInstance(),
                                getString(R.string.trtc_call_video_permission_denied), Toast.LENGTH_SHORT).show();
                        setLocalPreviewState(false, true);
                    }
                })
                .request();

    }

    /**
     * 切换摄像头
     */
    private void switchCamera() {
        // The front-camera flag is flipped with the SDK so later startLocalPreview calls, such as
        // after screen sharing stops, reopen the camera in use.
        mTRTCCloud.switchCamera();
        mIsFrontCamera = !mIsFrontCamera;
        mBinding.trtcIvSwitchCamera.setSelected(!mBinding.trtcIvSwitchCamera.isSelected());
    }

    /**
     * 退出房间
     */
    private void exitRoom() {
        // The null check makes this method run once: after the first run mTRTCCloud is null, so
        // the call from onDestroy after a confirmed leave returns at once.
        if (mTRTCCloud == null) {
            return;
        }
        // 消息协议通知，自己已经离开会议
        MeetingCmd meetingCmd = new MeetingCmd();
        // Leave notice with actionType 7 and available 0, the counterpart of the available 1
        // notice sent in onEnterRoom; it is sent while the IM listener and room are still active.
        meetingCmd.setUserId(mMineUser.getUserId());
        meetingCmd.setAvailable(0);
        meetingCmd.setActionType(7);
        sendCmdMsg(meetingCmd);

        // The shared static participant list is emptied and set to null, so other code must handle
        // TRTCKit.mUserModel being null after leaving.
        if (!CollectionUtils.isEmpty(TRTCKit.mUserModel)) {
            TRTCKit.mUserModel.clear();
            TRTCKit.mUserModel = null;
        }
        // 退出会议
        mViewModel.meetingAction(mMeetingId, "out");
        // Server exit is reported first, then the ViewModel's room data is cleared.
        mViewModel.clearAll();
        // 关闭弹幕
        if (mBarrageView != null) {
            mBarrageView.destroyView();
        }
        // 解除IM消息接收监听
        TUIKit.removeIMEventListener(mIMEventListener);

        // An active screen share is stopped and its floating window removed before local capture
        // stops and the room is left; the listener is detached so no callbacks reach this
        // finishing activity.
        if (mTRTCCloud != null) {
            if (mIsScreenCaptured) {
                stopScreenCapture();
                hideFloatingWindow();
            }
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            mTRTCCloud = null;
        }
        // Destroying the shared instance means the next enterRoom gets a fresh TRTCCloud from
        // sharedInstance.
        TRTCCloud.destroySharedInstance();
    }

    /**
     * 屏幕分享按钮状态切换
     */
    private void switchScreenShare() {
        // Redraws the share button from mIsScreenCaptured, so it must run after that flag changes:
        // red cancel label while sharing, white start label otherwise.
        if (mIsScreenCaptured) {
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_screen_share);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.trtcTcScreenCapture.setCompoundDrawables(null, drawable, null, null);
            mBinding.trtcTcScreenCapture.setText(R.string.trtc_meeting_screen_capture_cancel);
            mBinding.trtcTcScreenCapture.setTextColor(getResources().getColor(R.color.colorError));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.trtc_ic_screen_capture);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.trtcTcScreenCapture.setCompoundDrawables(null, drawable, null, null);
            mBinding.trtcTcScreenCapture.setText(R.string.trtc_meeting_screen_capture);
            mBinding.trtcTcScreenCapture.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 开始屏幕采集
     */
    private void startScreenCapture() {
        // Screen sharing uses fixed encoder settings of 1280x720 portrait at 10 fps and 1200 kbps,
        // separate from the camera settings in VideoConfig.
        TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        videoEncParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        videoEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        videoEncParam.videoFps = 10;
        videoEncParam.enableAdjustRes = false;
        videoEncParam.videoBitrate = 1200;
        TRTCCloudDef.TRTCScreenShareParams screenShareParams = new TRTCCloudDef.TRTCScreenShareParams();
        // 先关闭 Camera 采集
        mTRTCCloud.stopLocalPreview();
        // Android Q 及以上先启动前台 Service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 a foreground service has to be running for screen capture, so it is
            // started before the SDK call.
            startForegroundService(new Intent(this, RTCScreenService.class));
        }
        // 开启屏幕分享采集
        mTRTCCloud.startScreenCapture(videoEncParam, screenShareParams);

        // The floating window is only inflated here; it is added to the screen in
        // onScreenCaptureStarted, and tapping it stops the capture.
        if (mFloatingWindow == null) {
            mFloatingWindow = LayoutInflater.from(this).inflate(R.layout.trtc_include_screen_capture_floating, null, false);
            mFloatingWindow.setOnClickListener(v -> stopScreenCapture());
        }
    }

    /**
     * Confirm stops the capture; the button and floating window are then reset through
     * onScreenCaptureStopped.
     */
    private void showStopScreenDialog() {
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
     * 停止屏幕采集
     */
    private void stopScreenCapture() {
        // Does not clear mIsScreenCaptured itself; that happens in hideFloatingWindow when the SDK
        // reports the stop.
        mTRTCCloud.stopScreenCapture();
        if (ServiceUtils.isServiceRunning(RTCScreenService.class)) {
            stopService(new Intent(RTCAudienceActivity.this, RTCScreenService.class));
        }
        // The camera preview comes back only if the video flag was still on; the camera was
        // stopped when sharing began.
        if (mMineUser.getEnableVideo() == 1) {
            mTRTCCloud.startLocalPreview(mIsFrontCamera, mBinding.trtcVideoViewLayout.getTXAudienceView().videoView);
        }
    }

    /**
     * 显示全局悬浮窗
     */
    private void showFloatingWindow() {
        // Nothing happens unless startScreenCapture has inflated the window first.
        if (mFloatingWindow == null) {
            return;
        }

        WindowManager windowManager = (WindowManager) mFloatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null == windowManager) {
            return;
        }

        final int apiLevel = Build.VERSION.SDK_INT;
        final WindowManager.LayoutParams layoutParams;
        // Window type by API level: 26 and up use TYPE_APPLICATION_OVERLAY, only API 25 uses
        // TYPE_PHONE since 26 is caught first, and 24 and below use TYPE_TOAST.
        if (apiLevel >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else if (apiLevel > Build.VERSION_CODES.N) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_PHONE);
        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST);
        }

        // Not-focusable plus watch-outside-touch lets other apps keep keyboard and touch input
        // while the small window floats above them.
        int mFlags = layoutParams.flags;
        mFlags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mFlags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.flags = mFlags;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;

        layoutParams.x = getResources().getDimensionPixelOffset(R.dimen.dp_12);
        // Pinned dp_12 from the left and at 30% of the screen height, for example 702 px on a 2340
        // px tall screen.
        layoutParams.y = (int) (ScreenUtils.getScreenHeight() * 0.3f);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(mFloatingWindow, layoutParams);
        // The share flag is set only once the window is actually on screen, and the camera button
        // is locked for the whole share.
        mIsScreenCaptured = true;

        // 屏幕分享期间禁用摄像头按钮
        mBinding.trtcBtnMuteVideo.setEnabled(false);
        mBinding.trtcBtnMuteVideo.setAlpha(0.2f);
    }

    /**
     * 隐藏全局悬浮窗
     */
    private void hideFloatingWindow() {
        // Reverses showFloatingWindow and sets the field to null, so the next startScreenCapture
        // inflates a fresh view.
        if (mFloatingWindow == null) {
            return;
        }

        WindowManager windowManager = (WindowManager) mFloatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null != windowManager) {
            windowManager.removeViewImmediate(mFloatingWindow);
        }
        // Clearing the flag here, before onScreenCaptureStopped calls switchScreenShare, is what
        // returns the share button to its start look.
        mFloatingWindow = null;
        mIsScreenCaptured = false;

        mBinding.trtcBtnMuteVideo.setEnabled(true);
        mBinding.trtcBtnMuteVideo.setAlpha(1.0f);
    }


    /**
     * 加入房间事件回调
     */
    @Override
    public void onEnterRoom(long result) {
        // A result of 0 or more means entry succeeded; a negative value is an SDK error code.
        if (result >= 0) {
            LogUtils.dTag(TAG, "onEnterRoom success");
            // 通知房间内其他人自己已经加入会议
            MeetingCmd meetingCmd = new MeetingCmd();
            meetingCmd.setUserId(mMineUser.getUserId());
            meetingCmd.setAvailable(1);
            meetingCmd.setActionType(7);
            sendCmdMsg(meetingCmd);
            // 添加自己
            mViewModel.onUserEnterRoom(mMineUser.getUserId(), false, 0);
            // 上报自己已经进入会议
            mViewModel.meetingActionIn(mMeetingId);

            showToolBar();
        } else {
            // On failure the room is left and the screen closes straight away, without the leave
            // confirmation.
            Toast.makeText(BaseApplication.getInstance(), "加入房间失败 " + result + " 毫秒", Toast.LENGTH_SHORT).show();
            exitRoom();
            finish();
        }
    }

    /**
     * 离开房间事件回调
     */
    @Override
    public void onExitRoom(int reason) {
        // reason 为 2 时提示会议已结束
        LogUtils.dTag(TAG, "onExitRoom ,reason : " + reason);
        // Only reason 2 gets a dialog; it has no cancel button, and its confirm leaves the room
        // and closes the screen. Other reasons are only logged.
        if (reason == 2) {
            CommonDialog confirmDialog = new CommonBuilder(this)
                    .setTitle("")
                    .setMessage(getString(R.string.trtc_meeting_status_ended))
                    .setCancelText("")
                    .showCancel(false)
                    .setConfirmText(getString(R.string.common_confirm))
                    .setConfirmTextColor(getResources().getColor(R.color.color333))
                    .setConfirmListener(dialog -> {
                        dialog.dismiss();
                        exitRoom();
                        finish();
                    })
                    .create();
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        }
    }

    /**
     * 错误回调
     *
     * @param code      错误码
     * @param message   错误信息
     * @param extraInfo 扩展信息字段
     */
    @Override
    public void onError(int code, String message, Bundle extraInfo) {
        // Two SDK codes are handled: -3301 opens the leave confirmation, -1308 resets the
        // screen-share state and button; all others are only logged.
        LogUtils.dTag(TAG, "onError: " + message + "[" + code + "]" + "extraInfo " + extraInfo.toString());
        switch (code) {
            case -3301:
                onBackPressed();
                break;
            case -1308:
                // The flag is cleared before switchScreenShare so the button returns to its start
                // look.
                mIsScreenCaptured = false;
                stopScreenCapture();
                switchScreenShare();
                break;
            default:
                break;
        }
    }

    /**
     * The cross-room callbacks below are implemented empty.
     */
    @Override
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {
    }

    /**
     * 有新的用户加入房间
     *
     * @param userId 用户 ID
     */
    @Override
    public void onRemoteUserEnterRoom(String userId) {
        // A user counts as anchor when their ID equals the anchor ID from the intent; the last
        // argument is always 0 here, as in onEnterRoom.
        LogUtils.dTag(TAG, "onUserEnterOrLeave userId: " + userId);
        mViewModel.onUserEnterRoom(userId, TextUtils.equals(userId, mAnchorId), 0);
    }

    /**
     * 有用户离开房间
     *
     * @param userId 用户 ID
     */
    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        LogUtils.dTag(TAG, "onRemoteUserLeaveRoom userId: " + userId + " ,reason:" + reason);
        // Besides removing the user from the ViewModel, the audience slot is cleared if the
        // leaving user held it.
        mViewModel.onUserLeaveRoom(userId);

        // The participant fragment's audience user decides whether the slot belongs to the leaving
        // user.
        UserModel audienceUser = mRemoteUserFragment.getAudienceUser();
        if (audienceUser != null && TextUtils.equals(userId, audienceUser.getUserId())) {
            mBinding.trtcVideoViewLayout.setAudienceUser(null);
            mRemoteUserFragment.setAudienceUser(null);
        }
    }

    /**
     * 远端用户视频是否可用
     *
     * @param userId    用户 ID
     * @param available 视频是否可播放
     */
    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        LogUtils.dTag(TAG, "onUserVideoAvailable userId " + userId + ",available " + available);
        // 屏幕分享的 userId 是 用户 Id + __Share 拼接的，这里需要特殊处理一下
        if (userId.endsWith("__Share")) {
            // Worked example: "alice__Share" splits to ["alice"], so the layout is looked up by
            // the base ID while the SDK view is started with the full share ID.
            String[] strings = userId.split("__Share");
            RTCVideoView rtcVideoView = mBinding.trtcVideoViewLayout.onUserVideoAvailable(strings[0], available);
            if (rtcVideoView != null) {
                if (available) {
                    // In the share branch only availability starts a remote view; the unavailable
                    // case changes only the layout.
                    mTRTCCloud.startRemoteView(userId, rtcVideoView.videoView);
                }
            }
        } else {
            // Camera streams update the ViewModel first, then start or stop the remote view in
            // whatever view the layout returns; a null view means the layout has no tile for that
            // user.
            mViewModel.onUserVideoAvailable(userId, available);

            RTCVideoView rtcVideoView = mBinding.trtcVideoViewLayout.onUserVideoAvailable(userId, available);
            if (rtcVideoView != null) {
                if (available) {
                    mTRTCCloud.startRemoteView(userId, rtcVideoView.videoView);
                } else {
                    mTRTCCloud.stopRemoteView(userId);
                }
            }
        }
    }

    /**
     * 远端用户辅路（屏幕分享）是否可用
     *
     * @param userId    用户 ID
     * @param available 屏幕分享状态
     */
    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    /**
     * 远端用户是否开启语音
     *
     * @param userId    用户 ID
     * @param available 音频是否可播放
     */
    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        // Audio needs no SDK call because remote audio is received automatically; only the
        // ViewModel and the layout are updated.
        LogUtils.dTag(TAG, "onUserAudioAvailable userId " + userId + ",available " + available);
        mViewModel.onUserAudioAvailable(userId, available);
        mBinding.trtcVideoViewLayout.onUserAudioAvailable(userId, available);
    }

    /**
     * 用户音量回调
     *
     * @param userVolumes 每个成员的音量
     * @param totalVolume 总音量大小
     */
    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        // A null or empty list is skipped; otherwise each entry's volume goes to the layout tile
        // matching its user ID.
        if (userVolumes != null && userVolumes.size() != 0) {
            for (int i = 0; i < userVolumes.size(); i++) {
                TRTCCloudDef.TRTCVolumeInfo infoItem = userVolumes.get(i);
                mBinding.trtcVideoViewLayout.onUserVoiceVolume(infoItem.userId, infoItem.volume);
            }
        }
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    /**
     * 收到自定义消息回调
     *
     * @param userId  用户Id
     * @param cmdId   自定义命令ID
     * @param seq     消息序号
     * @param message 消息数据
     */
    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {
        // Custom command payloads are decoded as UTF-8 and go through the same parser as IM text
        // messages; empty or null payloads are dropped.
        if (message != null && message.length > 0) {
            String msg = new String(message, StandardCharsets.UTF_8);
            parseRecvCustomCmdMsg(msg);
        }
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {
    }

    @Override
    public void onStatistics(TRTCStatistics statistics) {
    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {
    }

    /**
     * 屏幕分享开启时回调
     */
    @Override
    public void onScreenCaptureStarted() {
        // The floating window is shown before the button is redrawn, because showFloatingWindow
        // sets the flag switchScreenShare reads.
        showFloatingWindow();

        switchScreenShare();
    }

    /**
     * 屏幕分享停止时回调
     */
    @Override
    public void onScreenCaptureStopped(int reason) {
        // Same order on stop: hideFloatingWindow clears the flag, then the button shows its start
        // look.
        hideFloatingWindow();

        switchScreenShare();
    }

    private void dismissDialog() {
        // Closes only mConfirmDialog; the connect dialog and the meeting-ended dialog live
        // elsewhere and are not touched.
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
    }

    /**
     * 解析命令消息
     */
    private void parseRecvCustomCmdMsg(String msg) {
        // Text without "actionType" is ignored, so ordinary chat in the group is not parsed as a
        // command.
        if (TextUtils.isEmpty(msg) || !msg.contains("actionType")) {
            return;
        }
        LogUtils.dTag("CmdMessage", "CmdMessage >>> " + msg);
        // A payload that fails to parse to a MeetingCmd is dropped without error.
        MeetingCmd meetingCmd = GsonUtils.fromJson(msg, MeetingCmd.class);
        if (meetingCmd == null) {
            return;
        }

        switch (meetingCmd.getActionType()) {
            case 1:
                // Type 1 is hands-up: this user's own echo is ignored because the long-press
                // handler already updated local state; for others a raise shows barrage text and
                // either value updates their hand state in the ViewModel.
                if (!TextUtils.equals(mMineUser.getUserId(), meetingCmd.getUserId())) {
                    // 举手或取消举手
                    if (meetingCmd.isAvailable() == 1) {
                        showHandsUp(String.format(getString(R.string.trtc_meeting_hands_content), meetingCmd.getUserName()));
                    }
                    mViewModel.setUserHandsTime(meetingCmd.getUserId(), meetingCmd.isAvailable() == 1);
                }
                break;
            case 2:
                // Type 2 targets one user: available 1 asks this user to confirm unmuting,
                // anything else forces audio off with the button disabled so it cannot be reopened
                // locally.
                if (TextUtils.equals(mMineUser.getUserId(), meetingCmd.getUserId())) {
                    // 自己被单独打开或关闭音频
                    if (meetingCmd.isAvailable() == 1) {
                        showOpenAudioConfirmDialog();
                    } else {
                        switchLocalAudio(false, false);
                        Toast.makeText(BaseApplication.getInstance(),
                                getString(R.string.trtc_meeting_anchor_mute_audio), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Type 3 applies to every receiver; the confirm dialog appears only if audio is
            // currently off.
            case 3:
                // 被允许打开音频
                if (mMineUser.getEnableAudio() == 0) {
                    showOpenAudioConfirmDialog();
                }
                break;
            case 4:
                // 所有人关闭音频
                Toast.makeText(BaseApplication.getInstance(),
                        getString(R.string.trtc_meeting_anchor_mute_audio_all), Toast.LENGTH_SHORT).show();
                // The toast shows in every case, but audio is switched off, with the button
                // disabled, only when it was on.
                if (mMineUser.getEnableAudio() != 0) {
                    switchLocalAudio(false, false);
                }
                break;
            // Type 5 addressed to this user either opens the connect dialog or ends the
            // connection, stopping any screen share, clearing the audience slot, forcing the
            // camera off and swapping the share button back to hands-up; for other users it only
            // clears the slot.
            case 5:
                // 主播连接用户
                if (TextUtils.equals(mMineUser.getUserId(), meetingCmd.getUserId())) {
                    // 连麦自己
                    if (meetingCmd.isAvailable() == 1) {
                        showConnectAnchorDialog();
                    } else {
                        // 结束连麦
                        Toast.makeText(BaseApplication.getInstance(),
                                getString(R.string.trtc_meeting_anchor_end_connect), Toast.LENGTH_SHORT).show();
                        if (mIsScreenCaptured) {
                            stopScreenCapture();
                        }
                        mBinding.trtcVideoViewLayout.setAudienceUser(null);
                        mRemoteUserFragment.setAudienceUser(null);

                        switchLocalPreview(false, false);
                        mBinding.trtcBtnConnectAnchor.setVisibility(View.VISIBLE);
                        mBinding.trtcTcScreenCapture.setVisibility(View.GONE);
                    }
                } else {
                    // 收到别人的连麦
                    mBinding.trtcVideoViewLayout.setAudienceUser(null);
                    mRemoteUserFragment.setAudienceUser(null);
                }
                break;
            case 6:
                // 其他用户已连麦
                if (!TextUtils.equals(meetingCmd.getUserId(), mMineUser.getUserId())) {
                    // Type 6 from another user forces this user's camera off with the button
                    // disabled and asks the ViewModel to look up the user who connected.
                    switchLocalPreview(false, false);
                    mViewModel.queryUserById(meetingCmd.getUserId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 连麦配置
     */
    private void showConnectAnchorDialog() {
        // Dismisses any open confirm dialog first so the connect options are not stacked over it.
        dismissDialog();
        if (mConnectAnchorDialog == null) {
            mConnectAnchorDialog = new RemoteConfigDialog(this);
            mConnectAnchorDialog.setConnectOptionListener((audio, video) -> {
                // Refuses if the audience slot is already filled, so only one audience member can
                // be connected at a time.
                if (mRemoteUserFragment.getAudienceUser() != null) {
                    Toast.makeText(BaseApplication.getInstance(),
                            getString(R.string.trtc_meeting_audience_exsit), Toast.LENGTH_SHORT).show();
                    return;
                }
                mBinding.trtcVideoViewLayout.setAudienceUser(mMineUser);
                // Devices are opened as chosen in the dialog; the type 6 broadcast that follows
                // makes other audience members switch their cameras off.
                checkNeededPermission(audio, video);
                MeetingCmd meetingCmd = new MeetingCmd();
                meetingCmd.setActionType(6);
                meetingCmd.setUserId(mMineUser.getUserId());
                meetingCmd.setAvailable(1);
                sendCmdMsg(meetingCmd);

                mBinding.trtcBtnConnectAnchor.setVisibility(View.GONE);
                mBinding.trtcTcScreenCapture.setVisibility(View.VISIBLE);

                // The button swap and the server online report happen regardless of whether the
                // device permissions end up granted.
                mViewModel.meetingOnline(mMeetingId, mMineUser.getUserId());
            });
        }

        if (!mConnectAnchorDialog.isShowing()) {
            mConnectAnchorDialog.show();
        }
    }

    /**
     * 打开设备
     */
    private void checkNeededPermission(final boolean audio, final boolean video) {
        // When both devices are wanted, one combined request switches on each granted device and
        // sets each denied one to off but clickable; otherwise each device is handled alone and
        // the unwanted one only has its button drawn as off.
        if (audio && video) {
            PermissionUtils.permission(mRuntimePermission)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            for (String permission : permissionsGranted) {
                                if (TextUtils.equals("android.permission.RECORD_AUDIO", permission)) {
                                    switchLocalAudioPreview(true, true);
                                } else if (TextUtils.equals("android.permission.CAMERA", permission)) {
                                    switchLocalPreview(true, true);
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever,
                                             List<String> permissionsDenied) {
                            for (String permission : permissionsDenied) {
                                if (TextUtils.equals("android.permission.RECORD_AUDIO", permission)) {
                                    Toast.makeText(BaseApplication.getInstance(),
                                            getString(R.string.trtc_call_audio_permission_denied),
                                            Toast.LENGTH_SHORT).show();
                                    switchLocalAudioPreview(false, true);
                                } else if (TextUtils.equals("android.permission.CAMERA", permission)) {
                                    Toast.makeText(BaseApplication.getInstance(),
                                            getString(R.string.trtc_call_video_permission_denied),
                                            Toast.LENGTH_SHORT).show();
                                    switchLocalPreview(false, true);
                                }
                            }
                        }
                    })
                    .request();
        } else {
            // The single-device paths reuse switchLocalAudio and switchLocalVideo, which carry
            // their own permission checks.
            if (audio) {
                switchLocalAudio(true, true);
            } else {
                setLocalAudioState(false, true);
            }
            if (video) {
                switchLocalVideo(true);
            } else {
                setLocalPreviewState(false, true);
            }
        }

    }

    /**
     * 打开音频二次确认
     */
    private void showOpenAudioConfirmDialog() {
        // Skipped while the connect dialog is showing, so an unmute request does not cover the
        // connection choice.
        if (mConnectAnchorDialog != null && mConnectAnchorDialog.isShowing()) {
            return;
        }
        dismissDialog();
        mConfirmDialog = new CommonBuilder(this)
                .setTitle("")
                .setMessage(getString(R.string.trtc_meeting_anchor_open_audio_msg))
                .setCancelText(getString(R.string.trtc_meeting_keep_mute_audio))
                .setConfirmText(getString(R.string.trtc_meeting_cancel_mute_audio))
                .setConfirmTextColor(getResources().getColor(R.color.color333))
                .setCancelListener(DialogInterface::dismiss)
                .setConfirmListener(dialog -> {
                    switchLocalAudio(true, true);
                    dialog.dismiss();
                }).create();
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }

    /**
     * 发送命令消息
     */
    private void sendCmdMsg(MeetingCmd meetingCmd) {
        // The group conversation is found by the meeting ID as text; if none exists the command is
        // dropped silently.
        final TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mMeetingId + "");
        if (conversation == null) {
            return;
        }
        final TIMMessage message = new TIMMessage();
        message.setSender(mMineUser.getUserId());
        // IM timestamps are in seconds, so milliseconds are divided by 1000.
        message.setTimestamp(System.currentTimeMillis() / 1000);
        TIMTextElem text = new TIMTextElem();
        text.setText(meetingCmd.toString());
        message.addElement(text);
        // Online messages reach only members connected at send time; a failure is just logged and
        // local state changes made by the caller are not rolled back.
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.dTag(TAG, "sendOnlineMessage onError, code > " + i, " , msg >> " + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.dTag(TAG, "sendOnlineMessage onSuccess,  " + meetingCmd.toString());
            }
        });
    }

    /**
     * 显示举手消息
     */
    private void showHandsUp(String msg) {
        // Messages join the barrage's queue, which shows at most two at a time at one-second
        // intervals as configured in initView.
        mBarrageView.appendBarrage(msg);
    }

    /**
     * IMSDK 事件回调
     */
    private IMEventListener mIMEventListener = new IMEventListener() {

        // Only the first message of a batch and its first element are read, and only when the
        // conversation is a group; text elements then go through the command parser.
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            if (CollectionUtils.isEmpty(msgs)) {
                return;
            }

            // Later messages in the same batch are not parsed.
            TIMMessage currentMsg = msgs.get(0);
            if (currentMsg == null) {
                return;
            }

            // 只处理群消息
            TIMConversation conversation = currentMsg.getConversation();
            if (conversation == null || (conversation.getType() != TIMConversationType.Group)) {
                return;
            }

            // Non-text elements are ignored.
            TIMElem elem0 = currentMsg.getElement(0);
            if (elem0 instanceof TIMTextElem) {
                String msg = ((TIMTextElem) elem0).getText();
                LogUtils.dTag(TAG, "onNewMessages >>> " + msg);
                parseRecvCustomCmdMsg(msg);
            }
        }
    };

    /**
     * super.onBackPressed is never called, so the back key never closes the screen directly; only
     * confirming the dialog leaves the room and finishes.
     */
    @Override
    public void onBackPressed() {
        dismissDialog();
        mConfirmDialog = new CommonBuilder(this)
                .setTitle("")
                .setMessage(getString(R.string.trtc_meeting_audience_leave_tips))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.trtc_leave))
                .setConfirmTextColor(getResources().getColor(R.color.color333))
                .setCancelListener(DialogInterface::dismiss)
                .setConfirmListener(dialog -> {
                    dialog.dismiss();
                    exitRoom();
                    finish();
                }).create();
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the camera encoder with the resolution, fps and bitrate from VideoConfig and
        // the orientation mode matching the new configuration, overriding the mode chosen in
        // enterRoom.
        super.onConfigurationChanged(newConfig);
        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.dTag(TAG, "landscape >>>");
            TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
            videoEncParam.videoResolution = videoConfig.getVideoResolution();
            videoEncParam.videoFps = videoConfig.getVideoFps();
            videoEncParam.videoBitrate = videoConfig.getVideoBitrate();
            videoEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
            videoEncParam.enableAdjustRes = false;
            mTRTCCloud.setVideoEncoderParam(videoEncParam);
        } else {
            LogUtils.dTag(TAG, "portrait >>>");
            TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
            videoEncParam.videoResolution = videoConfig.getVideoResolution();
            videoEncParam.videoFps = videoConfig.getVideoFps();
            videoEncParam.videoBitrate = videoConfig.getVideoBitrate();
            videoEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
            videoEncParam.enableAdjustRes = false;
            mTRTCCloud.setVideoEncoderParam(videoEncParam);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // dismissAllowingStateLoss is used because onStop can run after the activity's state has
        // been saved, where a plain dismiss would throw.
        if (mCopyrightDetailFragment != null && mCopyrightDetailFragment.isVisible()) {
            mCopyrightDetailFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        // exitRoom runs before super.onDestroy; if the leave dialog already ran it, the null guard
        // makes this call a no-op.
        exitRoom();
        super.onDestroy();
    }
}
