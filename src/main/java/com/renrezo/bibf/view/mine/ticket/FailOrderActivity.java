/*
 * Shows a paged list of failed ticket orders with pull-to-refresh and load-more. The initial load
 * and both gestures call FailTicketViewModel.getMineTicket with type 0: true restarts at page 1,
 * and false fetches the next page. Results come back through the mTicketData LiveData observed in
 * initViewObservable. The observer reads the view model's mIsRefresh and mPageSize to decide
 * whether to replace or append rows, whether more pages remain, and which indicator to finish. It
 * advances mPageNum only after a full page arrives.
 */
package com.renrezo.bibf.view.mine.ticket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityFailOrderBinding;
import com.renrezo.bibf.module.bean.MineTicketBean;
import com.renrezo.core.base.BaseResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class FailOrderActivity extends BaseActivity<ActivityFailOrderBinding, FailTicketViewModel> {

    private FailOrderAdapter failOrderAdapter;

    @Override
    public FailTicketViewModel initViewModel() {
        return createViewModel(FailOrderActivity.this, FailTicketViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        failOrderAdapter = new FailOrderAdapter();
        mBinding.recyclerView.setAdapter(failOrderAdapter);
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getMineTicket(false,0);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getMineTicket(true,0);
            }
        });
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_fail_order;
    }

    @Override
    public void initViewObservable() {
        // The request is started before the observer is attached. postValue delivers on the main
        // thread later, and LiveData hands its latest value to a newly active observer, so the
        // first response is not missed.
        mViewModel.getMineTicket(true,0);
        mViewModel.mTicketData.observe(this, new Observer<BaseResponse<MineTicketBean>>() {
            @Override
            public void onChanged(BaseResponse<MineTicketBean> response) {
                MineTicketBean data = response.getData();
                if (response.isOk() && data != null) {
                    mBinding.stateLayout.switchToContentState();
                    mBinding.smartRefreshLayout.setEnableLoadMore(true);
                    // The empty view is set only for an empty first page; an empty load-more page
                    // leaves the existing rows in place.
                    if (mViewModel.mIsRefresh && data.getList().size() == 0) {
                        failOrderAdapter.setEmptyView(R.layout.layout_empty_order);
                    }
                    // The phone is stored before setNewInstance or addData, so rows bound from
                    // this response show the number sent with it.
                    failOrderAdapter.setPhone(response.getData().getMobile());
                    // Example with mPageSize 15: a page of 15 rows moves mPageNum from 1 to 2 for
                    // the next load-more. A page of 7 marks no more data and leaves mPageNum
                    // unchanged.
                    if (data.getList().size() < mViewModel.mPageSize) {
                        mBinding.smartRefreshLayout.setNoMoreData(true);
                    } else {
                        mBinding.smartRefreshLayout.setNoMoreData(false);
                        mViewModel.mPageNum++;
                    }
                    if (mViewModel.mIsRefresh) {
                        failOrderAdapter.setNewInstance(data.getList());
                    } else {
                        failOrderAdapter.addData(data.getList());
                    }

                    if (mViewModel.mIsRefresh) {
                        mBinding.smartRefreshLayout.finishRefresh(response.isOk());
                    } else {
                        mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
                    }
                } else if (mViewModel.mIsRefresh) {
                    failOrderAdapter.setEmptyView(R.layout.layout_empty_order);
                    mBinding.smartRefreshLayout.setEnableLoadMore(false);
                    mBinding.smartRefreshLayout.finishRefresh(false);
                } else {
                    mBinding.smartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }
}
