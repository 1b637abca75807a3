/*
 * Shared base for the video player screens. It reads the title, event id, fallback video path and
 * view id from the intent extras, builds a panorama helper over the portrait and landscape player
 * views, and forwards lifecycle, key, back, configuration and state-saving calls to that helper.
 * With an event id it logs a click, fetches the event detail, and prepares the player from the
 * returned live URL once the detail arrives. Without one it prepares the fallback path at once and
 * starts playback. Subclasses supply the layout, the event type, the theme and the player and
 * error hooks.
 */
package com.renrezo.bibf.exoplayer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.exoplayer.tools.PanoramaMediaHelper;
import com.renrezo.bibf.exoplayer.tools.ViewBindHelper;
import com.renrezo.bibf.exoplayer.ui.PlayerView;
import com.renrezo.bibf.module.bean.EventDetail;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.componets.LocaleHelper;
import com.tencent.tim.utils.TUIConst;
import com.utils.BarUtils;
import com.utils.NetworkUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 播放基类activity
 */

public abstract class BaseMediaActivity<V extends ViewDataBinding, VM extends VideoExoModel> extends BaseActivity<V, VM>
        implements NetworkUtils.OnNetworkStatusChangedListener {

    protected RelativeLayout mRootView;
    protected PlayerView mPorPlayerView; //竖屏状态下的播放view
    protected PlayerView mLandPlayerView;//横屏状态下的播放view
    /**
     * Owns the player. It is created in initViewObservable, and every lifecycle override below
     * calls into it, so it must exist before the first of those runs, including the restore in
     * onCreate.
     */
    protected PanoramaMediaHelper mPanoramaMediaHelper;

    protected String mTitle;
    protected String mEventId;                     //媒体服务的eventId
    protected String mPreVideoPath;                //一般状态分享的predictVideo
    protected String mViewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores helper state when the activity is recreated; on a first launch
        // savedInstanceState is null and is passed on unchanged.
        mPanoramaMediaHelper.restoreSavedInstanceState(savedInstanceState);
    }

    /**
     * 系统状态条的颜色
     */
    private void initBarStatus() {
        BarUtils.setStatusBarColor(this, Color.BLACK);
        BarUtils.setStatusBarLightMode(this, false);
    }

    private void initMediaHelper() {
        mPanoramaMediaHelper = new PanoramaMediaHelper(this, mPorPlayerView, mLandPlayerView, mRootView);
    }

    /**
     * 初始化View控件
     */
    @Override
    public void initView() {
        mRootView = findViewById(R.id.root);
        // Top padding equal to the status bar height keeps the player below the black status bar
        // set in initBarStatus.
        mRootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mPorPlayerView = findViewById(R.id.player_view);
        mPorPlayerView.requestFocus();
        mLandPlayerView = findViewById(R.id.player_view_land);
        // mEventId is read in getBundleParams, so that method must run before this one for the
        // check to see it; an empty id means a plain video with no event behind it.
        if (TextUtils.isEmpty(mEventId)) {
            //播放一般点播视频，隐藏设置按钮
            mLandPlayerView.hideVideoSetting();
            mPorPlayerView.hideVideoSetting();
            mLandPlayerView.setVideoTitleNoAction();
            mPorPlayerView.setVideoTitleNoAction();
        }
        if (!TextUtils.isEmpty(mViewId)) {
            mLandPlayerView.setVideoTitleNoAction();
            mPorPlayerView.setVideoTitleNoAction();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The helper is built from the views found in initView, so initView must already have run.
        initMediaHelper();
        initEventType();
        // Null ids become empty strings, so the view model's emptiness checks treat a missing
        // extra and an empty one alike.
        mViewModel.setEventId(mEventId == null ? "" : mEventId);
        mViewModel.setViewId(mViewId == null ? "" : mViewId);
        ViewBindHelper viewBindHelper = new ViewBindHelper(mPorPlayerView, mLandPlayerView, mRootView, this);
        viewBindHelper.bindPlayerView();
        viewBindHelper.setVideoExoModel(mViewModel);
        mPanoramaMediaHelper.setViewBinder(viewBindHelper);
        if (!TextUtils.isEmpty(mEventId)) {
            //点击播放一次
            mViewModel.eventClick();
            // This observer runs for every value the view model posts, including the refetch
            // started by each onStart. Each response therefore prepares the source, starts and
            // resumes the helper, and calls initPlayerEventListener again.
            mViewModel.mMediaInfoDetail.observe(this, response -> {
                EventDetail data = response.getData();
                viewBindHelper.setDetailModel(data);
                String mediaInfoPath;
                if (response.isOk() && data != null) {
                    mediaInfoPath = data.getLiveUrl();
                    if (!TextUtils.isEmpty(mediaInfoPath)) {
                        // A relative URL is made absolute: "live/a.m3u8" becomes the image prefix
                        // followed by "live/a.m3u8". The check ignores case, so a URL starting
                        // with "HTTP" is left as it is.
                        if (!mediaInfoPath.toLowerCase().startsWith("http")) {
                            mediaInfoPath = TUIConst.getImagePrefix() + mediaInfoPath;
                        }
                    } else {
                        // An ok response with no live URL falls back to the path from the extras.
                        mediaInfoPath = mPreVideoPath;
                    }
                    viewBindHelper.postMediaInfoDetail(data);
                } else {
                    // A failed response, or one with no data, also falls back to the extras path,
                    // and the subclass hook shows its error view.
                    mediaInfoPath = mPreVideoPath;
                    showErrorLoadView(response);
                }
                // Only a path ending in mp4, in any case, counts as mp4: "a.MP4" gives "mp4" and
                // "a.flv" gives "m3u8". A null path is also labelled m3u8, but initMediaSource
                // then skips it.
                String mimeType = mediaInfoPath != null && mediaInfoPath.toLowerCase().endsWith("mp4") ? "mp4" : "m3u8";
                initMediaSource(mediaInfoPath, mimeType);
                mPanoramaMediaHelper.onStart();
                mPanoramaMediaHelper.onResume();
                initPlayerEventListener();
            });
        } else {
            // Unlike the event branch, playWhenReady is set here so the plain video starts by
            // itself. This branch needs the eventVideoPath extra to be present.
            String mimeType = mPreVideoPath.toLowerCase().endsWith("mp4") ? "mp4" : "m3u8";
            initMediaSource(mPreVideoPath, mimeType);
            mPanoramaMediaHelper.onStart();
            mPanoramaMediaHelper.onResume();
            mPanoramaMediaHelper.getSimpleExoPlayer().setPlayWhenReady(true);
            initPlayerEventListener();
        }
    }

    @Override
    public VM initViewModel() {
        // Always creates a VideoExoModel and casts it to VM without a check, so VM is
        // VideoExoModel itself, as it is in each subclass shown.
        return (VM) createViewModel(this, VideoExoModel.class);
    }

    @Override
    public void getBundleParams() {
        // The bar colour and the subclass theme are applied before the extras are read. The theme
        // hook must run before the layout is inflated to take effect.
        initBarStatus();
        initSurface();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString("eventTitle");
            mEventId = bundle.getString("eventId");
            mPreVideoPath = bundle.getString("eventVideoPath");
            mViewId = bundle.getString(("eventViewId"));
        }
    }

    /**
     * Hook for subclasses to call setTheme; empty by default.
     */
    protected void initSurface() {

    }

    private void initMediaSource(String mediaPath, String mimeType) {
        // An empty path leaves the player unprepared, for example after a failed fetch with no
        // eventVideoPath extra.
        if (!TextUtils.isEmpty(mediaPath) && !TextUtils.isEmpty(mimeType)) {
            mPanoramaMediaHelper.prepareSource(mimeType, mediaPath);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The app locale is applied again after the helper has handled the new configuration.
        mPanoramaMediaHelper.onConfigurationChanged(newConfig);
        LocaleHelper.setLocale(this);
    }

    @Override
    public void onBackPressed() {
        // The helper handles back first; the activity closes only when the helper returns false.
        if (!mPanoramaMediaHelper.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        mPanoramaMediaHelper.onNewIntent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // For an event, starting means fetching the detail again; the helper is then started from
        // the observer in initViewObservable, not here.
        if (!TextUtils.isEmpty(mEventId)) {
            mViewModel.getEventDetail();
        } else {
            //如果是一般点播，MediaSource立刻加载
            mPanoramaMediaHelper.onStart();
        }
        // Registered here and removed in onStop, so the network toasts appear only while the
        // screen is started.
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPorPlayerView.setVideoTitle(mTitle);
        mLandPlayerView.setVideoTitle(mTitle);
        // Event screens resume the helper from the detail observer instead.
        if (TextUtils.isEmpty(mEventId)) {
            mPanoramaMediaHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The helper is stopped on pause as well as on stop, so its onStop runs twice in a row
        // when the screen goes to the background.
        mPanoramaMediaHelper.onStop();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPanoramaMediaHelper.onStop();
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPanoramaMediaHelper.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mPanoramaMediaHelper.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A key the helper consumes never reaches the default handling.
        return mPanoramaMediaHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // Any connected type other than Wi-Fi, not only 4G, shows the mobile-network toast.
        if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            showToast(com.renrezo.bibf.exoplayer.R.string.video_status_wifi);
        } else {
            showToast(com.renrezo.bibf.exoplayer.R.string.video_status_4G);
        }
    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Subclasses set the event type on the view model here; initViewObservable calls it before
     * eventClick.
     */
    protected abstract void initEventType();

    /**
     * Called when the detail request fails or returns no data; does nothing unless overridden.
     */
    public void showErrorLoadView(BaseResponse<EventDetail> baseResponse) {

    }

    /**
     * Called after each source preparation to attach player listeners; does nothing unless
     * overridden.
     */
    public void initPlayerEventListener() {

    }
}
