/*
 * Lists followed clouds page by page with pull-to-refresh and load-more, and opens
 * FocusInfoActivity with the tapped entry's cloud id. Here the page counter is advanced by the
 * observer after each successful page, not by the view model. The view model's mIsRefresh flag is
 * set on each request and tells the observer whether to replace or append and which gesture to
 * finish.
 */
package com.renrezo.bibf.view.focus;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityFocusCloudBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.FocusList;
import com.renrezo.bibf.view.focus.info.FocusInfoActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class FocusCloudActivity extends BaseActivity<ActivityFocusCloudBinding, FocusViewModel> {

    private FocusListAdapter mFocusAdapter;

    @Override
    public FocusViewModel initViewModel() {
        return createViewModel(this, FocusViewModel.class);
    }

    @Override
    public void initView() {
        // Gives the layout's binding access to the view model's members, such as pageBack.
        mBinding.setViewModel(mViewModel);

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getFocusList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getFocusList(true);
            }
        });

        mBinding.rvCloudFocus.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mFocusAdapter = new FocusListAdapter();
        mFocusAdapter.setOnItemClickListener(bean -> {
            // A null entry is ignored, so nothing is started without a cloud id.
            if (bean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cloudId", bean.getCloudId());
                startActivity(FocusInfoActivity.class, bundle, -1);
            }
        });

        mBinding.rvCloudFocus.setAdapter(mFocusAdapter);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getFocusList(true);

        mViewModel.mExhibitionChannel.observe(this, listBaseResponse -> {
            BeanList<FocusList> data = listBaseResponse.getData();
            if (listBaseResponse.isOk() && data != null) {
                mFocusAdapter.updateData(data.getList(), mViewModel.mIsRefresh);
                // Compares pageTotal with the adapter's item count, not with a page number. With
                // pageTotal 25 and 20 items shown, the counter moves on and load-more stays
                // enabled; at 25 items, loading stops. An empty list still counts as 1 because of
                // the status row.
                if (data.getPageTotal() <= mFocusAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    // Only a successful page advances mPageNum, so a failed load-more retries the
                    // same page. setNoMoreData(false) turns the footer back on after an earlier
                    // stop.
                    ++mViewModel.mPageNum;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }

            } else {
                // Only records an error state code, which is shown when the list is empty.
                mFocusAdapter.changeState();
            }

            // Which gesture to close depends on the flag stored by the request that produced this
            // response.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(listBaseResponse.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(listBaseResponse.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_focus_cloud;
    }
}
