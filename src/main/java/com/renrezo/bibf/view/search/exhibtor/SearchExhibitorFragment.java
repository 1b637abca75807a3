/*
 * Hosts the exhibitor search list. Pull-to-refresh and load-more call the view model, and each
 * response posted to mExhibitorCollect is pushed into SearchExhibitorAdapter. Paging state lives
 * in the view model. The fragment reads mIsRefresh to choose between replacing and appending, and
 * it advances mPageNo only when the total hit count shows that more results remain. setKeyword
 * needs initView to have run first, because it uses the adapter created there.
 */
package com.renrezo.bibf.view.search.exhibtor;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentFavoriteContentBinding;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchExhibitorFragment extends BaseFragment<FragmentFavoriteContentBinding,
        SearchExhibitorViewModel> {

    private SearchExhibitorAdapter mExhibitorSubAdapter;

    public static SearchExhibitorFragment newInstance() {
        Bundle args = new Bundle();
        SearchExhibitorFragment fragment = new SearchExhibitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorite_content;
    }

    @Override
    public SearchExhibitorViewModel initViewModel() {
        // The host activity is passed as the owner rather than the fragment.
        return createViewModel(requireActivity(), SearchExhibitorViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.searchExhibitor(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.searchExhibitor(true);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mExhibitorSubAdapter = new SearchExhibitorAdapter();
        mExhibitorSubAdapter.setOnItemClickListener(data -> {
            if (data != null) {
                Bundle bundle = new Bundle();
                // The row's id goes under the sourceUrl key, together with the cover and the name,
                // for the detail screen.
                bundle.putString("sourceUrl", data.getId());
                bundle.putString("exhibitorLogo", data.getCover());
                bundle.putString("exhibitorName", data.getExhibitor());
                startActivity(ExhibitorDetailActivity.class, bundle, -1);
            }
        });
        mBinding.recyclerView.setAdapter(mExhibitorSubAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.mExhibitorCollect.observe(this, response -> {
            Exhibitor data = response.getData();
            // Either a failed response or a missing body takes the error path, which only updates
            // the state row.
            if (response.isOk() && data != null) {
                mExhibitorSubAdapter.updateData(data.getDocuments(), mViewModel.mIsRefresh);

                // getItemCount includes the state row, so zero hits against that one row still
                // ends paging; with 45 hits and 20 rows shown, mPageNo is bumped so the next
                // load-more asks for the following page.
                if (data.getTotalHits() <= mExhibitorSubAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNo++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            } else {
                mExhibitorSubAdapter.changeState();
            }

            // Runs for both outcomes, so the refresh or load-more spinner always stops, with
            // success taken from isOk.
            if (mViewModel.mIsRefresh) {
                mBinding.recyclerView.scrollToPosition(0);
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });
    }

    public void setKeyword(String keyword) {
        // An empty keyword is ignored; the adapter receives the keyword first, so rows bound from
        // the new search already use it.
        if (!TextUtils.isEmpty(keyword)) {
            mExhibitorSubAdapter.setKeyword(keyword);
            mViewModel.setKeyword(keyword);
        }
    }
}
