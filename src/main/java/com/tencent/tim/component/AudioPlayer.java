/*
 * Keeps one process-wide MediaPlayer for voice playback. startPlay first ends whatever is playing,
 * and every ending path (natural completion, a player error, a failed setup, an explicit stop)
 * goes through stopPlay, which releases the player and calls the starter's callback once.
 */
package com.tencent.tim.component;

import android.media.MediaPlayer;

import com.tencent.tim.utils.TUIKitLog;

/**
 * Plays one voice message at a time; starting another one stops the current one.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static final AudioPlayer sInstance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private Callback mCallback;
    private String mPath;

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void startPlay(String path, Callback callback) {
        // Ends any current playback first, so the previous starter's callback fires before the new
        // one is stored.
        stopPlay();
        mPath = path;
        mCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(mp -> stopPlay());
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                stopPlay();
                return true;
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            TUIKitLog.e(TAG, "startPlay failed: " + e);
            // A failed setup still reaches the new caller's callback, because stopPlay reports
            // completion.
            stopPlay();
        }
    }

    /**
     * Stops playback (if any) and tells the one that started it.
     */
    public void stopPlay() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
        mPath = null;
        // Cleared before the call, so a callback that starts or stops playback is not notified a
        // second time.
        Callback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onCompletion();
        }
    }

    public boolean isPlaying(String path) {
        return mPlayer != null && path != null && path.equals(mPath);
    }

    public interface Callback {
        void onCompletion();
    }
}
