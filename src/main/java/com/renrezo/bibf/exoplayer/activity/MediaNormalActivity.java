/*
 * On-demand player. It applies the surface player theme through initSurface, tags requests with
 * event type "2", and shows the share buttons in both orientations only when an event id came in
 * the extras.
 */
package com.renrezo.bibf.exoplayer.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.renrezo.bibf.databinding.ActivityMediaNormalBinding;
import com.renrezo.bibf.exoplayer.R;

public class MediaNormalActivity extends BaseMediaActivity<ActivityMediaNormalBinding, VideoExoModel> {

    @Override
    protected void initSurface() {
        setTheme(R.style.PlayerTheme_Surface);
    }

    @Override
    public void initView() {
        super.initView();
        if (!TextUtils.isEmpty(mEventId)) {
            mLandPlayerView.showShareButton(true);
            mPorPlayerView.showShareButton(true);
        }
    }

    @Override
    protected void initEventType() {
        mViewModel.setEventType("2");
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return com.renrezo.bibf.R.layout.activity_media_normal;
    }
}
