/*
 * Loads one meeting's details and routes the logged-in user into it, either as host through
 * RTCAnchorActivity or as participant through RTCAudienceActivity. getMeetingDetail must succeed
 * first: it stores the meeting, decides whether the current IM login user is its creator, and
 * keeps the participant list. The other public methods all read that stored meeting.
 * checkMeetingPermission and enterMeeting then ask the server and either start an activity with
 * Bundle extras or post a failure to mEnterResponse for the view to show.
 */
package com.renrezo.bibf.view.meeting.info;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.MeetingInfo;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.tencent.imsdk.TIMManager;
import com.tencent.liteav.TRTCKit;
import com.tencent.liteav.meeting.RTCAnchorActivity;
import com.tencent.liteav.meeting.RTCAudienceActivity;
import com.tencent.liteav.meeting.module.MeetingPermission;
import com.tencent.liteav.meeting.net.RoomHttpSource;
import com.tencent.user.UserModel;
import com.utils.NetworkUtils;

import java.util.List;

public class InfoViewModel extends BaseViewModel {
    /**
     * Set only by a successful getMeetingDetail response, and every entry method reads it, so
     * those methods rely on that call having succeeded first.
     */
    private MeetingInfo mMeetingInfo;
    /**
     * True when the meeting's creator equals the logged-in IM user; checkMeetingPermission uses it
     * to choose the host path or the participant path.
     */
    public boolean mIsAnchor = false; //是否是主播端
    /**
     * Receives every detail response, successful or not, so the view can show errors as well as
     * data.
     */
    public MutableLiveData<BaseResponse<MeetingInfo>> mMeetingInfoEvent = new MutableLiveData<>();
    /**
     * Carries failures and the locally rewritten "ended" response; a successful entry starts an
     * activity instead of posting here.
     */
    public MutableLiveData<BaseResponse> mEnterResponse = new MutableLiveData<>();
    /**
     * Participant list from the detail response, copied into TRTCKit.mUserModel just before either
     * meeting activity starts.
     */
    private List<UserModel> mJoinUsers;

    public BindingCommand pageBack = new BindingCommand<>(this::finish);

    public InfoViewModel(@NonNull Application application) {
        super(application);
    }

    public MeetingInfo getMeetingInfo() {
        return mMeetingInfo;
    }

    public void getMeetingDetail(String meetingId) {
        addSubscribe(HttpDataSource.getMeetingDetail(meetingId),
                new ApiDisposableObserver<MeetingInfo>() {
                    @Override
                    protected void onResponse(BaseResponse<MeetingInfo> baseResponse) {
                        MeetingInfo meetingInfo = baseResponse.getData();
                        // A failed response or missing data leaves the previous meeting state
                        // unchanged, but the response is still posted below.
                        if (baseResponse.isOk() && meetingInfo != null) {
                            mMeetingInfo = meetingInfo;
                            mIsAnchor = TextUtils.equals(mMeetingInfo.getCreateUser(),
                                    TIMManager.getInstance().getLoginUser());
                            mJoinUsers = meetingInfo.getList();
                        }
                        mMeetingInfoEvent.postValue(baseResponse);
                    }
                });
    }

    public void enterMeeting() {
        // Registers entry with the server and on success goes straight to the host-style
        // enterRoom; a failed response is posted to mEnterResponse.
        addSubscribe(HttpDataSource.enterMeeting(mMeetingInfo.getMeetingId()),
                new ApiDisposableObserver() {
                    @Override
                    protected void onResponse(BaseResponse baseResponse) {
                        if (baseResponse.isOk()) {
                            enterRoom();
                        } else {
                            mEnterResponse.postValue(baseResponse);
                        }
                    }
                });
    }

