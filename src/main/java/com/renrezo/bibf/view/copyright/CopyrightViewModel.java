package com.renrezo.bibf.view.copyright;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.module.repository.MetaRepository;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.utils.CollectionUtils;
import com.utils.LogUtils;
import com.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * @Description : 版权中心-viewmodel
 */
public class CopyrightViewModel extends BaseViewModel {

    /**
     * Only stored and returned by the accessors below.
     */
    private String mFilterSourceId;
    public MutableLiveData<List<PublishingMeta>> mPublishingTypes = new MutableLiveData<>();
    public MutableLiveData<List<LanguageMeta>> mLanguageMeta = new MutableLiveData<>();
    public MutableLiveData<List<CountryZone.Zone>> mCountryMeta = new MutableLiveData<>();

    //书籍版权筛选-地区
    public MutableLiveData<Integer> mBookRegion;

    //书籍版权筛选-语言
    public MutableLiveData<Integer> mFilterBookLangEvent;

    //版权公司筛选-有兴趣的信息
    public MutableLiveData<Integer> mExhibitorFilterJoinType;
    public MutableLiveData<Integer> mBookFilterJoinType;

    //版权公司筛选-地区
    public MutableLiveData<Integer> mExhibitorRegion;

    //版权交流筛选-语言
    public MutableLiveData<String> mFilterExchangeLangEvent;

    public CopyrightViewModel(Application application) {
        super(application);
        // The -1 defaults match the id of the prepended "all" entries. mBookFilterJoinType starts
        // at 0 instead, and mFilterExchangeLangEvent holds null until something is posted.
        mFilterBookLangEvent = new MutableLiveData<>(-1);//书籍版权筛选-语言
        mExhibitorRegion = new MutableLiveData<>(-1);//版权公司筛选-地区
        mBookRegion = new MutableLiveData<>(-1);//书籍版权筛选-地区
        mExhibitorFilterJoinType = new MutableLiveData<>(-1);//版权公司筛选-有兴趣的信息
        mBookFilterJoinType = new MutableLiveData<>(0);//版权书籍筛选-有兴趣的信息
        mFilterExchangeLangEvent = new MutableLiveData<>();//版权交流筛选-语言
    }

    public void setFilterSourceId(String filterSourceId) {
        mFilterSourceId = filterSourceId;
    }

    public String getFilterSourceId() {
        return mFilterSourceId;
    }


    //获取出版类型列表
    public void getPublishingMeta() {
        addSubscribe(MetaRepository.getPublishMeta(), new DisposableObserver<List<PublishingMeta>>() {
            @Override
            public void onNext(List<PublishingMeta> metas) {
                LogUtils.dTag("PublishingMeta", "onNext metas >>> " + metas.size());
                if (!CollectionUtils.isEmpty(metas)) {
                    //判断是否有全部
                    PublishingMeta meta = metas.get(0);
                    if (meta != null && meta.getId() != -1) {
                        PublishingMeta meta1 = new PublishingMeta();
                        meta1.setId(-1);
                        meta1.setNameCn("全部");
                        meta1.setNameEn("All");
                        meta1.setName(getApplication().getString(R.string.publishing_meta_all));
                        // Inserts into the received list in place, so the repository must return a
                        // mutable list. Otherwise add throws UnsupportedOperationException.
                        metas.add(0, meta1);
                    }
                    // An empty result is never posted. The LiveData keeps its previous value and
                    // the fragment's isEmpty checks keep triggering refetches.
                    mPublishingTypes.postValue(metas);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                LogUtils.dTag("PublishingMeta", "onError metas >>> " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                LogUtils.dTag("PublishingMeta", "onComplete  >>> ");
            }
        });
    }

    //获取语言类型列表
    public void getLanguageMeta() {
        addSubscribe(MetaRepository.getLanguageMeta(), new DisposableObserver<List<LanguageMeta>>() {
            @Override
            public void onNext(List<LanguageMeta> metas) {
                LogUtils.dTag("LanguageMeta", "onNext metas >>> " + metas.size());
                if (!CollectionUtils.isEmpty(metas)) {
                    //判断是否有全部
                    LanguageMeta meta = metas.get(0);
                    // Same first-element check as for publishing types: a -1 entry is added only
                    // if the list does not already start with one.
                    if (meta != null && meta.getId() != -1) {
                        LanguageMeta meta1 = new LanguageMeta();
                        meta1.setId(-1);
                        // The display name comes from the app's localized resource, while the
                        // Chinese and English fields are fixed strings.
                        String all = Utils.getApp().getResources().getString(R.string.copyright_appoint_none_limit);
                        meta1.setName(all);
                        meta1.setNameCn("不限");
                        meta1.setNameEn("All");
                        metas.add(0, meta1);
                    }
                    mLanguageMeta.postValue(metas);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag("LanguageMeta", "onError metas >>> " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                LogUtils.dTag("LanguageMeta", "onComplete  >>> ");
            }
        });
    }

    //获取地区列表
    public void getCountryZone() {
        addSubscribe(HttpDataSource.getCountryZone(), new ApiDisposableObserver<CountryZone>() {
            @Override
            protected void onResponse(BaseResponse<CountryZone> response) {
                // Nothing is posted unless the response is OK and carries a non-null zone list.
                if (response.isOk()) {
                    List<CountryZone.Zone> zoneList = response.getData().getList();
                    if (zoneList != null) {
                        CountryZone.Zone meta = new CountryZone.Zone();
                        // The name is chosen from the locale at the moment the response arrives,
                        // not from a string resource.
                        meta.setName(LocaleHelper.isEn()?"All":"不限");
                        meta.setId(-1);
                        // Unlike the other two fetches, this prepends the -1 entry without
                        // checking whether the first element already has that id.
                        zoneList.add(0, meta);
                        mCountryMeta.postValue(zoneList);
                    }
                }
            }
        });
    }
}
