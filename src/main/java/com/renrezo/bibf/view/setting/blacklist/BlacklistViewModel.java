/*
 * Loads the blacklist and removes one entry through the IM SDK's TIMFriendshipManager, and reports
 * the results to the activity through two LiveData fields. getBlacklist converts each TIMFriend
 * into a BlacklistContact and posts a response with code 0 and the list, or posts the SDK's error
 * code and message. deleteBlacklist asks the SDK to remove a single id; success counts only when
 * the first result's identifier matches that id, and the id then travels back as the response
 * message. Delete failures show a toast and post nothing, so the activity's list is left
 * unchanged.
 */
package com.renrezo.bibf.view.setting.blacklist;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.BlacklistContact;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 黑名单管理 activity model
 */
public class BlacklistViewModel extends BaseViewModel {
    private static final String TAG = "BlacklistActivity";
    /**
     * Carries either the converted list, with code 0 and message OK, or the SDK's error code and
     * message with no data.
     */
    public MutableLiveData<BaseResponse<List<BlacklistContact>>> mTIMFriendEvent = new MutableLiveData<>();
    /**
     * On success its message holds the removed contact's id rather than display text.
     */
    public MutableLiveData<BaseResponse> mDeleteBlacklistEvent = new MutableLiveData<>();
    public BindingCommand pageBack = new BindingCommand<>(this::finish);

    public BlacklistViewModel(Application application) {
        super(application);
    }

    public void getBlacklist() {
        // SDK callbacks may run off the main thread, so results are sent with postValue, which the
        // observer then receives on the main thread.
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.dTag(TAG, "getBlackList onError code>> " + code + "  , msg >> " + msg);
                BaseResponse<List<BlacklistContact>> response = new BaseResponse<>(code, msg);
                mTIMFriendEvent.postValue(response);
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                LogUtils.dTag(TAG, "getBlackList onSuccess ");
                BaseResponse<List<BlacklistContact>> response = new BaseResponse<>(0, "OK");
                // Sized to the SDK list because each friend maps to one contact, in the same
                // order.
                List<BlacklistContact> data = new ArrayList<>(timFriends.size());
                for (TIMFriend friend : timFriends) {
                    data.add(new BlacklistContact().covertTIMFriend(friend));
                }
                response.setData(data);
                mTIMFriendEvent.postValue(response);
            }
        });
    }

    /**
     * 将指定的好友从黑名单里删除
     *
     * @param identifyId 好友ID
     */
    public void deleteBlacklist(String identifyId) {
        // An empty id returns at once: no request is sent, no toast is shown and no event is
        // posted.
        if (TextUtils.isEmpty(identifyId)) return;
        LogUtils.dTag(TAG, "deleteBlackList identifyId >> " + identifyId);
        // The SDK call takes a list of ids, so the single id is wrapped in a one-element list.
        ArrayList<String> identifyIds = new ArrayList<>(1);
        identifyIds.add(identifyId);
        TIMFriendshipManager.getInstance().deleteBlackList(identifyIds, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.dTag(TAG, "deleteBlackList onError code >> " + code + " , msg >> " + msg);
                showToast(R.string.message_remove_blacklist_failed);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                if (CollectionUtils.isEmpty(timFriendResults)) {
                    showToast(R.string.message_remove_blacklist_failed);
                    return;
                }
                // Only one id was sent, so only the first result is checked; a null result or a
                // different identifier counts as a failure.
                TIMFriendResult result = timFriendResults.get(0);
                if (result != null && TextUtils.equals(result.getIdentifier(), identifyId)) {
                    showToast(R.string.message_remove_blacklist_success);
                    LogUtils.dTag(TAG, "deleteBlackList onSuccess result >> " + result.toString());

                    // The id goes in the message slot so the activity can find and remove the
                    // matching row, e.g. code 0 with the message equal to the deleted contact's
                    // id.
                    BaseResponse response = new BaseResponse(0, identifyId);
                    mDeleteBlacklistEvent.postValue(response);
                } else {
                    showToast(R.string.message_remove_blacklist_failed);
                }
            }
        });
    }
}
