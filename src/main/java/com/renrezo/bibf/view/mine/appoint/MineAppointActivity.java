/*
 * Shows the current user's appointment records in a paged list with pull-to-refresh and load-more.
 * Both gestures call mViewModel.getMineMeeting, with true to refresh and false to load more.
 * Results come back through the mAppointedList LiveData, whose observer fills the adapter,
 * advances mPageNum and stops the gesture that is running. Tapping a record opens either a book
 * detail or a meeting info screen based on its audit status, and deleting one passes its meeting
 * id to the view model. A header notice appears when the list is not empty, until the user taps it
 * away; that choice is saved through SPDataSource.
 */
package com.renrezo.bibf.view.mine.appoint;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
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

/**
 * 本人预约记录列表
 */
public class MineAppointActivity extends BaseActivity<ActivityAppointContentBinding,
        AppointListViewModel> {
    /**
     * The observer writes every response into this adapter, so it must exist before the first
     * response arrives.
     */
    private AppointedListAdapter mAppointContentAdapter;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_appoint_content;
    }

    @Override
    public AppointListViewModel initViewModel() {
        return createViewModel(this, AppointListViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        // 点击提示关闭
        mBinding.tvHeaderText.setOnClickListener(v -> {
            mBinding.tvHeaderText.setVisibility(View.GONE);
            SPDataSource.setMineAppointNoticeShown(true);
        });
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passing false appends the next page; mPageNum was already advanced by the
                // observer after the previous successful page.
                mViewModel.getMineMeeting(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getMineMeeting(true);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mAppointContentAdapter = new AppointedListAdapter();
        mAppointContentAdapter.setOnItemClickListener(new OnSimpleItemClickListener<MeetingList>() {
            @Override
            public void onItemClick(int position, MeetingList data) {
                Bundle args = new Bundle();
                // Status 0 or 2 opens the book detail with the content id, and status 1 opens
                // meeting info with the meeting id; any other status does nothing.
                switch (data.getAuditStatus()) {
                    case 0:
                    case 2:
                        args.putString("id", data.getContentId());
                        startActivity(CopyRightBookDetailActivity.class, args, -1);
                        break;
                    case 1:
                        args.putString("meetingId", data.getMeetingId());
                        startActivity(MeetingInfoActivity.class, args, -1);
                        break;
                }
            }

            @Override
            public void onItemDelete(int position, MeetingList data) {
                // Deletion is keyed by meeting id, so a null item is ignored.
                if (data != null) {
                    mViewModel.deleteAppoint(data.getMeetingId());
                }
            }
        });
        mBinding.recyclerView.setAdapter(mAppointContentAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // LiveData hands the latest value to an observer when it becomes active, so a reply to
        // this request is not lost.
        mViewModel.getMineMeeting(true);
        mViewModel.mAppointedList.observe(this, response -> {
            BeanList<MeetingList> data = response.getData();
            if (response.isOk() && data != null) {
                // The notice shows only if it was never dismissed and this page has at least one
                // item; otherwise it is hidden.
                if (!SPDataSource.getMineAppointNoticeShown() &&
                        !CollectionUtils.isEmpty(data.getList())) mBinding.tvHeaderText.setVisibility(View.VISIBLE);
                else mBinding.tvHeaderText.setVisibility(View.GONE);

                mAppointContentAdapter.updateData(data.getList(), mViewModel.mIsRefresh);
                // If pageTotal is 3, a response that arrives while mPageNum is 2 bumps it to 3 for
                // the next load; one that arrives at 3 turns off load-more.
                if (mViewModel.mPageNum >= data.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNum++;
                }
            } else {
                // A failed response, or one without data, leaves the list contents alone and calls
                // changeState on the adapter instead.
                mAppointContentAdapter.changeState();
            }
            // mIsRefresh picks which indicator to stop, and response.isOk() is passed as its
            // success flag.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }

        });
    }
}
