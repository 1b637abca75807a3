package com.renrezo.bibf.view.copyright.exhibitor;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentCopyrightExhibitorSubBinding;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.view.copyright.CopyrightViewModel;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 版权贸易 - 版权展商 - 展商 Fragment
 */
public class ExhibitorSubFragment extends BaseLazyLoadFragment<FragmentCopyrightExhibitorSubBinding, CopyrightViewModel> {
    private static final String TAG = "ExhibitorSubFragment";

    /**
     * Stays 0 when no arguments were given. It reaches the sub view model only through
     * initViewModel, so it must be set before that call.
     */
    private int mFilterSub = 0;
    private ExhibitorSubViewModel mExhibitorSubViewModel;

    private ExhibitorSubAdapter mExhibitorSubAdapter;

    /**
     * The value is stored under "filterSub", the key onCreate reads back.
     */
    public static ExhibitorSubFragment newInstance(int filterSub) {
        Bundle args = new Bundle();
        args.putInt("filterSub", filterSub);

        ExhibitorSubFragment fragment = new ExhibitorSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mFilterSub = args.getInt("filterSub", 0);
        }
    }

    @NonNull
    @Override
    public CopyrightViewModel initViewModel() {
        // The sub filter read in onCreate is copied into the fragment-scoped model here.
        mExhibitorSubViewModel = createViewModel(this, ExhibitorSubViewModel.class);
        mExhibitorSubViewModel.setFilterSub(mFilterSub);

        // Scoped to the activity, so the region, join type and source id filters read below are
        // the ones the host screen holds.
        return createViewModel(requireActivity(), CopyrightViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        // Load-more passes false, which reuses mPageNo as the observer last advanced it; refresh
        // passes true, which resets it to 1.
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mExhibitorSubViewModel.getExhibitorList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mExhibitorSubViewModel.getExhibitorList(true);
            }
        });

        mBinding.rvCopyrightCompanySub.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvCopyrightCompanySub.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first adapter position gets a top gap of dp_10; every other row keeps
                // the zero offsets RecyclerView passes in.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        });
        mExhibitorSubAdapter = new ExhibitorSubAdapter();
        // Null items are ignored. The exhibitor id travels under the "sourceUrl" key together with
        // the cover, name and title for the detail screen.
        mExhibitorSubAdapter.setOnItemClickListener(bean -> {
            if (bean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("sourceUrl", bean.getId());
            bundle.putString("exhibitorLogo", bean.getCover());
            bundle.putString("exhibitorName", bean.getExhibitor());
            bundle.putString("exhibitorContent", bean.getTitle());

            startActivity(ExhibitorDetailActivity.class, bundle, -1);
        });

        mBinding.rvCopyrightCompanySub.setAdapter(mExhibitorSubAdapter);
    }

    @Override
    public void initViewObservable() {
        // An unset shared region falls back to -1, the same value the sub view model starts with.
        Integer observerRegion = mViewModel.mExhibitorRegion.getValue();
        if (observerRegion == null) {
            observerRegion = -1;
        }
        mExhibitorSubViewModel.setFilterRegion(observerRegion);

        mExhibitorSubViewModel.setFilterExhibitor(mViewModel.getFilterSourceId());

        // The join type is only overwritten when the shared value exists; otherwise the sub model
        // keeps its default of 0.
        Integer observerJoinType = mViewModel.mExhibitorFilterJoinType.
                getValue();
        if (observerJoinType != null) {
            mExhibitorSubViewModel.setJoinType(observerJoinType);
        }

        // First request, made after all filters above are applied, so page one reflects the
        // current shared selection.
        mExhibitorSubViewModel.getExhibitorList(true);

        mViewModel.mExhibitorRegion.observe(this, integer -> {
            // While isFirstLoad is set the change is ignored: the current value was already
            // applied above, and LiveData replays its latest value to a new observer, which would
            // otherwise fire a second identical request.
            if (isFirstLoad) {
                return;
            }

            mExhibitorSubViewModel.setFilterRegion(integer);
            mExhibitorSubViewModel.getExhibitorList(true);
        });

        // Same guard as the region observer, for the join type.
        mViewModel.mExhibitorFilterJoinType.observe(this, integer -> {
            if (isFirstLoad) {
                return;
            }

            mExhibitorSubViewModel.setJoinType(integer);
            mExhibitorSubViewModel.getExhibitorList(true);
        });

        mExhibitorSubViewModel.mExhibitorLiveData.observe(this, exhibitorsBaseResponse -> {
            Exhibitor bean = exhibitorsBaseResponse.getData();

            if (exhibitorsBaseResponse.isOk() && bean != null) {
                List<Exhibitor.DocumentsBean> exhibitorList = bean.getDocuments();
                // mIsRefresh, recorded when the request was made, decides between replacing the
                // rows and appending them.
                mExhibitorSubAdapter.updateData(exhibitorList, mExhibitorSubViewModel.mIsRefresh);
                // mPageNo is still 1 only after a refresh, because the increment happens below, so
                // the list jumps to the top only for fresh results.
                if (mExhibitorSubViewModel.mPageNo == 1) {
                    mBinding.rvCopyrightCompanySub.scrollToPosition(0);
                }
                // Example with pages of 10 and totalHits 25: after page one the count is 10, so
                // mPageNo becomes 2; after page three the count is 25, so no-more-data is set.
                if (bean.getTotalHits() <= mExhibitorSubAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mExhibitorSubViewModel.mPageNo++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            } else {
                // On failure or missing data, mPageNo is not advanced, so the next load-more asks
                // for the same page again.
                mExhibitorSubAdapter.changeState();
            }

            // Ends whichever gesture matches the last request kind, reporting isOk so the header
            // or footer can show failure.
            if (mExhibitorSubViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(exhibitorsBaseResponse.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(exhibitorsBaseResponse.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copyright_exhibitor_sub;
    }
}
