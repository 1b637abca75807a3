/* Stand-in for Umeng's common SDK: the served jar (com.umeng.umsdk:common) has bytecode without
   stack map frames that no instrumenting JVM host loads. Initialises nothing, collects nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enable) {
    }
}
