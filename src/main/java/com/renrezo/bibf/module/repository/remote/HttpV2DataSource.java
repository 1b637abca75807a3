/*
 * Wraps calls on ApiV2Service in static methods built the same way as HttpDataSource, borrowing
 * its PAGE_SIZE so paged V2 lists use the same page length.
 */
package com.renrezo.bibf.module.repository.remote;

import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.BeanWrap;
import com.renrezo.bibf.module.bean.FocusInfo;
import com.renrezo.bibf.module.bean.FocusList;
import com.renrezo.bibf.module.bean.UserDetail;
import com.renrezo.bibf.service.ApiV2Service;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.http.ApiManager;

import io.reactivex.Observable;

public class HttpV2DataSource {

    public static Observable<BaseResponse<BeanList<FocusList>>> getFocusList(int page){
        return ApiManager.getInstance().create(ApiV2Service.class)
                .getFocusList(page,HttpDataSource.PAGE_SIZE);
    }
    public static Observable<BaseResponse<BeanWrap<FocusInfo>>> getFocusInfo(String id){
        return ApiManager.getInstance().create(ApiV2Service.class)
                .getFocusInfo(id);
    }

    /**
     * Sends only the page and id, with no page size.
     */
    public static Observable<BaseResponse<BeanList<FocusInfo.ModelVoList.ChannelVoList.DetailList>>> getFocusDetail(int page,String id){
        return ApiManager.getInstance().create(ApiV2Service.class)
                .getFocusDetail(page,id);
    }

    /**
     * Sends the word, page index and PAGE_SIZE as separate arguments rather than in the
     * CommonSearchRequest body used by HttpDataSource.searchActivities.
     */
    public static Observable<BaseResponse<Activities>> searchActivities(String searchWord, int pageIndex){
        return ApiManager.getInstance().create(ApiV2Service.class)
                .searchActivities(searchWord,pageIndex,HttpDataSource.PAGE_SIZE);
    }

    public static Observable<BaseResponse<UserDetail>> getUserDetail(String id){
        return ApiManager.getInstance().create(ApiV2Service.class)
                .getUserDetail(id);
    }
}
