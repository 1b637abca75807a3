/*
 * Panoramic player that reuses the on-demand layout with the spherical theme. It shows the video
 * reset control in both orientations, leaves titles without an action whatever the ids, and tags
 * requests with event type "100".
 */
package com.renrezo.bibf.exoplayer.activity;

import android.os.Bundle;

import com.renrezo.bibf.databinding.ActivityMediaNormalBinding;
import com.renrezo.bibf.exoplayer.R;

/**
 * 360全景播放activity
 */

public class MediaSphericalActivity extends BaseMediaActivity<ActivityMediaNormalBinding, VideoExoModel> {

    @Override
    protected void initSurface() {
        // setTheme only affects views inflated after it, so this must run before the layout is
        // set.
        setTheme(R.style.PlayerTheme_Spherical);
    }

    @Override
    public void initView() {
        super.initView();
        mLandPlayerView.showVideoReset();
        mPorPlayerView.showVideoReset();
        mLandPlayerView.setVideoTitleNoAction();
        mPorPlayerView.setVideoTitleNoAction();
    }

    @Override
    protected void initEventType() {
        mViewModel.setEventType("100");
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return com.renrezo.bibf.R.layout.activity_media_normal;
    }
}
