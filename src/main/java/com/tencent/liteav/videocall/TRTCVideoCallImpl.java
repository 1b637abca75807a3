/*
 * Call state lives in mCurCallModel, mIsSponsor, mInvitingList, mRoomUsers, mTimeouts, mIsInRoom
 * and mConnectTime. It changes from three directions: the public API, the IM message listener and
 * the TRTC room listener. Joins and departures all go through userEnter, userLeave and
 * removeInvitee, and every ending goes through stopCall, which resets the state to idle. Call init
 * so messages arrive and login so the room parameters are set, both before any call. None of the
 * state is locked.
 */
package com.tencent.liteav.videocall;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.liteav.videocall.componet.CallModel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.user.ProfileManager;
import com.tencent.user.UserModel;
import com.utils.CollectionUtils;
import com.utils.GsonUtils;
import com.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Call engine over IM C2C custom messages (CallModel JSON) and a TRTC room.
 * <p>
 * Caller: invites (action 1, stored, with push texts) and enters a new room; an invitee answers with
 * reject (4), busy (7) or connected (8, online only, sent on accept); one that does not answer in
 * TIME_OUT gets a timeout (5). Cancel (3) withdraws pending invitations, hang-up (6) carries the call
 * duration in seconds. The stored messages are the call records the chat shows. The call ends when
 * nobody is invited or connected any more. Every callback runs on the main thread.
 */
public class TRTCVideoCallImpl implements ITRTCVideoCall {
    /**
     * Log tag for the call message traces.
     */
    private static final String TAG = "TRTCVideoCallImpl";
    /** An invitation not answered within this time ends. */
    private static final long TIME_OUT = 30 * 1000;
    /**
     * Reported through onError when groupCall is used while this side answers someone else's call.
     */
    private static final int ERR_IN_CALL = -1;

    /**
     * Read and written only inside the two synchronized static methods.
     */
    private static TRTCVideoCallImpl sInstance;

    /**
     * The application context, so the singleton never holds an Activity.
     */
    private final Context mContext;
    /**
     * Runs the invitation timers and the deferred userEnter after accept on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so dispatch iterates a snapshot and a listener may remove itself during a
     * callback.
     */
    private final List<TRTCVideoCallListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Set by login and read by enterRoom; 0 until login runs.
     */
    private int mSdkAppId;
    private String mUserSig;

    /** The current call, null when idle. */
    private CallModel mCurCallModel;
    /**
     * True when this side created the call, false on the answering side.
     */
    private boolean mIsSponsor;
    /** Callee side: who invited this side. */
    private String mCurSponsorForMe;
    /** Caller side: invitees that have not answered yet. */
    private final List<String> mInvitingList = new ArrayList<>();
    /** Users connected with this side. */
    private final Set<String> mRoomUsers = new LinkedHashSet<>();
    /**
     * One pending timeout per user: caller side keyed by invitee, answering side keyed by the
     * sponsor.
     */
    private final Map<String, Runnable> mTimeouts = new HashMap<>();
    /**
     * Set by enterRoom before the SDK confirms, cleared only by stopCall.
     */
    private boolean mIsInRoom;
    /**
     * elapsedRealtime of the first connection; 0 means nobody has connected yet.
     */
    private long mConnectTime;

    /**
     * These three settings outlive a call; enterRoom reapplies mic mute and audio route to each
     * new room.
     */
    private boolean mIsFrontCamera = true;
    private boolean mIsMicMute;
    private boolean mIsHandsFree = true;

    /**
     * Lets dispatch run one lambda against each listener.
     */
    private interface Event {
        void fire(TRTCVideoCallListener listener);
    }

