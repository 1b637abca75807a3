/*
 * Shows a paged list of notices with pull-to-refresh and load-more, backed by NoticeViewModel and
 * OtherNoticeAdapter. Both gestures call getOtherNotice with a refresh flag, and each response
 * arrives through getNoticeLiveData, where the adapter is updated, the page counter advanced and
 * the refresh widget finished. Tapping a row opens the detail screen with the notice's source
 * address and reports that notice as read.
 */
package com.renrezo.bibf.view.message.notice.other;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityOtherNoticeBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Notice;
import com.renrezo.bibf.view.message.notice.NoticeViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class OtherNoticeActivity extends BaseActivity<ActivityOtherNoticeBinding, NoticeViewModel> {

    private OtherNoticeAdapter mOtherNoticeAdapter;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_other_notice;
    }

    @Override
    public NoticeViewModel initViewModel() {
        return createViewModel(this, NoticeViewModel.class);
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

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mOtherNoticeAdapter = new OtherNoticeAdapter();
        mOtherNoticeAdapter.setOnItemClickListener(m -> {
            Bundle bundle = new Bundle();
            bundle.putString("sourceUrl", m.getSourceUrl());
            startActivity(OtherNoticeDetailActivity.class, bundle, -1);
            // The read report is sent right after starting the detail screen and is not waited on.
            mViewModel.notifyNoticeRead(m.getMsgId());
        });
        mBinding.recyclerView.setAdapter(mOtherNoticeAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The first page is requested before the observer is attached; a LiveData observer still
        // gets the latest value once it is registered and the activity is started.
        mViewModel.getOtherNotice(true);

        mViewModel.getNoticeLiveData().observe(this, response -> {
            BeanList<Notice> liveData = response.getData();
            if (response.isOk() && liveData != null) {
                mOtherNoticeAdapter.updateData(liveData.getList(), mViewModel.mIsRefresh);
                // Once mPageNum reaches pageTotal, load-more is switched off; otherwise the
                // counter advances, e.g. pageTotal 3 with mPageNum 1 gives 2 for the next request.
                if (mViewModel.mPageNum >= liveData.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNum++;
                }
            } else {
                // On failure or missing data only the placeholder state changes; rows already
                // shown are kept.
                mOtherNoticeAdapter.changeState();
            }
            // mIsRefresh tells which gesture is pending, so the matching finish call stops its
            // spinner and reports success through isOk.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });

    }
}
