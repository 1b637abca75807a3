/* Stand-in for the Baidu statistics SDK (not served): collects and sends nothing. */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setAuthorizedState(Context context, boolean authorized) {}
    public static void start(Context context) {}
}
