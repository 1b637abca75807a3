/*
 * Wraps one ExoPlayer instance for panoramic video and ties its lifetime to the host activity's
 * callbacks, while an OrientationHelper moves it between the portrait and landscape player views.
 * A caller first picks a media source with prepareSource. Then onStart builds the player and binds
 * it to the views, and onResume prepares it with that source, seeking to any saved window and
 * position. On stop or a new intent the player is released after its play-when-ready flag, window
 * index and content position are recorded. onSaveInstanceState writes those same three values to a
 * Bundle, and restoreSavedInstanceState reads them back. A stale live window re-prepares from the
 * live edge, and some HTTP source errors are retried.
 */
package com.renrezo.bibf.exoplayer.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.renrezo.bibf.exoplayer.ui.PlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

import java.io.IOException;

/**
 *
 * VR 视频播放助手类，
 * 内部分别将 含有VR内容的视频竖屏播放与横屏播放分离
 *
 * {@code onStart()} 用于 Activity#onStart() 回调中
 * {@code onResume()} 用于 Activity#onResume() 回调中
 * {@code onConfigurationChanged(Configuration)} 用于 Activity#onConfigurationChanged(Configuration) 回调中
 * {@code onStop()} 用于 Activity#onStop() 回调中
 * {@code onNewIntent()} 用于 Activity#onNewIntent(Intent) 回调中
 * {@code onSaveInstanceState(Bundle)} 用于 Activity#onSaveInstanceState(Bundle) 回调中
 * {@code restoreSavedInstanceState(Bundle)} 用于 Activity#onCreate(Bundle) 获取参数后处理
 */

public class PanoramaMediaHelper {
    /**
     * Bundle keys written by onSaveInstanceState and read back by restoreSavedInstanceState.
     */
    private static final String KEY_WINDOW = "window", KEY_POSITION = "position",
            KEY_AUTO_PLAY = "auto_play";
    /**
     * Application context taken from the activity, used to build the player and the data source
     * factory; dropped in onDestroy.
     */
    private Context mContext;
    /**
     * Null until initializePlayer runs, and null again after releasePlayer or onDestroy;
     * getStartPosition reads it without a check, so that method may only be called while a player
     * exists.
     */
    private SimpleExoPlayer player;
    private DataSource.Factory mMediaDataSourceFactory;
    private OrientationHelper mOrientationHelper;
    /**
     * Last source chosen by prepareSource; it outlives player release so a rebuilt player can be
     * prepared with the same media.
     */
    private BaseMediaSource mediaSource;
    /**
     * Resume state: startWindow equal to C.INDEX_UNSET means no position to restore, and
     * startPosition is in milliseconds; restoreSavedInstanceState should run before onStart, or
     * these keep the Java defaults false, 0 and 0.
     */
    private boolean startAutoPlay;
    private int startWindow;
    private long startPosition;

    public SimpleExoPlayer getSimpleExoPlayer() {
        return player;
    }

    public PanoramaMediaHelper(AppCompatActivity activity,
                               PlayerView portraitPlayerView,
                               PlayerView landscapePlayerView, ViewGroup videoWrapper) {
        mContext = activity.getApplicationContext();
        mMediaDataSourceFactory = buildDataSourceFactory(mContext);
        mOrientationHelper = new OrientationHelper(portraitPlayerView,landscapePlayerView,videoWrapper,activity);
    }

    public void setViewBinder(IViewBinder vb){
        mOrientationHelper.setViewBinder(vb);
    }

    /**
     * Takes seconds and converts them to milliseconds, so 90 seeks to 90000 ms; without a player
     * the call is ignored.
     */
    public void seekTo(int position){
        if(player != null){
            player.seekTo(position *1000);
        }
    }

