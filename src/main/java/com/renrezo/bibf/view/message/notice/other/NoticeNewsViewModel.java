/*
 * Fetches one notice's detail from HttpDataSource by id and publishes the raw response in
 * mNotifyDetailEvent for NoticeNewsDetailActivity to observe. The request is registered through
 * addSubscribe. postValue hands the response to the main thread, so observers can update views
 * directly.
 */
package com.renrezo.bibf.view.message.notice.other;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.NoticeDetail;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class NoticeNewsViewModel extends BaseViewModel {

    public MutableLiveData<BaseResponse<NoticeDetail>> mNotifyDetailEvent = new MutableLiveData<>();

    public NoticeNewsViewModel(@NonNull Application application) {
        super(application);
    }

    public void getNotifyDetail(String sourceId) {
        addSubscribe(HttpDataSource.getNotifyDetail(sourceId), new ApiDisposableObserver<NoticeDetail>() {
            @Override
            protected void onResponse(BaseResponse<NoticeDetail> response) {
                mNotifyDetailEvent.postValue(response);
            }
        });
    }
}
