/*
 * Sits between the TRTC SDK listener and a room screen. Each override reads the weak reference
 * once and, if the screen is still reachable, passes the arguments through unchanged; a cleared
 * reference turns the callback into a no-op. SDK callbacks not overridden here keep
 * TRTCCloudListener's default behaviour. The forwarder adds no threading, so the screen receives
 * callbacks on the thread the SDK calls from.
 */
package com.tencent.liteav.meeting.interf;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Forwards every TRTC callback to the room screen. The screen is held weakly, so a listener left on
 * the shared TRTCCloud does not keep a finished screen alive; callbacks after that are dropped.
 */
public class RTCCloudListener extends TRTCCloudListener {
    /**
     * Set once in the constructor. The screen must be strongly held elsewhere, or forwarding stops
     * as soon as it is collected.
     */
    private final WeakReference<RTCCloudImplListener> mListener;

    public RTCCloudListener(RTCCloudImplListener listener) {
        // Wraps the listener as given; a null listener makes every callback a no-op.
        mListener = new WeakReference<>(listener);
    }

    @Override
    public void onEnterRoom(long result) {
        // Read once into a local, so a collection between the null check and the call cannot cause
        // a null dereference.
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onEnterRoom(result);
    }

    @Override
    public void onExitRoom(int reason) {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onExitRoom(reason);
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // extraInfo is forwarded as received, whether or not the SDK passes one.
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onError(errCode, errMsg, extraInfo);
    }

    @Override
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onConnectOtherRoom(userId, errCode, errMsg);
    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onDisConnectOtherRoom(errCode, errMsg);
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        // Ids are passed as strings without checking, so an empty id reaches the screen as is.
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onRemoteUserEnterRoom(userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onRemoteUserLeaveRoom(userId, reason);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        RTCCloudImplListener l = mListener.get();
        // available covers the camera stream; the sub-stream has its own callback below.
        if (l != null) l.onUserVideoAvailable(userId, available);
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onUserSubStreamAvailable(userId, available);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onUserAudioAvailable(userId, available);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onFirstVideoFrame(userId, streamType, width, height);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        // The SDK's list object itself is passed on, so the screen sees exactly what the SDK
        // delivered.
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onUserVoiceVolume(userVolumes, totalVolume);
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        // remoteQuality is the SDK's own list, passed on as is.
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onNetworkQuality(localQuality, remoteQuality);
    }

    @Override
    public void onStatistics(TRTCStatistics statistics) {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onStatistics(statistics);
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
        // The byte array is the same one the SDK handed over; cmdID and seq are passed through
        // untouched.
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onRecvCustomCmdMsg(userId, cmdID, seq, message);
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {
        // data is the SDK's array, passed through as is.
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onRecvSEIMsg(userId, data);
    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onAudioEffectFinished(effectId, code);
    }

    @Override
    public void onScreenCaptureStarted() {
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onScreenCaptureStarted();
    }

    @Override
    public void onScreenCaptureStopped(int reason) {
        // reason is forwarded as received from the SDK.
        RTCCloudImplListener l = mListener.get();
        if (l != null) l.onScreenCaptureStopped(reason);
    }
}
