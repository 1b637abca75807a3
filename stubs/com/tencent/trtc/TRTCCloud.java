/* Stand-in for the TRTC real-time video SDK (not served): joins no room, captures and shows nothing;
   enterRoom/exitRoom answer on the main thread through the listener set at that time. */
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.function.Consumer;

public class TRTCCloud {
    private static TRTCCloud sInstance;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private TRTCCloudListener mListener;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCCloud();
        return sInstance;
    }

    /**
     * This stub only drops the shared instance and releases nothing; a listener set before still
     * receives any event already posted.
     */
    public static synchronized void destroySharedInstance() {
        sInstance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    private void post(Consumer<TRTCCloudListener> event) {
        mMain.post(() -> {
            if (mListener != null) event.accept(mListener);
        });
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        // Unlike the SDK, this stub joins no room, so onEnterRoom never gets a negative error
        // code; the result is the delay until the main thread runs the event, at least 1 ms.
        post(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        post(l -> l.onExitRoom(0));
    }

    /** Screen capture is not available here, so it is refused with the SDK's screen-share error. */
    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        post(l -> l.onError(-1308, "screen capture is not available", new Bundle()));
    }

    public void stopScreenCapture() {}
    public void enableAudioVolumeEvaluation(int intervalMs) {}
    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {}
    public void setLocalViewFillMode(int mode) {}
    public void setGSensorMode(int mode) {}
    public void setLocalViewRotation(int rotation) {}
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {}
    public void startLocalAudio() {}
    public void stopLocalAudio() {}
    public void muteLocalAudio(boolean mute) {}
    public void setAudioRoute(int route) {}
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {}
    public void stopLocalPreview() {}
    public void switchCamera() {}
    public void startRemoteView(String userId, TXCloudVideoView view) {}
    public void stopRemoteView(String userId) {}

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }
}
