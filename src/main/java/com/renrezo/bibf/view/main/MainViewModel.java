/*
 * Backs the main screen. Each public method starts a request or an IM call and publishes the
 * outcome into one of the MutableLiveData fields that the screen observes. Network requests go
 * through addSubscribe with an ApiDisposableObserver, whose onResponse posts the result; postValue
 * lets these results be published from any thread. Login state is read from UserCache at call
 * time, so checkUserCacheInfo, getMineInfo and switchServer each branch on whether a user is
 * cached. getSysVersion also stores the image prefix and URLs that the home adapters prepend to
 * cover paths.
 */
package com.renrezo.bibf.view.main;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.AppHome;
import com.renrezo.bibf.module.bean.MainBean;
import com.renrezo.bibf.module.bean.Version;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.renrezo.core.http.server.NetWorkEnvHelper;
import com.renrezo.core.http.server.TargetServer;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.liteav.meeting.module.OfflineMessage;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.view.conversation.ConversationManager;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.ToastUtils;

public class MainViewModel extends BaseViewModel {

    private static final String TAG = "MainViewModel";
    public MutableLiveData<String> text = new MutableLiveData<>();
    /**
     * 首页主数据
     */
    public MutableLiveData<BaseResponse<AppHome>> mMainDataEvent = new MutableLiveData<>();
    /**
     * 推送跳转目标
     */
    public MutableLiveData<Integer> mNavigatorEvent = new MutableLiveData<>();
    /**
     * 网络状态
     */
    public MutableLiveData<NetworkUtils.NetworkType> mNetworkEvent = new MutableLiveData<>();
    /**
     * 个人信息
     */
    public MutableLiveData<UserData> mUserEvent = new MutableLiveData<>();
    /**
     * 系统版本检测
     */
    public MutableLiveData<BaseResponse<Version>> mVersionEvent = new MutableLiveData<>();
    public MutableLiveData<String> mChooseEvent = new MutableLiveData<>();

    /**
     * Page index for getRecommendList. No method here changes it, so the caller must advance it
     * between requests to move on to the next page of seven items.
     */
    public int pageNo = 2;
    /**
     * 首页推荐
     */
    public MutableLiveData<BaseResponse<MainBean.RecommendBean>> mMainRecommendEvent = new MutableLiveData<>();


    public MainViewModel(Application application) {
        super(application);
    }

