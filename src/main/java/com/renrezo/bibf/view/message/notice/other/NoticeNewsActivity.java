/*
 * Lists notices page by page in a pull-to-refresh list and opens a detail screen for the tapped
 * one. Pull-down calls getOtherNotice(true) and pull-up calls getOtherNotice(false). The single
 * observer on mSysNoticeEvent hands each page to the adapter, then compares mPageNum with the page
 * total to advance or stop paging, and ends whichever gesture mIsRefresh names. A tap passes the
 * notice's source URL to the detail screen under the key "sourceUrl", which that screen reads
 * back.
 */
package com.renrezo.bibf.view.message.notice.other;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityOtherNoticeBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Notice;
import com.renrezo.bibf.view.message.notice.NoticeViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class NoticeNewsActivity extends BaseActivity<ActivityOtherNoticeBinding, NoticeViewModel> {

    private NoticeNewsAdapter mNoticeNewsAdapter;

    @Override
    public NoticeViewModel initViewModel() {
        return createViewModel(this, NoticeViewModel.class);
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_other_notice;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getOtherNotice(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getOtherNotice(true);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mNoticeNewsAdapter = new NoticeNewsAdapter();
        mNoticeNewsAdapter.setOnItemClickListener(notice -> {
            Bundle bundle = new Bundle();
            // The key must match the one NoticeNewsDetailActivity reads in getBundleParams, or the
            // detail screen gets a null id.
            bundle.putString("sourceUrl", notice.getSourceUrl());
            startActivity(NoticeNewsDetailActivity.class, bundle, -1);
        });
        mBinding.recyclerView.setAdapter(mNoticeNewsAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The first page is requested before the observer is registered; LiveData delivers the
        // latest value once the observer becomes active, so the response is not lost.
        mViewModel.getOtherNotice(true);

        mViewModel.mSysNoticeEvent.observe(this, response -> {
            BeanList<Notice> data = response.getData();
            // On failure or missing data the adapter only updates its state code, and that shows
            // only while it holds no notices.
            if (response.isOk() && data != null) {
                mNoticeNewsAdapter.updateData(data.getList(), mViewModel.mIsRefresh);
                // The counter moves only after a successful page. Example: with mPageNum 1 and
                // pageTotal 3 it becomes 2 for the next load-more; at 3 of 3 the footer stops
                // further load-more.
                if (mViewModel.mPageNum >= data.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else mViewModel.mPageNum += 1;
            } else mNoticeNewsAdapter.changeState();

            // Passing isOk ends the gesture as failed when the request did not succeed.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
        });
    }
}
