/*
 * Wraps the IM SDK's friendship blacklist and a user-detail HTTP request for chat screens.
 * addBlacklist, deleteBlacklist and checkBlacklist update the shared mIsInBlacklist flag from
 * asynchronous SDK callbacks. manageBlacklist reads that flag to choose between adding and
 * removing, so its choice reflects only results that have already arrived. getBlacklist and
 * getUserDetail deliver their results to observers through the two LiveData fields rather than as
 * return values.
 */
package com.renrezo.bibf.view.message.chat;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.BlacklistContact;
import com.renrezo.bibf.module.bean.UserDetail;
import com.renrezo.bibf.module.repository.remote.HttpV2DataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatViewModel extends BaseViewModel {

    private static final String TAG = "ChatViewModel";

    /**
     * Starts false and changes only in success callbacks: an add sets it true, a delete sets it
     * false, and checkBlacklist sets it true when the user is found. No lookup path here sets it
     * back to false.
     */
    public boolean mIsInBlacklist;

    /**
     * Receives one BaseResponse per getBlacklist call, holding either the SDK's error code and
     * message or code 0 with the converted contacts.
     */
    public MutableLiveData<BaseResponse<List<BlacklistContact>>> mTIMFriendEvent;
    public MutableLiveData<BaseResponse<UserDetail>> mUserDetailEvent;

    public ChatViewModel(@NonNull Application application) {
        super(application);
        this.mIsInBlacklist = false;
        this.mUserDetailEvent = new MutableLiveData<>();
        this.mTIMFriendEvent = new MutableLiveData<>();
    }

    public void addBlacklist(String userId) {
        // A null or empty id returns before any SDK call, so no toast and no flag change follow.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        List<String> users = new ArrayList<>(1);
        users.add(userId);
        TIMFriendshipManager.getInstance().addBlackList(users, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.dTag(TAG, "addBlacklist onError code >> " + i + " , msg >> " + s);
                showToast(R.string.message_add_blacklist_failed);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                showToast(R.string.message_add_blacklist_success);
                mIsInBlacklist = true;
            }
        });
    }

    public void deleteBlacklist(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        List<String> users = new ArrayList<>(1);
        users.add(userId);
        TIMFriendshipManager.getInstance().deleteBlackList(users, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.dTag(TAG, "deleteBlackList onError code >> " + i + " , msg >> " + s);
                showToast(R.string.message_remove_blacklist_failed);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                showToast(R.string.message_remove_blacklist_success);
                mIsInBlacklist = false;
            }
        });
    }

    public void checkBlacklist(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The SDK returns the whole blacklist, and membership is decided by scanning it for an
        // identifier equal to userId.
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.dTag(TAG, "checkBlacklist onError code>> " + i + "  , msg >> " + s);
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                LogUtils.dTag(TAG, "checkBlacklist onSuccess ");
                // The loop stops at the first match; if nothing matches, the flag keeps whatever
                // value it had before the call.
                for (TIMFriend timFriend : timFriends) {
                    if (TextUtils.equals(userId, timFriend.getIdentifier())) {
                        mIsInBlacklist = true;
                        break;
                    }
                }

            }
        });
    }

    public void getBlacklist() {
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.dTag(TAG, "getBlackList onError code>> " + i + "  , msg >> " + s);
                BaseResponse<List<BlacklistContact>> response = new BaseResponse<>(i, s);
                // postValue rather than setValue, so delivery works from whichever thread the SDK
                // calls back on.
                mTIMFriendEvent.postValue(response);
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                LogUtils.dTag(TAG, "getBlackList onSuccess ");
                BaseResponse<List<BlacklistContact>> response = new BaseResponse<>(0, "OK");
                // Each TIMFriend is converted in order, so the list keeps the SDK's order and
                // size; an empty blacklist yields an empty list with code 0.
                List<BlacklistContact> list = new ArrayList<>(timFriends.size());
                for (TIMFriend timFriend : timFriends) {
                    list.add(new BlacklistContact().covertTIMFriend(timFriend));
                }
                response.setData(list);
                mTIMFriendEvent.postValue(response);
            }
        });
    }

    public void manageBlacklist(String userId) {
        // Example: after a successful addBlacklist the flag is true, so the next call removes the
        // user; while an add is still pending the flag is still false, and another add is sent.
        if (mIsInBlacklist) {
            deleteBlacklist(userId);
        } else {
            addBlacklist(userId);
        }
    }

    public void getUserDetail(String userId) {
        // The request observable and an observer are handed to the base class's addSubscribe, and
        // onResponse forwards the whole BaseResponse to observers as received.
        addSubscribe(HttpV2DataSource.getUserDetail(userId),
                new ApiDisposableObserver<UserDetail>() {
                    @Override
                    protected void onResponse(BaseResponse<UserDetail> response) {
                        mUserDetailEvent.postValue(response);
                    }
                });
    }
}
