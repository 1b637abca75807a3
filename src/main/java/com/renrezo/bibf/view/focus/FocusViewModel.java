/*
 * Requests followed-cloud pages and posts each raw response to mExhibitionChannel for the activity
 * to handle. The page number lives in the public mPageNum field, which is reset to 1 on refresh
 * here but advanced by the activity after a successful page. pageBack wraps finish in a
 * BindingCommand for data binding.
 */
package com.renrezo.bibf.view.focus;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.FocusList;
import com.renrezo.bibf.module.repository.remote.HttpV2DataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class FocusViewModel extends BaseViewModel {

    /** 页码 */
    public int mPageNum = 1;
    /** 刷新还是加载 */
    public boolean mIsRefresh = true;
    /** 关注云列表 */
    public MutableLiveData<BaseResponse<BeanList<FocusList>>> mExhibitionChannel = new MutableLiveData<>();

    public BindingCommand pageBack = new BindingCommand<>(this::finish);

    public FocusViewModel(Application application) {
        super(application);
    }

    public void getFocusList(boolean isRefresh) {
        // Stored before the request so the observer can read it when the response arrives.
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPageNum = 1;
        }

        addSubscribe(HttpV2DataSource.getFocusList(mPageNum),
                new ApiDisposableObserver<BeanList<FocusList>>() {
                    @Override
                    protected void onResponse(BaseResponse<BeanList<FocusList>> response) {
                        // Both successful and failed responses are posted, and mPageNum is left
                        // unchanged here.
                        mExhibitionChannel.postValue(response);
                    }
                }
        );
    }
}
