package com.renrezo.core.http.net;

import android.util.Log;

import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Observer of a request whose answer is not wrapped in BaseResponse. A failure is logged and, when
 * the server refuses the session, reported to the view model; onResponse is not called for it.
 */
public abstract class ApiDisposableObserverNoRule<T> extends DisposableObserver<T> {
    private static final String TAG = "ApiDisposableObserver";
    private BaseViewModel mViewModel;

    /** Set by BaseViewModel.addSubscribe. */
    public void setViewModel(BaseViewModel viewModel) {
        mViewModel = viewModel;
    }

    protected abstract void onResponse(T response);

    @Override
    public void onNext(T response) {
        onResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed", e);
        if (e instanceof HttpException && ((HttpException) e).code() == BaseResponse.CODE_TOKEN_EXPIRED) {
            onTokenExpired();
        }
    }

    @Override
    public void onComplete() {
    }

    void onTokenExpired() {
        if (mViewModel != null) {
            mViewModel.tokenExpired();
        }
    }
}
