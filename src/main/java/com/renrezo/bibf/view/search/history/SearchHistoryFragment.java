/*
 * Hosts the search landing screen, which holds three two-column grids: the user's saved keywords,
 * hot content titles and hot exhibitors. initView wires each adapter so that a tapped entry's text
 * is posted to the view model's keyword click event, and it starts the two hot-list requests.
 * initViewObservable asks for the saved keywords and feeds each LiveData result into its adapter.
 * A clear icon, visible only while saved keywords exist, asks for confirmation before wiping them
 * from both the view model and the adapter.
 */
package com.renrezo.bibf.view.search.history;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentSearchHistoryBinding;
import com.renrezo.bibf.module.bean.CopyrightBook;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.module.bean.Keyword;
import com.renrezo.bibf.view.search.SearchViewModel;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.OnItemClickListener;
import com.utils.CollectionUtils;

import java.util.List;

public class SearchHistoryFragment extends BaseFragment<FragmentSearchHistoryBinding, SearchViewModel> {

    public static SearchHistoryFragment newInstance() {
        Bundle args = new Bundle();
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SearchHistoryAdapter mHistoryAdapter;
    private SearchHotContentAdapter mSearchHotContentAdapter;
    private SearchHotExhibitorAdapter mSearchHotExhibitorAdapter;

    private CommonDialog mClearDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_history;
    }


    @Override
    public SearchViewModel initViewModel() {
        // The hosting activity is passed as the owner here, not this fragment.
        return createViewModel(requireActivity(), SearchViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.ivSearchClear.setOnClickListener(view -> {
            // The dialog is built on the first tap and reused after that. Its confirm lambda reads
            // mClearDialog, which has been assigned by the time the dialog can be shown.
            if (mClearDialog == null) {
                mClearDialog = new CommonBuilder(requireContext())
                        .setTitle("")
                        .setMessage(getString(R.string.search_clear_confirm_tips))
                        .setConfirmListener(dialog -> {
                            // Clears the stored keywords through the view model, then empties the
                            // adapter's list at once so the grid goes blank without waiting for a
                            // new keyword event. The clear icon's visibility is changed only in
                            // the keyword observer.
                            mViewModel.clearAll();
                            mHistoryAdapter.clearAll();
                            mClearDialog.dismiss();
                        })
                        .setCancelListener(dialog -> {
                            dialog.dismiss();
                        })
                        .create();
            }

            // Stops a second show when the icon is tapped while the dialog is already up.
            if (!mClearDialog.isShowing()) {
                mClearDialog.show();
            }
        });

        mBinding.rvSearchHistory.setNestedScrollingEnabled(false);
        mBinding.rvHotExhibitor.setNestedScrollingEnabled(false);
        mBinding.rvHotContent.setNestedScrollingEnabled(false);

        //用户搜索历史
        GridLayoutManager historyLayoutManager = new GridLayoutManager(requireContext(), 2);
        mBinding.rvSearchHistory.setLayoutManager(historyLayoutManager);
        mHistoryAdapter = new SearchHistoryAdapter();
        // History and hot-content taps both post only the entry text. LiveData's postValue
        // delivers it to observers on the main thread.
        mHistoryAdapter.setOnItemClickListener(keyword -> {
            mViewModel.mKeywordClickEvent.postValue(keyword.getKeyword());
        });
        mBinding.rvSearchHistory.setAdapter(mHistoryAdapter);

        //热点内容
        GridLayoutManager hotContentLayoutManager = new GridLayoutManager(requireContext(), 2);
        mBinding.rvHotContent.setLayoutManager(hotContentLayoutManager);
        mSearchHotContentAdapter = new SearchHotContentAdapter();
        mSearchHotContentAdapter.setOnItemClickListener(keyword -> {
            mViewModel.mKeywordClickEvent.postValue(keyword.getKeyword());
        });
        mBinding.rvHotContent.setAdapter(mSearchHotContentAdapter);

        //热点展商
        GridLayoutManager hotExhibitorLayoutManager = new GridLayoutManager(requireContext(), 2);
        mBinding.rvHotExhibitor.setLayoutManager(hotExhibitorLayoutManager);
        mSearchHotExhibitorAdapter = new SearchHotExhibitorAdapter();
        // Exhibitor taps post the same text to two events: the general keyword event and the
        // exhibition one.
        mSearchHotExhibitorAdapter.setOnItemClickListener(new OnItemClickListener<Keyword>() {
            @Override
            public void onItemClick(Keyword keyword) {
                mViewModel.mKeywordClickEvent.postValue(keyword.getKeyword());
                mViewModel.mExhibitionKeywordClickEvent.postValue(keyword.getKeyword());
            }
        });
        mBinding.rvHotExhibitor.setAdapter(mSearchHotExhibitorAdapter);

        // The hot lists are requested here, but their observers are registered in
        // initViewObservable. LiveData hands an observer the latest value once it becomes active,
        // so a response that arrives first is not lost.
        mViewModel.requestHotContent();
        mViewModel.requestHotExhibitor();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // This is asked for before the observer below exists, and the result still reaches it for
        // the same LiveData reason.
        mViewModel.queryKeyword();

        mViewModel.mKeywordDataEvent.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(List<Keyword> keywords) {
                // A null or empty list hides the clear icon. The adapter still receives the list,
                // and a null list shows zero rows there.
                if (CollectionUtils.isEmpty(keywords)) {
                    mBinding.ivSearchClear.setVisibility(View.GONE);
                } else {
                    mBinding.ivSearchClear.setVisibility(View.VISIBLE);
                }
                mHistoryAdapter.updateData(keywords);
            }
        });

        mViewModel.mHotContentDataEvent.observe(this, new Observer<BaseResponse<CopyrightBook>>() {
            @Override
            public void onChanged(BaseResponse<CopyrightBook> response) {
                // Only a successful response with a non-empty document list fills the grid and
                // shows its section. Any other response changes nothing, so the section keeps
                // whatever visibility it already had.
                if (response.isOk() && response.getData() != null && !CollectionUtils.isEmpty(response.getData().getDocuments())) {
                    mSearchHotContentAdapter.updateData(response.getData().getDocuments());
                    mBinding.clHotBook.setVisibility(View.VISIBLE);
                }
            }
        });

        mViewModel.mHotExhibitorDataEvent.observe(this, new Observer<BaseResponse<Exhibitor>>() {
            @Override
            public void onChanged(BaseResponse<Exhibitor> response) {
                // Same rule as hot content: failed or empty responses leave the grid and the
                // section untouched.
                if (response.isOk() && response.getData() != null && !CollectionUtils.isEmpty(response.getData().getDocuments())) {
                    mSearchHotExhibitorAdapter.updateData(response.getData().getDocuments());
                    mBinding.clHotExhibitor.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
