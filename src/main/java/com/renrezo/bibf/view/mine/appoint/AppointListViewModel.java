/*
 * Loads the user's meeting appointments page by page and deletes single appointments through
 * HttpDataSource, posting each list response to mAppointedList for the screen to observe. The page
 * counter and refresh flag are public fields shared with the observer, which reads mIsRefresh to
 * decide how to apply a result and advances mPageNum after a successful page.
 */
package com.renrezo.bibf.view.mine.appoint;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.MeetingList;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class AppointListViewModel extends BaseViewModel {

    /**
     * Holds the kind of the latest request, because the observed response carries no such flag.
     */
    public boolean mIsRefresh = false;
    public int mPageNum = 1;

    // mine appointments
    public MutableLiveData<BaseResponse<BeanList<MeetingList>>> mAppointedList = new MutableLiveData<>();

    public AppointListViewModel(Application application) {
        super(application);
    }

    public BindingCommand pageBack = new BindingCommand<>(this::finish);

    public void getMineMeeting(boolean isRefresh) {

        mIsRefresh = isRefresh;
        if (isRefresh) {
            // A refresh restarts paging from page 1, while load-more keeps the page number as the
            // observer last advanced it.
            mPageNum = 1;
        }

        addSubscribe(HttpDataSource.getMineMeeting(mPageNum),
                new ApiDisposableObserver<BeanList<MeetingList>>() {
                    @Override
                    protected void onResponse(BaseResponse<BeanList<MeetingList>> response) {
                        mAppointedList.postValue(response);
                    }
                });
    }

    public void deleteAppoint(String meetingId) {

        addSubscribe(HttpDataSource.deleteMineMeeting(meetingId),
                new ApiDisposableObserver() {
                    @Override
                    protected void onResponse(BaseResponse response) {

                    }
                });
    }
}
