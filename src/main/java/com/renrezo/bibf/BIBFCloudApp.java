/*
 * Sets up process-wide behaviour when the app starts: defaults for every pull-to-refresh layout,
 * the chat kit, one vendor push channel picked by device brand, global empty, loading and error
 * layouts, analytics, and a font scale held at the default. The static instance set in onCreate is
 * what the refresh header creator and the token-expiry handler reach through getApp. When the chat
 * service reports a forced logout or an expired signature, onUserTokenExpired clears the session
 * state and opens the login screen. The lifecycle callback counts started activities to switch the
 * chat service between foreground and background, and shows message notifications only while the
 * app is in the background.
 */
package com.renrezo.bibf;

import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.baidu.mobstat.StatService;
import com.renrezo.bibf.service.AVCallManager;
import com.renrezo.bibf.thirdpush.BrandUtil;
import com.renrezo.bibf.thirdpush.MessageNotification;
import com.renrezo.bibf.thirdpush.ThirdPushTokenMgr;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.widget.state.BaseContentAnimation;
import com.renrezo.bibf.widget.state.StateFrameLayoutManager;
import com.renrezo.core.BaseApplication;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.user.UserCache;
import com.google.firebase.iid.FirebaseInstanceId;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.push.HmsMessaging;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.liteav.meeting.RTCAnchorActivity;
import com.tencent.liteav.meeting.RTCAudienceActivity;
import com.tencent.tim.TUIKit;
import com.tencent.tim.base.IMEventListener;
import com.tencent.tim.config.GeneralConfig;
import com.tencent.tim.config.TUIKitConfigs;
import com.tencent.tim.view.conversation.ConversationManager;
import com.tencent.user.ProfileManager;
import com.umeng.commonsdk.UMConfigure;
import com.utils.ActivityUtils;
import com.utils.CollectionUtils;
import com.utils.LogUtils;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class BIBFCloudApp extends BaseApplication {

    private static final String TAG = "BIBFCloudApp";
    /**
     * Null until onCreate assigns it, so getApp returns null before then.
     */
    private static BIBFCloudApp sApp;

    static {
        // The static block runs when the class loads, before onCreate. These defaults apply to
        // every SmartRefreshLayout created afterwards.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setReboundDuration(250);
            layout.setReboundInterpolator(new DecelerateInterpolator());
            layout.setDisableContentWhenLoading(false);
            layout.setEnableLoadMoreWhenContentNotFull(false);
            layout.setEnableOverScrollDrag(false);
            layout.setHeaderMaxDragRate(2);
            layout.setPrimaryColorsId(R.color.colorF7, R.color.colorPrimary);
        });

        // Runs each time a layout needs a header, which happens after onCreate, so getApp() below
        // is already non-null.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setEnableHeaderTranslationContent(false);
            ClassicsHeader header = new ClassicsHeader(context);
            header.setEnableLastTime(false);
            header.setAccentColor(BIBFCloudApp.getApp().getResources().getColor(R.color.colorPrimary));
            return header;
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned straight after super.onCreate so that the init steps and callbacks below can
        // reach the instance.
        sApp = this;
        MultiDex.install(this);
        // The chat kit is set up before push registration, and that step also registers the
        // lifecycle callbacks that call TIMManager and TUIKit.
        initTIM();
        initThirdPush();
        initAppSetting();
        initStatConfig();
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", "Umeng");
        // super.getResources() skips the override below. A default Configuration has a font scale
        // of 1, so the scale starts at the default whatever the system setting is.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static BIBFCloudApp getApp() {
        return sApp;
    }

    /**
     * The forced-offline and expired-signature events both lead to the same handler,
     * onUserTokenExpired.
     */
    private void initTIM() {


        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setGeneralConfig(GeneralConfig.getDefault(getFilesDir().getPath()));
        TUIKit.init(this, configs);

        TIMUserConfig userConfig = TIMManager.getInstance().getUserConfig();
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                LogUtils.dTag(TAG, "onForceOffline >>> ");
                onUserTokenExpired();
            }

            @Override
            public void onUserSigExpired() {
                LogUtils.dTag(TAG, "onUserSigExpired >>> ");
                onUserTokenExpired();
            }
        });
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    /**
     * The Heytap SDK is always initialised. After that, only the first matching branch runs,
     * checked in this order: Xiaomi, Huawei, Vivo, then Firebase. Firebase is used only when
     * Heytap push is unsupported and Google services are present; a device that matches none of
     * these gets only the Heytap init.
     */
    private void initThirdPush() {
        HeytapPushManager.init(this, true);

        if (BrandUtil.isBrandXiaoMi()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if (BrandUtil.isBrandHuawei()) {
            HmsMessaging.getInstance(this).turnOnPush()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            LogUtils.iTag(TAG, "huawei turnOnPush Complete");
                        } else {
                            LogUtils.eTag(TAG, "huawei turnOnPush failed: ret="
                                    + task.getException().getMessage());
                        }
                    });
        } else if (BrandUtil.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).initialize();
            PushClient.getInstance(getApplicationContext()).turnOnPush(state -> {
                // Vivo reports success as state 0; any other value is logged as a failure.
                if (state == 0) {
                    LogUtils.iTag(TAG, "vivo turnOnPush Complete");
                } else {
                    LogUtils.eTag(TAG, "vivo turnOnPush failed: state=" + state);
                }
            });
        } else if (!HeytapPushManager.isSupportPush() && BrandUtil.isGoogleServiceSupport()) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        // If fetching the token fails, nothing is stored and ThirdPushTokenMgr
                        // keeps its earlier token.
                        if (!task.isSuccessful()) {
                            LogUtils.dTag(TAG, "getInstanceId failed exception = " + task.getException());
                            return;
                        }
                        String firebaseToken = task.getResult().getToken();
                        LogUtils.dTag(TAG, "google fcm getToken = " + firebaseToken);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(firebaseToken);
                    });
        }

        // Registered whatever branch ran above, so foreground and background tracking works on
        // every brand.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());
    }

    private void initAppSetting() {
        LocaleHelper.setLocale(this);
        // Content animation is turned on, but the animation below returns an empty array, so no
        // animators are supplied.
        StateFrameLayoutManager.getGlobalOptions()
                .setEmptyLayoutId(R.layout.include_empty_layout)
                .setLoadingLayoutId(R.layout.include_loading_layout)
                .setNetErrorLayoutId(R.layout.include_network_error)
                .setExceptionLayoutId(R.layout.include_exception_layout)
                .setEnableContentAnim(true)
                .setContentAnim(new BaseContentAnimation() {
                    @Override
                    public Animator[] getAnimator(View contentLayout) {
                        return new Animator[0];
                    }
                });
    }

    /**
     * Called from the user status listener in initTIM. The toast language follows
     * LocaleHelper.isEn().
     */
    public void onUserTokenExpired() {
        Toast.makeText(getApp(), LocaleHelper.isEn() ? "Your account information is invalid, please login again!" :
                "您的账号信息失效，请重新登录", Toast.LENGTH_SHORT).show();

        // Session state in the user cache, the profile manager and the call manager is cleared
        // before navigating, so the login screen starts with no user.
        UserCache.getInstance().logout();
        ProfileManager.getInstance().logout(null);
        AVCallManager.getInstance().unInit();

        // If there is no top activity, getTopActivity may return null; instanceof is then false
        // and no activities are finished.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof RTCAnchorActivity || topActivity instanceof RTCAudienceActivity) {
            ActivityUtils.finishOtherActivities(MainActivity.class);
        }

        Intent intent = new Intent(this, BeforeLoginActivity.class);
        // Starting from the Application context needs FLAG_ACTIVITY_NEW_TASK, because there is no
        // calling activity task to join.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initStatConfig() {
        // The authorized state is set to false before start is called.
        StatService.setAuthorizedState(this, false);
        StatService.start(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The return value is thrown away; the call happens only for the override's side effect of
        // resetting the font scale.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Checked on every call. For example, a system font scale of 1.3 makes the configuration
        // get replaced with defaults (scale 1), and later calls then skip the update.
        Resources res = super.getResources();
        // Keep the font scale at the default regardless of system settings
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Holds the count of started-but-not-stopped activities. The app counts as entering the
     * foreground when the count goes from 0 to 1 and as entering the background when it goes from
     * 1 to 0.
     */
    static class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        private int foregroundActivities = 0;
        /**
         * True only between an activity's stop for a configuration change and the next start. It
         * stops a rotation from looking like the app coming to the foreground.
         */
        private boolean isChangingConfiguration;

        /**
         * Registered only while the app is in the background. From each batch it notifies only the
         * first message, and it ignores a null or empty list.
         */
        private IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                if (CollectionUtils.isEmpty(msgs)) {
                    return;
                }
                MessageNotification.getInstance().notify(msgs.get(0));
            }
        };

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            LogUtils.iTag(TAG, "onActivityCreated bundle: " + bundle);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Worked case, rotating the only activity: on stop the count goes 1→0, but
            // isChangingConfigurations() is true, so no background step runs and the flag is set.
            // On the new start the count goes 0→1, but the flag skips the foreground step.
            if (++foregroundActivities == 1 && !isChangingConfiguration) {
                LogUtils.iTag(TAG, "application enter foreground");
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.eTag(TAG, "doForeground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.iTag(TAG, "doForeground success");
                    }
                });
                // In the foreground, new messages no longer produce notifications, and any pending
                // notification timeout is cancelled.
                TUIKit.removeIMEventListener(mIMEventListener);
                MessageNotification.getInstance().cancelTimeout();
            }
            // Cleared on every start, so only the first start after a configuration-change stop is
            // skipped.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--foregroundActivities == 0 && !activity.isChangingConfigurations()) {
                LogUtils.iTag(TAG, "application enter background");
                // The unread total from the conversation list is passed as the one-to-one unread
                // count when the app moves to the background.
                int unreadCount = ConversationManager.getInstance().getUnreadTotal();
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread(unreadCount);
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.eTag(TAG, "doBackground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.iTag(TAG, "doBackground success");
                    }
                });
                // While in the background, incoming messages now trigger a notification through
                // the listener.
                TUIKit.addIMEventListener(mIMEventListener);
            }
            // Recorded on every stop for the next onActivityStarted to read.
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
