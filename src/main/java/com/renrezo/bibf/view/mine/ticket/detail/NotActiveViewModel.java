/*
 * Fetches one batch's ticket details and republishes the server response through mTicketDetail.
 * The request is registered with addSubscribe. The result is delivered with postValue, which may
 * be called from any thread and hands the value to observers on the main thread.
 */
package com.renrezo.bibf.view.mine.ticket.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.TicketResultBean;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class NotActiveViewModel extends BaseViewModel {

    /**
     * Holds the whole response, including its ok flag, so the fragment decides how a failure is
     * shown.
     */
    public MutableLiveData<BaseResponse<TicketResultBean>> mTicketDetail = new MutableLiveData<>();

    public NotActiveViewModel(@NonNull Application application) {
        super(application);
    }

    public void getTicketDetail(String batchNo, String type){
        addSubscribe(HttpDataSource.getMineTicketDetail(batchNo,type), new ApiDisposableObserver<TicketResultBean>() {
            @Override
            protected void onResponse(BaseResponse<TicketResultBean> o) {
                mTicketDetail.postValue(o);
            }
        });
    }
}
