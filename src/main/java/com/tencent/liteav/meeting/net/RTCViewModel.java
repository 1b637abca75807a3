/*
 * Keeps the meeting's participant list in step with room events and wraps the meeting HTTP calls
 * from RoomHttpSource. Each change is written to the local user store through UserModelDaoImpl,
 * and then the whole list is read again. Every write method except clearAll calls queryAll from
 * its onNext, so mLiveUserEvent receives a fresh full list after each successful write rather than
 * a partial update. queryAll filters by mMeetingId, so setMeetingId has to be called first; until
 * then the field holds 0. Results reach the UI only through the public MutableLiveData fields,
 * which are filled with postValue so they can be set from the observers' threads.
 */
package com.tencent.liteav.meeting.net;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.tencent.liteav.TRTCKit;
import com.tencent.liteav.meeting.module.AudienceUser;
import com.tencent.liteav.meeting.module.BookDetailBean;
import com.tencent.user.UserModel;
import com.tencent.user.dao.UserModelDaoImpl;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * RTCViewModel类
 * <p>
 * 将所有涉及接口调用的请求放置于此，如进入房间、离开房间等。
 */
public class RTCViewModel extends BaseViewModel {

    private final static String TAG = "RoomViewModel";

    /**
     * Full participant list for mMeetingId, posted again after each successful store change.
     * Because postValue delivers only the latest value still pending on the main thread, quick
     * successive refreshes can collapse into one.
     */
    public MutableLiveData<List<UserModel>> mLiveUserEvent = new MutableLiveData<>();
    /**
     * Single user found by queryUserById, which is reached from meetingActionIn.
     */
    public MutableLiveData<UserModel>       mAudienceUserEvent = new MutableLiveData<>();
    /**
     * The anchor's model, posted on entry before the store write has finished.
     */
    public MutableLiveData<UserModel>       mAnchorUserEvent = new MutableLiveData<>();
    public MutableLiveData<BaseResponse>    mExitRoomLiveData = new MutableLiveData<>();
    public MutableLiveData<BookDetailBean>  mBookDetailBean = new MutableLiveData<>();
    /**
     * Meeting whose rows queryAll reads; it stays at the int default of 0 until setMeetingId runs.
     */
    private int mMeetingId;

    public RTCViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMeetingId(int meetingId) {
        mMeetingId = meetingId;
    }

    /**
     * Only users already in TRTCKit.mUserModel are handled. An empty list, or no match by userId,
     * returns without touching the store. For the anchor, type becomes the audio flag and video is
     * set to 0; every matched user is marked alive before the write.
     */
    public void onUserEnterRoom(String userId, boolean isAnchor, int type) {
        if (CollectionUtils.isEmpty(TRTCKit.mUserModel)) {
            return;
        }
        UserModel userModel = CollectionUtils.find(TRTCKit.mUserModel,userModelLambada -> TextUtils.equals(userId, userModelLambada.getUserId()));
        if (userModel != null) {
            // 主讲人排在最前，其余用户清除举手时间
            if (isAnchor) {
                userModel.setHandsTime(Long.MAX_VALUE);
                userModel.setEnableAudio(type);
                userModel.setEnableVideo(0);
                mAnchorUserEvent.postValue(userModel);
            } else {
                userModel.setHandsTime(0L);
            }
            userModel.setIsAlive(1);
            insertUserModel(userModel);
        }
    }

