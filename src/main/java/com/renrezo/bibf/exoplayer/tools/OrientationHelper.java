/*
 * Moves one ExoPlayer between two PlayerViews as the activity's orientation changes, and removes
 * the wrapper's top padding while in landscape. BindPlayer stores the player and shows it on the
 * view that matches the current configuration; onConfigurationChanged repeats that for the new
 * orientation. releasePlayer and onDestroy detach the player from both views. Overlays close only
 * for switches made after setViewBinder, and onStart and onStop set and clear the keep-screen-on
 * flag as a pair.
 */
package com.renrezo.bibf.exoplayer.tools;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.renrezo.bibf.exoplayer.ui.PlayerView;

/**
 * Keeps the player on the PlayerView of the activity's orientation: the portrait view in portrait,
 * the full-screen landscape view in landscape. On each switch the other orientation's overlays are
 * closed through the IViewBinder.
 */
public class OrientationHelper {

    private final PlayerView mPortraitView;
    private final PlayerView mLandscapeView;
    private final ViewGroup mWrapper;
    private final AppCompatActivity mActivity;
    /**
     * Captured once so that show can restore the original top padding after landscape has set it
     * to 0.
     */
    private final int mWrapperPaddingTop;
    private IViewBinder mViewBinder;
    private SimpleExoPlayer mPlayer;

    public OrientationHelper(PlayerView portraitView, PlayerView landscapeView, ViewGroup wrapper,
                             AppCompatActivity activity) {
        mPortraitView = portraitView;
        mLandscapeView = landscapeView;
        mWrapper = wrapper;
        mActivity = activity;
        mWrapperPaddingTop = wrapper.getPaddingTop();
    }

    public void setViewBinder(IViewBinder viewBinder) {
        mViewBinder = viewBinder;
    }

    /**
     * Reads the orientation at call time, so binding while in landscape puts the player straight
     * onto the landscape view.
     */
    public void BindPlayer(SimpleExoPlayer player) {
        mPlayer = player;
        show(isActivityOrientationLandscape());
    }

    /** Keeps the screen on while the video screen is visible. */
    public void onStart() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onStop() {
        // Undoes onStart, so the screen may turn off again once the activity stops.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Takes the player off both views. */
    public void releasePlayer() {
        mPlayer = null;
        mPortraitView.setPlayer(null);
        mLandscapeView.setPlayer(null);
    }

    public void onDestroy() {
        releasePlayer();
        // With the binder dropped, a later show skips overlay closing.
        mViewBinder = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Only ORIENTATION_LANDSCAPE selects the landscape view; portrait, square and undefined
        // all select the portrait view.
        show(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public boolean isActivityOrientationLandscape() {
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Back in landscape returns to portrait. */
    public void onBackPressed() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Media play/pause keys drive the player; other keys are left to the activity. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press toggles once instead of on both down and up.
        // With no player, every key is left to the activity.
        if (mPlayer == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                // Toggles, so two presses leave playback as it was.
                mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                mPlayer.setPlayWhenReady(true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                mPlayer.setPlayWhenReady(false);
                return true;
            default:
                return false;
        }
    }

    private void show(boolean landscape) {
        PlayerView shown = landscape ? mLandscapeView : mPortraitView;
        PlayerView hidden = landscape ? mPortraitView : mLandscapeView;
        // The hidden view drops the player before the shown view takes it, so the player is never
        // attached to both views at once.
        hidden.setPlayer(null);
        hidden.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
        shown.setPlayer(mPlayer);
        // Example: with a top padding of 24 at construction, landscape sets it to 0 and portrait
        // restores 24. The left, right and bottom padding stay as they are.
        mWrapper.setPadding(mWrapper.getPaddingLeft(), landscape ? 0 : mWrapperPaddingTop,
                mWrapper.getPaddingRight(), mWrapper.getPaddingBottom());
        // Skipped when no binder has been set, or after onDestroy.
        if (mViewBinder != null) {
            if (landscape) {
                mViewBinder.shouldCloseProView();
            } else {
                mViewBinder.shouldCloseLandView();
            }
        }
    }
}
