/*
 * Holds the channel-list request for the business screen. getEventChannel asks HttpDataSource for
 * channels of the EVENTS category and posts each response into mChannelEvent, which the activity
 * observes. pageBack is a binding command that finishes the screen.
 */
package com.renrezo.bibf.view.business;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Channel;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class BusinessViewModel extends BaseViewModel {

    /**
     * Category argument sent with every channel-list request.
     */
    private static final int EVENTS = 1;

    public MutableLiveData<BaseResponse<BeanList<Channel>>> mChannelEvent = new MutableLiveData<>();
    public BindingCommand pageBack = new BindingCommand(this::finish);

    public BusinessViewModel(@NonNull Application application) {
        super(application);
    }

    public void getEventChannel() {
        addSubscribe(HttpDataSource.getEventChannel(EVENTS), new ApiDisposableObserver<BeanList<Channel>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<Channel>> response) {
                // postValue lets the callback run off the main thread; observers get the value on
                // the main thread.
                mChannelEvent.postValue(response);
            }
        });
    }

}
