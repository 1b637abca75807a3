/*
 * Shows the user's joined meetings as a paged list with pull-to-refresh and load-more, backed by
 * MeetingListModel and displayed through an AppointedAdapter built with true. Every onResume
 * reloads with refresh true when a user is cached, and the refresh layout's callbacks call the
 * same getMeetingList with 2 and a refresh flag. The observer in initViewObservable passes each
 * result to the adapter, increments the view model's mPageNum while pages remain, and closes
 * whichever indicator the view model's mIsRefresh names. This splits paging state between the
 * fragment and the view model. Tapping a row opens MeetingInfoActivity with its meetingId.
 */
package com.renrezo.bibf.view.meeting.joined;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentMeetingJoinedBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.MeetingList;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.view.meeting.MeetingListModel;
import com.renrezo.bibf.view.meeting.apppointed.AppointedAdapter;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.core.user.UserCache;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.utils.CollectionUtils;

public class JoinedFragment extends BaseLazyLoadFragment<FragmentMeetingJoinedBinding, MeetingListModel> {

    /**
     * Created in initView and then used by the observer registered in initViewObservable.
     */
    private AppointedAdapter mAppointedAdapter;

    public static JoinedFragment newInstance() {
        return new JoinedFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_meeting_joined;
    }

    @Override
    public MeetingListModel initViewModel() {
        return createViewModel(this, MeetingListModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the second argument differs between the two callbacks. The observer later
                // reads mViewModel.mIsRefresh to choose between append and replace, and between
                // finishLoadMore and finishRefresh.
                mViewModel.getMeetingList(2, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getMeetingList(2, true);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        mAppointedAdapter = new AppointedAdapter(true);
        mAppointedAdapter.setOnItemClickListener((data) -> {
            // 进入会议详情页
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", data.getMeetingId());
            startActivity(MeetingInfoActivity.class, bundle, -1);
        });
        mBinding.recyclerView.setAdapter(mAppointedAdapter);

        mBinding.tvHeaderText.setOnClickListener(v -> {
            mBinding.tvHeaderText.setVisibility(View.GONE);
            // Persisting the flag keeps the header hidden, because the check in the observer reads
            // it on every later result.
            SPDataSource.setJoinedNoticeShown(true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no cached user, this shows a toast and skips the fetch, so the list keeps whatever
        // it already showed.
        if (UserCache.getInstance().getUser() == null) {
            showToast(R.string.login_user_token_expired);
            return;
        }

        // Runs on every resume, so coming back from the detail screen reloads the list as a
        // refresh.
        mViewModel.getMeetingList(2, true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mViewModel.getAppointedLiveData().observe(this, response -> {
            BeanList<MeetingList> data = response.getData();
            if (response.isOk() && data != null) {
                // Tests only this response's page. On a load-more whose page is empty, the header
                // is hidden even if earlier rows are still displayed.
                if (SPDataSource.getJoinedNoticeShown() || CollectionUtils.isEmpty(data.getList())) {
                    mBinding.tvHeaderText.setVisibility(View.GONE);
                } else {
                    mBinding.tvHeaderText.setVisibility(View.VISIBLE);
                }
                // 更新页面数据
                mAppointedAdapter.updateData(data.getList(), mViewModel.mIsRefresh);
                // Example: pageTotal 3 and mPageNum 1 gives 1 < 3, so mPageNum becomes 2 and
                // load-more stays enabled. Once mPageNum is 3, 3 >= 3 disables load-more and the
                // counter is not advanced.
                if (mViewModel.mPageNum >= data.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNum++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }

            } else {
                // 请求失败
                mAppointedAdapter.changeState();
            }

            // Runs on both success and failure, so the spinner always stops. Passing isOk() tells
            // the layout whether the attempt succeeded.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });
    }
}
