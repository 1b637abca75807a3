package com.renrezo.bibf.view.meeting.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentMeetingRecommendBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.MeetingRecommend;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.meeting.MeetingViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.utils.CollectionUtils;

public class RecommendFragment extends BaseLazyLoadFragment<FragmentMeetingRecommendBinding, MeetingViewModel> {

    private RecommendAdapter mRecommendAdapter;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_meeting_recommend;
    }

    @Override
    public MeetingViewModel initViewModel() {
        // Scoped to the activity, so other fragments of the same activity share this instance,
        // including mIsRefresh and mRecommendList.
        return createViewModel(requireActivity(), MeetingViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag is set before the call because the observer reads it when the response
                // arrives, not from the call's argument.
                mViewModel.mIsRefresh = false;
                mViewModel.getRecommendMeeting(mViewModel.mIsRefresh);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.mIsRefresh = true;
                mViewModel.getRecommendMeeting(mViewModel.mIsRefresh);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        mRecommendAdapter = new RecommendAdapter();
        mRecommendAdapter.setOnItemClickListener((data) -> {
            // 进入图书详情页
            if (data != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getContentId());
                startActivity(CopyRightBookDetailActivity.class, bundle, -1);
            }
        });
        mBinding.recyclerView.setAdapter(mRecommendAdapter);

        mBinding.tvHeaderText.setOnClickListener(v -> {
            mBinding.tvHeaderText.setVisibility(View.GONE);
            // Persisted so the header stays hidden on later results, where the check in the
            // observer reads this flag.
            SPDataSource.setRecommendNoticeShown(true);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Issued before observing. Replace versus append still follows mViewModel.mIsRefresh,
        // which this call does not set in the code shown.
        mViewModel.getRecommendMeeting(true);
        mViewModel.mRecommendList.observe(this, response -> {
            BeanList<MeetingRecommend> data = response.getData();
            if (response.isOk() && data != null) {
                // 更新页面数据
                mRecommendAdapter.updateData(data.getList(), mViewModel.mIsRefresh);

                // Checked after updateData, so it sees the accumulated list. An empty trailing
                // page keeps the header while earlier rows exist.
                if (SPDataSource.getRecommendNoticeShown() || mRecommendAdapter.isDataEmpty()) {
                    mBinding.tvHeaderText.setVisibility(View.GONE);
                } else {
                    mBinding.tvHeaderText.setVisibility(View.VISIBLE);
                }

                // Example: pages of 10, 10 and then 0 rows. Only the third load-more, which
                // returns nothing, disables further loading.
                if (CollectionUtils.isEmpty(data.getList())) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                }
            } else {
                // 请求失败
                mBinding.tvHeaderText.setVisibility(View.GONE);
                // On failure the adapter picks a code from connectivity. The placeholder redraws
                // only if no rows are loaded.
                mRecommendAdapter.updateStateLayout();
            }

            // Runs on both outcomes, so the spinner always stops. isOk() marks whether the attempt
            // succeeded.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });
    }
}
