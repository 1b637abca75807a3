/*
 * Loads one page of a channel's panorama content through HttpDataSource and posts each response to
 * mPanoramaChannel. mPageNo and mIsRefresh are public so an observer can tell which kind of load
 * produced a response and advance the page.
 */
package com.renrezo.bibf.view.exhibition.panorama;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class PanoramaViewModel extends BaseViewModel {

    /** 栏目ID */
    private String mChannelId = "";
    /** 下一页 */
    public int mPageNo = 1;
    /** 是否是第一页 */
    public boolean mIsRefresh = true;
    /** VR鉴赏栏目列表 */
    public MutableLiveData<BaseResponse<BeanList<Panorama>>> mPanoramaChannel = new MutableLiveData<>();

    public PanoramaViewModel(Application application) {
        super(application);
    }

    /**
     * 查询栏目下内容
     */
    public void getPanoramaContent(boolean isRefresh) {
        // A refresh always restarts from page 1. Otherwise mPageNo is used as the observer left
        // it.
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPageNo = 1;
        }
        // The request is registered with addSubscribe, and the response is posted unchanged,
        // leaving its ok flag for the observer to check.
        addSubscribe(HttpDataSource.getChannelContent(mChannelId, mPageNo),
                new ApiDisposableObserver<BeanList<Panorama>>() {
                    @Override
                    protected void onResponse(BaseResponse<BeanList<Panorama>> response) {
                        // postValue reaches observers on the main thread whichever thread
                        // onResponse runs on.
                        mPanoramaChannel.postValue(response);
                    }
                });
    }

    /**
     * Call this before the first getPanoramaContent, or the request goes out with the default id.
     */
    public void setChannelId(String channelId){
        this.mChannelId = channelId;
    }
}
