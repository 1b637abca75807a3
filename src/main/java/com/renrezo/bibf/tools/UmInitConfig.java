/*
 * Sets up the Umeng analytics and sharing SDKs in one call. It initialises the common library,
 * registers WeChat and Twitter credentials and the FileProvider for WeChat sharing, then sets the
 * analytics options.
 */
package com.renrezo.bibf.tools;

import android.content.Context;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * UMinit runs the base init first, then applies the platform and analytics settings.
 */
public class UmInitConfig {

  private Handler handler;
  /**
   * Intent action string for callers to use; UMinit itself does not use it.
   */
  public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

  /**
   * 初始化
   */
  public void UMinit(Context context) {


    //初始化组件化基础库
    UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_PUSH_SECRET");

    /* 设置微信AppID、appSecret */
    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    //微信分享使用的FileProvider
    PlatformConfig.setWXFileProvider("com.umeng.soexample.fileprovider");

    //TWITTER
    PlatformConfig.setTwitter("YOUR_TWITTER_API_KEY", "YOUR_TWITTER_API_SECRET");

    //不捕获未捕获的异常
    MobclickAgent.setCatchUncaughtExceptions(false);
    //支持在子进程中统计事件
    UMConfigure.setProcessEvent(true);
    //统计采集方式-自动采集
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
  }

}
