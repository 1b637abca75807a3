/*
 * Form state for the professional audience registration screen, held as bindable fields that the
 * activity reads and the registration request sends. sendSmsCode asks the server for a code and,
 * on success, drives a once-per-second countdown into the caller's subscriber. The
 * proAudienceRegister command submits every field and either opens login or reports the server's
 * message. The countdown subscription is kept so it can be cancelled when the ViewModel is
 * cleared.
 */
package com.renrezo.bibf.view.login.register;

import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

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
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ProAudienceRegisterViewModel extends BaseViewModel {

    /**
     * Last zone picked in the area dialog, null until the first pick; it is passed back into the
     * dialog so it reopens on that choice.
     */
    public CountryZone.Zone selectedZone = null;

    public ObservableField<String> mZone = new ObservableField<>();
    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mVerifyCode = new ObservableField<>();
    public ObservableField<String> mOrgNameEn = new ObservableField<>();
    public ObservableField<String> mNameEn = new ObservableField<>();
    public ObservableField<String> mOrgNameZh = new ObservableField<>();
    public ObservableField<String> mNameZh = new ObservableField<>();
    public ObservableField<String> mCountryName = new ObservableField<>();
    public ObservableField<String> mCountryId = new ObservableField<>();
    public ObservableField<String> mProvince = new ObservableField<>();
    public ObservableField<String> mEmail = new ObservableField<>();

    /**
     * Posted only when registration fails, carrying the server response.
     */
    public MutableLiveData<BaseResponse> mRegisterEvent = new MutableLiveData<>();

    /**
     * Captured in doOnSubscribe so onCleared can stop the countdown.
     */
    private Subscription mCountdown;

    /**
     * 专业观众注册
     */
    public BindingCommand proAudienceRegister = new BindingCommand<>(() -> {
        showDialog(R.string.register_loading);
        // mProvince is sent as an empty string when the picked zone was a country rather than a
        // province.
        addSubscribe(UserDataSource.proAudienceRegister(mZone.get(), mPhone.get(), mVerifyCode.get(),
                mOrgNameEn.get(), mNameEn.get(), mOrgNameZh.get(), mNameZh.get(), mCountryId.get(),
                mProvince.get(), mEmail.get()), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
                dismissDialog();
                // On success the login screen opens with loginType 1 and this screen finishes. On
                // failure the message is toasted, and the response is posted to mRegisterEvent.
                if (response.isOk()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 1);
                    startActivity(LoginActivity.class, bundle);
                    finish();
                } else {
                    Toast.makeText(BIBFCloudApp.getApp(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                    mRegisterEvent.postValue(response);
                }
            }
        });
    });

    public ProAudienceRegisterViewModel(Application application) {
        super(application);
        // Stored without "+", as zones picked in the activity are.
        mZone.set("86");
    }

    /**
     * 获取验证码
     */
    public void sendSmsCode(Subscriber<String> subscriber) {
        addSubscribe(UserDataSource.regSendSms(mZone.get(), mPhone.get(), "3"), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
                if (response.isOk()) {
                    // interval emits 0, 1, 2, …, one per second, starting at once; take(59) keeps
                    // 0..58, and 60 - n maps them to 60..2. The button therefore reads "60s" down
                    // to "2s", then onComplete fires about 58 seconds after the first tick.
                    Flowable.interval(0, 1, TimeUnit.SECONDS)
                            .take(59) //倒计时总数
                            .map(new Function<Long, Long>() {
                                @Override
                                public Long apply(Long aLong) throws Exception {
                                    return 60 - aLong;
                                }
                            })
                            .map((Function<Long, String>) aLong -> String.valueOf(aLong) + "s")
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(s -> mCountdown = s)
                            .subscribe(subscriber);
                    showToast(R.string.login_send_sms_success);
                } else {
                    showToast(R.string.login_send_sms_failed);
                    // On failure no countdown stream is created; onComplete is called directly so
                    // the caller resets its state, without onSubscribe ever being called.
                    subscriber.onComplete();
                }
            }
        });
    }

    /**
     * True only when a province is stored, which happens when the last area pick was not the "-1"
     * country case.
     */
    public boolean isCNProvince() {
        String province = mProvince.get();
        return province != null && !province.isEmpty();
    }

    @Override
    protected void onCleared() {
        // Cancelling stops ticks from reaching a subscriber that updates the finished activity's
        // views.
        if (mCountdown != null) {
            mCountdown.cancel();
        }
        super.onCleared();
    }
}
