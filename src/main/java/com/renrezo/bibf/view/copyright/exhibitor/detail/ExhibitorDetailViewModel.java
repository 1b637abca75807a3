/*
 * Holds the state for the exhibitor detail screen and sends its network requests, each tied to one
 * exhibitor id given through setSourceId. Every request is added with addSubscribe, and its
 * response is posted to a LiveData field, which observers read on the main thread. The favorite
 * flag is shared with the activity, which flips it on a tap. The server result then sets it back
 * through mCollectEvent. The exhibitor list and the activity list each keep their own page number
 * and refresh flag.
 */
package com.renrezo.bibf.view.copyright.exhibitor.detail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.CollectExist;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.module.bean.ExhibitorDetail;
import com.renrezo.bibf.module.bean.ExhibitorList;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class ExhibitorDetailViewModel extends BaseViewModel {
    /**
     * Read by setExhibitorFavorState to choose between adding and deleting, so it must be updated
     * before that call.
     */
    public boolean mIsFavorite = false;
    // 展商ID
    private String mSourceId;
    // 分页页码
    public int mPageNo = 1;
    /**
     * Records whether the last getExhibitorList call was a refresh, readable through isRefresh().
     */
    public boolean mIsRefresh = true;
    // 活动列表分页
    public int mEventPageNo = 1;
    public boolean mEventIsRefresh = true;
    // MutableLiveData
    public MutableLiveData<BaseResponse<ExhibitorDetail>> mDetailEvent = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Exhibitor>> mContentEvent = new MutableLiveData<>();
    // 展商收藏
    public MutableLiveData<Boolean> mCollectEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> mTotalCountEvent = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Activities>> mExhibitorActivity = new MutableLiveData<>();

    public ExhibitorDetailViewModel(Application application) {
        super(application);
    }

    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    public boolean isRefresh() {
        return mIsRefresh;
    }

    /**
     * Posts the whole response, failures included; the observer checks isOk and the data itself.
     */
    public void getExhibitorDetail() {
        addSubscribe(HttpDataSource.getExhibitorDetail(mSourceId),
                new ApiDisposableObserver<ExhibitorDetail>() {
                    @Override
                    protected void onResponse(BaseResponse<ExhibitorDetail> response) {
                        mDetailEvent.postValue(response);
                    }
                });
    }

    /**
     * @param isRefresh 是否刷新
     */
    public void getExhibitorList(boolean isRefresh) {
        // A refresh restarts paging at page 1; otherwise the current mPageNo is sent unchanged.
        if (isRefresh) {
            mPageNo = 1;
        }
        mIsRefresh = isRefresh;
        addSubscribe(HttpDataSource.getExhibitorList(mSourceId, mPageNo),
                new ApiDisposableObserver<Exhibitor>() {
                    @Override
                    protected void onResponse(BaseResponse<Exhibitor> response) {
                        mContentEvent.postValue(response);
                    }
                });
    }

    /**
     * Sends add or delete based on the current flag. On success it posts the new state. On failure
     * it posts the previous state, so the observer reverts the optimistic icon.
     */
    public void setExhibitorFavorState() {
        if (mIsFavorite) {
            // 添加收藏
            addSubscribe(HttpDataSource.addCollect(mSourceId, 2),
                    new ApiDisposableObserver<BeanList<ExhibitorList>>() {
                        @Override
                        protected void onResponse(BaseResponse<BeanList<ExhibitorList>> response) {
                            if (response.isOk()) {
                                showToast(R.string.exhibitor_collect_success);
                                mCollectEvent.postValue(true);
                            } else {
                                showToast(R.string.exhibitor_collect_fail);
                                mCollectEvent.postValue(false);
                            }
                        }
                    });
        } else {
            // 删除
            addSubscribe(HttpDataSource.deleteCollect(mSourceId, 2),
                    new ApiDisposableObserver<BeanList<ExhibitorList>>() {
                        @Override
                        protected void onResponse(BaseResponse<BeanList<ExhibitorList>> response) {
                            if (response.isOk()) {
                                showToast(R.string.exhibitor_delete_success);
                                mCollectEvent.postValue(false);
                            } else {
                                showToast(R.string.exhibitor_delete_fail);
                                mCollectEvent.postValue(true);
                            }
                        }
                    });
        }
    }

    /**
     * A failed response or missing data counts as not collected, so the icon ends up unselected.
     */
    public void getCollectExist() {
        addSubscribe(HttpDataSource.collectExist(mSourceId, 2),
                new ApiDisposableObserver<CollectExist>() {
                    @Override
                    protected void onResponse(BaseResponse<CollectExist> response) {
                        if (response.isOk() && response.getData() != null) {
                            mCollectEvent.postValue(response.getData().isCollect());
                        } else {
                            mCollectEvent.postValue(false);
                        }
                    }
                });
    }

    /**
     * @param isRefresh 是否刷新
     */
    public void getExhibitorActivities(boolean isRefresh) {
        // Same paging rule as getExhibitorList, but with its own counter and flag, so the two
        // lists page independently.
        if (isRefresh) {
            mEventPageNo = 1;
        }
        mEventIsRefresh = isRefresh;
        addSubscribe(HttpDataSource.getExhibitorEventList(mSourceId, mEventPageNo),
                new ApiDisposableObserver<Activities>() {
                    @Override
                    protected void onResponse(BaseResponse<Activities> response) {
                        mExhibitorActivity.postValue(response);
                    }
                });
    }
}
