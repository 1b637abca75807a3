/*
 * Holds the exhibition screen's channel list. getChannelList starts a request through
 * HttpDataSource, and each response that onResponse receives is published to mExhibitionChannel
 * for the activity to observe.
 */
package com.renrezo.bibf.view.exhibition;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Channel;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class ExhibitionViewModel extends BaseViewModel {
    /** 展会 Tab 列表 */
    public MutableLiveData<BaseResponse<BeanList<Channel>>> mExhibitionChannel = new MutableLiveData<>();

    public ExhibitionViewModel(@NonNull Application application) {
        super(application);
    }

    //返回按钮的点击事件
    public BindingCommand pageBack = new BindingCommand(this::finish);

    /** 展会频道 Tab 列表 */
    public void getChannelList(String parentId) {
        addSubscribe(HttpDataSource.getChannelList(parentId), new ApiDisposableObserver<BeanList<Channel>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<Channel>> response) {
                // postValue can be called off the main thread and delivers to observers on it. The
                // response is posted as is, leaving status checks to the observer.
                mExhibitionChannel.postValue(response);
            }
        });
    }

}
