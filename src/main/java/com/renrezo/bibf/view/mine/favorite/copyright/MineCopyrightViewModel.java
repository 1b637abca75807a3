package com.renrezo.bibf.view.mine.favorite.copyright;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.CopyrightInfo;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class MineCopyrightViewModel extends BaseViewModel {

    /**
     * Records whether the latest list request was a refresh; the fragment reads it to pick the
     * refresh indicator or the load-more indicator.
     */
    public boolean mIsRefresh = true;

    /**
     * The page sent with the next list request; it is reset here on refresh and advanced by the
     * fragment after a response that is not the last page.
     */
    public int mPageNo = 1;

    /**
     * Receives every list response, successful or not, so the observer must check isOk and the
     * data itself.
     */
    public MutableLiveData<BaseResponse<BeanList<CopyrightInfo>>> mCopyrightCollect = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> mClearEvent = new MutableLiveData<>();


    public MineCopyrightViewModel(@NonNull Application application) {
        super(application);
    }

    public void getMineCopyright(boolean isRefresh) {
        // Both fields are set before the request starts, so the response handler in the fragment
        // sees the values for this request.
        if (isRefresh) {
            mPageNo = 1;
        }
        mIsRefresh = isRefresh;
        addSubscribe(HttpDataSource.getCopyrightCollect(mPageNo), new ApiDisposableObserver<BeanList<CopyrightInfo>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<CopyrightInfo>> result) {
                mCopyrightCollect.postValue(result);
            }
        });
    }

    public void collectDelete(CopyrightInfo entity) {
        // Uses the entity's getId rather than its content id, and the empty handler means no
        // result reaches the UI.
        addSubscribe(HttpDataSource.collectDelete(entity.getId()), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse result) {

            }
        });
    }

    public void clearAllCopyright() {
        // The response is posted whether or not the clear worked; the fragment's observer checks
        // isOk before clearing the list.
        addSubscribe(HttpDataSource.collectClear(1), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse result) {
                mClearEvent.postValue(result);
            }
        });
    }
}
