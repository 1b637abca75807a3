/*
 * Holds the search paging state shared with the fragment, sends one request for each
 * searchExhibitor call, and posts the raw response to mExhibitorCollect for the fragment to
 * observe.
 */
package com.renrezo.bibf.view.search.exhibtor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class SearchExhibitorViewModel extends BaseViewModel {
    /**
     * Set before each request and read by the observer to decide whether to replace or append.
     */
    public boolean mIsRefresh = true;
    /**
     * Reset to 1 on refresh; only the fragment's observer increments it.
     */
    public int mPageNo = 1;
    private String mKeyword;

    public MutableLiveData<BaseResponse<Exhibitor>> mExhibitorCollect = new MutableLiveData<>();

    public SearchExhibitorViewModel(@NonNull Application application) {
        super(application);
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
        // Each new keyword starts a fresh search from page one.
        searchExhibitor(true);
    }

    public void searchExhibitor(boolean isRefresh) {
        if (isRefresh) {
            mPageNo = 1;
        }
        mIsRefresh = isRefresh;
        addSubscribe(HttpDataSource.searchExhibitor(mKeyword, mPageNo), new ApiDisposableObserver<Exhibitor>() {
            @Override
            protected void onResponse(BaseResponse<Exhibitor> response) {
                // postValue may be called from any thread; if several responses arrive before
                // delivery, observers receive only the latest one.
                mExhibitorCollect.postValue(response);
            }
        });
    }
}
