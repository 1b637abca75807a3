package com.tencent.tim.base;

/**
 * Result of an asynchronous kit call.
 */
public interface TUIKitListener<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
