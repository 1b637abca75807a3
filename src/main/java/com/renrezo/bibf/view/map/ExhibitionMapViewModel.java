/*
 * Backs the map screen. pageBack closes it, and searchOfflineExhibitor fetches the first page of
 * exhibitors for a keyword and publishes the whole response through mSearchResult.
 */
package com.renrezo.bibf.view.map;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.OfflineExhibitorSearchResultBean;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

public class ExhibitionMapViewModel extends BaseViewModel {
    public ExhibitionMapViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand pageBack = new BindingCommand<>(() -> finish());
    public MutableLiveData<BaseResponse<OfflineExhibitorSearchResultBean>> mSearchResult = new MutableLiveData<>();

    /**
     * Always asks for page 1; the results dialog starts its own paging at page 2.
     */
    public void searchOfflineExhibitor(String keyword) {
        addSubscribe(
                HttpDataSource.searchOfflineExhibitor(1, keyword),
                new ApiDisposableObserver<OfflineExhibitorSearchResultBean>() {
                    @Override
                    protected void onResponse(BaseResponse<OfflineExhibitorSearchResultBean> response) {
                        if (response.getData() != null) {
                            // The keyword is stamped onto the result so the dialog can request
                            // later pages for the same term.
                            response.getData().keyword = keyword;
                        }
                        // postValue may be called from any thread, and the activity's observer
                        // then receives the value on the main thread.
                        mSearchResult.postValue(response);
                    }
                });
    }
}
