/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens a notice's detail
 * screen on tap. The view model keeps the page number and the refresh flag. This activity observes
 * each list response, passes its records to the adapter, moves to the next page only while more
 * pages remain, and then ends whichever refresh or load animation is running.
 */
package com.renrezo.bibf.view.notice;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.NoticeAfficheBinding;
import com.renrezo.bibf.module.bean.NoticeBean;
import com.renrezo.bibf.view.notice.detail.NoticeDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class NoticeActivity extends BaseActivity<NoticeAfficheBinding, NoticeViewModel> {

    private NoticeListAdapter mActionAdapter;

    @Override
    public NoticeViewModel initViewModel() {
        return createViewModel(this, NoticeViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle bundle) {
        return R.layout.notice_affiche;
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mViewModel);

        //下拉刷新和加载更多
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mViewModel.getNoticeList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getNoticeList(true);
            }
        });

        //列表
        mBinding.rvCloudFocus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mActionAdapter = new NoticeListAdapter();
        // The detail screen reads the notice id from the extra keyed "id", so the key used here
        // must match that lookup.
        mActionAdapter.setOnItemClickListener(data -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            startActivity(NoticeDetailActivity.class, bundle, -1);
        });

        mBinding.rvCloudFocus.setAdapter(mActionAdapter);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getNoticeList(true);

        mViewModel.mNoticeData.observe(this, response -> {
            NoticeBean data = response.getData();
            if (response.isOk() && data != null) {

                mActionAdapter.updateData(data.getRecords(), mViewModel.mIsRefresh, data.getTime());
                if (data.isLast()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    // The page number moves on only after a successful page that is not the last
                    // one. For example, if page 1 loads and is not last, the next load-more asks
                    // for page 2. A failed request leaves the number unchanged, so a retry asks
                    // for the same page.
                    mViewModel.mPageNum++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            } else {
                mActionAdapter.changeState();
            }

            // 刷新完成
            if (mViewModel.mIsRefresh) {
                // mIsRefresh still holds the flag from the latest getNoticeList call, and that
                // flag decides whether the header or the footer animation is ended.
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });
    }
}