    /**
     * 检查权限
     */
    public void checkMeetingPermission() {
        // Decision order: an existing session on the platform "pc" blocks entry with a toast;
        // otherwise the creator must pass a 20-minute check and enters as host, while anyone else
        // joins as participant.
        addSubscribe(RoomHttpSource.checkMeetingPermission(mMeetingInfo.getMeetingId()),
                new ApiDisposableObserver<MeetingPermission>() {
                    @Override
                    protected void onResponse(BaseResponse<MeetingPermission> baseResponse) {
                        MeetingPermission data = baseResponse.getData();
                        if (baseResponse.isOk() && data != null) {
                            // 已在PC端进入时不允许再进入
                            if (TextUtils.equals("pc", data.getOnOS())) {
                                showToast(R.string.trtc_meeting_only_one_platform);
                                return;
                            }
                            if (mIsAnchor) {
                                // The window is 20 * 60 * 1000 = 1,200,000 ms. With a tip time of
                                // 0 the scheduled end time is the reference: an end of 10:00 with
                                // now at 10:25 gives 1,500,000 ms, so the meeting counts as ended.
                                if (data.getTipTime() == 0) {
                                    if (System.currentTimeMillis() - mMeetingInfo.getEndTime() >= 20 * 60 * 1000) { // 已结束
                                        // The server response object is reused and rewritten, so
                                        // the view gets this case through the same LiveData and
                                        // fields as a real server error.
                                        baseResponse.setCode(411006);
                                        baseResponse.setMessage(!LocaleHelper.isEn() ? "会议已结束" :
                                                "The meeting is ended");
                                        mEnterResponse.postValue(baseResponse);
                                        // The end report is sent after the view has been notified,
                                        // and its result is not waited on.
                                        meetingEnd();
                                        return;
                                    }
                                } else {
                                    // With a non-zero tip time, that time replaces the scheduled
                                    // end as the reference for the same 20-minute window.
                                    if (System.currentTimeMillis() - data.getTipTime() >= 20 * 60 * 1000) { // 已结束
                                        baseResponse.setCode(411006);
                                        baseResponse.setMessage(!LocaleHelper.isEn() ? "会议已结束" :
                                                "The meeting is ended");
                                        mEnterResponse.postValue(baseResponse);
                                        meetingEnd();
                                        return;
                                    }
                                }
                                enterRoom();
                            } else {
                                joinMeeting();
                            }
                        } else {
                            mEnterResponse.postValue(baseResponse);
                        }
                    }
                });
    }

    private void meetingEnd() {
        // Sends the meeting id, the milliseconds since the scheduled end (1,500,000 in the
        // 25-minutes-late case) and the creator id; the reply is ignored.
        addSubscribe(RoomHttpSource.meetingEnd(
                mMeetingInfo.getMeetingId(),
                System.currentTimeMillis() - mMeetingInfo.getEndTime(),
                mMeetingInfo.getCreateUser()),
                new ApiDisposableObserver() {
                    @Override
                    protected void onResponse(BaseResponse baseResponse) {
                        // Do nothing
                    }
                });
    }

    /**
     * 以参会者身份进入会议
     */
    public void joinMeeting() {
        // Both launch methods check connectivity first and return after a toast, so no meeting
        // screen is started while offline.
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.network_error);
            return;
        }
        // Static field shared with the meeting screens; it is set before startActivity so the new
        // screen reads the current participants.
        TRTCKit.mUserModel = mJoinUsers;
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", mMeetingInfo.getMeetingId());
        // Only the participant screen is told the host's id, and it gets no end time.
        bundle.putString("anchorId", mMeetingInfo.getCreateUser());
        bundle.putLong("meetingStartTime", mMeetingInfo.getRoomCreatedTime());
        bundle.putString("contentId", mMeetingInfo.getContentId());
        bundle.putString("contentTitle", mMeetingInfo.getTitle());
        startActivity(RTCAudienceActivity.class, bundle);
    }

    /**
     * 进入会议(管理者身份)
     */
    public void enterRoom() {
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.network_error);
            return;
        }
        TRTCKit.mUserModel = mJoinUsers;
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", mMeetingInfo.getMeetingId());
        bundle.putLong("meetingStartTime", mMeetingInfo.getRoomCreatedTime());
        // Only the host screen receives the scheduled end time.
        bundle.putLong("meetingEndTime", mMeetingInfo.getEndTime());
        bundle.putString("contentId", mMeetingInfo.getContentId());
        bundle.putString("contentTitle", mMeetingInfo.getTitle());
        startActivity(RTCAnchorActivity.class, bundle);
    }
}
