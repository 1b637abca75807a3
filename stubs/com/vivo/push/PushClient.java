/* Stand-in for the vivo push SDK (not served): registers nothing, delivers nothing;
   turning push on answers a non-zero (failed) state. */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {}

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(1);
    }
}
