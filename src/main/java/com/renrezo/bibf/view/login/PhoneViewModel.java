/*
 * Holds the phone login form state as observable fields and runs the send-code and login requests
 * through UserDataSource, reporting results to PhoneFragment through mSendEvent and mLoginEvent.
 * The zone starts as "86", and both requests read the user type that the fragment sets.
 */
package com.renrezo.bibf.view.login;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class PhoneViewModel extends BaseViewModel {

  public ObservableField<String> mZone = new ObservableField<>();
  public ObservableField<String> mPhone = new ObservableField<>();
  public ObservableField<String> mSmsCode = new ObservableField<>();
  // 用户类型
  public ObservableField<String> mUserType = new ObservableField<>();

  /**
   * mLoginEvent carries the whole response so the fragment can test isOk, while mSendEvent carries
   * only whether the code was sent.
   */
  public MutableLiveData<BaseResponse> mLoginEvent = new MutableLiveData<>();
  public MutableLiveData<Boolean> mSendEvent = new MutableLiveData<>();

  public PhoneViewModel(@NonNull Application application) {
    super(application);
    mZone.set("86");
  }

  //清除输入框中的text
  public BindingCommand clearPhone = new BindingCommand(() -> {
    // Sets an empty string rather than null, so TextUtils.isEmpty checks still see no number.
    mPhone.set("");
  });

  /**
   * Posts true only for an OK response, which is what starts the fragment's countdown; false
   * leaves the send button as it was.
   */
  public void sendSmsCode() {
    addSubscribe(UserDataSource.sendSms(mZone.get(), mPhone.get(), mUserType.get()),
        new ApiDisposableObserver() {
          @Override
          protected void onResponse(BaseResponse response) {
            if(response.isOk()) {
              mSendEvent.postValue(true);
              showToast(R.string.login_send_sms_success);
            } else {
              mSendEvent.postValue(false);
              showToast(R.string.login_send_sms_failed);
            }
          }
        });
  }

  /**
   * User type "2" calls phoneLogin without a type, while any other value, null included, calls
   * phoneLoginV2 with it; both branches dismiss the loading dialog, post the response for the
   * fragment, finish on success and toast the server message on failure.
   */
  public BindingCommand phoneLogin = new BindingCommand(() -> {
    showDialog(R.string.login_loading);
    String zone = mZone.get();
    String phone = mPhone.get();
    String smsCode = mSmsCode.get();
    String userType = mUserType.get();
    if("2".equals(userType)) {
      addSubscribe(
          UserDataSource.phoneLogin(zone, phone, smsCode),
          new ApiDisposableObserver<UserData>() {
            @Override
            protected void onResponse(BaseResponse<UserData> response) {
              dismissDialog();
              mLoginEvent.postValue(response);
              if(response.isOk()) {
                //登录成功
                finish();
              } else {
                //登录失败
                Toast.makeText(BIBFCloudApp.getApp(), "" + response.getMessage(),
                    Toast.LENGTH_SHORT).show();
              }
            }

          });
    } else {
      addSubscribe(
          UserDataSource.phoneLoginV2(zone, phone, smsCode, userType),
          new ApiDisposableObserver<UserData>() {
            @Override
            protected void onResponse(BaseResponse<UserData> response) {
              dismissDialog();
              mLoginEvent.postValue(response);
              if(response.isOk()) {
                //登录成功
                finish();
              } else {
                //登录失败
                Toast.makeText(BIBFCloudApp.getApp(), "" + response.getMessage(),
                    Toast.LENGTH_SHORT).show();
              }
            }

          });
    }
  });
}
