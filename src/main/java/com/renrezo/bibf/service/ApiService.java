/*
 * Declares the app's server endpoints as Retrofit method signatures. They cover login and
 * accounts, home and channel content, search, notifications, collections, meetings, events,
 * procurement and ticketing. Retrofit builds the implementation at runtime, so each method maps to
 * one HTTP call whose relative path is resolved against the base URL of the Retrofit instance that
 * creates it. Most inputs travel as query parameters; a few calls send an object body,
 * delNoticeByMsgId and delSysNotice take a prebuilt RequestBody, and commitVideoComplain is the
 * only form-encoded call. Every response is wrapped in BaseResponse except TicketPay and
 * TicketVerify, which parse the reply directly into their own types.
 */
package com.renrezo.bibf.service;

import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.module.bean.AppHome;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.BookDetailBean;
import com.renrezo.bibf.module.bean.CalendarBean;
import com.renrezo.bibf.module.bean.Channel;
import com.renrezo.bibf.module.bean.CollectExist;
import com.renrezo.bibf.module.bean.CommonSearchRequest;
import com.renrezo.bibf.module.bean.CopyrightBook;
import com.renrezo.bibf.module.bean.CopyrightInfo;
import com.renrezo.bibf.module.bean.CopyrightMeetingList;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.bean.DateBean;
import com.renrezo.bibf.module.bean.Event;
import com.renrezo.bibf.module.bean.EventDetail;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.module.bean.ExhibitorCollect;
import com.renrezo.bibf.module.bean.ExhibitorDetail;
import com.renrezo.bibf.module.bean.IndustryLabel;
import com.renrezo.bibf.module.bean.Institute;
import com.renrezo.bibf.module.bean.Interest;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.bean.MainBean;
import com.renrezo.bibf.module.bean.MeetingInfo;
import com.renrezo.bibf.module.bean.MeetingList;
import com.renrezo.bibf.module.bean.MeetingRecommend;
import com.renrezo.bibf.module.bean.MineTicketBean;
import com.renrezo.bibf.module.bean.Notice;
import com.renrezo.bibf.module.bean.NoticeBean;
import com.renrezo.bibf.module.bean.NoticeDetail;
import com.renrezo.bibf.module.bean.OfflineExhibitorSearchRequest;
import com.renrezo.bibf.module.bean.OfflineExhibitorSearchResultBean;
import com.renrezo.bibf.module.bean.OrderBean;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.module.bean.Procurement;
import com.renrezo.bibf.module.bean.ProcurementBean;
import com.renrezo.bibf.module.bean.ProcurementDetail;
import com.renrezo.bibf.module.bean.ProcurementInfo;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.module.bean.RecordsDetail;
import com.renrezo.bibf.module.bean.TicketInfoBean;
import com.renrezo.bibf.module.bean.TicketPayBean;
import com.renrezo.bibf.module.bean.TicketResultBean;
import com.renrezo.bibf.module.bean.TicketWeChatPayBean;
import com.renrezo.bibf.module.bean.VerifyResultBean;
import com.renrezo.bibf.module.bean.Version;
import com.renrezo.bibf.view.calendar.EventsBean;
import com.renrezo.bibf.view.search.PostInfo;
import com.renrezo.bibf.view.ticket.bean.PersonBean;
import com.renrezo.bibf.view.ticket.bean.TicketPurchaseBean;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.user.UserData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method returns an RxJava Observable from Retrofit's call adapter, which sends its request
 * only when subscribed and sends it again for each new subscription, so callers should subscribe
 * once per intended call. A query argument passed as null is left out of the URL, while int, long
 * and double parameters are always appended. Path values such as id, meetingId and batchNo are
 * URL-encoded into the path and must not be null, since Retrofit rejects a null path value.
 * getCountryZone and getCountryCode target one endpoint and type, and deleteCollect and
 * collectDelete differ only in the order their query parameters appear.
 */
public interface ApiService {

    // 登录接口
    @POST("user/normal/login/phone")
    Observable<BaseResponse<UserData>> phoneLogin(@Query("mobileZone") String mobileZone,
                                                  @Query("mobile") String mobile, @Query("sms") String sms, @Query("isApp") String isApp);


    // 账号登录接口
    @POST("user/normal/login/account")
    Observable<BaseResponse<UserData>> accountLogin(@Query("account") String account,
                                                    @Query("pwd") String pwd, @Query("loginType") String loginType, @Query("isApp") String isApp);

