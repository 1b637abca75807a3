/*
 * Holds the paging state for the event list and fetches one page per call, publishing the raw
 * response through mExhibitionChannel. getFocusEvent(true) resets to page 1; getFocusEvent(false)
 * reuses mPageNum, which this class never increments. The observing activity increments it after a
 * page arrives.
 */
package com.renrezo.bibf.view.focus.event;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.module.repository.remote.HttpV2DataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

/**
 * 专题活动列表
 */
public class FocusEventViewModel extends BaseViewModel {

    public MutableLiveData<BaseResponse<Activities>> mExhibitionChannel;

    private String mFilterSourceId;
    /**
     * Pages are 1-based; a refresh puts this back to 1.
     */
    public int mPageNum = 1;
    public boolean mIsRefresh = true;

    /**
     * Bound to the layout's back control and finishes the screen.
     */
    public BindingCommand pageBack = new BindingCommand<>(() -> {
        finish();
    });

    public FocusEventViewModel(Application application) {
        super(application);
        mExhibitionChannel = new MutableLiveData<>();
    }

    public void setFilterSourceId(String filterSourceId) {
        mFilterSourceId = filterSourceId;
    }

    public void getFocusEvent(boolean isRefresh) {
        // Stored before the request so the observer can tell, once the response arrives, whether
        // to replace or append.
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPageNum = 1;
        }

        // The subscription is tracked through addSubscribe, and postValue lets the response be
        // published from any thread.
        addSubscribe(HttpV2DataSource.searchActivities(mFilterSourceId, mPageNum),
                new ApiDisposableObserver<Activities>() {
            @Override
            protected void onResponse(BaseResponse<Activities> channelBaseResponse) {
                mExhibitionChannel.postValue(channelBaseResponse);
            }
        });
    }
}
