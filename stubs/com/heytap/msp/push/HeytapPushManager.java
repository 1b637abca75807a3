/* Stand-in for the Heytap (OPPO) push SDK (not served): registers nothing, delivers nothing;
   push is reported as unsupported. */
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {}

    public static boolean isSupportPush() {
        return false;
    }
}
