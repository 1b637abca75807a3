/*
 * Binds one ExoPlayer to a surface and keeps the overlay in step with it. setPlayer attaches the
 * surface and a listener; the listener refreshes the play/pause icon when playback changes and
 * stores the video's aspect. onLayout then uses that aspect to letterbox the surface after the
 * normal layout pass. The surface is always child 0, so the bars added after it draw over it.
 * showVideoReset swaps in a spherical surface and re-attaches the player, and host callbacks go
 * through mInterAction, which may be null.
 */
package com.renrezo.bibf.exoplayer.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;
import com.renrezo.bibf.R;
import com.renrezo.bibf.exoplayer.ui.spherical.SphericalGLSurfaceView;

/**
 * Shows a player's video on a surface, fitted to the video's aspect, under a control layer: a top
 * bar (back, title, VR reset, share, settings) and a bottom bar (play/pause, full screen). A tap
 * shows or hides the bars. The buttons call the host's IPanoramaCustomControlViewInterAction.
 */
public class PlayerView extends FrameLayout {

    /**
     * Not final because showVideoReset replaces it with a SphericalGLSurfaceView.
     */
    private SurfaceView mSurfaceView;
    private final TextView mTitle;
    private final ImageView mReset;
    private final ImageView mShare;
    private final ImageView mSetting;
    private final ImageView mPlayPause;
    private final View mTopBar;
    private final View mBottomBar;
    /**
     * May be null; every click handler checks it first, so taps do nothing until a host is set.
     */
    private IPanoramaCustomControlViewInterAction mInterAction;
    private SimpleExoPlayer mPlayer;
    /**
     * Displayed width over height; 0 means unknown, and onLayout then leaves the surface filling
     * the whole view.
     */
    private float mVideoAspect;

