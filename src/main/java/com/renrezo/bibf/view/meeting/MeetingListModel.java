/*
 * Requests one page of the meeting list for a given status and posts the raw response to LiveData
 * for an observing screen. Unlike MeetingViewModel, it never advances mPageNum; the observer does
 * that after a successful page. The observer also reads mIsRefresh to tell a refresh from a
 * load-more.
 */
package com.renrezo.bibf.view.meeting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.MeetingList;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

/**
 * 会议列表的ViewModel
 */
public class MeetingListModel extends BaseViewModel {

    private MutableLiveData<BaseResponse<BeanList<MeetingList>>> mAppointedList = new MutableLiveData<>();
    public boolean mIsRefresh = false;
    public int mPageNum = 1;

    public MeetingListModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A refresh resets the page to 1; a load-more reuses whatever page the observer last set.
     */
    public void getMeetingList(int status, boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (mIsRefresh) {
            mPageNum = 1;
        }
        addSubscribe(HttpDataSource.getMeetingList(status, mPageNum), new ApiDisposableObserver<BeanList<MeetingList>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<MeetingList>> response) {
                mAppointedList.postValue(response);
            }
        });
    }

    public LiveData<BaseResponse<BeanList<MeetingList>>> getAppointedLiveData() {
        return mAppointedList;
    }

}
