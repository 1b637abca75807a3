/*
 * Fetches the system version record over HTTP and hands the whole response to observers through a
 * LiveData. When the response succeeds and carries data, it also stores that record's image
 * prefix, live URL, advert config and picture URL in shared settings for other screens to read.
 */
package com.renrezo.bibf.view.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.Version;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.tencent.tim.utils.TUIConst;

/**
 * @desc  :版本更新
 */
public class SplashViewModel extends BaseViewModel {
    /**
     * Observers get every response, failed ones and ones with null data included, because posting
     * happens before any check.
     */
    public MutableLiveData<BaseResponse<Version>> mVersionEvent = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    public void getSysVersion(){
        addSubscribe(HttpDataSource.getSysVersion(), new ApiDisposableObserver<Version>() {
            @Override
            protected void onResponse(BaseResponse<Version> response) {
                // postValue lets the network callback deliver the result without being on the main
                // thread.
                mVersionEvent.postValue(response);
                Version data = response.getData();
                // Stored values change only on a successful response with data, so a failed call
                // leaves the previous settings in place.
                if (response.isOk() && data!=null){
                    TUIConst.setImagePrefix(data.getPrefix());
                    SPDataSource.setLiveUrl(data.getLivingUrl());
                    SPDataSource.setAdvertiseConfig(data.getAdvs());
                    SPDataSource.setPicUrl(data.getPicUrl());
                }
            }
        });
    }
}