    /**
     * Registered only while a player is attached through setPlayer, and removed when that player
     * is replaced.
     */
    private final Player.Listener mListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            updatePlayPause();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updatePlayPause();
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            // Uses the pixel aspect so anamorphic video is not stretched: 1440x1080 with pixel
            // ratio 1.333 gives about 1.777, the same as 1920x1080 at ratio 1. A zero height gives
            // 0 instead of an infinite or NaN aspect.
            mVideoAspect = videoSize.height == 0 ? 0
                    : videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height;
            // Makes onLayout run again so the surface box follows the new aspect.
            requestLayout();
        }
    };

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        // Added first, so it is child 0 and sits under both bars.
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout top = bar(context, Gravity.TOP);
        icon(top, R.drawable.abc_ic_ab_back_material, v -> {
            if (mInterAction != null) mInterAction.onGoBackActivity();
        });
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(16);
        mTitle.setSingleLine();
        mTitle.setOnClickListener(v -> {
            if (mInterAction != null) mInterAction.onVideoDetail();
        });
        top.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mReset = icon(top, android.R.drawable.ic_menu_rotate, v -> {
            if (mInterAction != null) mInterAction.onVideoContentReset();
        });
        mShare = icon(top, android.R.drawable.ic_menu_share, v -> {
            if (mInterAction != null) mInterAction.onShare();
        });
        mSetting = icon(top, android.R.drawable.ic_menu_more, v -> {
            if (mInterAction != null) mInterAction.onVideoSetting();
        });
        // Reset and share start hidden; showVideoReset and showShareButton(true) reveal them.
        mReset.setVisibility(GONE);
        mShare.setVisibility(GONE);
        mTopBar = top;

        LinearLayout bottom = bar(context, Gravity.BOTTOM);
        mPlayPause = icon(bottom, android.R.drawable.ic_media_play, v -> togglePlay());
        // A zero-width spacer with weight 1 takes the free space, pushing the full-screen button
        // to the right edge.
        bottom.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        icon(bottom, android.R.drawable.ic_menu_zoom, v -> {
            // Passes true while not in landscape, asking for full screen, and false in landscape,
            // asking to leave it.
            if (mInterAction != null) mInterAction.onSwitchFullScreen(
                    getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
        });
        mBottomBar = bottom;

        setOnClickListener(v -> {
            // Both bars take the opposite of the top bar's state, so they always show or hide
            // together.
            int visibility = mTopBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
            mTopBar.setVisibility(visibility);
            mBottomBar.setVisibility(visibility);
        });
    }

    private LinearLayout bar(Context context, int gravity) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Semi-transparent black, so the video stays visible under the bar.
        bar.setBackgroundColor(0x66000000);
        // The bar is a direct child of this FrameLayout, pinned to the top or bottom edge by
        // gravity.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    private ImageView icon(LinearLayout bar, int drawable, OnClickListener listener) {
        ImageView icon = new ImageView(getContext());
        // Ten density-independent pixels turned into pixels, e.g. 20 px on a screen of density
        // 2.0.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        icon.setPadding(padding, padding, padding, padding);
        icon.setImageResource(drawable);
        icon.setColorFilter(Color.WHITE);
        icon.setOnClickListener(listener);
        bar.addView(icon);
        return icon;
    }

    /** Gives this view the player's video and controls, or lets go of them with null. */
    public void setPlayer(SimpleExoPlayer player) {
        // Returns early for the same player, so its listener is never added twice.
        if (mPlayer == player) {
            return;
        }
        // The old player must stop drawing into this surface and stop calling back before the new
        // one is bound.
        if (mPlayer != null) {
            mPlayer.removeListener(mListener);
            mPlayer.clearVideoSurfaceView(mSurfaceView);
        }
        mPlayer = player;
        if (player != null) {
            player.setVideoSurfaceView(mSurfaceView);
            player.addListener(mListener);
        }
        // Runs for null too, which resets the icon to play.
        updatePlayPause();
    }

    private void togglePlay() {
        if (mPlayer == null) {
            return;
        }
        // An ended stream restarts from the start; flipping playWhenReady alone would not replay
        // it.
        if (mPlayer.getPlaybackState() == Player.STATE_ENDED) {
            mPlayer.seekTo(0);
            mPlayer.setPlayWhenReady(true);
        } else {
            mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
        }
    }

    private void updatePlayPause() {
        // Buffering with playWhenReady set still counts as playing, so the icon shows pause.
        boolean playing = mPlayer != null && mPlayer.getPlayWhenReady()
                && mPlayer.getPlaybackState() != Player.STATE_ENDED;
        mPlayPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The super pass stretches the surface over the whole view; the code below then shrinks
        // and centres it.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (mVideoAspect > 0 && width > 0 && height > 0) {
            // Example: a 1080x1920 view with aspect 16/9 gives videoWidth min(1080, 3413) = 1080
            // and videoHeight min(1920, round(607.5)) = 608, so y = (1920 - 608) / 2 = 656.
            int videoWidth = Math.min(width, Math.round(height * mVideoAspect));
            int videoHeight = Math.min(height, Math.round(videoWidth / mVideoAspect));
            int x = (width - videoWidth) / 2;
            int y = (height - videoHeight) / 2;
            mSurfaceView.layout(x, y, x + videoWidth, y + videoHeight);
        }
    }

    /**
     * Passing null removes the host, and the buttons then do nothing.
     */
    public void setInterActionWithCustomControlView(IPanoramaCustomControlViewInterAction interAction) {
        mInterAction = interAction;
    }

    public void setVideoTitle(String title) {
        mTitle.setText(title);
    }

    /** The title stops opening the details. */
    public void setVideoTitleNoAction() {
        mTitle.setOnClickListener(null);
        // setOnClickListener(null) leaves the view clickable, so this also stops the title from
        // taking taps.
        mTitle.setClickable(false);
    }

    public void hideVideoSetting() {
        mSetting.setVisibility(GONE);
    }

    public void showShareButton(boolean show) {
        mShare.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows the VR reset button; the video then plays on a SphericalGLSurfaceView, which the reset
     * acts on.
     */
    public void showVideoReset() {
        mReset.setVisibility(VISIBLE);
        // Already spherical: the surface stays as it is and only the button is shown.
        if (mSurfaceView instanceof SphericalGLSurfaceView) {
            return;
        }
        SimpleExoPlayer player = mPlayer;
        // The player goes through null because setPlayer ignores the same player, and it has to
        // bind again to the new surface.
        setPlayer(null);
        removeView(mSurfaceView);
        mSurfaceView = new SphericalGLSurfaceView(getContext());
        // Index 0 keeps the new surface under the bars.
        addView(mSurfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setPlayer(player);
    }

    /** The surface the video is drawn on. */
    public View getVideoSurfaceView() {
        // The instance changes after showVideoReset, so a reference fetched earlier can go stale.
        return mSurfaceView;
    }
}
