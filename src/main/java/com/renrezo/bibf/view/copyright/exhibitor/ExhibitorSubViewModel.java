/*
 * Holds the filters and paging cursor for one exhibitor list and sends the request, posting each
 * response to mExhibitorLiveData for the fragment to render. Setters only store values, which take
 * effect on the next getExhibitorList call. Paging state is shared with the observer: this class
 * resets mPageNo on refresh, and the fragment advances it after a page that leaves more hits.
 */
package com.renrezo.bibf.view.copyright.exhibitor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class ExhibitorSubViewModel extends BaseViewModel {
    private static final String TAG = "ExhibitorSubViewModel";

    /**
     * Kind of the most recent request; the observer reads it to choose between replacing and
     * appending.
     */
    public boolean mIsRefresh = true;
    /**
     * One-based page sent with the request. Only refresh resets it here; the fragment increments
     * it.
     */
    public int mPageNo = 1;

    /**
     * Defaults of -1 and "" apply until the fragment calls the setters.
     */
    private int mFilterSub = -1;
    private int mFilterRegion = -1;
    private String mFilterExhibitor = "";

    private int mJoinType = 0;

    public MutableLiveData<BaseResponse<Exhibitor>> mExhibitorLiveData = new MutableLiveData<>();

    public ExhibitorSubViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A refresh requests page 1; a load-more sends the current mPageNo. For example, after a first
     * page left more hits, mPageNo is 2 and getExhibitorList(false) asks for page 2.
     */
    public void getExhibitorList(boolean isRefresh) {
        if (isRefresh) {
            mPageNo = 1;
        }
        mIsRefresh = isRefresh;

        // All five fields are read when the request is built, so a setter called afterwards only
        // affects later requests.
        addSubscribe(HttpDataSource.getExhibitorContent(
                mFilterSub, mFilterRegion, mFilterExhibitor, mPageNo, mJoinType
        ), new ApiDisposableObserver<Exhibitor>() {
            @Override
            protected void onResponse(BaseResponse<Exhibitor> exhibitorBaseResponse) {
                // postValue lets the callback run on any thread. If several values are posted
                // before the main thread runs, only the last is delivered.
                mExhibitorLiveData.postValue(exhibitorBaseResponse);
            }
        });
    }

    public void setFilterSub(int filterSub) {
        mFilterSub = filterSub;
    }

    public void setFilterRegion(int filterRegion) {
        mFilterRegion = filterRegion;
    }

    public void setFilterExhibitor(String filterExhibitor) {
        mFilterExhibitor = filterExhibitor;
    }

    public void setJoinType(int joinType) {
        mJoinType = joinType;
    }
}
