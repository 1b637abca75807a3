/*
 * Holds the paging state and runs the network calls behind the exchange list screen.
 * getProcurementList fetches the page at mPageNum and posts the whole response to
 * mProcurementList. After a successful clear, an empty page is posted so observers reset their
 * list. deleteProcurement sends a single delete by id. The observing activity reads mIsRefresh and
 * mPageNum and advances mPageNum itself.
 */
package com.renrezo.bibf.view.mine.exchange;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Procurement;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

import java.util.ArrayList;

public class MineExchangeViewModel extends BaseViewModel {

    /**
     * Every list response is posted here, failed or not, and postValue can be called from any
     * thread.
     */
    public MutableLiveData<BaseResponse<BeanList<Procurement>>> mProcurementList = new MutableLiveData<>();

    /**
     * Tells the observer whether the latest request replaces the list or appends to it, and which
     * animation to end.
     */
    public boolean mIsRefresh = false;
    /**
     * One-based number of the page the next request will fetch.
     */
    public int mPageNum = 1;

    public MineExchangeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 关闭按钮点击事件
     */
    public BindingCommand pageBack = new BindingCommand(() -> finish());

    /**
     * 清除全部
     */
    public BindingCommand clear = new BindingCommand(() -> addSubscribe(HttpDataSource.clearAllProcurement(), new ApiDisposableObserver<BaseResponse>() {
        @Override
        protected void onResponse(BaseResponse response) {
            if (response.isOk()) {
                showToast(R.string.copyright_publish_clear_success);
                // Resetting here makes the observer treat the posted empty list as a refresh, so
                // it replaces the adapter's data, and the next load starts again from page 1.
                mPageNum = 1;
                mIsRefresh = true;
                // A locally built response with code 0 carrying an empty list, sent through the
                // same LiveData as server pages so the observer runs its usual path.
                BaseResponse<BeanList<Procurement>> beanListBaseResponse = new BaseResponse<>(0, "\u8bf7\u6c42\u6210\u529f");
                BeanList<Procurement> procurementBeanList = new BeanList<>();
                procurementBeanList.setList(new ArrayList<>(0));
                beanListBaseResponse.setData(procurementBeanList);
                mProcurementList.postValue(beanListBaseResponse);
            } else {
                showToast(R.string.copyright_publish_clear_failed);
            }
        }
    }));

    /**
     * 版权交易列表
     */
    public void getProcurementList(boolean isRefresh) {
        // Set before the request so the observer knows how to apply the response when it arrives.
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPageNum = 1;
        }
        // The page number is read when the call is made; on success the activity increments it for
        // the next load-more.
        addSubscribe(HttpDataSource.getProcurementList(mPageNum), new ApiDisposableObserver<BeanList<Procurement>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<Procurement>> response) {
                mProcurementList.postValue(response);
            }
        });
    }
    /**
     * 删除单条版权交易
     */
    public void deleteProcurement(Procurement procurement) {
        // A null entry sends no request.
        if (procurement == null) {
            return;
        }
        addSubscribe(HttpDataSource.deleteProcurement(procurement.getId()), new ApiDisposableObserver<BaseResponse>() {
            @Override
            protected void onResponse(BaseResponse response) {
            }
        });
    }
}
