/*
 * Fetches one cooperation request for ExchangeDetailActivity and publishes the server response
 * through mProcurementEvent, which the activity observes. pageBack closes the page.
 */
package com.renrezo.bibf.view.copyright.exchange.detail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.ProcurementInfo;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

/**
 * 合作需求
 */
public class ExchangeDetailViewModel extends BaseViewModel {

    /**
     * Holds the whole BaseResponse rather than only its data, so the observer can tell a failed
     * response from a successful one.
     */
    public MutableLiveData<BaseResponse<ProcurementInfo>> mProcurementEvent = new MutableLiveData<>();

    public ExchangeDetailViewModel(Application application) {
        super(application);
    }

    public void getProcurementInfo(String procurementId) {
        // Each call starts a new request. postValue may be called off the main thread, and a later
        // response replaces the previous value.
        addSubscribe(HttpDataSource.getProcurementInfo(procurementId), new ApiDisposableObserver<ProcurementInfo>() {
            @Override
            protected void onResponse(BaseResponse<ProcurementInfo> response) {
                mProcurementEvent.postValue(response);
            }
        });
    }

    public BindingCommand pageBack = new BindingCommand<>(() -> finish());
}