    private TRTCVideoCallImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The first context passed wins; later contexts are ignored.
     */
    public static synchronized ITRTCVideoCall sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVideoCallImpl(context);
        }
        return sInstance;
    }

    /** Leaves a running call, stops listening and drops the instance. */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            // The IM listener goes first so no late message rebuilds state. hangup still sends
            // cancel or hang-up messages before the instance is dropped.
            TIMManager.getInstance().removeMessageListener(sInstance.mMessageListener);
            sInstance.hangup();
            sInstance.mListeners.clear();
            sInstance = null;
        }
    }

    @Override
    public void init() {
        // Without this, no invitations or answers arrive at all.
        TIMManager.getInstance().addMessageListener(mMessageListener);
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        // Stored even when the callback is null or the user check fails.
        mSdkAppId = sdkAppId;
        mUserSig = userSig;
        if (callback == null) {
            return;
        }
        // Succeeds only when IM is already logged in as the same user.
        if (TextUtils.equals(userId, self())) {
            callback.onSuccess();
        } else {
            callback.onError(-1, "IM is not logged in as " + userId);
        }
    }

    private String self() {
        return TIMManager.getInstance().getLoginUser();
    }

    @Override
    public void addListener(TRTCVideoCallListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCVideoCallListener listener) {
        mListeners.remove(listener);
    }

    private void dispatch(Event event) {
        // Synchronous; every listener runs on the caller's thread before dispatch returns.
        for (TRTCVideoCallListener listener : mListeners) {
            event.fire(listener);
        }
    }

    @Override
    public void call(String userId, int callType) {
        List<String> list = new ArrayList<>();
        list.add(userId);
        // An empty groupId is what the answering side reads as a one-to-one call (onInvited's
        // group flag is false).
        groupCall(list, callType, "");
    }

    @Override
    public void groupCall(List<String> userIdList, int callType, String groupId) {
        // A null or empty list does nothing and starts no call.
        if (CollectionUtils.isEmpty(userIdList)) {
            return;
        }
        if (mCurCallModel == null) {
            CallModel model = new CallModel();
            // Every message carries this id, and answers with another callId are ignored.
            model.callId = UUID.randomUUID().toString();
            // nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE - 2, so the room number runs from 1 to
            // MAX_VALUE - 1; a draw of 0 gives room 1.
            model.roomId = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
            model.callType = callType;
            model.groupId = groupId == null ? "" : groupId;
            mCurCallModel = model;
            mIsSponsor = true;
            // The caller waits in the room before anyone answers.
            enterRoom();
        } else if (!mIsSponsor) {
            dispatch(l -> l.onError(ERR_IN_CALL, "already in a call"));
            return;
        }
        for (String userId : userIdList) {
            // invitedList keeps everyone ever invited, so a user who already rejected cannot be
            // invited again in the same call.
            if (TextUtils.isEmpty(userId) || userId.equals(self()) || mCurCallModel.invitedList.contains(userId)) {
                continue;
            }
            mCurCallModel.invitedList.add(userId);
            mInvitingList.add(userId);
            // The user's timer starts before the invitation is sent. On expiry it sends a timeout,
            // drops the invitee, reports onNoResp and may end the call with onCallingTimeout.
            startTimer(userId, TIME_OUT, () -> {
                send(userId, CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT, 0);
                mInvitingList.remove(userId);
                dispatch(l -> l.onNoResp(userId));
                checkCallEnd(true);
            });
            send(userId, CallModel.VIDEO_CALL_ACTION_DIALING, 0);
            // A send that fails synchronously, such as when IM has no conversation, can end the
            // call through inviteFailed; stop looping then.
            if (mCurCallModel == null) {
                return;
            }
        }
        // If every id was skipped on a new call, nobody is invited, so the call ends at once with
        // onCallEnd.
        checkCallEnd(false);
    }

    @Override
    public void setCurSponsorForMe(String userId) {
        // Ignored while any call exists.
        if (mCurCallModel == null) {
            mCurSponsorForMe = userId;
        }
    }

    /**
     * Handles an invitation (from IM, or from a vendor push after a cold start). Ignored once
     * TIME_OUT has passed since {@code timestamp} (seconds); answered with busy during another call.
     */
    public void processInvite(CallModel model, String sender, long timestamp) {
        // An invitation without a sender or callId is dropped.
        if (model == null || TextUtils.isEmpty(sender) || TextUtils.isEmpty(model.callId)) {
            return;
        }
        // Remaining answer time. With timestamp 100 s and now at 112 000 ms, left is 30 000 - 12
        // 000 = 18 000 ms.
        long left = TIME_OUT - (System.currentTimeMillis() - timestamp * 1000);
        // An invitation delivered after its deadline is ignored without any reply.
        if (left <= 0) {
            return;
        }
        if (mCurCallModel != null) {
            // A repeat of the current invitation is ignored. Any other call gets busy, built from
            // the incoming model so the callId matches the caller's.
            if (!TextUtils.equals(mCurCallModel.callId, model.callId)) {
                send(sender, model, CallModel.VIDEO_CALL_ACTION_LINE_BUSY, 0);
            }
            return;
        }
        // A clone, so setting sender does not change the caller's object.
        mCurCallModel = (CallModel) model.clone();
        mCurCallModel.sender = sender;
        mIsSponsor = false;
        mCurSponsorForMe = sender;
        // Runs only for the time left; on expiry the call ends locally and no message is sent.
        startTimer(sender, left, () -> {
            stopCall();
            dispatch(TRTCVideoCallListener::onCallingTimeout);
        });
        // Listeners get a copy, never null.
        List<String> invited = model.invitedList == null ? new ArrayList<>() : new ArrayList<>(model.invitedList);
        dispatch(l -> l.onInvited(sender, invited, !TextUtils.isEmpty(model.groupId), model.callType));
    }

    @Override
    public void accept() {
        // Only the answering side can accept, and only while it is still ringing.
        if (mCurCallModel == null || mIsSponsor || mIsInRoom) {
            return;
        }
        // Captured now because the call may change before the posted task runs.
        String sponsor = mCurSponsorForMe;
        String callId = mCurCallModel.callId;
        stopTimer(sponsor);
        enterRoom();
        send(sponsor, CallModel.VIDEO_CALL_ACTION_LINE_ON, 0);
        // The sponsor waits in the room already.
        mHandler.post(() -> {
            // The callId check drops the deferred entry if the call ended or changed in the
            // meantime; posting also delivers onUserEnter after accept has returned.
            if (mCurCallModel != null && callId.equals(mCurCallModel.callId)) {
                userEnter(sponsor);
            }
        });
    }

    @Override
    public void reject() {
        if (mCurCallModel == null || mIsSponsor || mIsInRoom) {
            return;
        }
        // The reject is a stored message; stopCall then ends the call locally without notifying
        // listeners.
        send(mCurSponsorForMe, CallModel.VIDEO_CALL_ACTION_REJECT, 0);
        stopCall();
    }

    @Override
    public void cancel() {
        // Does nothing on the answering side.
        if (mIsSponsor) {
            hangup();
        }
    }

    @Override
    public void hangup() {
        if (mCurCallModel == null) {
            return;
        }
        // A ringing answering side turns hangup into reject.
        if (!mIsSponsor && !mIsInRoom) {
            reject();
            return;
        }
        // Whole seconds since the first connection, truncated: connecting at 10 000 ms and hanging
        // up at 75 500 ms gives 65. Never connected gives 0.
        int duration = mConnectTime == 0 ? 0 : (int) ((SystemClock.elapsedRealtime() - mConnectTime) / 1000);
        // Pending invitees get a cancel and connected users a hang-up. Both are sent before
        // stopCall clears the lists and the model that send reads.
        for (String userId : mInvitingList) {
            send(userId, CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL, 0);
        }
        for (String userId : mRoomUsers) {
            send(userId, CallModel.VIDEO_CALL_ACTION_HANGUP, duration);
        }
        // hangup itself fires no listener event.
        stopCall();
    }

    /** Ends the call when nobody is invited or connected any more. */
    private void checkCallEnd(boolean timeout) {
        // The call continues while anyone is still invited or connected.
        if (mCurCallModel == null || !mInvitingList.isEmpty() || !mRoomUsers.isEmpty()) {
            return;
        }
        stopCall();
        // The flag only decides which ending event listeners get.
        dispatch(timeout ? TRTCVideoCallListener::onCallingTimeout : TRTCVideoCallListener::onCallEnd);
    }

    private void stopCall() {
        // Removes every timer before clearing, so none fires after the call ends.
        for (Runnable task : mTimeouts.values()) {
            mHandler.removeCallbacks(task);
        }
        mTimeouts.clear();
        mInvitingList.clear();
        mRoomUsers.clear();
        // The room is left only if it was entered; local audio stops first.
        if (mIsInRoom) {
            mIsInRoom = false;
            trtc().stopLocalAudio();
            trtc().exitRoom();
        }
        // null marks the engine idle, so a call-based send must not follow this point.
        mCurCallModel = null;
        mCurSponsorForMe = null;
        mIsSponsor = false;
        mConnectTime = 0;
    }

    /**
     * Always stops the user's timer, including the sponsor's timer on the answering side. Returns
     * true only on the caller side for an invitee who was still pending.
     */
    private boolean removeInvitee(String userId) {
        stopTimer(userId);
        return mIsSponsor && mInvitingList.remove(userId);
    }

    private void userEnter(String userId) {
        // Ignored when idle, for an empty id and for this user.
        if (mCurCallModel == null || TextUtils.isEmpty(userId) || userId.equals(self())) {
            return;
        }
        removeInvitee(userId);
        // The same user can be reported twice, by the LINE_ON message and by the room; only the
        // first report counts.
        if (!mRoomUsers.add(userId)) {
            return;
        }
        // The first connection starts the duration clock.
        if (mConnectTime == 0) {
            mConnectTime = SystemClock.elapsedRealtime();
        }
        dispatch(l -> l.onUserEnter(userId));
    }

    private void userLeave(String userId) {
        boolean invited = removeInvitee(userId);
        // Nothing happens when the user was neither connected nor pending.
        if (!mRoomUsers.remove(userId) && !invited) {
            return;
        }
        dispatch(l -> l.onUserLeave(userId));
        // If that was the last user, the call ends with onCallEnd.
        checkCallEnd(false);
    }

    private void startTimer(String userId, long delay, Runnable task) {
        // The wrapper removes its own map entry before the task runs, so the task sees a state
        // without its timer.
        Runnable timeout = () -> {
            mTimeouts.remove(userId);
            task.run();
        };
        mTimeouts.put(userId, timeout);
        mHandler.postDelayed(timeout, delay);
    }

    private void stopTimer(String userId) {
        // Removing the entry and the posted runnable together keeps the map and the handler in
        // step.
        Runnable task = mTimeouts.remove(userId);
        if (task != null) {
            mHandler.removeCallbacks(task);
        }
    }

    private final TIMMessageListener mMessageListener = msgs -> {
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            // Own messages and non-C2C messages such as group messages are skipped.
            if (msg.isSelf() || conversation == null || conversation.getType() != TIMConversationType.C2C) {
                continue;
            }
            CallModel model = CallModel.convert2VideoCallData(msg);
            if (model != null) {
                // The IM timestamp is in seconds, which processInvite expects.
                onCallMessage(model, msg.getSender(), msg.timestamp());
            }
        }
        // false lets other message listeners see the same messages.
        return false;
    };

    private void onCallMessage(CallModel model, String sender, long timestamp) {
        LogUtils.dTag(TAG, "call message from " + sender + " >> " + model);
        // Invitations skip the callId check because they start a call.
        if (model.action == CallModel.VIDEO_CALL_ACTION_DIALING) {
            processInvite(model, sender, timestamp);
            return;
        }
        // Every other action applies only to the current call.
        if (mCurCallModel == null || !TextUtils.equals(mCurCallModel.callId, model.callId)) {
            return;
        }
        switch (model.action) {
            case CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL:
            case CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT:
                // Counts only on the answering side and only from the user who invited it.
                if (!mIsSponsor && sender.equals(mCurSponsorForMe)) {
                    stopCall();
                    dispatch(model.action == CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL
                            ? TRTCVideoCallListener::onCallingCancel : TRTCVideoCallListener::onCallingTimeout);
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_REJECT:
                // A reject from a user no longer pending, for example after a timeout, is ignored.
                if (removeInvitee(sender)) {
                    dispatch(l -> l.onReject(sender));
                    checkCallEnd(false);
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_LINE_BUSY:
                if (removeInvitee(sender)) {
                    dispatch(l -> l.onLineBusy(sender));
                    checkCallEnd(false);
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_LINE_ON:
                // A late accept from a user who already timed out is ignored.
                if (mIsSponsor && mInvitingList.contains(sender)) {
                    userEnter(sender);
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_HANGUP:
                // userLeave ignores a user who is neither connected nor pending.
                userLeave(sender);
                break;
            default:
                break;
        }
    }

    private void send(String userId, int action, int duration) {
        // Needs a current call, because the message is cloned from mCurCallModel.
        send(userId, mCurCallModel, action, duration);
    }

    /** Stored C2C message, except "connected", which only an online caller needs. */
    private void send(String userId, CallModel call, int action, int duration) {
        // Per-message fields go on a clone, so the shared call model stays unchanged.
        CallModel model = (CallModel) call.clone();
        model.action = action;
        model.duration = duration;
        // Cleared before sending; the receiver takes the sender from the IM message itself.
        model.sender = null;
        model.userId = null;
        model.timestamp = 0;
        TIMCustomElem elem = new TIMCustomElem();
        // The custom element carries the JSON as UTF-8 bytes.
        elem.setData(model.toString().getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // Only invitations carry push settings.
        if (action == CallModel.VIDEO_CALL_ACTION_DIALING) {
            msg.setOfflinePushSettings(pushSettings(model));
        }
        TIMValueCallBack<TIMMessage> callBack = new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.eTag(TAG, "send call message " + action + " to " + userId + " failed: " + code + " " + desc);
                // Only a failed invitation changes state; other failures are just logged.
                if (action == CallModel.VIDEO_CALL_ACTION_DIALING) {
                    inviteFailed(userId, model.callId, code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        };
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        if (conversation == null) {
            // Reported synchronously, before send returns.
            callBack.onError(-1, "IM is not logged in");
        } else if (action == CallModel.VIDEO_CALL_ACTION_LINE_ON) {
            // LINE_ON goes out online-only and is not stored.
            conversation.sendOnlineMessage(msg, callBack);
        } else {
            conversation.sendMessage(msg, callBack);
        }
    }

    private void inviteFailed(String userId, String callId, int code, String desc) {
        // Ignored if the call changed or the invitee is no longer pending.
        if (mCurCallModel == null || !TextUtils.equals(mCurCallModel.callId, callId) || !removeInvitee(userId)) {
            return;
        }
        // When nobody is left, the call ends silently, and only onError follows; no onCallEnd is
        // sent.
        if (mInvitingList.isEmpty() && mRoomUsers.isEmpty()) {
            stopCall();
        }
        dispatch(l -> l.onError(code, desc));
    }

    /** Push title = own name; ext = the invitation as a vendor push hands it to the app. */
    private TIMMessageOfflinePushSettings pushSettings(CallModel model) {
        // Insertion order keeps the JSON keys in this order. The keys match OfflineMessage's
        // fields, so the push ext maps back to it.
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("navigator", "-1");
        ext.put("call_id", model.callId);
        ext.put("room_id", model.roomId);
        ext.put("action", model.action);
        ext.put("call_type", model.callType);
        ext.put("invited_list", model.invitedList);
        ext.put("version", model.version);
        // Seconds at send time; processInvite measures TIME_OUT from this.
        ext.put("timestamp", System.currentTimeMillis() / 1000);
        ext.put("userId", self());
        UserModel me = ProfileManager.getInstance().getUserModel();
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(true);
        // Falls back to this user's id when no name is known.
        settings.setTitle(me == null || TextUtils.isEmpty(me.getUsername()) ? self() : me.getUsername());
        settings.setExt(GsonUtils.toJson(ext).getBytes(StandardCharsets.UTF_8));
        return settings;
    }

    private TRTCCloud trtc() {
        return TRTCCloud.sharedInstance(mContext);
    }

    private void enterRoom() {
        TRTCCloud cloud = trtc();
        // Set on every entry, so room events on the shared TRTCCloud reach this engine.
        cloud.setListener(mTRTCListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = self();
        params.userSig = mUserSig;
        params.roomId = mCurCallModel.roomId;
        // Both sides enter as anchors, so each publishes audio and video.
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        cloud.startLocalAudio();
        // Reapplies the stored mic and route, so choices made before or between calls carry over.
        cloud.muteLocalAudio(mIsMicMute);
        cloud.setAudioRoute(mIsHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        // Set before the SDK confirms; a failed entry arrives later through onEnterRoom.
        mIsInRoom = true;
    }

    /** Room events count only while this side is in a call's room. */
    private final TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // A negative result is an error code; routing it through onError reuses the hangup
            // path.
            if (result < 0) {
                onError((int) result, "enter room failed", null);
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Only while in a room: hangup first, then report the error.
            if (mIsInRoom) {
                hangup();
                dispatch(l -> l.onError(errCode, errMsg));
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // The room's entry report and the LINE_ON message meet in userEnter, which counts each
            // user once.
            if (mIsInRoom) {
                userEnter(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (mIsInRoom) {
                userLeave(userId);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (mIsInRoom) {
                dispatch(l -> l.onUserVideoAvailable(userId, available));
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (mIsInRoom) {
                dispatch(l -> l.onUserAudioAvailable(userId, available));
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Dropped outside a room or when the list is null.
            if (!mIsInRoom || userVolumes == null) {
                return;
            }
            Map<String, Integer> volumes = new HashMap<>();
            for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                // The local user comes without an id.
                volumes.put(TextUtils.isEmpty(info.userId) ? self() : info.userId, info.volume);
            }
            // Listeners get a map of user id to volume that includes this user.
            dispatch(l -> l.onUserVoiceVolume(volumes));
        }
    };

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        // Remembered so switchCamera can compare against it.
        mIsFrontCamera = isFrontCamera;
        trtc().startLocalPreview(isFrontCamera, txCloudVideoView);
    }

    @Override
    public void closeCamera() {
        trtc().stopLocalPreview();
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        // The SDK call toggles the camera, so it is made only when the wanted side differs.
        if (mIsFrontCamera != isFrontCamera) {
            mIsFrontCamera = isFrontCamera;
            trtc().switchCamera();
        }
    }

    @Override
    public boolean isUseFrontCamera() {
        return mIsFrontCamera;
    }

    @Override
    public void setMicMute(boolean isMute) {
        mIsMicMute = isMute;
        // Stored so enterRoom can reapply it in the next call.
        trtc().muteLocalAudio(isMute);
    }

    @Override
    public boolean isMicMute() {
        return mIsMicMute;
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        mIsHandsFree = isHandsFree;
        // The speaker for hands-free, otherwise the earpiece; stored for the next enterRoom.
        trtc().setAudioRoute(isHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    @Override
    public boolean isHandsFree() {
        return mIsHandsFree;
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        // Passed straight to the SDK with no call-state check.
        trtc().startRemoteView(userId, txCloudVideoView);
    }

    @Override
    public void stopRemoteView(String userId) {
        trtc().stopRemoteView(userId);
    }
}
