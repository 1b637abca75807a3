/*
 * Runs paged activity searches for a keyword and publishes each response through
 * mExhibitorCollect, where the observing fragment reads mIsRefresh and advances mPageNo after a
 * page that leaves more hits to load.
 */
package com.renrezo.bibf.view.search.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class ActivityViewModel extends BaseViewModel {
    public MutableLiveData<BaseResponse<Activities>> mExhibitorCollect;
    public boolean mIsRefresh = true;
    /**
     * Page to request next. It is reset to 1 on refresh and incremented only by the observing
     * fragment.
     */
    public int mPageNo = 1;

    private String mKeyword;

    public ActivityViewModel(@NonNull Application application) {
        super(application);
        mExhibitorCollect = new MutableLiveData<>();
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
        // A new keyword always starts again from the first page.
        searchActivities(true);
    }

    public void searchActivities(boolean isRefresh) {
        if (isRefresh) {
            mPageNo = 1;
        }
        mIsRefresh = isRefresh;
        addSubscribe(HttpDataSource.searchActivities(mKeyword,mPageNo)
                , new ApiDisposableObserver<Activities>() {
            @Override
            protected void onResponse(BaseResponse<Activities> results) {
                mExhibitorCollect.postValue(results);
            }
        });
    }
}
