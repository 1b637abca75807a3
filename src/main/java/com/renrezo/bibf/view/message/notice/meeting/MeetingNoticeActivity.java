/*
 * Lists the notices of one meeting, identified by the meetingId extra. It uses a NoticeViewModel
 * owned by this activity and paged with getMeetingNotice. The observer on mSysNoticeEvent replaces
 * or appends adapter data and advances mPageNum until the page total is reached. On failure it
 * switches the adapter's empty item to an error state. Tapping a notice opens MeetingInfoActivity.
 */
package com.renrezo.bibf.view.message.notice.meeting;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityMeetingNoticeBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Notice;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.bibf.view.message.notice.NoticeViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MeetingNoticeActivity extends BaseActivity<ActivityMeetingNoticeBinding, NoticeViewModel> {
    private MeetingNoticeAdapter mMeetingNoticeAdapter;

    private String mParentId;
    private String mContentTitle;

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        // With no extras both fields stay null, so the title view keeps its layout text and the
        // null id is passed on to the requests.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mParentId = extras.getString("meetingId");
            mContentTitle = extras.getString("eventTitle");
        }
    }

    @Override
    public NoticeViewModel initViewModel() {
        return createViewModel(this, NoticeViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle bundle) {
        return R.layout.activity_meeting_notice;
    }

    @Override
    public void initView() {
        super.initView();
        // Gives the layout's bindings access to the view model and its commands.
        mBinding.setViewModel(mViewModel);

        if (!TextUtils.isEmpty(mContentTitle)) {
            mBinding.tvNoticeTitle.setText(mContentTitle);
        }

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getMeetingNotice(false, mParentId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getMeetingNotice(true, mParentId);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mMeetingNoticeAdapter = new MeetingNoticeAdapter();
        mMeetingNoticeAdapter.setOnItemClickListener(item -> {
            Bundle bundle = new Bundle();
            // The notice's source URL is passed on under the meetingId key.
            bundle.putString("meetingId", item.getSourceUrl());
            startActivity(MeetingInfoActivity.class, bundle, -1);
        });
        mBinding.recyclerView.setAdapter(mMeetingNoticeAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Sent before observing; LiveData gives the observer the latest value when it is added, so
        // the reply still arrives.
        mViewModel.getMeetingNotice(true, mParentId);
        mViewModel.mSysNoticeEvent.observe(this, noticeResp -> {
            BeanList<Notice> noticeInfo = noticeResp.getData();
            if (noticeResp.isOk() && noticeInfo != null) {
                mMeetingNoticeAdapter.updateData(noticeInfo.getList(), mViewModel.mIsRefresh);
                if (mViewModel.mPageNum >= noticeInfo.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNum++;
                }
            } else {
                // A failed reply or missing data only changes the state item, and that change is
                // visible only while the list is empty.
                mMeetingNoticeAdapter.changeState();
            }

            // Runs on success and failure alike, so the refresh or load-more indicator always
            // stops.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(noticeResp.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(noticeResp.isOk());
            }
        });
    }
}