    /**
     * Builds only when no player exists, so onStart and the error listener can both call it
     * without creating a second instance; buffers hold between 15000 and 30000 ms, playback starts
     * after 2500 ms and resumes after a rebuffer once 5000 ms are loaded.
     */
    private void initializePlayer() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(mContext)
                    .setLoadControl(new DefaultLoadControl.Builder()
                            .setBufferDurationsMs(15000, 30000, 2500, 5000)
                            .createDefaultLoadControl())
                    .build();
            player.addListener(new PlayerEventListener());
            // Uses the saved or cleared flag, so a video that was paused when state was saved
            // stays paused after the rebuild.
            player.setPlayWhenReady(startAutoPlay);
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
    }

    /**
     * Prepares only an idle player, so onResume does nothing to a player that is already loading
     * or playing; any exception from the seek is ignored and prepare still runs.
     */
    private void restorePlayerIfCouldPlay() {
        if (player.getPlaybackState() != Player.STATE_IDLE) {
            return;
        }
        boolean haveStartPosition = startWindow != C.INDEX_UNSET;
        if (haveStartPosition) {
            try {
                player.seekTo(startWindow, startPosition);
            } catch (Exception ignore) {

            }
        }
        if (mediaSource != null) {
            // resetPosition is the opposite of haveStartPosition: with saved window 0 at 12000 ms
            // the seek is kept by prepare(source, false, false), and with cleared state
            // prepare(source, true, false) starts at the default position.
            player.prepare(mediaSource, !haveStartPosition, false);
        }
    }

    /**
     * The player is built before it is bound, so OrientationHelper has a player when its own
     * onStart runs.
     */
    public void onStart() {
        initializePlayer();
        mOrientationHelper.BindPlayer(player);
        mOrientationHelper.onStart();
    }

    public void onResume() {
        // A pause without a stop released the player, so it is built again first.
        if (player == null) {
            onStart();
        }
        restorePlayerIfCouldPlay();
    }

    /**
     * releasePlayer records the current position, but clearStartPosition then overwrites it, so
     * the next start plays the new media from its default position with autoplay on.
     */
    public void onNewIntent() {
        releasePlayer();
        clearStartPosition();
    }

    /**
     * The views are unbound from the player before it is released.
     */
    public void onStop() {
        mOrientationHelper.releasePlayer();
        releasePlayer();
        mOrientationHelper.onStop();
    }

    private void releasePlayer() {
        if (player != null) {
            // Recorded before release, since the position cannot be read once the player is gone;
            // onResume seeks back to it.
            updateStartPosition();
            player.release();
            player = null;
        }
    }

    /**
     * Releases without recording the position, unlike releasePlayer, because nothing resumes after
     * destruction.
     */
    public void onDestroy(){
        mOrientationHelper.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        if(mContext != null) {
            mContext = null;
        }
        if(mediaSource != null){
            mediaSource = null;
        }
    }

    /**
     * DefaultDataSourceFactory serves local and other non-HTTP URIs itself and hands HTTP(S) URIs
     * to the HTTP factory; both share one bandwidth meter.
     */
    private DataSource.Factory buildDataSourceFactory(Context context) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        String userAgent = Util.getUserAgent(context, "AppNameSample");
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, bandwidthMeter,
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
        return dataSourceFactory;
    }

    /**
     * "m3u8" gives an HLS source, "mp4" a progressive one, and any other value falls back to HLS;
     * format must not be null because equals is called on it. Only the field changes; the player
     * picks it up at the next prepare.
     */
    public void prepareSource(String format, String url) {
        LogUtils.d("播放路径是>>>" + url + "  播放格式是>>>" + format);
        if (format.equals("m3u8")) {
            mediaSource = new HlsMediaSource.Factory(mMediaDataSourceFactory).createMediaSource(Uri.parse(url));
        } else if (format.equals("mp4")) {
            mediaSource = new ProgressiveMediaSource.Factory(mMediaDataSourceFactory).createMediaSource(Uri.parse(url));
        } else {
            mediaSource = new HlsMediaSource.Factory(mMediaDataSourceFactory).createMediaSource(Uri.parse(url));
        }
    }

    /**
     * Always builds a progressive source, whatever the URI's container.
     */
    public void prepareSource(Uri url) {
        LogUtils.d("播放路径是>>>" + url.getPath());
        mediaSource = new ProgressiveMediaSource.Factory(mMediaDataSourceFactory).createMediaSource(url);
    }

    /**
     * Fresh start: autoplay on, and no window or position to seek to.
     */
    private void clearStartPosition() {
        startAutoPlay = true;
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    /**
     * A null bundle means a first launch rather than a recreation, so the cleared defaults apply.
     */
    public void restoreSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            startAutoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            startWindow = savedInstanceState.getInt(KEY_WINDOW);
            startPosition = savedInstanceState.getLong(KEY_POSITION);
        } else {
            clearStartPosition();
        }
    }

    private void updateStartPosition() {
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            // Clamped at 0 so a negative content position is never stored or seeked to.
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    public int getStartPosition(){
        // Truncates to whole seconds: 12999 ms returns 12.
        long position = Math.max(0, player.getContentPosition());
        return (int) (position/1000) ;
    }


    public void onSaveInstanceState(Bundle outState) {
        // Refreshes from a live player first; if the player is already released, the values
        // recorded at release are written.
        updateStartPosition();
        outState.putBoolean(KEY_AUTO_PLAY, startAutoPlay);
        outState.putInt(KEY_WINDOW, startWindow);
        outState.putLong(KEY_POSITION, startPosition);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        mOrientationHelper.onConfigurationChanged(newConfig);
    }

    /**
     * Returns true when the back press was used to leave landscape, and false to let the activity
     * handle it normally.
     */
    public boolean onBackPressed() {
        if (mOrientationHelper.isActivityOrientationLandscape()) {
            mOrientationHelper.onBackPressed();
            return true;
        }
        return false;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return mOrientationHelper.dispatchKeyEvent(event);
    }

    /**
     * Handles playback errors only; every other player event keeps the interface's default.
     */
    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            Log.e("MyLog", "ExoPlaybackException >>> " + e.getMessage());
            // A stale live window clears the resume state and re-prepares with resetPosition true,
            // jumping to the live edge; initializePlayer is a no-op here while the player still
            // exists.
            if (isBehindLiveWindow(e)) {
                clearStartPosition();
                initializePlayer();
                player.prepare(mediaSource, true, false);
            }
            if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                IOException cause = e.getSourceException();
                if (cause instanceof HttpDataSource.HttpDataSourceException) {
                    HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
                    DataSpec requestDataSpec = httpError.dataSpec;
                    // InvalidResponseCodeException means the server answered with an error status,
                    // which is not retried.
                    boolean httpFailed = httpError instanceof HttpDataSource.InvalidResponseCodeException;
                    // HTTP source errors without an error response code are retried only while
                    // the network is connected; otherwise the player stays in the error state.
                    if (NetworkUtils.isConnected() && !httpFailed) {
                        player.retry();
                    }

                }
            }

        }
    }

    /**
     * Walks the whole cause chain, because the BehindLiveWindowException may be wrapped inside the
     * source exception.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }
}
