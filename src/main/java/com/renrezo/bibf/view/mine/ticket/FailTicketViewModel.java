/*
 * Holds paging state for the failed-order list and loads one page at a time from
 * HttpDataSource.getMineTicket. Each response is posted to mTicketData for the observing activity
 * to render. The activity, not this class, advances mPageNum after a full page.
 */
package com.renrezo.bibf.view.mine.ticket;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.MineTicketBean;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class FailTicketViewModel extends BaseViewModel {

    public int mPageNum = 1;
    public int mPageSize = 15;
    public boolean mIsRefresh = true;

    public MutableLiveData<BaseResponse<MineTicketBean>> mTicketData = new MutableLiveData<>();
    public BindingCommand pageBack = new BindingCommand(() -> finish());

    public FailTicketViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A refresh resets mPageNum to 1 before the request, while a load-more reuses the value the
     * observer last advanced. mIsRefresh records the kind of the latest call, and the observer
     * reads it when the response arrives.
     */
    public void getMineTicket(boolean isRefresh,int type) {
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPageNum = 1;
        }
        addSubscribe(HttpDataSource.getMineTicket(mPageNum, mPageSize,type), new ApiDisposableObserver<MineTicketBean>() {
            @Override
            protected void onResponse(BaseResponse<MineTicketBean> baseRequest) {
                mTicketData.postValue(baseRequest);
            }
        });
    }

}
