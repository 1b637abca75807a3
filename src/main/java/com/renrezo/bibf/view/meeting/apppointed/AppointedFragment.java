/*
 * Shows the meeting list for status 1 with pull-to-refresh and load-more, fed by MeetingListModel
 * and drawn by an AppointedAdapter built with joinType false. Every resume reloads page 1. The
 * LiveData observer hands each page to the adapter, advances the view model's page counter and
 * closes the refresh or load-more spinner. A header notice appears over a non-empty list until the
 * user taps it, after which SPDataSource records it as shown. Tapping a meeting opens
 * MeetingInfoActivity with its meetingId.
 */
package com.renrezo.bibf.view.meeting.apppointed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentMeetingAppointedBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.MeetingList;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.view.meeting.MeetingListModel;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.core.user.UserCache;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.utils.CollectionUtils;

public class AppointedFragment extends BaseLazyLoadFragment<FragmentMeetingAppointedBinding, MeetingListModel> {


    public static AppointedFragment newInstance() {
        return new AppointedFragment();
    }

    private AppointedAdapter mAppointedAdapter;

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
                // Load-more keeps mPageNum, which the observer has already moved to the next page.
                mViewModel.getMeetingList(1, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getMeetingList(1, true);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAppointedAdapter = new AppointedAdapter(false);
        mAppointedAdapter.setOnItemClickListener(item -> {
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", item.getMeetingId());
            startActivity(MeetingInfoActivity.class, bundle, -1);
        });
        mBinding.recyclerView.setAdapter(mAppointedAdapter);
        mBinding.tvHeaderText.setOnClickListener(v -> {
            // 点击后隐藏提示，并在本地记录已显示过
            mBinding.tvHeaderText.setVisibility(View.GONE);
            // Stored so that later responses keep the notice hidden, through the check in
            // initViewObservable.
            SPDataSource.setAppointedNoticeShown(true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a cached user, no request is made and a toast is shown.
        if (UserCache.getInstance().getUser() == null) {
            showToast(R.string.login_user_token_expired);
            return;
        }
        mViewModel.getMeetingList(1, true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 列表数据返回
        mViewModel.getAppointedLiveData().observe(this, response -> {
            BeanList<MeetingList> appointedList = response.getData();
            if (response.isOk() && appointedList != null) {
                if (!SPDataSource.getAppointedNoticeShown() && !CollectionUtils.isEmpty(appointedList.getList())) {
                    mBinding.tvHeaderText.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvHeaderText.setVisibility(View.GONE);
                }
                mAppointedAdapter.updateData(appointedList.getList(), mViewModel.mIsRefresh);
                // Paging example with pageTotal 3: after the refresh, page 1 < 3, so mPageNum
                // becomes 2. The next load-more fetches page 2 and moves the counter to 3.
                // Fetching page 3 then gives 3 >= 3 and turns off load-more.
                if (mViewModel.mPageNum >= appointedList.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNum++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            } else {
                // A non-OK response or null data hides the notice and lets the adapter store a
                // state code, while the rows already loaded stay.
                mBinding.tvHeaderText.setVisibility(View.GONE);
                mAppointedAdapter.changeState();
            }
            // mIsRefresh is the flag of the last request made and picks which spinner to close.
            // The spinner is marked failed when the response is not OK.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_meeting_appointed;
    }
}
