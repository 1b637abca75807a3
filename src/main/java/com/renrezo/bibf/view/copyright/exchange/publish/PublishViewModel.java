/*
 * Holds the selected language and classification ids as comma-separated strings and sends them to
 * the server through HttpDataSource when the publish command runs. The command adds a new
 * procurement when no id was set and updates the existing one otherwise, so the activity must fill
 * the strings and id through the setters before triggering it. Metadata lists, the procurement
 * detail and the update result reach the activity through LiveData fields posted from the
 * subscription callbacks.
 */
package com.renrezo.bibf.view.copyright.exchange.publish;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.bean.ProcurementDetail;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.module.repository.MetaRepository;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class PublishViewModel extends BaseViewModel {

    private static final String TAG = "PublishViewModel";

    /**
     * Posted with every detail response, ok or not; the observer decides from isOk whether to fill
     * the labels.
     */
    public MutableLiveData<BaseResponse<ProcurementDetail>> mProcurementEvent = new MutableLiveData<>();
    public MutableLiveData<List<LanguageMeta>> mLanguageLiveData = new MutableLiveData<>();
    /**
     * Posted only on a successful update, never after an add.
     */
    public MutableLiveData<BaseResponse> mUpdateEvent = new MutableLiveData<>();

    private String mId;
    /**
     * Start as empty strings rather than null, so the emptiness checks and a request made before
     * any pick both see an empty value.
     */
    private String mLangIds = "";
    private String mClassifyIds = "";
    public MutableLiveData<List<PublishingMeta>> mPublishingTypes = new MutableLiveData<>();

    public BindingCommand publish = new BindingCommand<>(() -> {
        LogUtils.dTag(TAG, "mLangIds >>> " + mLangIds + " , mClassifyIds >> " + mClassifyIds);

        // An empty or null id means create: on success the base finish closes the screen.
        // Otherwise the update path signals the activity through mUpdateEvent instead.
        if (TextUtils.isEmpty(mId)) {
            showDialog(R.string.copyright_publishing);
            addSubscribe(HttpDataSource.addProcurement(mLangIds, mClassifyIds), new ApiDisposableObserver() {
                @Override
                protected void onResponse(BaseResponse responseBean) {
                    dismissDialog();
                    if (responseBean.isOk()) {
                        showToast(R.string.copyright_publish_success);
                        finish();
                    } else {
                        showToast(R.string.copyright_publish_failed);
                    }
                }
            });
        } else {
            showDialog(R.string.copyright_publishing);
            addSubscribe(HttpDataSource.updateProcurement(mId, mLangIds, mClassifyIds), new ApiDisposableObserver() {
                @Override
                protected void onResponse(BaseResponse responseBean) {
                    dismissDialog();
                    if (responseBean.isOk()) {
                        showToast(R.string.copyright_update_success);
                        mUpdateEvent.postValue(responseBean);

                    } else {
                        showToast(R.string.copyright_update_failed);
                    }
                }
            });
        }
    });

    public PublishViewModel(Application application) {
        super(application);
    }

    public void setLangIds(String langIds) {
        mLangIds = langIds;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setClassifyIds(String classifyIds) {
        mClassifyIds = classifyIds;
    }

    public String getClassifyIds() {
        return mClassifyIds;
    }

    public String getLangIds() {
        return mLangIds;
    }

    public void getLanguageMeta() {
        addSubscribe(MetaRepository.getLanguageMeta(), new DisposableObserver<List<LanguageMeta>>() {
            @Override
            public void onNext(List<LanguageMeta> list) {
                LogUtils.dTag("LanguageMeta", "onNext metas >>> " + list.size());
                // Empty or null results are never posted, so the dialog keeps whatever list it
                // already had.
                if (!CollectionUtils.isEmpty(list)) {
                    mLanguageLiveData.postValue(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; nothing is posted, so the dialog receives no list for
                // this request.
                LogUtils.dTag("LanguageMeta", "onError metas >>> " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                LogUtils.dTag("LanguageMeta", "onComplete  >>> ");
            }
        });
    }

    public void getPublishingMeta() {
        addSubscribe(MetaRepository.getPublishMeta(), new DisposableObserver<List<PublishingMeta>>() {
            @Override
            public void onNext(List<PublishingMeta> list) {
                LogUtils.dTag("PublishingMeta", "onNext metas >>> " + list.size());
                if (!CollectionUtils.isEmpty(list)) {
                    // Same rule as the language list: only a non-empty list reaches the
                    // classification observer.
                    mPublishingTypes.postValue(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag("PublishingMeta", "onError metas >>> " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                LogUtils.dTag("PublishingMeta", "onComplete  >>> ");
            }
        });
    }

    public void getProcurementDetail(String id) {
        // The loading dialog shown here is closed in onResponse before the response is posted.
        showDialog(R.string.message_loading);

        addSubscribe(HttpDataSource.getProcurementDetail(id), new ApiDisposableObserver<ProcurementDetail>() {
            @Override
            protected void onResponse(BaseResponse<ProcurementDetail> responseBean) {
                dismissDialog();
                mProcurementEvent.postValue(responseBean);
            }
        });
    }

}
