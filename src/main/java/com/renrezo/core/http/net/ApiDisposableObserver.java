package com.renrezo.core.http.net;

import com.google.gson.Gson;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.componets.LocaleHelper;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Observer of a BaseResponse request. onResponse gets every answer, failures included: a request that
 * fails gets a failed BaseResponse (code = HTTP status, or -1) with the server's message, or else a
 * network / request error text, to show. An answer with CODE_TOKEN_EXPIRED also reports the expired
 * session to the view model.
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
        String message = null;
        if (e instanceof HttpException) {
            message = errorMessage((HttpException) e);
        }
        if (message == null) {
            message = e instanceof IOException ? (en ? "Network error, please try again later" : "网络异常，请稍后重试")
                    : (en ? "Request failed, please try again later" : "请求失败，请稍后重试");
        }
        onResponse(new BaseResponse<>(e instanceof HttpException ? ((HttpException) e).code() : -1, message));
    }

    /** The message of a BaseResponse that came with an HTTP error, if there is one. */
    private static String errorMessage(HttpException e) {
        try {
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            BaseResponse<?> response = body == null ? null : new Gson().fromJson(body.string(), BaseResponse.class);
            return response == null ? null : response.getMessage();
        } catch (IOException | RuntimeException ignored) {
            return null;
        }
    }
}
