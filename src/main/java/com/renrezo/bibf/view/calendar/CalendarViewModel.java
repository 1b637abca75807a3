/*
 * Runs two remote requests and posts each response into its own LiveData for the screen to
 * observe. Subscriptions go through addSubscribe. getEventsHome stores the refresh flag before it
 * subscribes, so an observer can read mIsRefresh when the response arrives. pageBack calls finish.
 */
package com.renrezo.bibf.view.calendar;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.CalendarBean;
import com.renrezo.bibf.module.bean.DateBean;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

/**
 * 日历 viewmodel
 */
public class CalendarViewModel extends BaseViewModel {

    /**
     * Public page counter starting at 1; nothing in this class changes it.
     */
    public int mPageNum = 1;
    public boolean mIsRefresh = true;
    public MutableLiveData<BaseResponse<DateBean>> mCalendarData = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<CalendarBean>> mEventsHomeData = new MutableLiveData<>();


    public BindingCommand pageBack = new BindingCommand(() -> {
        finish();
    });


    public CalendarViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 活动日历日期
     */
    public void getAggregateDate() {
        addSubscribe(HttpDataSource.aggregateDate(), new ApiDisposableObserver<DateBean>() {
            @Override
            protected void onResponse(BaseResponse<DateBean> response) {
                // postValue is used, so the response may arrive on a background thread and
                // observers still receive it on the main thread.
                mCalendarData.postValue(response);
            }
        });
    }

    /**
     * 获取信息集合
     *
     * @param eventsBean EventsBean
     * @param isRefresh  向下刷新
     */
    public void getEventsHome(EventsBean eventsBean, boolean isRefresh) {
        // Set before subscribing so the flag is already in place when the response is posted.
        mIsRefresh = isRefresh;
        addSubscribe(HttpDataSource.eventsHome(eventsBean), new ApiDisposableObserver<CalendarBean>() {
            @Override
            protected void onResponse(BaseResponse<CalendarBean> response) {
                mEventsHomeData.postValue(response);
            }
        });
    }


}
