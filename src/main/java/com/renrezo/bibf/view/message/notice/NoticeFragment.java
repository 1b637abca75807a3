/*
 * Shows system notices in a paged list with one pinned header notice above it, using a
 * NoticeViewModel built with the hosting activity as owner. Refresh and load-more call
 * getSysNotice, whose replies arrive on mSysNoticeEvent. The observer moves a leading
 * content-type-0 notice into the header, hands the rest to NoticeAdapter, and either advances
 * mPageNum or stops paging by comparing it with the page total. A true ConversationManager notice
 * event reloads page 1. A successful mDelNoticeEvent empties both list and header and zeroes the
 * shared unread count.
 */
package com.renrezo.bibf.view.message.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentNoticeBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Notice;
import com.renrezo.bibf.view.message.notice.meeting.MeetingNoticeActivity;
import com.renrezo.bibf.view.message.notice.other.NoticeNewsActivity;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tim.view.conversation.ConversationManager;
import com.utils.CollectionUtils;
import com.utils.LogUtils;
import com.utils.TimeUtils;

import java.util.List;

public class NoticeFragment extends BaseFragment<FragmentNoticeBinding, NoticeViewModel> {
    private static final String TAG = "NoticeFragment";

    private NoticeAdapter mNoticeAdapter;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public NoticeViewModel initViewModel() {
        // The activity, not the fragment, is passed as owner, so paging state and LiveData values
        // belong to the activity's instance rather than to this view.
        return createViewModel(requireActivity(), NoticeViewModel.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notice;
    }

    @Override
    public void initView() {
        super.initView();

        // The header badge is hidden immediately, without waiting for the opened screen, which
        // gets no extras.
        mBinding.spacer.setOnClickListener(v -> {
            mBinding.tvNoticeUnread.setVisibility(View.INVISIBLE);
            startActivity(NoticeNewsActivity.class, null, -1);
        });

        // Refresh resets to page 1 and replaces the list. Load-more requests mPageNum, which the
        // observer has already advanced past the last page shown.
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getSysNotice(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getSysNotice(true);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mNoticeAdapter = new NoticeAdapter();
        mNoticeAdapter.setOnItemClickListener(new OnSimpleItemClickListener<Notice>() {
            @Override
            public void onItemClick(int position, Notice item) {
                // The read call sends parentId, and getNoRead is the amount subtracted from the
                // shared unread count once the server accepts it. The extras keys meetingId and
                // eventTitle are the ones MeetingNoticeActivity reads back.
                mViewModel.notifyNoticeRead(item.getParentId(), item.getNoRead());
                Bundle bundle = new Bundle();
                bundle.putString("meetingId", item.getParentId());
                bundle.putString("eventTitle", item.getTitle());
                startActivity(MeetingNoticeActivity.class, bundle, -1);
            }

            @Override
            public void onItemDelete(int position, Notice item) {
                // The result only shows a toast and adjusts the unread count; the adapter is not
                // changed here.
                mViewModel.delNoticeByMsgId(item.getParentId(), item.getNoRead());
            }
        });
        mBinding.recyclerView.setAdapter(mNoticeAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Observed with the fragment lifecycle. A true value reloads page 1, and false is only
        // logged.
        ConversationManager.getInstance().mNoticeEvent.observe(this, sysNoticeCount -> {
            LogUtils.dTag(TAG, "onChanged: sysNoticeCount>>>> " + sysNoticeCount);
            if (sysNoticeCount) {
                mViewModel.getSysNotice(true);
            }
        });

        // The request goes out before the observer is added, but LiveData gives a new observer the
        // latest value, so the reply is not lost. A value left from an earlier view of the same
        // activity is delivered as well.
        mViewModel.getSysNotice(true);
        mViewModel.mSysNoticeEvent.observe(this, noticeResp -> {
            BeanList<Notice> noticeInfo = noticeResp.getData();
            if (noticeResp.isOk() && noticeInfo != null) {
                List<Notice> noticeList = noticeInfo.getList();
                // Size is taken before the header notice is removed, so a page holding only that
                // notice still enables clearing.
                mViewModel.mClearEnableEvent.postValue(noticeList.size() != 0);

                // A leading notice of content type 0 is shown in the header, not in the list
                if (!CollectionUtils.isEmpty(noticeList)) {
                    Notice otherNotice = noticeList.get(0);
                    if (otherNotice.getContentType() == 0) {
                        initOtherNotice(otherNotice);
                        noticeList.remove(0);
                    }
                }

                // mIsRefresh is whatever the latest getSysNotice call set, and it picks replace or
                // append.
                mNoticeAdapter.updateData(noticeList, mViewModel.mIsRefresh);
                // With a page total of 3, the replies for pages 1 and 2 raise mPageNum to 2 and 3.
                // The page-3 reply then meets 3 >= 3 and turns off load-more.
                if (mViewModel.mPageNum >= noticeInfo.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNum++;
                }
            }

            // This runs for failed replies too, so the spinner always stops; the ok flag tells the
            // layout whether the load succeeded.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(noticeResp.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(noticeResp.isOk());
            }
        });

        mViewModel.mDelNoticeEvent.observe(this, delResp -> {
            if (delResp.isOk()) {
                showToast(R.string.notice_delete_success);
                ConversationManager.getInstance().mNoticeUnreadEvent.postValue(0);

                mNoticeAdapter.clearNotice();
                // Passing null resets the header to its default text, with the badge hidden and no
                // time.
                initOtherNotice(null);
                mViewModel.mClearEnableEvent.postValue(false);
            } else {
                showToast(R.string.notice_delete_failed);
            }
        });
    }

    /**
     * Fills the header from a notice. An isRead of 1 hides the badge and any other value shows it,
     * and pushDate milliseconds are shown as HH:mm.
     */
    private void initOtherNotice(Notice otherNotice) {
        if (otherNotice != null) {
            String noticeTitle = otherNotice.getTitle();
            if (!TextUtils.isEmpty(noticeTitle)) {
                mBinding.tvNoticeContent.setText(noticeTitle);
            } else {
                mBinding.tvNoticeContent.setText("");
            }

            int isRead = otherNotice.getIsRead();
            mBinding.tvNoticeUnread.setVisibility(isRead == 1 ? View.INVISIBLE : View.VISIBLE);

            long pushDate = otherNotice.getPushDate();
            mBinding.tvNoticeTime.setText(TimeUtils.millis2String(pushDate, "HH:mm"));
        } else {
            mBinding.tvNoticeUnread.setVisibility(View.INVISIBLE);
            mBinding.tvNoticeContent.setText(R.string.notice_last_message);
            mBinding.tvNoticeTime.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
