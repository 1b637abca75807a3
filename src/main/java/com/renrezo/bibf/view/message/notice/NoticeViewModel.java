/*
 * Fetches, deletes and marks notices read through HttpDataSource at fifteen per page, and hands
 * results to screens through LiveData. mPageNum and mIsRefresh are shared paging state: each list
 * loader records the mode and resets to page 1 on refresh, while the observing screen does the
 * incrementing. getSysNotice, getOtherNotice and getMeetingNotice all post to the same
 * mSysNoticeEvent, so one instance serves one list. The unread badge count lives in
 * ConversationManager's mNoticeUnreadEvent; it is set from the server total and reduced after
 * reads and deletes.
 */
package com.renrezo.bibf.view.message.notice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Notice;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.tencent.tim.view.conversation.ConversationManager;
import com.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NoticeViewModel extends BaseViewModel {
    private static final String TAG = "NoticeViewModel";

    /**
     * One-based number of the next page to request.
     */
    public int mPageNum = 1;
    /**
     * Tells observers whether the reply replaces or extends the list, and whether to finish a
     * refresh or a load-more.
     */
    public boolean mIsRefresh = true;

    /**
     * Shared by all three list loaders; screens tell the requests apart only through the mode
     * flag.
     */
    public MutableLiveData<BaseResponse<BeanList<Notice>>> mSysNoticeEvent = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> mDelNoticeEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> mClearEnableEvent = new MutableLiveData<>();

    public BindingCommand pageBack = new BindingCommand<>(this::finish);

    public NoticeViewModel(@NonNull Application application) {
        super(application);
    }

    public void getSysNotice(boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPageNum = 1;
        }
        // 15 is the page size used by every loader here.
        addSubscribe(HttpDataSource.getSysNotice(mPageNum, 15), new ApiDisposableObserver<BeanList<Notice>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<Notice>> noticeResp) {
                // Posted before the ok check, so failed replies still reach the screen and stop
                // its indicators.
                mSysNoticeEvent.postValue(noticeResp);

                BeanList<Notice> noticeData = noticeResp.getData();
                if (noticeResp.isOk() && noticeData != null) {
                    int notReads = noticeData.getNotReads();
                    LogUtils.dTag(TAG, "  getNotReads >> " + notReads);
                    // The server's not-read total overwrites the shared count rather than
                    // adjusting it.
                    ConversationManager.getInstance().mNoticeUnreadEvent.postValue(notReads);
                }
            }
        });
    }

    public void clearSysNotice() {
        // Sends an empty JSON body. Only this call posts to mDelNoticeEvent, which NoticeFragment
        // answers by clearing its list and header.
        addSubscribe(HttpDataSource.delSysNotice(RequestBody.create("", MediaType.get("application/json; charset=utf-8"))), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
                mDelNoticeEvent.postValue(response);
            }
        });
    }

    /**
     * noTips is the unread amount to subtract once the server confirms the delete. Results are
     * shown as toasts here and are not posted to mDelNoticeEvent.
     */
    public void delNoticeByMsgId(String parentIds, int noTips) {
        RequestBody ids = RequestBody.create("{parentIds:\"" + parentIds + "\"}", MediaType.get("application/json; charset=utf-8"));

        addSubscribe(HttpDataSource.delNoticeByMsgId(ids), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
                if (response.isOk()) {
                    showToast(R.string.notice_delete_success);
                    updateNoticeUnread(noTips);
                } else {
                    showToast(R.string.notice_delete_failed);
                }
            }
        });
    }

    public void getOtherNotice(boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPageNum = 1;
        }
        addSubscribe(HttpDataSource.getOtherNotice(mPageNum, 15), new ApiDisposableObserver<BeanList<Notice>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<Notice>> noticeResp) {
                mSysNoticeEvent.postValue(noticeResp);
            }
        });
    }

    public void notifyNoticeRead(String parentId, int noTips) {
        addSubscribe(HttpDataSource.notifyNoticeRead(parentId), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
                if (response.isOk()) {
                    updateNoticeUnread(noTips);
                }
            }
        });
    }

    /**
     * With a current count of 5 and noTips 2, this posts 3. Nothing happens when noTips is 0 or
     * the current value is null or not above zero. There is no lower bound, so 1 minus 3 posts -2.
     * getValue does not see a value still queued by postValue.
     */
    private void updateNoticeUnread(int noTips) {
        if (noTips == 0) {
            return;
        }
        MutableLiveData<Integer> noticeUnreadEvent = ConversationManager.getInstance().mNoticeUnreadEvent;
        Integer unreadValue = noticeUnreadEvent.getValue();
        if (unreadValue != null && unreadValue > 0) {
            noticeUnreadEvent.postValue(unreadValue - noTips);
        }
    }

    /**
     * parentId selects which meeting's notices are fetched; paging works as in getSysNotice.
     */
    public void getMeetingNotice(boolean isRefresh, String parentId) {
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPageNum = 1;
        }
        addSubscribe(HttpDataSource.getMeetingNotice(parentId, mPageNum, 15), new ApiDisposableObserver<BeanList<Notice>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<Notice>> noticeResp) {
                mSysNoticeEvent.postValue(noticeResp);
            }
        });
    }
}
