/*
 * Shows an exhibitor's books in a list with pull-to-refresh and load-more. It shares an
 * ExhibitorDetailViewModel scoped to the host activity. The refresh and load-more gestures call
 * getExhibitorList with true or false, and initViewObservable requests the first page and observes
 * mContentEvent. Each successful result goes to ExhibitorBooksAdapter.updateData, while a failure
 * switches the adapter's state. Paging is then advanced or stopped, and the matching
 * refresh-layout gesture is finished.
 */
package com.renrezo.bibf.view.copyright.exhibitor.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentExhibitorBooksBinding;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ExhibitorBooksFragment extends BaseFragment<FragmentExhibitorBooksBinding, ExhibitorDetailViewModel> {
    private ExhibitorBooksAdapter mBookListAdapter;

    public static ExhibitorBooksFragment newInstance() {
        return new ExhibitorBooksFragment();
    }

    @Override
    public ExhibitorDetailViewModel initViewModel() {
        // Scoping the ViewModel to requireActivity() lets other components of the same activity
        // share its exhibitor data and paging state.
        return createViewModel(requireActivity(), ExhibitorDetailViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        //初始化刷新监听
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getExhibitorList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getExhibitorList(true);
            }
        });

        //初始化recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBookListAdapter = new ExhibitorBooksAdapter();
        mBookListAdapter.setOnItemClickListener(dataBean -> {
            if (dataBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                startActivity(CopyRightBookDetailActivity.class, bundle, -1);
            }
        });
        mBinding.recyclerView.setAdapter(mBookListAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The first page is requested before the observer is registered, so its result is
        // delivered through mContentEvent.
        mViewModel.getExhibitorList(true);
        //页面数据
        mViewModel.mContentEvent.observe(this, result -> {
            Exhibitor bookData = result.getData();
            if (result.isOk() && bookData != null) {
                mBookListAdapter.updateData(bookData.getDocuments(), mViewModel.isRefresh());
                // Compares the total hit count with the adapter's item count. E.g. 45 hits with 40
                // shown increments mPageNo, so the next load-more fetches the following page. An
                // empty list still counts as 1 item, so 0 hits stops paging.
                if (bookData.getTotalHits() <= mBookListAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNo++;
                }
            } else {
                // Reached on a failed result or on success with no data; the list is left as it
                // is.
                mBookListAdapter.changeState();
            }
            if (mViewModel.isRefresh()) {
                // isRefresh picks which gesture to finish, and passing isOk lets the layout mark
                // the gesture as failed.
                mBinding.smartRefreshLayout.finishRefresh(result.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(result.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exhibitor_books;
    }
}
