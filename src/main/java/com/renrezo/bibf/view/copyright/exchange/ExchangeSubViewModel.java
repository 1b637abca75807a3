/*
 * Loads pages of procurement entries for one sub filter and one language filter, posting each
 * response to mExchangeLiveData for the fragment to merge.
 */
package com.renrezo.bibf.view.copyright.exchange;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.ProcurementBean;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.utils.LogUtils;

/**
 * 描述：版权贸易 - 一般贸易 - 类目的 ViewModel
 */
public class ExchangeSubViewModel extends BaseViewModel {

    private static final String TAG = "BookSubViewModel";

    /**
     * postValue lets the network callback deliver from any thread.
     */
    public MutableLiveData<BaseResponse<ProcurementBean>> mExchangeLiveData = new MutableLiveData<>();

    private String mFilterSub = ""; //频道
    private String mFilterLang = "";

    public ExchangeSubViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Read by the fragment to choose between replacing and appending; it holds the kind of the
     * latest request.
     */
    public boolean mIsRefresh = true; //是下拉刷新 还是 上拉加载
    /**
     * The fragment increments this after a page that leaves more hits, so load-more requests the
     * next page.
     */
    public int mPageNo = 1; //默认从第1页开始

    /**
     * 分页获取信息的列表, 下拉 true 刷新 分页规则 为 1 , 上拉 false  加载 pageNo++
     */
    public void getExchangeContent(boolean isRefresh) {
        // A refresh restarts at page 1, while load-more keeps mPageNo. The filters set at call
        // time go into the request.
        mIsRefresh = isRefresh;
        if (mIsRefresh) {
            mPageNo = 1;
        }

        LogUtils.dTag(TAG, "filterSub >> " + mFilterSub + ",filterLang >> " + mFilterLang);

        addSubscribe(HttpDataSource.getExchangeContent(mFilterSub, mFilterLang, mPageNo),
                new ApiDisposableObserver<ProcurementBean>(){

                    @Override
                    protected void onResponse(BaseResponse<ProcurementBean> response) {
                        mExchangeLiveData.postValue(response);
                    }
                });

    }


    public void setFilterSub(String filterSub) {
        this.mFilterSub = filterSub;
    }

    public void setFilterLang(String filterLang) {
        this.mFilterLang = filterLang;
    }

}
