/*
 * The methods mirror the TRTC SDK callback signatures one to one, so each forward in
 * RTCCloudListener is a direct call. Handling another SDK callback means adding a method here and
 * a matching override there, and every implementing room must then implement it.
 */
package com.tencent.liteav.meeting.interf;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

/**
 * The TRTC callbacks a meeting room handles; RTCCloudListener forwards them here.
 */
public interface RTCCloudImplListener {
    /**
     * A negative result is an error code, as TRTCVideoCallImpl also reads it.
     */
    void onEnterRoom(long result);

    void onExitRoom(int reason);

    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onConnectOtherRoom(String userId, int errCode, String errMsg);

    void onDisConnectOtherRoom(int errCode, String errMsg);

    void onRemoteUserEnterRoom(String userId);

    void onRemoteUserLeaveRoom(String userId, int reason);

    void onUserVideoAvailable(String userId, boolean available);

    void onUserSubStreamAvailable(String userId, boolean available);

    void onUserAudioAvailable(String userId, boolean available);

    void onFirstVideoFrame(String userId, int streamType, int width, int height);

    /**
     * The local user's entry may come without a user id.
     */
    void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

    void onStatistics(TRTCStatistics statistics);

    /**
     * message holds the raw bytes as the sender passed them.
     */
    void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message);

    void onRecvSEIMsg(String userId, byte[] data);

    void onAudioEffectFinished(int effectId, int code);

    void onScreenCaptureStarted();

    void onScreenCaptureStopped(int reason);
}
