/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
