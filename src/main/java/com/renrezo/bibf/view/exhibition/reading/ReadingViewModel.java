/*
 * Requests one page of a channel's content from HttpDataSource and posts the response to
 * mPanoramaChannel. ReadingFragment observes it, reads mIsRefresh to choose replace or append, and
 * increments mPageNo after any page that is not the last.
 */
package com.renrezo.bibf.view.exhibition.reading;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class ReadingViewModel extends BaseViewModel {

    /** 栏目ID */
    private String mChannelId = "";
    /** 下一页 */
    public int mPageNo = 1;
    /** 是否是第一页 */
    public boolean mIsRefresh = true;
    /** VR鉴赏栏目列表 */
    public MutableLiveData<BaseResponse<BeanList<Panorama>>> mPanoramaChannel = new MutableLiveData<>();

    public ReadingViewModel(Application application) {
        super(application);
    }

    /**
     * 查询栏目下内容
     */
    public void getPanoramaContent(boolean isRefresh) {
        mIsRefresh = isRefresh;
        // A refresh rewinds to page 1; a load-more reuses mPageNo, which the fragment moves
        // forward after each page that is not the last.
        if (isRefresh) {
            mPageNo = 1;
        }
        addSubscribe(HttpDataSource.getChannelContent(mChannelId, mPageNo),
                new ApiDisposableObserver<BeanList<Panorama>>() {
                    @Override
                    protected void onResponse(BaseResponse<BeanList<Panorama>> response) {
                        // postValue reaches observers on the main thread regardless of which
                        // thread calls onResponse.
                        mPanoramaChannel.postValue(response);
                    }
                });
    }

    public void setChannelId(String channelId){
        this.mChannelId = channelId;
    }
}
