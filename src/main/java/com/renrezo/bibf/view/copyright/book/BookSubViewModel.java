/*
 * Holds one page's book filters and paging state and runs the book search request. Every response,
 * success or not, is posted to mBookLiveData for the fragment to handle.
 */
package com.renrezo.bibf.view.copyright.book;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.CopyrightBook;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.utils.LogUtils;

public class BookSubViewModel extends BaseViewModel {
    private static final String TAG = "BookSubViewModel";
    /**
     * Read by the fragment to tell refresh results from load-more results; mPageNo is advanced by
     * the fragment, not here.
     */
    public boolean mIsRefresh = true;
    public int mPageNo = 1;
    private int mFilterSub = -1;
    /**
     * -1 matches the value the filter popups post for their first, "all" row.
     */
    private int mFilterLang = -1;
    private String mFilterExhibitor = "";
    private int mFilterRegion = -1;
    private int mJoinType = 0;
    public MutableLiveData<BaseResponse<CopyrightBook>> mBookLiveData = new MutableLiveData<>();

    public BookSubViewModel(@NonNull Application application) {
        super(application);
    }

    public void getBookContent(boolean isRefresh) {
        LogUtils.dTag(TAG, "getBookContent filterSub >>> " + mFilterSub + " mFilterLang >>> " + mFilterLang + " , mFilterRegion >> " + mFilterRegion);
        if (isRefresh) {
            // A refresh always restarts at page 1; load-more uses whatever page the fragment last
            // set.
            mPageNo = 1;
        }
        mIsRefresh = isRefresh;
        // Sends all the current filters with mPageNo; the callback posts the response unchanged.
        addSubscribe(
                HttpDataSource.getBookContent(mFilterSub, mFilterLang, mFilterRegion, mFilterExhibitor, mPageNo, mJoinType),
                new ApiDisposableObserver<CopyrightBook>() {
                    @Override
                    protected void onResponse(BaseResponse<CopyrightBook> response) {
                        mBookLiveData.postValue(response);
                    }
                }
        );
    }

    public void setFilterSub(int filterSub) {
        mFilterSub = filterSub;
    }

    public void setFilterLang(int filterLang) {
        this.mFilterLang = filterLang;
    }

    public void setFilterExhibitor(String filterExhibitor) {
        this.mFilterExhibitor = filterExhibitor;
    }

    public void setFilterRegion(int filterRegion) {
        this.mFilterRegion = filterRegion;
    }

    public void setJoinType(int joinType) {
        mJoinType = joinType;
    }
}
