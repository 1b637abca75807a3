/*
 * Keeps the paging state and result streams for the favourite-exhibitor list and turns each
 * request into an HttpDataSource call tracked by addSubscribe. mIsRefresh and mPageNo are public
 * and shared with the observing fragment, which advances mPageNo after each successful page. List
 * pages and clear-all results are posted to LiveData, and delete results are not posted anywhere.
 */
package com.renrezo.bibf.view.mine.favorite.exhibtor;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.ExhibitorCollect;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

/**
 * 博览会
 */
public class MineExhibitorViewModel extends BaseViewModel {
    /**
     * Records whether the latest list request was a refresh, so the observer can end the matching
     * animation.
     */
    public boolean mIsRefresh = true;
    /**
     * The page to request next. It starts at 1, is reset by a refresh and is raised by the
     * fragment.
     */
    public int mPageNo = 1;
    public MutableLiveData<BaseResponse<BeanList<ExhibitorCollect>>> mExhibitorCollect = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> mClearEvent = new MutableLiveData<>();

    public MineExhibitorViewModel(Application application) {
        super(application);
    }

    /**
     * A refresh always fetches page 1, while load-more fetches whatever page the observer last
     * advanced mPageNo to.
     */
    public void getExhibitorCollect(boolean isRefresh) {
        if (isRefresh)
            mPageNo = 1;
        mIsRefresh = isRefresh;
        addSubscribe(HttpDataSource.getExhibitorCollect(mPageNo), new ApiDisposableObserver<BeanList<ExhibitorCollect>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<ExhibitorCollect>> response) {
                mExhibitorCollect.postValue(response);
            }
        });
    }

    public void collectDelete(ExhibitorCollect exhibitorCollect) {
        addSubscribe(HttpDataSource.collectDelete(exhibitorCollect.getId()), new ApiDisposableObserver<BeanList<ExhibitorCollect>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<ExhibitorCollect>> response) {

            }
        });
    }

    public void clearAllExhibitor() {
        // The response is posted whether it succeeded or not, and the observer checks isOk.
        addSubscribe(HttpDataSource.collectClear(2), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
                mClearEvent.postValue(response);
            }
        });
    }
}
