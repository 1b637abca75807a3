/*
 * Fetches the country zone data through HttpDataSource and publishes each response in a LiveData
 * that the zone pages observe.
 */
package com.renrezo.bibf.view.dialog.zone;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class ZoneViewModel extends BaseViewModel {

    private MutableLiveData<BaseResponse<CountryZone>> mCountryZoneLiveData = new MutableLiveData<>();

    public ZoneViewModel(Application application) {
        super(application);
    }

    public void getCountryZone() {
        addSubscribe(HttpDataSource.getCountryCode(), new ApiDisposableObserver<CountryZone>() {
            @Override
            protected void onResponse(BaseResponse<CountryZone> response) {
                // postValue hands the response to the main thread, so it can be called from the
                // request's thread. Observers see only the latest value if several arrive before
                // delivery.
                mCountryZoneLiveData.postValue(response);
            }
        });
    }

    public MutableLiveData<BaseResponse<CountryZone>> getCountryZoneLiveData() {
        return mCountryZoneLiveData;
    }
}
