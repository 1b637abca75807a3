package com.renrezo.bibf.view.copyright.book;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentCopyrightBookSubBinding;
import com.renrezo.bibf.module.bean.CopyrightBook;
import com.renrezo.bibf.view.copyright.CopyrightViewModel;
import com.renrezo.bibf.view.copyright.book.adapter.BookSubAdapter;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BookSubFragment extends BaseLazyLoadFragment<FragmentCopyrightBookSubBinding, CopyrightViewModel> {
    private static final String TAG = "BookSubFragment";
    /**
     * The publishing type id for this page; it stays -1 when no arguments are set.
     */
    private int mFilterSub = -1;

    private BookSubViewModel mBookSubViewModel;

    private BookSubAdapter mBookListAdapter;

    public static BookSubFragment newInstance(int filterSub) {
        Bundle arguments = new Bundle();
        // Stored in the arguments so the id survives the fragment being recreated; onCreate reads
        // it back.
        arguments.putInt("filterSub", filterSub);
        BookSubFragment fragment = new BookSubFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFilterSub = arguments.getInt("filterSub");
        }
    }

    @Override
    public CopyrightViewModel initViewModel() {
        // The page model is scoped to this fragment so each tab keeps its own paging. It takes
        // mFilterSub, so onCreate must already have read the arguments.
        mBookSubViewModel = createViewModel(this, BookSubViewModel.class);
        mBookSubViewModel.setFilterSub(mFilterSub);
        return createViewModel(requireActivity(), CopyrightViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps mPageNo, which the result observer advanced after the last page;
                // refresh restarts at page 1.
                mBookSubViewModel.getBookContent(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mBookSubViewModel.getBookContent(true);
            }
        });
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(getContext());
        mBinding.rvCopyrightBookSub.setLayoutManager(staggeredGridLayoutManager);
        mBinding.rvCopyrightBookSub.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp top gap above the first row only; the other rows get no offset.
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (adapterPosition == 0) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        });
        mBookListAdapter = new BookSubAdapter();
        // Opens the detail screen with the book id under the key "id".
        mBookListAdapter.setOnItemClickListener(data -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            startActivity(CopyRightBookDetailActivity.class, bundle, -1);
        });
        mBinding.rvCopyrightBookSub.setAdapter(mBookListAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Copies the shared filters into the page model before the first request. A missing region
        // or language becomes -1, and a missing join type leaves the page default of 0.
        Integer bookRegion = mViewModel.mBookRegion.getValue();
        if (bookRegion == null) {
            bookRegion = -1;
        }
        mBookSubViewModel.setFilterRegion(bookRegion);
        Integer filterJoinType = mViewModel.mBookFilterJoinType.getValue();
        if (filterJoinType != null) {
            mBookSubViewModel.setJoinType(filterJoinType);
        }
        Integer language = mViewModel.mFilterBookLangEvent.getValue();
        if (language == null) {
            language = -1;
        }
        mBookSubViewModel.setFilterLang(language);
        mViewModel.mBookRegion.observe(this, option -> {
            // Updates are dropped while isFirstLoad is set; the values copied above feed the
            // request below.
            if (isFirstLoad) {
                return;
            }
            mBookSubViewModel.setFilterRegion(option);
            mBookSubViewModel.getBookContent(true);
        });
        mViewModel.mBookFilterJoinType.observe(this, option -> {
            if (isFirstLoad) {
                return;
            }
            mBookSubViewModel.setJoinType(option);
            mBookSubViewModel.getBookContent(true);
        });
        mBookSubViewModel.setFilterExhibitor(mViewModel.getFilterSourceId());
        // This first request is made only after all filters, including the exhibitor source id,
        // have been set.
        mBookSubViewModel.getBookContent(true);
        //监听子条件
        mViewModel.mFilterBookLangEvent.observe(this, langugaeId -> {
            if (isFirstLoad) {
                return;
            }
            mBookSubViewModel.setFilterLang(langugaeId);
            mBookSubViewModel.getBookContent(true);
        });

        mBookSubViewModel.mBookLiveData.observe(this, response -> {
            CopyrightBook data = response.getData();
            // On success the adapter receives the documents together with the refresh flag. A
            // failed response, or one with no body, calls changeState instead.
            if (response.isOk() && data != null) {
                List<CopyrightBook.DocumentsBean> documents = data.getDocuments();
                mBookListAdapter.updateData(documents, mBookSubViewModel.mIsRefresh);
                // mPageNo is still 1 only for a first-page result, so the list jumps back to the
                // top after a refresh or a filter change.
                if (mBookSubViewModel.mPageNo == 1) {
                    mBinding.rvCopyrightBookSub.scrollToPosition(0);
                }
                // Compares the server's total with the rows now shown. Example: totalHits 25 with
                // 10 rows after page 1 means more remain, so mPageNo becomes 2 for the next
                // load-more; once 25 rows show, loading stops.
                if (data.getTotalHits() <= mBookListAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mBookSubViewModel.mPageNo++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            } else {
                mBookListAdapter.changeState();
            }
            // mIsRefresh tells which request this answers, so the matching spinner is stopped and
            // told whether the request succeeded. A failed load-more leaves mPageNo unchanged, so
            // a retry asks for the same page.
            if (mBookSubViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copyright_book_sub;
    }
}