    private void insertUserModel(@NonNull UserModel model) {
        if (model == null) {
            return;
        }
        // Writes the model and, once the store returns the row id, refreshes the full list. On
        // error, the list is left as it was.
        addSubscribe(UserModelDaoImpl.insert(model), new DisposableObserver<Long>() {
            @Override
            public void onNext(Long rowId) {
                LogUtils.dTag(TAG,"insert rowId >>> " + rowId);
                queryAll();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag(TAG,"insert onError >>> " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onUserLeaveRoom(String userId) {
        // Applies the DAO's leave-room change for userId and then refreshes the list. The integer
        // passed to onNext is only logged.
        addSubscribe(UserModelDaoImpl.onUserLeaveRoom(userId), new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer rowId) {
                LogUtils.dTag(TAG,"onUserLeaveRoom rowId >>> " + rowId);
                queryAll();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag(TAG,"onUserLeaveRoom onError >>> " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void queryAll() {
        LogUtils.dTag(TAG,"queryAll,start >> ");
        // Reads every stored user for mMeetingId and posts the list as it comes. An empty list is
        // still posted, which empties the observers' list.
        addSubscribe(UserModelDaoImpl.queryAll(mMeetingId), new DisposableObserver<List<UserModel>>() {
            @Override
            public void onNext(List<UserModel> userModels) {
                LogUtils.dTag(TAG,"queryAll,start >> " + userModels.size());
                mLiveUserEvent.postValue(userModels);
            }
            @Override
            public void onError(Throwable e) {
                LogUtils.dTag(TAG,"queryAll ,onError >> " + e.getMessage());
                e.printStackTrace();
            }
            @Override
            public void onComplete() {
                LogUtils.dTag(TAG,"queryAll ,onComplete >> ");
            }
        });
    }

    /**
     * The DAO updates the video flag for userId, and only a successful update triggers a refresh;
     * onUserAudioAvailable follows the same pattern for audio.
     */
    public void onUserVideoAvailable(String userId, boolean available) {
        addSubscribe(UserModelDaoImpl.onUserVideoAvailable(userId, available), new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer rowId) {
                LogUtils.dTag(TAG,"onUserVideoAvailable ,row >> " + rowId);
                queryAll();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag(TAG,"onUserVideoAvailable ,onError >> " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onUserAudioAvailable(String userId, boolean available) {
        addSubscribe(UserModelDaoImpl.onUserAudioAvailable(userId, available), new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer rowId) {
                LogUtils.dTag(TAG,"onUserAudioAvailable ,row >> " + rowId);
                queryAll();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag(TAG,"onUserAudioAvailable ,onError >> " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setUserHandsTime(String userId, boolean available) {
        // Raising a hand stores the current time in milliseconds, and lowering it stores 0. For
        // example, a user raising at 1000 and another at 2000 leaves the first with the smaller,
        // earlier stamp.
        addSubscribe(UserModelDaoImpl.setUserHandsTime(userId, available ? System.currentTimeMillis() : 0L), new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer rowId) {
                LogUtils.dTag(TAG,"setUserHandsTime ,row >> " + rowId);
                queryAll();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag(TAG,"setUserHandsTime ,onError >> " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void queryUserById(String userId) {
        addSubscribe(UserModelDaoImpl.queryUserById(userId), new DisposableObserver<List<UserModel>>() {
            @Override
            public void onNext(List<UserModel> userModels) {
                // Only the first matching row is posted; an empty result posts nothing.
                if (!CollectionUtils.isEmpty(userModels)) {
                    LogUtils.dTag(TAG,"queryUserById >>> size " + userModels.size());
                    mAudienceUserEvent.postValue(userModels.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.dTag(TAG,"queryUserById >>> onError " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void clearAll() {
        // Every callback is empty and no refresh follows, so mLiveUserEvent keeps its last list
        // until something else calls queryAll.
        addSubscribe(UserModelDaoImpl.clearAll(), new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer rowId) {
            }

            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onComplete() {
            }
        });
    }

    public void meetingEnd(int meetingId, String empId, long duration, boolean postResult) {
        // The server call always runs; postResult only decides whether the response reaches
        // mExitRoomLiveData. RoomHttpSource takes duration before the user id, hence the reordered
        // arguments.
        addSubscribe(RoomHttpSource.meetingEnd(meetingId, duration, empId), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
                if (postResult) {
                    mExitRoomLiveData.postValue(response);
                }
            }
        });
    }

    public void meetingActionIn(int meetingId) {
        // Reports entry with type "in". When the reply is OK and carries a non-empty userId, that
        // user is looked up in the local store, so the answer ends up in mAudienceUserEvent
        // through queryUserById.
        addSubscribe(RoomHttpSource.meetingActionIn(meetingId, "in"), new ApiDisposableObserver<AudienceUser>() {
            @Override
            protected void onResponse(BaseResponse<AudienceUser> response) {
                AudienceUser user = response.getData();
                if (response.isOk() && user != null && !TextUtils.isEmpty(user.getUserId())) {
                    queryUserById(user.getUserId());
                }
            }
        });
    }

    public void meetingAction(int meetingId, String action) {
        // The action string is sent as the "type" query parameter, and the response is ignored.
        addSubscribe(RoomHttpSource.meetingAction(meetingId, action), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {

            }
        });
    }

    public void meetingOnline(int meetingId, String userId) {
        addSubscribe(RoomHttpSource.meetingOnline(meetingId, userId), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {

            }
        });
    }

    public void getBookDetail(String contentId) {
        addSubscribe(RoomHttpSource.getBookDetail(contentId), new ApiDisposableObserver<BookDetailBean>() {
            @Override
            protected void onResponse(BaseResponse<BookDetailBean> response) {
                // Only an OK reply that carries data is posted; any other reply leaves
                // mBookDetailBean unchanged.
                if (response.isOk() && response.getData() != null) {
                    mBookDetailBean.postValue(response.getData());
                }
            }
        });
    }

    public void meetingExtend(int meetingId, long tipTime) {
        // tipTime is passed through unchanged, and the MeetingPermission reply is ignored.
        addSubscribe(RoomHttpSource.meetingExtend(meetingId, tipTime), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
            }
        });
    }
}
