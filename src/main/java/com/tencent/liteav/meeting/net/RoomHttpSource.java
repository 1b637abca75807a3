/*
 * A thin static layer: on every call it obtains the RoomService Retrofit interface from
 * ApiManager's singleton and returns that Observable unchanged, so no request goes out until a
 * caller subscribes. Each method maps one-to-one onto a RoomService method.
 */
package com.tencent.liteav.meeting.net;

import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.http.ApiManager;
import com.tencent.liteav.meeting.module.AudienceUser;
import com.tencent.liteav.meeting.module.BookDetailBean;
import com.tencent.liteav.meeting.module.MeetingPermission;

import io.reactivex.Observable;

/**
 * RoomHttpSource类：对retrofit进行真正的封装操作
 */
public class RoomHttpSource {

    public static Observable<BaseResponse> meetingEnd(int meetingId, long duration, String userId) {
        return ApiManager.getInstance().create(RoomService.class).meetingEnd(meetingId, duration, userId);
    }

    /**
     * The second argument, though named empId, is sent as the "type" query parameter; RTCViewModel
     * passes an action string here.
     */
    public static Observable<BaseResponse> meetingAction(int meetingId, String empId) {
        return ApiManager.getInstance().create(RoomService.class).meetingAction(meetingId, empId);
    }

    public static Observable<BaseResponse<AudienceUser>> meetingActionIn(int meetingId, String empId) {
        return ApiManager.getInstance().create(RoomService.class).meetingActionIn(meetingId, empId);
    }

    public static Observable<BaseResponse> meetingOnline(int meetingId, String empId) {
        return ApiManager.getInstance().create(RoomService.class).meetingOnline(meetingId, empId);
    }

    /**
     * The value named duration here goes out as the tipTime query parameter.
     */
    public static Observable<BaseResponse<MeetingPermission>> meetingExtend(int meetingId, long duration) {
        return ApiManager.getInstance().create(RoomService.class).meetingExtend(meetingId, duration);
    }

    public static Observable<BaseResponse<MeetingPermission>> checkMeetingPermission(int meetingId) {
        return ApiManager.getInstance().create(RoomService.class).checkMeetingPermission(meetingId);
    }

    public static Observable<BaseResponse<BookDetailBean>> getBookDetail(String contentId) {
        return ApiManager.getInstance().create(RoomService.class).getBookDetail(contentId);
    }
}
