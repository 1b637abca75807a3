package com.renrezo.core.http.net;

import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.componets.LocaleHelper;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Observer of a BaseResponse request. onResponse gets every answer, failures included: a request that
 * fails gets a failed BaseResponse (code = HTTP status, or -1) whose message can be shown. An answer
 * with CODE_TOKEN_EXPIRED also reports the expired session to the view model.
 */
public abstract class ApiDisposableObserver<T> extends ApiDisposableObserverNoRule<BaseResponse<T>> {

    @Override
    protected abstract void onResponse(BaseResponse<T> response);

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == BaseResponse.CODE_TOKEN_EXPIRED) {
            onTokenExpired();
        }
        onResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        boolean en = LocaleHelper.isEn();
        String message;
        if (e instanceof IOException) {
            message = en ? "Network error, please try again later" : "网络异常，请稍后重试";
        } else {
            message = en ? "Request failed, please try again later" : "请求失败，请稍后重试";
        }
        onResponse(new BaseResponse<>(e instanceof HttpException ? ((HttpException) e).code() : -1, message));
    }
}
