/*
 * Live-stream player built on the base activity. It adds a full-screen error overlay with back and
 * reload controls, shows the overlay whenever the player is idle or reports an error, and hides it
 * in any other state. Reload retries the existing player when online. Without a player it hides
 * the overlay and fetches the event detail again, and the base class observer then prepares the
 * source. Requests are tagged with event type "1".
 */
package com.renrezo.bibf.exoplayer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.databinding.ActivityMediaLiveBinding;
import com.renrezo.bibf.module.bean.EventDetail;
import com.renrezo.core.base.BaseResponse;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.tim.utils.TUIConst;
import com.utils.BarUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

/**
 * 直播播放activity
 */

public class MediaLiveActivity extends BaseMediaActivity<ActivityMediaLiveBinding, VideoExoModel> {
    private static final String TAG = "MediaLiveActivity";

    private ConstraintLayout mClPlayerErrorView;
    private AppCompatImageView mPlayerErrorLogo;
    private MaterialTextView mPlayerReload;

    @Override
    public void initView() {
        super.initView();
        AppCompatImageView mBackErrorButton = findViewById(R.id.player_error_view_back);
        mBackErrorButton.setOnClickListener(v -> finish());
        mClPlayerErrorView = findViewById(R.id.player_error_view);
        mPlayerErrorLogo = findViewById(R.id.player_error_view_logo);
        mPlayerReload = findViewById(R.id.player_view_error_reload);
        // The overlay gets the same status bar padding as the root view, so its controls line up
        // with the player.
        mClPlayerErrorView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mPlayerReload.setOnClickListener(v -> {
            if (NetworkUtils.isConnected()) {
                // When a player exists, retry prepares it again after the failure; otherwise the
                // event detail is fetched again.
                if (mPanoramaMediaHelper.getSimpleExoPlayer() != null) {
                    mPanoramaMediaHelper.getSimpleExoPlayer().retry();
                } else {
                    mClPlayerErrorView.setVisibility(View.GONE);
                    mViewModel.getEventDetail();
                }
            } else {
                showToast(com.renrezo.bibf.exoplayer.R.string.network_error);
            }
        });
        mLandPlayerView.showShareButton(true);
        mPorPlayerView.showShareButton(true);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_media_live;
    }

    @Override
    protected void initEventType() {
        mViewModel.setEventType("1");
    }

    @Override
    public void initPlayerEventListener() {
        mPanoramaMediaHelper.getSimpleExoPlayer().addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                LogUtils.dTag(TAG, "onPlayerStateChanged >>> " + playbackState);
                // STATE_IDLE is the player's state before preparation and after a failure or stop,
                // so the overlay covers those cases; buffering, ready and ended all hide it.
                if (playbackState == Player.STATE_IDLE) {
                    mClPlayerErrorView.setVisibility(View.VISIBLE);
                } else {
                    mClPlayerErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                LogUtils.dTag(TAG, "onPlayerError >>> " + error.toString());
                mClPlayerErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showErrorLoadView(BaseResponse<EventDetail> baseResponse) {
        // The server message is shown as a toast only when the extras path exactly equals the
        // image prefix; the toast uses the application context.
        if (TextUtils.equals(TUIConst.getImagePrefix(), mPreVideoPath)) {
            Toast.makeText(BIBFCloudApp.getApp(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // When online, the logo and the reload button are hidden, so reload is not offered.
        // Offline, they keep whatever visibility they had.
        if (NetworkUtils.isConnected()) {
            mPlayerErrorLogo.setVisibility(View.GONE);
            mPlayerReload.setVisibility(View.GONE);
        }
        mClPlayerErrorView.setVisibility(View.VISIBLE);
    }
}