    //获取国家/地区区号
    @GET("meta/list/country/zone")
    Observable<BaseResponse<CountryZone>> getCountryZone();

    //获取国家/地区区号
    @GET("meta/list/country/zone")
    Observable<BaseResponse<CountryZone>> getCountryCode();

    // 发送验证码
    @POST("user/normal/login/spectator/sms")
    Observable<BaseResponse> sendSms(@Query("zone") String zone,
                                     @Query("mobile") String mobile, @Query("userType") String userType);

    // 重置密码
    @POST("mine/init/password")
    Observable<BaseResponse> initPwd(@Query("password") String password,
                                     @Query("confirm") String confirm);

    // 我的信息
    @GET("mine/info")
    Observable<BaseResponse<UserData>> getMineInfo();

    // 登出接口
    @POST("mine/logout")
    Observable<BaseResponse> logout();

    // 联系信息
    @GET("exhibitor/apply/detail")
    Observable<BaseResponse<Institute>> getInstitute();

    // 联系信息
    @POST("exhibitor/institute/set")
    Observable<BaseResponse> setInstitute(@Query("id") String id, @Query("nameCn") String nameCn,
                                          @Query("nameEn") String nameEn, @Query("countryId") String countryId,
                                          @Query("provinceId") String provinceId, @Query("phoneZone") String phoneZone,
                                          @Query("phoneZoneCn") String phoneZoneCn, @Query("telphone") String telphone,
                                          @Query("contactsEn") String contactsEn, @Query("contactsCn") String contactsCn,
                                          @Query("email") String email);

    // 修改密码
    @POST("mine/reset/password")
    Observable<BaseResponse> resetPwd(@Query("original") String original,
                                      @Query("password") String password, @Query("confirm") String confirm);


    // 获取首页数据
    @GET("app/index")
    Observable<BaseResponse<AppHome>> getHomeData();

    // 获取频道
    @GET("expo/channel/list")
    Observable<BaseResponse<BeanList<Channel>>> getChannelList(@Query("class") String clazz);

