/*
 * Loads the recommended-meeting list page by page into mRecommendList and offers pageBack, a
 * binding command that closes the screen through finish. The page counter is kept here: a refresh
 * restarts at page 1, and each OK response moves it on. So a refresh followed by one load-more
 * asks for pages 1 then 2.
 */
package com.renrezo.bibf.view.meeting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.MeetingRecommend;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class MeetingViewModel extends BaseViewModel {

    public MutableLiveData<BaseResponse<BeanList<MeetingRecommend>>> mRecommendList = new MutableLiveData<>();
    public boolean mIsRefresh = false;
    public int mPageNum = 1;

    public BindingCommand pageBack = new BindingCommand<>(this::finish);

    public MeetingViewModel(@NonNull Application application) {
        super(application);
    }

    public void getRecommendMeeting(boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (mIsRefresh) {
            mPageNum = 1;
        }
        addSubscribe(HttpDataSource.getRecommendList(mPageNum), new ApiDisposableObserver<BeanList<MeetingRecommend>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<MeetingRecommend>> response) {
                // The response is posted even when it is not OK, so observers see failures too;
                // only OK responses advance the page.
                mRecommendList.postValue(response);
                if (response.isOk()) {
                    mPageNum++;
                }
            }
        });
    }

}
