/*
 * Holds the registration form as observable fields and runs the two network calls, sending the SMS
 * code and submitting the registration. After a successful SMS request it drives a once-per-second
 * countdown into the Subscriber the activity passes in, keeping the Subscription so onCleared can
 * cancel it. A successful registration opens LoginActivity and finishes. A failed one shows the
 * server message and posts the response to mRegisterEvent.
 */
package com.renrezo.bibf.view.login.register;

import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.bibf.view.login.LoginActivity;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class GeneralAudienceRegisterViewModel extends BaseViewModel {

    /**
     * The last zone picked in the country dialog, null until the first pick. It is passed back
     * into the dialog each time the dialog opens.
     */
    public CountryZone.Zone selectedZone = null;

    public ObservableField<String> mZone = new ObservableField<>();
    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mSmsCode = new ObservableField<>();
    public ObservableField<String> mCountryId = new ObservableField<>();
    public ObservableField<String> mCountryName = new ObservableField<>();
    public ObservableField<String> mProvince = new ObservableField<>();
    public ObservableField<String> mIndustry = new ObservableField<>();

    public MutableLiveData<BaseResponse> mRegisterEvent = new MutableLiveData<>();

    private Subscription mCountdown;

    public GeneralAudienceRegisterViewModel(@NonNull Application application) {
        super(application);
        // Default dialing code, so mZone is never empty unless a pick sets it so.
        mZone.set("86");
    }

    public void sendSmsCode(Subscriber<String> subscriber) {
        addSubscribe(UserDataSource.regSendSms(mZone.get(), mPhone.get(), "5"), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
                if (response.isOk()) {
                    // Emits ticks 0 to 58 and maps each to 60 minus the tick, so the button shows
                    // "60s", "59s" … "2s" and the stream then completes. observeOn puts the
                    // subscriber's view updates on the main thread.
                    Flowable.interval(0, 1, TimeUnit.SECONDS)
                            .take(59) // 59s倒计时过程
                            .map(aLong -> 60 - aLong) // 从60开始减
                            .map(aLong -> aLong + "s")
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(s -> mCountdown = s)
                            .subscribe(subscriber);

                    showToast(R.string.login_send_sms_success);
                } else {
                    showToast(R.string.login_send_sms_failed);
                    // Completing the subscriber directly makes the activity clear its countdown
                    // flag and restore the send button.
                    subscriber.onComplete();
                }
            }
        });
    }

    public BindingCommand generalAudienceRegister = new BindingCommand(() -> {
        showDialog(R.string.register_loading);
        String zone = mZone.get();
        String phone = mPhone.get();
        String smsCode = mSmsCode.get();
        // The zone, phone and code are read when the command runs. mProvince may be an empty
        // string when a country without a province was picked.
        addSubscribe(UserDataSource.generalAudienceRegister(mCountryId.get(), mProvince.get(), mIndustry.get(), zone, phone, smsCode), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse baseResponse) {
                dismissDialog();
                if (baseResponse.isOk()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 2);
                    startActivity(LoginActivity.class, bundle);
                    finish();
                }else {
                    Toast.makeText(BIBFCloudApp.getApp(), baseResponse.getMessage()+"", Toast.LENGTH_SHORT).show();
                    mRegisterEvent.postValue(baseResponse);
                }
            }
        });
    });

    /**
     * True only after a province was picked, since the country path clears mProvince to "".
     */
    public boolean isCNProvince() {
        String province = mProvince.get();
        return (province != null && !province.isEmpty());
    }

    @Override
    protected void onCleared() {
        // Stops the countdown so it no longer pushes ticks into the activity's subscriber once the
        // view model is gone.
        if (mCountdown != null) {
            mCountdown.cancel();
        }
        super.onCleared();
    }

}
