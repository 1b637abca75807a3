/*
 * Holds paging state for one channel's event list. getEventList sends the request and posts the
 * response into mEventData. mPageNo and mIsRefresh are public because the fragment reads them, and
 * it advances mPageNo after each successful page.
 */
package com.renrezo.bibf.view.business.channel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Event;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class ChannelViewModel extends BaseViewModel {

    /**
     * Stays "" until setChannelId is called.
     */
    private String mChannelId = "";
    public int mPageNo = 1;
    public boolean mIsRefresh = true;

    public MutableLiveData<BaseResponse<BeanList<Event>>> mEventData = new MutableLiveData<>();

    public ChannelViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A refresh resets to page 1; load-more reuses mPageNo as the fragment left it. mIsRefresh is
     * recorded before the request so the observer can tell which kind of load the response
     * answers.
     */
    public void getEventList(boolean isRefresh) {
        if (isRefresh) {
            mPageNo = 1;
        }
        mIsRefresh = isRefresh;
        addSubscribe(HttpDataSource.getEventList(mChannelId, mPageNo), new ApiDisposableObserver<BeanList<Event>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<Event>> response) {
                mEventData.postValue(response);
            }
        });
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

}
