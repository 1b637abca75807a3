/*
 * Holds the three password fields bound to the settings screen and submits them. modifyPsd chooses
 * between two remote calls based on mResetFlag, which the activity sets from the cached user. Each
 * call is registered through addSubscribe. A successful response shows a toast and closes the
 * page; a failed one shows the server's message.
 */
package com.renrezo.bibf.view.setting.pwd;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.renrezo.core.user.UserCache;

public class PwdViewModel extends BaseViewModel {
    public ObservableField<String> mOldPsd = new ObservableField<>();
    public ObservableField<String> mNewPsd = new ObservableField<>();
    public ObservableField<String> mConfirmPsd = new ObservableField<>();
    /**
     * False selects the first-time request without an old password; the activity sets it to true
     * when the user already has one.
     */
    public boolean mResetFlag = false;

    public PwdViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand pageBack = new BindingCommand<>(this::finish);
    /**
     * The clear commands only empty the observable fields.
     */
    public BindingCommand clearOldPwd = new BindingCommand<>(() -> mOldPsd.set(""));
    public BindingCommand clearNewPwd = new BindingCommand<>(() -> mNewPsd.set(""));
    public BindingCommand clearConfirmPwd = new BindingCommand<>(() -> mConfirmPsd.set(""));

    /**
     * The mode is read when the button is pressed, so setResetFlag must have run before then.
     */
    public BindingCommand modifyPsd = new BindingCommand<>(() -> {
        if (mResetFlag) {
            resetPwd();
        } else {
            initPwd();
        }
    });

    private void initPwd() {
        addSubscribe(UserDataSource.initPwd(mNewPsd.get(), mConfirmPsd.get()),
                new ApiDisposableObserver() {
                    @Override
                    protected void onResponse(BaseResponse response) {
                        if (response.isOk()) {
                            showToast(R.string.setting_pwd_success);
                            // Only the first-time path marks the cached user as having a password,
                            // so the next visit to this screen shows the old-password row and uses
                            // the reset request.
                            UserCache.getInstance().setHavePassword(1);
                            finish();
                        } else {
                            // Concatenating with an empty string gives the toast non-null text
                            // even when the message is null.
                            Toast.makeText(BIBFCloudApp.getApp(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void resetPwd() {
        // Sends the old, new and confirmation values in that order.
        addSubscribe(UserDataSource.resetPwd(mOldPsd.get(), mNewPsd.get(), mConfirmPsd.get()),
                new ApiDisposableObserver() {
                    @Override
                    protected void onResponse(BaseResponse response) {
                        if (response.isOk()) {
                            showToast(R.string.setting_pwd_success);
                            finish();
                        } else {
                            Toast.makeText(BIBFCloudApp.getApp(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void setResetFlag(boolean flag) {
        mResetFlag = flag;
    }
}
