/*
 * Fetches the country and dial-zone list over HTTP and republishes each response through a
 * LiveData that the country page observes. getCountryZone starts the request, and the subscription
 * is registered with the base view model through addSubscribe.
 */
package com.renrezo.bibf.view.dialog.area;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

/**
 * Loads the country list for the country page of CountryAreaDialog.
 */
public class AreaViewModel extends BaseViewModel {

    private final MutableLiveData<BaseResponse<CountryZone>> mCountryZoneLiveData = new MutableLiveData<>();

    public AreaViewModel(Application application) {
        super(application);
    }

    public void getCountryZone() {
        addSubscribe(HttpDataSource.getCountryCode(), new ApiDisposableObserver<CountryZone>() {
            @Override
            protected void onResponse(BaseResponse<CountryZone> response) {
                // postValue can be called from any thread. Observers receive the whole
                // BaseResponse, so checking whether it succeeded is left to them.
                mCountryZoneLiveData.postValue(response);
            }
        });
    }

    public MutableLiveData<BaseResponse<CountryZone>> getCountryZoneLiveData() {
        return mCountryZoneLiveData;
    }
}
