/*
 * Runs the notice list and notice detail requests and publishes each server response through
 * LiveData for the screens to observe. The list paging state lives in public fields that the list
 * activity reads and advances itself.
 */
package com.renrezo.bibf.view.notice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.NoticeBean;
import com.renrezo.bibf.module.bean.RecordsDetail;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class NoticeViewModel extends BaseViewModel {

    public int mPageNum = 1;
    public boolean mIsRefresh = true;
    public MutableLiveData<BaseResponse<NoticeBean>> mNoticeData = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<RecordsDetail>> mNoticeDetailData = new MutableLiveData<>();

    public BindingCommand pageBack = new BindingCommand<>(this::finish);

    public NoticeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 通知公告列表
     */
    public void getNoticeList(boolean isRefresh) {
        // The flag is recorded before the request so the observer knows whether this response ends
        // a refresh or a load-more.
        mIsRefresh = isRefresh;
        if (isRefresh) {
            // A refresh always restarts at page 1, while a load-more uses whatever page the
            // activity last advanced to.
            mPageNum = 1;
        }

        // Each request asks for 15 records per page, and postValue lets the response be delivered
        // from any thread.
        addSubscribe(HttpDataSource.noticeScroll(mPageNum, 15), new ApiDisposableObserver<NoticeBean>() {
            @Override
            protected void onResponse(BaseResponse<NoticeBean> response) {
                mNoticeData.postValue(response);
            }
        });
    }

    /**
     * 通知公告详情
     */
    public void getNoticeDetail(String id) {
        addSubscribe(HttpDataSource.noticeDetail(id), new ApiDisposableObserver<RecordsDetail>() {
            @Override
            protected void onResponse(BaseResponse<RecordsDetail> response) {
                mNoticeDetailData.postValue(response);
            }
        });
    }


}
