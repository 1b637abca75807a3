/*
 * Declares a second set of Retrofit endpoints for exhibition focus lists and details, user details
 * and a query-parameter form of activity search, each returning an Observable of a BaseResponse.
 */
package com.renrezo.bibf.service;

import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.BeanWrap;
import com.renrezo.bibf.module.bean.FocusInfo;
import com.renrezo.bibf.module.bean.FocusList;
import com.renrezo.bibf.module.bean.UserDetail;
import com.renrezo.core.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getFocusDetail places its int type into the path, so type 3 requests cloud/focus/detail/3, while
 * a null channelId is left out of the query. searchActivities here sends query parameters to
 * search/simple/events, unlike the body-based version in ApiService.
 */
public interface ApiV2Service {

    // 获取会展聚焦列表
    @GET("cloud/focus/list")
    Observable<BaseResponse<BeanList<FocusList>>> getFocusList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 获取会展聚焦详情
    @GET("cloud/focus/info")
    Observable<BaseResponse<BeanWrap<FocusInfo>>> getFocusInfo(@Query("cloudId") String cloudId);

    // 获取用户详情-展商/买家
    @POST("user/detail")
    Observable<BaseResponse<UserDetail>> getUserDetail(@Query("userId") String userId);

    // 获取搜索活动推荐
    @POST("search/simple/events")
    Observable<BaseResponse<Activities>> searchActivities(@Query("filterExhibitor") String filterExhibitor,
                                                          @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 获取会展聚焦详情
    @GET("cloud/focus/detail/{type}")
    Observable<BaseResponse<BeanList<FocusInfo.ModelVoList.ChannelVoList.DetailList>>> getFocusDetail(@Path("type") int type, @Query("channelId") String channelId);

}
