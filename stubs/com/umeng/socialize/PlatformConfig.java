/* Stand-in for the Umeng share SDK (not served): platform keys are accepted and kept nowhere. */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {}
    public static void setWXFileProvider(String authority) {}
    public static void setTwitter(String key, String secret) {}
}
