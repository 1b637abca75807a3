/*
 * Fetches focus info and focus detail lists over the network and publishes each response through
 * LiveData for the view to observe. setCloudId has to run before getFocusInfo, because the info
 * request reads the stored id at call time. getFocusDetail stamps each detail response with the
 * caller's type and id before publishing it, so one observer can route replies to the right
 * section or channel. Each request is handed to addSubscribe together with an observer whose
 * onResponse does the publishing.
 */
package com.renrezo.bibf.view.focus.info;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.BeanWrap;
import com.renrezo.bibf.module.bean.FocusInfo;
import com.renrezo.bibf.module.repository.remote.HttpV2DataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class FocusInfoViewModel extends BaseViewModel {

    /**
     * Fed from postValue, which hands the value to the main thread; if two values are posted
     * before it runs, observers see only the later one.
     */
    public MutableLiveData<BaseResponse<BeanWrap<FocusInfo>>> mFocusInfoEvent = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<BeanList<FocusInfo.ModelVoList.ChannelVoList.DetailList>>> mFocusDetailEvent = new MutableLiveData<>();
    /**
     * Null until setCloudId is called, and getFocusInfo passes it to the request as it is.
     */
    private String mCloudId;

    public BindingCommand pageBack = new BindingCommand<>(this::finish);

    public FocusInfoViewModel(Application application) {
        super(application);
    }

    public void setCloudId(String id) {
        this.mCloudId = id;
    }

    public void getFocusInfo() {
        addSubscribe(HttpV2DataSource.getFocusInfo(mCloudId), new ApiDisposableObserver<BeanWrap<FocusInfo>>() {
            @Override
            protected void onResponse(BaseResponse<BeanWrap<FocusInfo>> response) {
                mFocusInfoEvent.postValue(response);
            }
        });
    }

    public void getFocusDetail(final int type, String sourceFilterId, final String id) {
        addSubscribe(HttpV2DataSource.getFocusDetail(type, sourceFilterId), new ApiDisposableObserver<BeanList<FocusInfo.ModelVoList.ChannelVoList.DetailList>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<FocusInfo.ModelVoList.ChannelVoList.DetailList>> response) {
                // Several detail requests can be in flight at once, so the tag and id from this
                // call travel on the response to let an observer match it to its request.
                response.setTag(type);
                response.setId(id);
                // onResponse runs on the main thread; setValue delivers each detail response, so
                // observers see every one.
                mFocusDetailEvent.setValue(response);
            }
        });
    }

}
