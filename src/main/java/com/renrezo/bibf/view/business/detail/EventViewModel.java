/*
 * Loads one event's detail for EventDetailActivity and hands the whole response, including
 * failures, to the screen through a LiveData. The screen must call setEventId before
 * getEventDetail, because the request is built from the stored id.
 */
package com.renrezo.bibf.view.business.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.EventDetail;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class EventViewModel extends BaseViewModel {

    /**
     * Carries the full BaseResponse so the observer can read the ok flag, the message and the data
     * itself.
     */
    public MutableLiveData<BaseResponse<EventDetail>> mChannelEvent = new MutableLiveData<>();
    private String mEventId;


    public EventViewModel(@NonNull Application application) {
        super(application);
    }


    public void getEventDetail() {
        addSubscribe(HttpDataSource.getEventDetail(mEventId),
                new ApiDisposableObserver<EventDetail>(){
                    @Override
                    protected void onResponse(BaseResponse<EventDetail> response) {
                        // postValue makes the delivery work even when the callback runs off the
                        // main thread.
                        mChannelEvent.postValue(response);
                    }
                });
    }

    public void setEventId(String eventId) {
        this.mEventId = eventId;
    }

    /**
     * Bound from the layout; it closes the screen.
     */
    public BindingCommand pageBack = new BindingCommand<>(() -> finish());

}
