/*
 * Launch screen that decides whether to show an advertisement before opening the main screen.
 * onCreate first drops a repeated launcher start, getBundleParams captures any offline push
 * message, and initViewObservable requests version info. The response, or the locally cached ad
 * list when the request fails, supplies the first ad. An ad inside its time window is loaded with
 * Glide and shown with a 4-second countdown; an ad outside its window gives a 2-second countdown,
 * and no ad gives a 1-second delay. These paths lead to startMainActivity, which forwards the push
 * message and the version to MainActivity. cancel() removes the pending delay and disposes the
 * countdown.
 */
package com.renrezo.bibf.view.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivitySplashBinding;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.module.bean.Version;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.thirdpush.OfflineMessageDispatcher;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.exhibition.panorama.PanoramaDetailActivity;
import com.renrezo.bibf.view.focus.info.FocusInfoActivity;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.core.GlideApp;
import com.tencent.liteav.meeting.module.OfflineMessage;
import com.tencent.tim.TUIKit;
import com.tencent.tim.utils.TUIConst;
import com.utils.BarUtils;
import com.utils.CollectionUtils;
import com.utils.LogUtils;
import com.utils.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> implements View.OnClickListener {
    private static final String TAG = "SplashActivity";

    @Override
    protected void initStatusBarColor() {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. When this activity is not the root of its task and was
        // started by the MAIN/LAUNCHER intent, it finishes, so the existing task is shown instead
        // of a second splash.
        avoidLauncherAgain();
        super.onCreate(savedInstanceState);
    }

    private void avoidLauncherAgain() {
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    public SplashViewModel initViewModel() {
        return createViewModel(this, SplashViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle arg) {
        return R.layout.activity_splash;
    }

    @Override
    public void getBundleParams() {
        // Kept only to be forwarded unchanged to MainActivity.
        mOfflineMessage = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
    }

    @Override
    public void initView() {
        mBinding.tvSplashSkip.setOnClickListener(this);
        // The chat kit's cache path is set up only when storage permission is already granted.
        if (PermissionUtils.isGranted("STORAGE")) {
            TUIKit.initCachePath();
        }
    }

    @Override
    public void initViewObservable() {
        // The data is read before isOk is checked, so mAppVersion keeps whatever the response
        // carried and is forwarded to MainActivity even from a failed response.
        mViewModel.mVersionEvent.observe(this, response -> {
            mAppVersion = response.getData();
            if (response.isOk() && mAppVersion != null) {
                if (!CollectionUtils.isEmpty(mAppVersion.getAdvs())) {
                    // Only the first ad in the list is ever shown.
                    checkAdConfig(mAppVersion.getAdvs().get(0));
                } else {
                    mBinding.ivSplashLogo.postDelayed(mStartMainRunnable, 1000);
                }
            } else {
                // A failed request, or one without data, falls back to the ad configuration saved
                // locally.
                List<Panorama> adList = SPDataSource.getAdvertiseConfig();
                if (CollectionUtils.isEmpty(adList)) {
                    mBinding.ivSplashLogo.postDelayed(mStartMainRunnable, 1000);
                } else {
                    checkAdConfig(adList.get(0));
                }
            }
        });
        mViewModel.getSysVersion();
    }

    /**
     * Remembered so that a tap on the ad image can open its target in handleEvent.
     */
    private Panorama mAdvertise;

    private void checkAdConfig(Panorama advertise) {
        mAdvertise = advertise;
        // Both bounds are inclusive and compared with System.currentTimeMillis, so they must be
        // milliseconds since the epoch. Example: with begin 1000 and end 2000, a current time of
        // 1500 shows the ad, while 2001 takes the else branch and its 2-second countdown.
        if (advertise != null && advertise.getBeginTime() <= System.currentTimeMillis()
                && System.currentTimeMillis() <= advertise.getEndTime()) {
            GlideApp.with(this)
                    .load(TUIConst.getImagePrefix() + advertise.getCover())
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .skipMemoryCache(false)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            LogUtils.dTag(TAG, "onResourceReady >> ");
                            mBinding.ivSplashAds.setImageDrawable(resource);
                            mBinding.groupSplashAd.setVisibility(View.VISIBLE);
                            mBinding.ivSplashAds.setOnClickListener(SplashActivity.this);
                            // The countdown starts only after the image is ready, so the 4 seconds
                            // are counted from when the ad appears, not from the request.
                            startMainPage(4);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            LogUtils.dTag(TAG, "onLoadCleared >> ");
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            LogUtils.dTag(TAG, "onLoadFailed >> ");
                            // A failed image load opens the main screen at once, with no
                            // countdown.
                            startMainActivity(true);
                        }
                    });
        } else {
            startMainPage(2);
        }
    }

    private Disposable mDisposable;

    /**
     * Posted on the logo view so that cancel() can remove it again with removeCallbacks.
     */
    private final Runnable mStartMainRunnable = () -> startMainActivity(true);

    /**
     * interval emits 0, 1, … once per second, take stops after count items, and the map shows
     * count - aLong. With count 4, the skip label reads 4, 3, 2, 1 at seconds 1 to 4, then
     * onComplete opens the main screen. interval ticks off the main thread, so observeOn moves the
     * label updates onto the main thread.
     */
    private void startMainPage(final int count) {
        LogUtils.dTag(TAG, "startMainPage >> " + count);
        Observable.interval(1, TimeUnit.SECONDS)
                .take(count)
                .map(aLong -> String.format("%s %d", getString(R.string.bibf_splash_skip), count - aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.dTag(TAG, " onSubscribe  >> " + d.toString());
                        // Captured here so that cancel() can stop the countdown early.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull String value) {
                        LogUtils.dTag(TAG, "onNext value >> " + value);
                        // While the skip label is hidden its text is left untouched.
                        if (mBinding.tvSplashSkip.getVisibility() == View.VISIBLE) {
                            mBinding.tvSplashSkip.setText(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the timers; it does not open the main screen.
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.dTag(TAG, "onComplete  >> ");
                        // Cancelling first also removes any pending delayed runnable before the
                        // launch.
                        cancel();
                        startMainActivity(true);
                    }
                });
    }

    /**
     * Passing false keeps this activity alive so that handleEvent can still start a detail screen
     * from it before it finishes.
     */
    private void startMainActivity(boolean finish) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageExtra", mOfflineMessage);
        bundle.putSerializable("appVersion", mAppVersion);
        startActivity(MainActivity.class, bundle, -1);
        if (finish) {
            finish();
        }
    }

    /**
     * Can be called repeatedly: the runnable removal is harmless when nothing is posted, and
     * dispose is skipped once the countdown is already disposed. The binding check guards against
     * a layout that was never bound.
     */
    public void cancel() {
        if (mBinding != null) {
            mBinding.ivSplashLogo.removeCallbacks(mStartMainRunnable);
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_splash_skip) {
            cancel();
            startMainActivity(true);
        } else if (id == R.id.iv_splash_ads) {
            // MainActivity is started first and the ad's target on top of it, and then the splash
            // finishes; pressing back from the target returns to the main screen.
            cancel();
            startMainActivity(false);
            if (mAdvertise != null) {
                handleEvent(mAdvertise);
            }
            finish();
        }
    }

    private Version mAppVersion;
    private OfflineMessage mOfflineMessage;

    /**
     * getItemType picks the destination screen and each case fills the extras that screen reads.
     * Types with no case, such as 4, start nothing. For events, getLive picks among the live,
     * replay and detail screens.
     */
    private void handleEvent(Panorama panorama) {
        if (panorama == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (panorama.getItemType()) {
            case 1: {
                // booth
                bundle.putString("sourceUrl", panorama.getItemId());
                startActivity(ExhibitorDetailActivity.class, bundle, -1);
                break;
            }
            case 2: {
                // book
                bundle.putString("id", panorama.getItemId());
                startActivity(CopyRightBookDetailActivity.class, bundle, -1);
                break;
            }
            case 3: {
                // event
                int exhibition = panorama.getLive();
                switch (exhibition) {
                    case 1: {
                        bundle.putString("eventId", panorama.getItemId());
                        bundle.putString("eventTitle", panorama.getTitle());
                        bundle.putString("eventVideoPath", panorama.getLink());
                        startActivity(MediaLiveActivity.class, bundle, -1);
                        break;
                    }
                    case 2:
                    case 4: {
                        bundle.putString("eventId", panorama.getItemId());
                        bundle.putString("eventTitle", panorama.getTitle());
                        String videoPath = panorama.getLink();
                        // Relative paths get the image prefix and values starting with "http" are
                        // kept. Example: "video/a.mp4" becomes the prefix followed by
                        // "video/a.mp4".
                        if (!videoPath.startsWith("http")) {
                            videoPath = TUIConst.getImagePrefix() + videoPath;
                        }
                        bundle.putString("eventVideoPath", videoPath);
                        startActivity(MediaNormalActivity.class, bundle, -1);
                        break;
                    }
                    case 3: {
                        bundle.putString("eventId", panorama.getItemId());
                        bundle.putString("eventCover", panorama.getCover());
                        startActivity(EventDetailActivity.class, bundle, -1);
                        break;
                    }
                }
                break;
            }
            case 5: {
                // link
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(panorama.getLink()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Uses the same extras and screen as the live event case.
            case 6: {
                // webinar
                bundle.putString("eventId", panorama.getItemId());
                bundle.putString("eventTitle", panorama.getTitle());
                bundle.putString("eventVideoPath", panorama.getLink());
                startActivity(MediaLiveActivity.class, bundle, -1);
                break;
            }
            case 7: {
                // panorama
                bundle.putString("panoramaLink", panorama.getLink());
                bundle.putString("panoramaTitle", panorama.getTitle());
                startActivity(PanoramaDetailActivity.class, bundle, -1);
                break;
            }
            case 8: {
                // video
                bundle.putString("eventId", panorama.getItemId());
                bundle.putString("eventTitle", panorama.getTitle());
                String videoPath = panorama.getLink();
                // Same prefixing rule as the event replay case above.
                if (!videoPath.startsWith("http")) {
                    videoPath = TUIConst.getImagePrefix() + videoPath;
                }
                bundle.putString("eventVideoPath", videoPath);
                startActivity(MediaNormalActivity.class, bundle, -1);
                break;
            }
            case 9: {
                // Focus-Cloud
                bundle.putString("cloudId", panorama.getItemId());
                startActivity(FocusInfoActivity.class, bundle, -1);
                break;
            }
        }
    }
}
