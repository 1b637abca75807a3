/* Stand-in for the Huawei HMS push SDK (not served): registers nothing, delivers nothing;
   turning push on fails because no push service is reachable. */
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return new Task<>(new Exception("HMS push service is not available"));
    }
}
