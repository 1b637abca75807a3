/*
 * Holds the account login form state as observable fields and runs the login request. accountLogin
 * shows a loading dialog and sends mAccount and mPwd with two fixed flag strings through
 * UserDataSource. Once the response arrives, it dismisses the dialog, posts the whole response to
 * mLoginEvent for the fragment, and then either finishes or toasts the server message.
 */
package com.renrezo.bibf.view.login;

import android.app.Application;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.renrezo.core.user.UserData;

public class AccountViewModel extends BaseViewModel {

    public ObservableField<String> mAccount = new ObservableField<>();
    public ObservableField<String> mPwd = new ObservableField<>();
    public MutableLiveData<BaseResponse> mLoginEvent = new MutableLiveData<>();

    /**
     * Setting an empty string rather than null clears the account field.
     */
    public BindingCommand clearAccount = new BindingCommand<>(() -> mAccount.set(""));
    public BindingCommand accountLogin = new BindingCommand<>(() -> {
        showDialog(R.string.login_loading);
        // Both fields start out null and are passed on unchanged. Only the fragment's button
        // enabling keeps empty values from reaching this call.
        addSubscribe(UserDataSource.accountLogin(mAccount.get(), mPwd.get(), "1", "true"), new ApiDisposableObserver<UserData>() {
            @Override
            protected void onResponse(BaseResponse<UserData> userDataBaseResponse) {
                dismissDialog();
                // postValue hands the response to observers on the main thread. It is posted
                // before finish, so the fragment can still send its broadcast on success.
                mLoginEvent.postValue(userDataBaseResponse);
                if (userDataBaseResponse.isOk()) {
                    finish();
                }else{
                    // The toast uses the application context, so it does not depend on a live
                    // activity.
                    Toast.makeText(BIBFCloudApp.getApp(),""+userDataBaseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    });

    public AccountViewModel(Application application) {
        super(application);
    }
}
