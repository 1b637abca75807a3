/*
 * Keeps the four tab fragments in an array indexed by tab, adds each one under the tag "mainTab"
 * plus its index the first time it is used, and switches tabs by hiding all the others in one
 * immediately committed transaction. Intent extras are handled on the first creation and on each
 * new intent. The view model then reports navigation targets, tab choices and version results
 * through LiveData that this activity observes. The pushed offline message is kept in
 * mOfflineMessage until a navigation event decides to dispatch it, and a network listener feeds
 * connectivity changes into the view model until onDestroy.
 */
package com.renrezo.bibf.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityMainBinding;
import com.renrezo.bibf.module.bean.Version;
import com.renrezo.bibf.thirdpush.OfflineMessageDispatcher;
import com.renrezo.bibf.view.copyright.CopyrightFragment;
import com.renrezo.bibf.view.message.MessageFragment;
import com.renrezo.bibf.view.mine.MineFragment;
import com.renrezo.bibf.view.splash.AppUpdateDialog;
import com.tencent.liteav.TRTCKit;
import com.tencent.liteav.meeting.module.OfflineMessage;
import com.tencent.liteav.videocall.componet.CallModel;
import com.utils.AppUtils;
import com.utils.BarUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

import java.io.Serializable;

/**
 * 主页: hosts the home, copyright, message and mine tabs (each fragment created once, switched by
 * hide/show), takes the offline push message, the version from the splash and incoming calls.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    private static final String TAG = "MainActivity";
    private static final int TAB_HOME = 0;
    private static final int TAB_COPYRIGHT = 1;

    private final Fragment[] mFragments = new Fragment[4];
    private TextView[] mTabViews;
    /**
     * Starts at -1 so the first switchTab call never hits the early return.
     */
    private int mCurrentTab = -1;
    private OfflineMessage mOfflineMessage;

    /**
     * Forwards every connectivity change to the view model's network event, with NETWORK_NO
     * standing for a lost connection.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener mNetworkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            mViewModel.mNetworkEvent.setValue(NetworkUtils.NetworkType.NETWORK_NO);
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            mViewModel.mNetworkEvent.setValue(networkType);
        }
    };

    @Override
    protected void initStatusBarColor() {
        // The tab fragments pad their own tops by the status bar height.
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity keeps its tabs and does not replay the push message, call or update.
        if (savedInstanceState == null) {
            handleExtras(getIntent());
            Serializable version = getIntent().getSerializableExtra("appVersion");
            if (version instanceof Version) {
                // A version passed in from the splash screen avoids a second request; without one,
                // the version is fetched and arrives through mVersionEvent.
                checkAppVersion((Version) version);
            } else {
                mViewModel.getSysVersion();
            }
        } else {
            // Still refreshes the cached user info, but with no push message to act on.
            mViewModel.checkUserCacheInfo(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in line with the latest launch, which handleExtras then reads.
        setIntent(intent);
        handleExtras(intent);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public MainViewModel initViewModel() {
        return createViewModel(this, MainViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mTabViews = new TextView[]{mBinding.tvMainTabHome, mBinding.tvMainTabCopyright,
                mBinding.tvMainTabMessage, mBinding.tvMainTabMine};
        // After a recreation the fragment manager has restored the tabs; the visible one stays current.
        int current = TAB_HOME;
        // For example, if tabs 0 and 2 were restored and only tab 2 is visible, current becomes 2;
        // if none were found, it stays on home.
        for (int i = 0; i < mFragments.length; i++) {
            // The lookup tag matches the one switchTab adds fragments under.
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("mainTab" + i);
            if (mFragments[i] != null && !mFragments[i].isHidden()) {
                current = i;
            }
            final int index = i;
            mTabViews[i].setOnClickListener(v -> switchTab(index));
        }
        // mCurrentTab is still -1 here, so this switch always runs and styles the tab views.
        switchTab(current);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 首页 "图书"/"展商" 入口: copyright tab on page 0 (books) or 1 (exhibitors)
        mViewModel.mChooseEvent.observe(this, value -> {
            // The event is cleared before acting on it, so a value delivered again after
            // resubscription does not switch tabs a second time.
            if (value != null) {
                mViewModel.mChooseEvent.setValue(null);
                switchTab(TAB_COPYRIGHT);
                ((CopyrightFragment) mFragments[TAB_COPYRIGHT]).setCurrentPosition(Integer.parseInt(value));
            }
        });
        // 推送跳转: live (3) and video works (1) are on the home tab; anything else may be a call invitation.
        mViewModel.mNavigatorEvent.observe(this, target -> {
            if (target == null) {
                return;
            }
            // Cleared at once for the same reason as the choose event, so a target is handled only
            // once.
            mViewModel.mNavigatorEvent.setValue(null);
            LogUtils.dTag(TAG, "navigator >> " + target);
            if (target == 1 || target == 3) {
                switchTab(TAB_HOME);
            } else if (mOfflineMessage != null) {
                OfflineMessageDispatcher.dispatcher(mOfflineMessage);
            }
        });
        // Only a successful response can offer an update; a failed one is ignored.
        mViewModel.mVersionEvent.observe(this, response -> {
            if (response.isOk()) {
                checkAppVersion(response.getData());
            }
        });
        NetworkUtils.registerNetworkStatusChangedListener(mNetworkListener);
    }

    private void handleExtras(Intent intent) {
        // A missing extra, or one of another type, clears any earlier push message, so a later
        // navigation event cannot dispatch an old one.
        Serializable message = intent.getSerializableExtra("messageExtra");
        mOfflineMessage = message instanceof OfflineMessage ? (OfflineMessage) message : null;
        mViewModel.checkUserCacheInfo(mOfflineMessage);
        // 来电通知: ring the invitation that arrived while the app was in the background
        Serializable call = intent.getSerializableExtra("chatInfo");
        // Only a dialing action opens the incoming-call screen; other call states in the extra are
        // ignored.
        if (call instanceof CallModel && ((CallModel) call).action == CallModel.VIDEO_CALL_ACTION_DIALING) {
            CallModel model = (CallModel) call;
            TRTCKit.startBeingCall(this, model.sender, model.callType);
        }
    }

    private void switchTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        if (mCurrentTab == TAB_COPYRIGHT) {
            ((CopyrightFragment) mFragments[TAB_COPYRIGHT]).showClosePopupWindow();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every created tab is hidden first and then the target is added or shown, so after the
        // commit only the target tab is visible.
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = newTab(index);
            // The tag lets initView find this fragment again after a recreation.
            transaction.add(R.id.fl_main_content, mFragments[index], "mainTab" + index);
        } else {
            transaction.show(mFragments[index]);
        }
        // Committed now so that the fragment's view exists for a following setCurrentPosition.
        transaction.commitNowAllowingStateLoss();
        mCurrentTab = index;
        if (index == TAB_COPYRIGHT) {
            ((CopyrightFragment) mFragments[TAB_COPYRIGHT]).showOpenPopupWindow();
        }
        // Tab labels are restyled on every switch: the chosen tab gets the selected state and the
        // primary colour, and the others turn grey.
        for (int i = 0; i < mTabViews.length; i++) {
            mTabViews[i].setSelected(i == index);
            mTabViews[i].setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.color969799));
        }
    }

    /**
     * Index 0, and any index not listed, falls back to the home fragment.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case TAB_COPYRIGHT:
                return CopyrightFragment.newInstance();
            case 2:
                return MessageFragment.newInstance();
            case 3:
                return MineFragment.newInstance();
            default:
                return MainFragment.newInstance();
        }
    }

    /**
     * Offers the update when the server's version is newer than the installed one; type 2 (forced)
     * has no cancel button.
     */
    private void checkAppVersion(Version version) {
        // The tag check keeps a second update dialog from opening while one is already showing
        // under that tag.
        if (version != null && isNewer(version.getVersionNew(), AppUtils.getAppVersionName())
                && getSupportFragmentManager().findFragmentByTag("AppUpdateDialog") == null) {
            AppUpdateDialog.update(version).show(getSupportFragmentManager(), "AppUpdateDialog");
        }
    }

    /**
     * Compares dotted versions part by part, e.g. "2.10.0" is newer than "2.9".
     */
    private static boolean isNewer(String remote, String local) {
        // A null or empty remote version never counts as newer.
        if (TextUtils.isEmpty(remote)) {
            return false;
        }
        // Splits on literal dots; for example, "2.10.0" against "2.9" compares 2 with 2, then 10
        // with 9, and returns newer without reading the third part.
        String[] r = remote.split("\\.");
        String[] l = local.split("\\.");
        // Missing parts count as 0, so "2.9" equals "2.9.0" and is not newer.
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = versionPart(r, i);
            int b = versionPart(l, i);
            if (a != b) {
                // The first part that differs decides the result.
                return a > b;
            }
        }
        return false;
    }

    private static int versionPart(String[] parts, int i) {
        // Non-digits are stripped from each part, so "3-beta" reads as 3 and "rc" as 0; a part
        // with more digits than an int can hold makes parseInt throw.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so the listener, which writes to the view model, stops
        // receiving changes as the activity is destroyed.
        NetworkUtils.unregisterNetworkStatusChangedListener(mNetworkListener);
        super.onDestroy();
    }
}
