/*
 * Declares the meeting endpoints as Retrofit methods that return RxJava Observables of
 * BaseResponse, and RoomHttpSource obtains implementations through ApiManager. Every parameter
 * travels as a URL query parameter, even on the POST endpoints, which declare no body.
 */
package com.tencent.liteav.meeting.net;

import com.renrezo.core.base.BaseResponse;
import com.tencent.liteav.meeting.module.AudienceUser;
import com.tencent.liteav.meeting.module.BookDetailBean;
import com.tencent.liteav.meeting.module.MeetingPermission;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * RoomService类
 * <p>
 * 将所有 Retrofit 请求接口申明于此
 */
public interface RoomService {


    /**
     * 结束/离开会议
     */
    @POST("meeting/end")
    Observable<BaseResponse> meetingEnd(@Query("meetingId") int meetingId,
                                        @Query("duration") long duration,
                                        @Query("createdby") String userId);

    @POST("meeting/action")
    Observable<BaseResponse> meetingAction(@Query("meetingId") int meetingId, @Query("type") String empId);

    /**
     * This is the same POST meeting/action endpoint as meetingAction. Only the response type
     * differs, so the reply's data is parsed as AudienceUser.
     */
    @POST("meeting/action")
    Observable<BaseResponse<AudienceUser>> meetingActionIn(@Query("meetingId") int meetingId, @Query("type") String empId);

    @POST("meeting/online")
    Observable<BaseResponse> meetingOnline(@Query("meetingId") int meetingId, @Query("userId") String empId);

    /**
     * The parameter named sign is what goes out as tipTime.
     */
    @GET("meeting/extend")
    Observable<BaseResponse<MeetingPermission>> meetingExtend(@Query("meetingId") int meetingId, @Query("tipTime") long sign);

    @GET("meeting/inPerm")
    Observable<BaseResponse<MeetingPermission>> checkMeetingPermission(@Query("meetingId") int meetingId);

    @GET("content/detail")
    Observable<BaseResponse<BookDetailBean>> getBookDetail(@Query("contentId") String contentId);
}
