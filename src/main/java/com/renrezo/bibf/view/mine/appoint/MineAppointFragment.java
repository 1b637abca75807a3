/*
 * Shows the user's appointment list with pull-to-refresh and load-more, wiring the
 * SmartRefreshLayout, AppointedListAdapter and AppointListViewModel together. Refresh and
 * load-more call getMineMeeting. The mAppointedList observer then pushes each page into the
 * adapter, advances the view model's page number and ends the refresh or load-more. Row taps open
 * a screen chosen by audit status, and deletes ask the view model to remove the appointment on the
 * server.
 */
package com.renrezo.bibf.view.mine.appoint;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.ActivityAppointContentBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.MeetingList;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.utils.CollectionUtils;

public class MineAppointFragment extends BaseLazyLoadFragment<ActivityAppointContentBinding, AppointListViewModel> {

    private AppointedListAdapter mAppointContentAdapter;

    public static MineAppointFragment newInstance() {
        return new MineAppointFragment();
    }

    @Override
    public AppointListViewModel initViewModel() {
        return createViewModel(this, AppointListViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);

        mBinding.tvHeaderText.setOnClickListener(view -> {
            // Tapping the notice hides it and stores a flag, so it stays hidden on later loads.
            mBinding.tvHeaderText.setVisibility(View.GONE);
            SPDataSource.setMineAppointNoticeShown(true);
        });

        // Pull to Refresh
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mViewModel.getMineMeeting(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getMineMeeting(true);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAppointContentAdapter = new AppointedListAdapter();
        mAppointContentAdapter.setOnItemClickListener(new OnSimpleItemClickListener<MeetingList>() {
            @Override
            public void onItemClick(int pos, MeetingList item) {
                Bundle bundle = new Bundle();
                // Status 1 opens the meeting info by meeting id; statuses 0 and 2 open the book
                // detail by content id; other values do nothing.
                switch (item.getAuditStatus()) {
                    case 1:
                        bundle.putString("meetingId", item.getMeetingId());
                        startActivity(MeetingInfoActivity.class, bundle, -1);
                        break;
                    case 0:
                    case 2:
                        bundle.putString("id", item.getContentId());
                        startActivity(CopyRightBookDetailActivity.class, bundle, -1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemDelete(int pos, MeetingList item) {
                // The adapter has already removed the row by this point, and the server response
                // is not reflected back into the list.
                if (item != null) {
                    mViewModel.deleteAppoint(item.getMeetingId());
                }
            }
        });
        mBinding.recyclerView.setAdapter(mAppointContentAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The first load is a refresh, so it starts at page 1 and replaces the adapter's list.
        mViewModel.getMineMeeting(true);
        mViewModel.mAppointedList.observe(this, listBaseResponse -> {
            BeanList<MeetingList> beanList = listBaseResponse.getData();
            if (listBaseResponse.isOk() && beanList != null) {
                // The notice shows only while it has never been dismissed and the page has items.
                if (!SPDataSource.getMineAppointNoticeShown() && !CollectionUtils.isEmpty(beanList.getList())) {
                    mBinding.tvHeaderText.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvHeaderText.setVisibility(View.GONE);
                }
                mAppointContentAdapter.updateData(beanList.getList(), mViewModel.mIsRefresh);
                // If the page just loaded is the last, load-more is turned off; otherwise the
                // counter moves on for the next call. For example, with 3 pages, loading pages 1
                // and 2 raises it to 2 and then 3, and loading page 3 sets no more data.
                if (mViewModel.mPageNum >= beanList.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNum++;
                }
            } else {
                // A failed response, or one without data, makes the adapter pick a state code
                // based on the network.
                mAppointContentAdapter.changeState();
            }
            // mIsRefresh tells which gesture to end, and each one is ended with the response's
            // success flag.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(listBaseResponse.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(listBaseResponse.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_appoint_content;
    }
}