    // 获取频道里的内容
    @GET("expo/content/list")
    Observable<BaseResponse<BeanList<Panorama>>> getChannelContent(@Query("channelId") String channelId,
                                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 搜索展商
    @POST("search/simple/exhibitor/new")
    Observable<BaseResponse<Exhibitor>> searchExhibitor(@Body CommonSearchRequest searchRequest);

    // 搜索版权内容
    @POST("search/simple/content/new")
    Observable<BaseResponse<CopyrightBook>> searchCopyright(@Body CommonSearchRequest searchRequest);

    // 搜索活动
    @POST("search/simple/events/new")
    Observable<BaseResponse<Activities>> searchActivities(@Body CommonSearchRequest searchRequest);

    //获取线下展商搜索列表
    @POST("aggregate/exhibitor/exhibitor/offline")
    Observable<BaseResponse<OfflineExhibitorSearchResultBean>> searchOfflineExhibitor(@Body OfflineExhibitorSearchRequest offlineExhibitorSearchRequest);


    // 获取系统通知
    @GET("notify/list")
    Observable<BaseResponse<BeanList<Notice>>> getSysNotice(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 获取其他通知
    @GET("notify/other/list")
    Observable<BaseResponse<BeanList<Notice>>> getOtherNotice(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 获取通知详情
    @GET("notify/other/{id}")
    Observable<BaseResponse<NoticeDetail>> getNotifyDetail(@Path("id") String id);

    // 标记通知已读
    @POST("notify/read/{id}")
    Observable<BaseResponse> notifyNoticeRead(@Path("id") String id);

    // 获取推荐内容
    @GET("sys/content/change")
    Observable<BaseResponse<MainBean.RecommendBean>> geRecommendContent(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 获取热门内容
    @Headers("Content-Type: application/json")
    @POST("search/hot/content/hot")
    Observable<BaseResponse<CopyrightBook>> getHotContent(@Body PostInfo postInfo);

    // 获取热门展商
    @Headers("Content-Type: application/json")
    @POST("search/hot/exihibitor/hot")
    Observable<BaseResponse<Exhibitor>> getHotExhibitor(@Body PostInfo postInfo);

    // 获取兴趣类型列表
    @GET("sys/interest")
    Observable<BaseResponse<BeanList<Interest>>> getSysInterest();

    // 获取日历数据
    @Headers("Content-Type: application/json")
    @POST("search/simple/events/app/home")
    Observable<BaseResponse<CalendarBean>> EventsHome(@Body EventsBean bean);

    // 获取用户喜爱类型
    @GET("mine/get/my/interest")
    Observable<BaseResponse<BeanList<Integer>>> getMineInterest();

    // 设置用户喜爱类型
    @POST("mine/update/my/interest")
    Observable<BaseResponse> setInterest(@Query("interestIds") String interestIds);

    // 发送验证码
    @POST("user/normal/reg/spectator/sms")
    Observable<BaseResponse> regSendSms(@Query("zone") String zone, @Query("mobile") String mobile, @Query("userType") String userType);

    // 注册接口
    @POST("exhibitor/v2/purchaser/reg")
    Observable<BaseResponse> proAudienceRegister(@Query("mobileZone") String mobileZone, @Query("mobilePhone") String mobilePhone,
                                                 @Query("code") String code, @Query("nameEn") String nameEn,
                                                 @Query("contactsEn") String contactsEn, @Query("nameCn") String nameCn,
                                                 @Query("contactsCn") String contactsCn, @Query("countryId") String countryId,
                                                 @Query("provinceId") String provinceId, @Query("email") String email);

    // 普通参观者-注册接口
    @POST("user/normal/reg/web")
    Observable<BaseResponse> generalAudienceRegister(@Query("countryId") String countryId, @Query("provinceId") String provinceId,
                                                     @Query("industryId") String industryId, @Query("mobileZone") String mobileZone,
                                                     @Query("mobilePhone") String mobilePhone, @Query("code") String code);

    // V2 登录接口
    @POST("user/normal/login/web")
    Observable<BaseResponse<UserData>> phoneLoginV2(@Query("zone") String zone, @Query("mobile") String mobile,
                                                    @Query("sms") String sms, @Query("userType") String userType);

    // 获取活动日期
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aggregate/event/datezone")
    Observable<BaseResponse<DateBean>> aggregateDate();

    // 获取会议列表
    @GET("meeting/list")
    Observable<BaseResponse<BeanList<MeetingList>>> getMeetingList(@Query("handleType") int handleType,
                                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 获取我的会议列表
    @GET("mine/meeting/list")
    Observable<BaseResponse<BeanList<MeetingList>>> getMineMeeting(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 删除我的会议
    @POST("mine/meeting/delete")
    Observable<BaseResponse> deleteMineMeeting(@Query("meetingId") String meetingId);

    // 多语言词典
    @GET("meta/list/languages")
    Observable<BaseResponse<BeanList<LanguageMeta>>> getLanguageMeta();

    // 获取会展业目录
    @GET("meta/list/industries")
    Observable<BaseResponse<IndustryLabel>> getIndustries();

    // 获取出版方式列表
    @GET("meta/list/publishingTypes")
    Observable<BaseResponse<BeanList<PublishingMeta>>> getPublishingMeta();

    // 获取会议信息
    @GET("meeting/info")
    Observable<BaseResponse<MeetingInfo>> getMeetingDetail(@Query("meetingId") String meetingId);

    // 获取会议通知
    @GET("notify/meeting/{meetingId}")
    Observable<BaseResponse<BeanList<Notice>>> getMeetingNotice(@Path("meetingId") String meetingId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 会议参会
    @POST("meeting/join")
    Observable<BaseResponse> meetingJoin(@Query("meetingId") int meetingId, @Query("contentId") String contentId);

    // 进入会议
    @POST("meeting/enter")
    Observable<BaseResponse> enterMeeting(@Query("meetingId") int meetingId, @Query("timing") long timing);

    // 获取会议推荐列表
    @GET("meeting/recommend")
    Observable<BaseResponse<BeanList<MeetingRecommend>>> getRecommendList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 获取系统版本
    @GET("sys/version")
    Observable<BaseResponse<Version>> getSysVersion();

    // 加入收藏
    @POST("collect/add")
    Observable<BaseResponse> addCollect(@Query("itemId") String itemId, @Query("type") int type);

    // 查询是否已收藏
    @GET("collect/exist")
    Observable<BaseResponse<CollectExist>> collectExist(@Query("itemId") String itemId, @Query("type") int type);

    // 获取我的收藏
    @GET("collect/favourites/list")
    Observable<BaseResponse<BeanList<CopyrightInfo>>> getCopyrightCollect(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                          @Query("cType") int cType);

    // 获取我的收藏
    @GET("collect/favourites/sourceList")
    Observable<BaseResponse<BeanList<ExhibitorCollect>>> getExhibitorCollect(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 取消收藏
    @POST("collect/favourites/cancel")
    Observable<BaseResponse> collectDeleteV2(@Query("id") String id);

    // 取消收藏
    @DELETE("collect/delete")
    Observable<BaseResponse> deleteCollect(@Query("itemId") String itemId, @Query("type") int type);

    // 取消收藏
    @DELETE("collect/delete")
    Observable<BaseResponse> collectDelete(@Query("type") int type, @Query("itemId") String itemId);

    // 展商风采-内容列表
    @GET("exhibitor/getContentList")
    Observable<BaseResponse<Exhibitor>> getExhibitorList(@Query("sourceId") String sourceId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 展商风采-活动列表
    @GET("exhibitor/getEventList")
    Observable<BaseResponse<Activities>> getExhibitorEventList(@Query("sourceId") String sourceId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 展商风采-详情
    @GET("exhibitor/info")
    Observable<BaseResponse<ExhibitorDetail>> getExhibitorDetail(@Query("sourceId") String sourceId);

    // 用户清空收藏
    @POST("collect/clear")
    Observable<BaseResponse> collectClear(@Query("type") int type);

    // 获取内容相关会议列表
    @GET("meeting/content/list")
    Observable<BaseResponse<CopyrightMeetingList>> meetingContentList(@Query("contentId") String contentId, @Query("sourceId") String sourceId);

    // 书籍馆信息详情
    @GET("content/detail")
    Observable<BaseResponse<BookDetailBean>> getBookDetail(@Query("contentId") String contentId);

    // 视频举报/文章举报
    @FormUrlEncoded
    @POST("complain/first")
    Observable<BaseResponse> commitVideoComplain(@Field("sourceType") String sourceType, @Field("sourceId") String sourceId,
                                                 @Field("assertType") String assertType, @Field("assertId") String assertId,
                                                 @Field("complainType") String complainType);

    /**
     * Sends channelId, pageNo and pageSize as query parameters on a POST; with no body parameter
     * declared, Retrofit sends an empty request body. For example, channel 5, page 1 and size 10
     * give event/list/app?channelId=5&pageNo=1&pageSize=10. A null channelId drops that parameter,
     * leaving only the paging values. The result is decoded as a BaseResponse holding a BeanList
     * of Event.
     */
    @POST("event/list/app")
    Observable<BaseResponse<BeanList<Event>>> getEventList(@Query("channelId") String channelId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Posts only the event id, again with an empty body, and the server receives no eventId at all
     * if null is passed. The response is the raw BaseResponse with no type argument, so no result
     * data is typed for the caller.
     */
    @POST("event/do/click")
    Observable<BaseResponse> eventClick(@Query("eventId") String eventId);

    /**
     * Fetches a channel list by numeric channelType. getChannelList instead issues a GET on
     * expo/channel/list with a string class parameter, and both decode into a BeanList of Channel.
     * Because channelType is a primitive int it is always sent, even when it is 0.
     */
    @POST("sys/channels")
    Observable<BaseResponse<BeanList<Channel>>> getEventChannel(@Query("channelType") int channelType);

    // 活动投诉
    @POST("event/complain")
    Observable<BaseResponse> commitComplain(@Query("eventId") String eventId, @Query("types") String types, @Query("eventType") String eventType);

    // 活动详情
    @GET("event/getInfo")
    Observable<BaseResponse<EventDetail>> getEventDetail(@Query("eventId") String
                                                                 eventId);

    // 采购接口-类目
    @GET("procurement/info")
    Observable<BaseResponse<ProcurementInfo>> getProcurementInfo(@Query("id") String id);

    // 采购接口-列表
    @GET("procurement/list")
    Observable<BaseResponse<BeanList<Procurement>>> getProcurementList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 采购接口-详情
    @GET("procurement/detail")
    Observable<BaseResponse<ProcurementDetail>> getProcurementDetail(@Query("id") String id);

    // 采购接口-新增
    @POST("procurement/add")
    Observable<BaseResponse> addProcurement(@Query("langIds") String name, @Query("classifyIds") String id);

    // 采购接口-修改
    @POST("procurement/update")
    Observable<BaseResponse> updateProcurement(@Query("id") String id, @Query("langIds") String name, @Query("classifyIds") String ids);

    // 采购接口-删除
    @POST("procurement/delete")
    Observable<BaseResponse> deleteProcurement(@Query("id") String id);

    // 采购接口-清空
    @POST("procurement/clearAll")
    Observable<BaseResponse> clearAllProcurement();

    // 交易所
    @POST("search/simple/app/bourse")
    Observable<BaseResponse<ProcurementBean>> getExchangeContent(@Query("filterSub") String filterSub, @Query("filterLang") String filterLang,
                                                                 @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // notice detail

    @GET("notice/detail")
    Observable<BaseResponse<RecordsDetail>> noticeDetail(@Query("id") String id);

    //declare scroll
    @GET("notice/list")
    Observable<BaseResponse<NoticeBean>> noticeScroll(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    // del notice
    @POST("notify/del")
    Observable<BaseResponse> delNoticeByMsgId(@Body RequestBody body);


    // del sys notice
    @POST("notify/del/all")
    Observable<BaseResponse> delSysNotice(@Body RequestBody body);


    /**
     * Puts batchNo into the path, URL-encoded, so a value of A B becomes ticket/detail/A%20B, and
     * a null batchNo fails before any request is made. The status filter is a String, so passing
     * null omits it and the request goes to the detail path alone. TicketWeChatPay and TicketPay
     * use the same batchNo parameter name.
     */
    @GET("ticket/detail/{batchNo}")
    Observable<BaseResponse<TicketResultBean>> TicketDetail(@Path("batchNo") String batchNo, @Query("status") String status);


    /**
     * Pages through tickets. Unlike in TicketDetail, status here is an int and is always appended,
     * so every request carries some status value. For instance, page 2 with size 20 and status 1
     * requests ticket/pages?pageNo=2&pageSize=20&status=1.
     */
    @GET("ticket/pages")
    Observable<BaseResponse<MineTicketBean>> getMineTicket(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") int status);


    /**
     * Takes no arguments and issues a plain GET on ticket/infos. The result is decoded into a
     * TicketInfoBean inside BaseResponse.
     */
    @GET("ticket/infos")
    Observable<BaseResponse<TicketInfoBean>> ticketInfos();

    /**
     * The Content-Type header sets the body's declared media type to JSON. The TicketPurchaseBean
     * itself is serialized by the converter configured on the Retrofit instance, not by this
     * interface. The reply is read as BaseResponse holding an OrderBean. A null purchase bean is
     * rejected by Retrofit, which does not allow a null body.
     */
    @Headers("Content-Type: application/json")
    @POST("ticket/purchase")
    Observable<BaseResponse<OrderBean>> TicketPurchase(@Body TicketPurchaseBean ticketPurchaseBean);


    /**
     * Shares its URL and query parameters with TicketPay and differs only in how the reply is
     * decoded: here it is read as BaseResponse holding TicketWeChatPayBean. The amount is a
     * double. With Retrofit's default string conversion, 30 is sent as amount=30.0 and 12.5 as
     * amount=12.5, and no rounding or currency formatting happens here. Null channel or payWay
     * values are dropped from the query.
     */
    @POST("goods/tickets/pay")
    Observable<BaseResponse<TicketWeChatPayBean>> TicketWeChatPay(@Query("batchNo") String batchNo, @Query("channel") String channel, @Query("payWay") String payWay, @Query("amount") double amount);


    /**
     * Posts the same request as TicketWeChatPay but decodes the whole reply directly into
     * TicketPayBean, without the BaseResponse wrapper, so that bean's fields must match the top
     * level of the server's JSON. Choosing between the two methods changes only the response type,
     * never what is sent.
     */
    @POST("goods/tickets/pay")
    Observable<TicketPayBean> TicketPay(@Query("batchNo") String batchNo, @Query("channel") String channel, @Query("payWay") String payWay, @Query("amount") double amount);


    /**
     * Sends the PersonBean array as the request body with a JSON Content-Type. Like TicketPay, it
     * decodes the reply straight into VerifyResultBean with no BaseResponse wrapper. An empty
     * array is still serialized and sent. A null array is rejected by Retrofit before any request,
     * since a body value must not be null.
     */
    @Headers("Content-Type: application/json")
    @POST("ticket/verify")
    Observable<VerifyResultBean> TicketVerify(@Body PersonBean[] persons);

}
