package com.renrezo.bibf.view.search.copyright;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.CopyrightBook;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.utils.LogUtils;

public class SearchCopyrightViewModel extends BaseViewModel {
    private static final String TAG = "SearchCopyrightViewMode";

    public SearchCopyrightViewModel(@NonNull Application application) {
        super(application);
    }
    
    private String mKeyword;
    /**
     * Records whether the latest request was a refresh; the fragment's observer reads it.
     */
    public boolean mIsRefresh = true;
    public int mPageNo = 1;

    // 搜索版权书籍
    public MutableLiveData<BaseResponse<CopyrightBook>> mCopyrightCollect = new MutableLiveData<>();

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
        // Setting a keyword always starts over from the first page.
        searchCopyright(true);
    }

    // 搜索版权书籍
    public void searchCopyright(boolean isRefresh) {
        LogUtils.dTag(TAG, "searchCopyright >>> " + mKeyword);

        if (isRefresh) {
            mPageNo = 1;
        }
        mIsRefresh = isRefresh;

        // The request uses the current mKeyword and mPageNo; postValue lets the response be handed
        // over from any thread.
        addSubscribe(HttpDataSource.searchCopyright(mKeyword, mPageNo), new ApiDisposableObserver<CopyrightBook>() {

            @Override
            protected void onResponse(BaseResponse<CopyrightBook> response) {
                mCopyrightCollect.postValue(response);
            }
        });
    }
}
