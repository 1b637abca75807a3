/*
 * Fetches one batch's ticket details for the usable-tickets page and republishes the raw server
 * response through mTicketDetail, leaving the ok check to the fragment. The request runs through
 * addSubscribe. The result is posted with postValue, which accepts calls from any thread and
 * delivers to observers on the main thread.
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

public class WorkableViewModel extends BaseViewModel {

    public MutableLiveData<BaseResponse<TicketResultBean>> mTicketDetail = new MutableLiveData<>();

    public WorkableViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * type is passed through unchanged; WorkableFragment sends "1" and otherwise makes the same
     * request as the not-activated page.
     */
    public void getTicketDetail(String batchNo, String type){
        addSubscribe(HttpDataSource.getMineTicketDetail(batchNo,type), new ApiDisposableObserver<TicketResultBean>() {
            @Override
            protected void onResponse(BaseResponse<TicketResultBean> o) {
                mTicketDetail.postValue(o);
            }
        });
    }
}
