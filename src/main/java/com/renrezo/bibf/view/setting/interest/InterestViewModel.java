/*
 * Loads the interest catalogue and the user's saved choices, holds the current selection, and
 * submits it. getInterestList posts the catalogue response and, only when it succeeded, chains
 * getMyInterest. The activity pushes each selection change into setInterestId. The setInterest
 * command builds its request from that array, while pageBack leaves without saving. Both leaving
 * through pageBack and a successful save set haveFirstLogin to 1 on the cached user.
 */
package com.renrezo.bibf.view.setting.interest;

import android.app.Application;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Interest;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingAction;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.utils.LogUtils;

import java.util.List;

public class InterestViewModel extends BaseViewModel {

    private static final String TAG = "InterestViewModel";

    /**
     * The whole response is posted whether or not it succeeded; the activity only checks that its
     * data is non-null.
     */
    public MutableLiveData<BaseResponse<BeanList<Interest>>> mInterestSetEvent = new MutableLiveData<>();
    public MutableLiveData<List<Integer>> mInterestGetEvent = new MutableLiveData<>();
    /**
     * This is the same instance the adapter keeps and mutates, with adapter positions as keys and
     * interest ids as values.
     */
    private SparseIntArray mInterestId;

    public InterestViewModel(@NonNull Application application) {
        super(application);
    }

    public void getInterestList() {
        addSubscribe(HttpDataSource.getSysInterest(), new ApiDisposableObserver<BeanList<Interest>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<Interest>> response) {
                LogUtils.dTag(TAG, " onResponse>>> " + response);
                mInterestSetEvent.postValue(response);
                if (response.isOk()) {
                    getMyInterest();
                }
            }
        });
    }

    public void setInterestId(SparseIntArray interestId) {
        mInterestId = interestId;
    }

    // 跳过按钮和返回按钮
    public BindingCommand pageBack = new BindingCommand<Void>(() -> {
        // Skipping or going back still sets haveFirstLogin to 1 before closing, the same as a
        // successful save.
        checkHaveFirstLogin();
        finish();
    });

    // 确定按钮
    public BindingCommand setInterest = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            // The array is null before the adapter has posted anything, and an emptied selection
            // has size 0. Both cases show the hint toast and send no request.
            if (mInterestId == null || mInterestId.size() == 0) {
                showToast(R.string.select_interest_hint);
            } else {
                StringBuilder interestIds = new StringBuilder();
                // Values are joined with commas in ascending key order, that is, by row position.
                // For example, {0→12, 3→7} gives "12,7". There is no trailing comma because the
                // separator is skipped after the last item.
                for (int i = 0; i < mInterestId.size(); i++) {
                    interestIds.append(mInterestId.valueAt(i));
                    if (i != mInterestId.size() - 1) {
                        interestIds.append(",");
                    }
                }
                String ids = interestIds.toString();
                LogUtils.dTag(TAG, "save interest >>> " + ids);
                // 提交
                addSubscribe(HttpDataSource.setInterest(ids), new ApiDisposableObserver<BaseResponse>() {
                    @Override
                    protected void onResponse(BaseResponse<BaseResponse> response) {
                        // On a failed response the screen stays open and nothing is shown from
                        // here.
                        if (!response.isOk()) {
                            return;
                        }
                        // 设置兴趣提交成功
                        showToast(R.string.set_interest_done);
                        // 保存 haveFirstLogin 字段为 1
                        checkHaveFirstLogin();
                        // 返回
                        finish();
                    }
                });
            }
        }
    });

    /**
     * Changes the cached user object and writes it back through setUser; with no cached user it
     * does nothing.
     */
    private void checkHaveFirstLogin() {
        UserData userData = UserCache.getInstance().getUser();
        if (userData != null) {
            userData.setHaveFirstLogin(1);
            UserCache.getInstance().setUser(userData);
        }
    }

    public void getMyInterest() {
        addSubscribe(UserDataSource.getMineInterest(), new ApiDisposableObserver<BeanList<Integer>>() {
            @Override
            protected void onResponse(BaseResponse<BeanList<Integer>> response) {
                // A successful response with null data counts as a failure and shows the same
                // toast.
                if (response.isOk() && response.getData() != null) {
                    mInterestGetEvent.postValue(response.getData().getList());
                } else {
                    showToast(R.string.interest_mine_config_failed);
                }
            }
        });
    }
}
