/*
 * Loads one channel's panorama pages and publishes each raw response through mPanoramaChannel. The
 * page counter and refresh flag live in public fields that the fragment reads when a response
 * arrives. A refresh restarts at page 1, and the counter moves forward only after a successful
 * response.
 */
package com.renrezo.bibf.view.exhibition.vr;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class VRViewModel extends BaseViewModel {

    /**
     * Sent with every request; it stays empty until setChannelId is called.
     */
    private String mChannelId = "";

    public int mPageNo = 1;
    public boolean mIsRefresh = true;
    public MutableLiveData<BaseResponse<BeanList<Panorama>>> mPanoramaChannel = new MutableLiveData<>();

    public VRViewModel(Application application) {
        super(application);
    }

    public void getPanoramaContent(boolean isRefresh) {
        // Recorded so the observer knows whether to finish a refresh or a load-more.
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPageNo = 1;
        }

        addSubscribe(HttpDataSource.getChannelContent(mChannelId, mPageNo),
                new ApiDisposableObserver<BeanList<Panorama>>() {
                    @Override
                    protected void onResponse(BaseResponse<BeanList<Panorama>> response) {
                        // The response is posted before the counter moves. Because the counter
                        // advances only on success, a failed load-more asks for the same page
                        // again.
                        mPanoramaChannel.postValue(response);
                        if (response.isOk()) {
                            ++mPageNo;
                        }
                    }
                });
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

}