    /**
     * 已登录时刷新用户信息并加载会话
     *
     * @param data 推送参数
     */
    public void checkUserCacheInfo(OfflineMessage data) {
        // 判断是否已经登录
        UserData user = UserCache.getInstance().getUser();
        // With no cached user nothing happens: no navigation event is posted and conversations are
        // not loaded.
        if (user != null) {
            // 联网时刷新用户信息
            if (NetworkUtils.isConnected()) {
                // 获取用户信息
                addSubscribe(UserDataSource.getMineInfo(), new ApiDisposableObserver() {
                    // Runs once the profile request answers. Navigation and conversation loading
                    // are chained here so that they follow the refresh instead of running
                    // alongside it.
                    @Override
                    protected void onResponse(BaseResponse response) {
                        LogUtils.dTag(TAG, "更新用户信息成功 >>> ");
                        // 根据离线消息内容，进行页面跳转
                        dispatcherOfflineMessage(data);
                        // 加载会话
                        loadConversations();
                    }
                });
            } else {
                // Offline, the IM local storage for this user id is initialised before
                // conversations load. The push message is not dispatched on this path, so
                // mNavigatorEvent stays unchanged.
                TIMManager.getInstance().initStorage(user.getUserId(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.dTag(TAG, " initStorage onError,code >> " + code + ",msg >> " + msg);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.dTag(TAG, " initStorage onSuccess >>> ");
                        loadConversations();
                    }
                });
            }
        }
    }

    /**
     * Maps the push navigator string to a target code: "2" posts 3, "1" posts 1, and anything
     * else, including a null navigator, posts 10. A null message posts nothing at all.
     */
    private void dispatcherOfflineMessage(OfflineMessage data) {
        if (data == null) {
            return;
        }

        if (TextUtils.equals("2", data.getNavigator())) {
            // 跳转 直播
            mNavigatorEvent.postValue(3);
        } else if (TextUtils.equals("1", data.getNavigator())) {
            // 视频作品
            mNavigatorEvent.postValue(1);
        } else {
            mNavigatorEvent.postValue(10);
        }
    }

    /**
     * 获取首页数据
     */
    public void getHomeData() {
        // The whole response is posted, including non-OK ones, so the observer has to check the
        // status itself.
        addSubscribe(HttpDataSource.getHomeData(), new ApiDisposableObserver<AppHome>() {
            @Override
            protected void onResponse(BaseResponse<AppHome> response) {
                mMainDataEvent.postValue(response);
            }
        });
    }


    public void getMineInfo() {
        // 判断是否已经登录
        UserData user = UserCache.getInstance().getUser();
        if (user != null) {
            // 获取用户信息
            addSubscribe(UserDataSource.getMineInfo(), new ApiDisposableObserver<UserData>() {
                @Override
                protected void onResponse(BaseResponse<UserData> response) {
                    LogUtils.dTag(TAG, "更新用户信息成功 >>> ");
                    mUserEvent.postValue(response.getData());
                }
            });
        } else {
            // A logged-out state is published as null rather than skipped.
            mUserEvent.postValue(null);
        }
    }

    /**
     * 加载会话
     */
    public void loadConversations() {
        // Passes null to loadConversation, and nothing here observes the outcome.
        ConversationManager.getInstance().loadConversation(null);
    }

    /**
     * 加载更多推荐
     */
    public void getRecommendList() {
        // Requests page pageNo with a page size of 7. On the first call pageNo is still 2, so that
        // call asks for the second page.
        addSubscribe(HttpDataSource.getRecommendContent(pageNo, 7), new ApiDisposableObserver<MainBean.RecommendBean>() {
            @Override
            protected void onResponse(BaseResponse<MainBean.RecommendBean> response) {
                mMainRecommendEvent.postValue(response);
            }
        });
    }

    /**
     * 获取系统版本
     */
    public void getSysVersion() {
        addSubscribe(HttpDataSource.getSysVersion(), new ApiDisposableObserver<Version>() {
            @Override
            protected void onResponse(BaseResponse<Version> response) {
                // The raw response is posted first, whatever its status. The settings below are
                // written only when the response is OK and carries a Version.
                mVersionEvent.postValue(response);
                Version version = response.getData();
                if (response.isOk() && version != null) {
                    // 图片前缀
                    TUIConst.setImagePrefix(version.getPrefix());
                    // 直播地址
                    SPDataSource.setLiveUrl(version.getLivingUrl());
                    // 广告配置
                    SPDataSource.setAdvertiseConfig(version.getAdvs());
                    // 图片地址
                    SPDataSource.setPicUrl(version.getPicUrl());
                }
            }
        });
    }

    /**
     * Always returns false, so this check never offers the server switcher.
     */
    public boolean shouldShowServerSwitcher() {
        return false;
    }

    public void switchServer(TargetServer targetServer) {
        NetWorkEnvHelper instance = NetWorkEnvHelper.getInstance();
        // A false result only shows a toast and changes nothing else here.
        boolean result = instance.switchServer(targetServer);

        // 切换环境
        if (result) {
            ToastUtils.showShort("尝试切换环境中，成功后将自动关闭 App，请手动再打开一次");
            // 退出登录
            if (UserCache.getInstance().getUser() != null) {
                // 退出登录
                addSubscribe(UserDataSource.logout(), new ApiDisposableObserver() {
                    @Override
                    protected void onResponse(BaseResponse response) {
                        // The process is killed only after a successful logout has cleared the
                        // cache. On failure, both the resource toast and the literal toast are
                        // shown and the app keeps running.
                        if (response.isOk()) {
                            UserCache.getInstance().logout();
                            // 成功的话，直接杀死进程
                            android.os.Process.killProcess(android.os.Process.myPid());
                        } else {
                            showToast(R.string.setting_logout_failed);
                            ToastUtils.showShort("账号登出失败，请手动登出并重启 App");
                        }
                    }
                });
            } else {
                // 未登录的话，直接杀死进程
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } else {
            ToastUtils.showShort("网络环境没有变化");
        }
    }
}
