package com.renrezo.bibf.view.copyright.bookdetail;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.BookDetailBean;
import com.renrezo.bibf.module.bean.CollectExist;
import com.renrezo.bibf.module.bean.CopyrightMeetingList;
import com.renrezo.bibf.module.bean.ExhibitorList;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.utils.LogUtils;

public class CopyRightBookDetailViewModel extends BaseViewModel {

    private static final String TAG = "CopyRightBookDetailViewModel";

    /**
     * Read only by setExhibitorFavorState to choose between adding and deleting; this class never
     * updates it after a response, so the caller keeps it in step with mCollectSuccess.
     */
    public boolean mIsFavorite = false;
    /**
     * True means the item ends up collected; every collect request posts the state that actually
     * holds after it, not whether the request succeeded.
     */
    public MutableLiveData<Boolean> mCollectSuccess = new MutableLiveData<>();
    public MutableLiveData<BookDetailBean> mBookDetailBean = new MutableLiveData<>();
    public MutableLiveData<CopyrightMeetingList> mCopyrightMeetingList = new MutableLiveData<>();

    public BindingCommand pageBack = new BindingCommand<>(() -> {
        finish();
    });

    /**
     * 版权展会/书籍 id
     */
    private String mContentId;

    /**
     * 版权展会 id
     */
    private String mSourceId;

    public CopyRightBookDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void getBookDetailBean(final String isbn) {
        // The isbn is passed straight to the request with no empty check here.
        addSubscribe(HttpDataSource.getBookDetail(isbn), new ApiDisposableObserver<BookDetailBean>() {
            @Override
            protected void onResponse(BaseResponse<BookDetailBean> baseResponse) {
                if (baseResponse.isOk() && baseResponse.getData() != null) {
                    // postValue hands the value to the main thread, so observers see it
                    // asynchronously.
                    mBookDetailBean.postValue(baseResponse.getData());
                } else {
                    // A failed response or null data leaves mBookDetailBean untouched and only
                    // shows the server message.
                    Toast.makeText(BIBFCloudApp.getApp(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    public void setContentId(String contentId) {
        mContentId = contentId;
    }

    /**
     * 展商收藏状态，联网设置
     */
    public void setExhibitorFavorState() {
        // True sends addCollect for mContentId; false sends deleteCollect for the same id.
        if (mIsFavorite) {
            addSubscribe(HttpDataSource.addCollect(mContentId, 1), new ApiDisposableObserver<BeanList<ExhibitorList>>() {
                @Override
                protected void onResponse(BaseResponse<BeanList<ExhibitorList>> baseResponse) {
                    LogUtils.dTag(TAG, "展商收藏是否成功？ " + baseResponse.isOk());
                    if (baseResponse.isOk()) {
                        showToast(R.string.exhibitor_collect_success);
                        mCollectSuccess.postValue(true);
                    } else {
                        showToast(R.string.exhibitor_collect_fail);
                        // Add failed, so the item is still not collected and false is posted.
                        mCollectSuccess.postValue(false);
                    }
                }
            });
        } else {
            addSubscribe(HttpDataSource.deleteCollect(mContentId, 1), new ApiDisposableObserver<BeanList<ExhibitorList>>() {
                @Override
                protected void onResponse(BaseResponse<BeanList<ExhibitorList>> baseResponse) {
                    LogUtils.dTag(TAG, "展商取消收藏是否成功？ " + baseResponse.isOk());
                    if (baseResponse.isOk()) {
                        showToast(R.string.exhibitor_delete_success);
                        mCollectSuccess.postValue(false);
                    } else {
                        showToast(R.string.exhibitor_delete_fail);
                        // Delete failed, so the item stays collected and true is posted, keeping
                        // the view on its previous state.
                        mCollectSuccess.postValue(true);
                    }
                }
            });
        }
    }

    public void getCollectExist() {
        addSubscribe(HttpDataSource.collectExist(mContentId, 1), new ApiDisposableObserver<CollectExist>() {
            @Override
            protected void onResponse(BaseResponse<CollectExist> baseResponse) {
                if (baseResponse.isOk() && baseResponse.getData() != null) {
                    // Posts the server's isCollect flag directly.
                    mCollectSuccess.postValue(baseResponse.getData().isCollect());
                } else {
                    // A failed response or null data is reported as not collected rather than left
                    // unset.
                    mCollectSuccess.postValue(false);
                }
            }
        });
    }

    public void meetingContentList() {
        // Uses both stored ids; mSourceId is still null here if setSourceId was never called.
        addSubscribe(HttpDataSource.meetingContentList(mContentId, mSourceId), new ApiDisposableObserver<CopyrightMeetingList>() {
            @Override
            protected void onResponse(BaseResponse<CopyrightMeetingList> baseResponse) {
                if (baseResponse.isOk() && baseResponse.getData() != null) {
                    // setValue, unlike the postValue used elsewhere, updates synchronously and
                    // must be called on the main thread.
                    mCopyrightMeetingList.setValue(baseResponse.getData());
                } else {
                    Toast.makeText(BIBFCloudApp.getApp(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void meetingJoin(int status) {
        // A null or empty content id skips the request entirely, with no toast or callback.
        if (!TextUtils.isEmpty(mContentId)) {
            addSubscribe(HttpDataSource.meetingJoin(status, mContentId), new ApiDisposableObserver() {
                @Override
                protected void onResponse(BaseResponse baseResponse) {
                    if (baseResponse.isOk()) {
                        showToast(R.string.copyright_meeting_join_ok);
                    } else {
                        Toast.makeText(BIBFCloudApp.getApp(),baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
