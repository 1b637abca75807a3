/*
 * Lists the user's tickets page by page with pull-to-refresh and load-more, and opens
 * MineTicketDetailActivity when a row is tapped. The initial load, refresh and load-more all call
 * MineTicketViewModel.getMineTicket with type 1. The LiveData observer uses the view model's
 * mIsRefresh and mPageSize to decide whether to replace or append rows, whether more pages exist,
 * and which indicator to stop. It advances mPageNum only when a full page arrives, so paging state
 * is shared between the view model and this activity.
 */
package com.renrezo.bibf.view.mine.ticket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityMineTicketBinding;
import com.renrezo.bibf.module.bean.MineTicket;
import com.renrezo.bibf.module.bean.MineTicketBean;
import com.renrezo.bibf.view.mine.ticket.detail.MineTicketDetailActivity;
import com.renrezo.core.base.BaseResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MineTicketActivity extends BaseActivity<ActivityMineTicketBinding, MineTicketViewModel> {

    private MineTicketAdapter mTicketAdapter;

    @Override
    public MineTicketViewModel initViewModel() {
        return createViewModel(this, MineTicketViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getMineTicket(false,1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getMineTicket(true,1);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTicketAdapter = new MineTicketAdapter();
        mBinding.recyclerView.setAdapter(mTicketAdapter);
        // The tapped row's batch number is passed under the key "batchNo".
        mTicketAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineTicket bean = mTicketAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("batchNo", bean.getBatch_no());
            startActivity(MineTicketDetailActivity.class, bundle, -1);
        });
    }

    @Override
    public void initViewObservable() {
        // Fired before observe is attached; the response still arrives because postValue delivers
        // later on the main thread, and LiveData gives its latest value to a new observer.
        mViewModel.getMineTicket(true,1);
        mViewModel.mTicketData.observe(this, new Observer<BaseResponse<MineTicketBean>>() {
            @Override
            public void onChanged(BaseResponse<MineTicketBean> response) {
                MineTicketBean data = response.getData();
                if (response.isOk() && data!= null) {
                    mBinding.stateLayout.switchToContentState();
                    mBinding.smartRefreshLayout.setEnableLoadMore(true);
                    // The empty view is set only when the first page is empty; an empty load-more
                    // page keeps the rows already shown.
                    if (mViewModel.mIsRefresh && data.getList().size() == 0) {
                        mTicketAdapter.setEmptyView(R.layout.layout_empty_order);
                    }
                    // Example with mPageSize 20: a page of 20 rows moves mPageNum from 1 to 2 and
                    // keeps load-more open. A page of 12 sets no-more-data and keeps mPageNum.
                    if (data.getList().size() < mViewModel.mPageSize) {
                        mBinding.smartRefreshLayout.setNoMoreData(true);
                    } else {
                        mBinding.smartRefreshLayout.setNoMoreData(false);
                        mViewModel.mPageNum++;
                    }
                    // A refresh replaces all rows, dropping earlier pages, while a load-more
                    // appends the new page.
                    if (mViewModel.mIsRefresh) {
                        mTicketAdapter.setNewInstance(data.getList());
                    } else {
                        mTicketAdapter.addData(data.getList());
                    }

                    if (mViewModel.mIsRefresh) {
                        mBinding.smartRefreshLayout.finishRefresh(response.isOk());
                    } else {
                        mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
                    }
                } else if (mViewModel.mIsRefresh) {
                    mTicketAdapter.setEmptyView(R.layout.layout_empty_order);
                    mBinding.smartRefreshLayout.setEnableLoadMore(false);
                    mBinding.smartRefreshLayout.finishRefresh(false);
                } else {
                    mBinding.smartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_mine_ticket;
    }
}
