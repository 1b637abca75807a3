package com.renrezo.bibf.view.search.copyright;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentFavoriteContentBinding;
import com.renrezo.bibf.module.bean.CopyrightBook;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchCopyrightFragment extends BaseFragment<FragmentFavoriteContentBinding, SearchCopyrightViewModel> {
    private SearchCopyrightAdapter mSearchCopyrightAdapter;

    public static SearchCopyrightFragment newInstance() {
        Bundle args = new Bundle();
        SearchCopyrightFragment fragment = new SearchCopyrightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorite_content;
    }

    @Override
    public SearchCopyrightViewModel initViewModel() {
        return createViewModel(requireActivity(), SearchCopyrightViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.searchCopyright(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.searchCopyright(true);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchCopyrightAdapter = new SearchCopyrightAdapter();
        // Opening a book passes only its id to the detail activity, under the key "id".
        mSearchCopyrightAdapter.setOnItemClickListener(copyRightBook -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", copyRightBook.getId());
            startActivity(CopyRightBookDetailActivity.class, bundle, -1);
        });
        mBinding.recyclerView.setAdapter(mSearchCopyrightAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.mCopyrightCollect.observe(this, listBaseResponse -> {
            CopyrightBook copyrightBook = listBaseResponse.getData();
            // A failed request or missing data leaves the list as it is and moves the empty row to
            // its error state.
            if (!listBaseResponse.isOk() || copyrightBook == null) {
                mSearchCopyrightAdapter.changeState();
            } else {
                // mIsRefresh tells the adapter whether to replace the list or append to it.
                mSearchCopyrightAdapter.updateData(copyrightBook.getDocuments(), mViewModel.mIsRefresh);

                // Compared after updateData so the count includes the page just added; e.g. 25
                // hits with 20 rows shown means more remain, so mPageNo advances for the next
                // load-more. An empty list counts as one row here.
                if (copyrightBook.getTotalHits() <= mSearchCopyrightAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNo++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            }
            // Finishes whichever gesture started the request, passing whether it succeeded.
            if (mViewModel.mIsRefresh) {
                mBinding.recyclerView.scrollToPosition(0);
                mBinding.smartRefreshLayout.finishRefresh(listBaseResponse.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(listBaseResponse.isOk());
            }
        });
    }

    public void setKeyword(String keyword) {
        // Empty keywords are ignored, so no search starts.
        if (!TextUtils.isEmpty(keyword)) {
            mSearchCopyrightAdapter.setKeyword(keyword);
            mViewModel.setKeyword(keyword);
        }
    }
}
