/*
 * Holds the institute application form as observable fields, loads an earlier application into
 * them and sends the form to the server. checkUserApplyStatus either marks the form ready for a
 * fresh submit, or fetches the stored institute, saves its id and fills the fields. submit reads
 * the fields back, upper-cases the English text, strips the phone zone's "+" and sends everything
 * with that id. A successful submit, like skip, ends in checkUserFirstLogin, which may open
 * interest setup before closing the page.
 */
package com.renrezo.bibf.view.setting.institute;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Institute;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.bibf.view.setting.interest.InterestSetActivity;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;

/**
 * Description: 认证成为研究所用户页面ViewModel
 */
public class InstituteViewModel extends BaseViewModel {

    /**
     * 电话区号是否为中国
     */
    public boolean mIsCN = false;

    /**
     * Each name and contact field has a ...Len companion holding text set once in the constructor.
     */
    public ObservableField<String> mNameEn = new ObservableField<>();
    public ObservableField<String> mNameEnLen = new ObservableField<>();
    public ObservableField<String> mNameCn = new ObservableField<>();
    public ObservableField<String> mNameCnLen = new ObservableField<>();
    public ObservableField<String> mCountryId = new ObservableField<>();
    public ObservableField<String> mProvinceId = new ObservableField<>();
    /**
     * Held with a leading "+", for example "+86", and kept as LiveData unlike its neighbours.
     * submit drops the "+" again before sending.
     */
    public MutableLiveData<String> mPhoneZone = new MutableLiveData<>();
    public ObservableField<String> mPhoneZoneCn = new ObservableField<>();
    public ObservableField<String> mCountryName = new ObservableField<>();
    public ObservableField<String> mTelPhone = new ObservableField<>();
    public ObservableField<String> mTelPhoneText = new ObservableField<>();
    public ObservableField<String> mContactEn = new ObservableField<>();
    public ObservableField<String> mContactEnLen = new ObservableField<>();
    public ObservableField<String> mContactCn = new ObservableField<>();
    public ObservableField<String> mContactCnLen = new ObservableField<>();
    public ObservableField<String> mEmail = new ObservableField<>();
    /**
     * Posted once a stored institute has loaded and the form fields have been filled from it.
     */
    public MutableLiveData<BaseResponse<Institute>> mInstituteEvent = new MutableLiveData<>();

    /**
     * Set to true when there is no earlier application or the load fails. Nothing shown here
     * resets it to false.
     */
    public boolean mIsSubmitActive = false;
    /**
     * Id of the stored application. It stays empty until checkUserApplyStatus loads one, so a
     * submit before that sends an empty id.
     */
    private String mID = "";

    public InstituteViewModel(@NonNull Application application) {
        super(application);
        // Each length field gets this resource format filled with 0 and a per-field number: 200
        // and 100 for the English and Chinese names, and 40 and 20 for the English and Chinese
        // contacts.
        String format = getApplication().getResources().getString(R.string.institute_name_length_regex);
        mNameEnLen.set(String.format(format, 0, 200));
        mNameCnLen.set(String.format(format, 0, 100));
        mContactEnLen.set(String.format(format, 0, 40));
        mContactCnLen.set(String.format(format, 0, 20));
    }

    /**
     * Leaves the form without sending it and without the submit toast.
     */
    public BindingCommand skip = new BindingCommand<>(() -> checkUserFirstLogin(false));

    public BindingCommand submit = new BindingCommand<>(() -> {
        String nameEn = mNameEn.get();
        if (!TextUtils.isEmpty(nameEn)) {
            // The English name and contact are sent upper-cased, so "abc Lab" becomes "ABC LAB";
            // the Chinese fields are sent unchanged.
            nameEn = nameEn.toUpperCase();
        }
        String nameCn = mNameCn.get();
        String countryId = mCountryId.get();
        String provinceId = mProvinceId.get();
        String phoneZone = mPhoneZone.getValue();
        // Strips one leading "+", so "+86" is sent as "86", matching the bare zone that
        // checkUserApplyStatus receives before adding the "+".
        if (!TextUtils.isEmpty(phoneZone) && phoneZone.startsWith("+")) {
            phoneZone = phoneZone.substring(1);
        }
        String phoneZoneCn = mPhoneZoneCn.get();
        String telPhone = mTelPhone.get();
        String contactEn = mContactEn.get();
        if (!TextUtils.isEmpty(contactEn)) {
            contactEn = contactEn.toUpperCase();
        }
        String contactCn = mContactCn.get();
        String email = mEmail.get();
        setInstituteInfo(nameEn, nameCn, countryId, provinceId, phoneZone, phoneZoneCn, telPhone, contactEn, contactCn, email);
    });

    private void setInstituteInfo(String nameEn, String nameCn, String countryId, String provinceId,
                                  String phoneZone, String phoneZoneCn, String telPhone, String contactEn,
                                  String contactCn, String email) {
        // The loading dialog is dismissed in onResponse on both success and server rejection.
        showDialog(R.string.message_loading);
        addSubscribe(HttpDataSource.setInstitute(mID, nameEn, nameCn, countryId, provinceId,
                phoneZone, phoneZoneCn, telPhone, contactEn, contactCn, email), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse baseResponse) {
                dismissDialog();
                if (baseResponse.isOk()) {
                    UserCache.getInstance().setAuditStatus(0);
                    checkUserFirstLogin(true);
                } else {
                    // A rejected submit keeps the page open and shows the server's message as a
                    // toast on the application context.
                    Toast.makeText(BIBFCloudApp.getApp(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A user whose haveFirstLogin is 0 is sent to InterestSetActivity first. The toast appears
     * only when show is true, and this page finishes in every case, including when no user is
     * cached.
     */
    private void checkUserFirstLogin(boolean show) {
        UserData userData = UserCache.getInstance().getUser();
        //兴趣选择未完成
        if (userData != null
                && userData.getHaveFirstLogin() == 0) {
            startActivity(InterestSetActivity.class);
        }
        if (show) {
            showToast(R.string.institute_submit_tips);
        }
        finish();
    }

    /**
     * 从远端获取是否提交过审核申请，若提交过，保存ID，并设置UI信息
     */
    public void checkUserApplyStatus() {
        UserData userData = UserCache.getInstance().getUser();
        // No cached user, or status -1, needs no request: the form stays empty and submit is
        // marked active.
        if (userData == null || userData.getApplyStatus() == -1) {
            mIsSubmitActive = true;
        } else {
            addSubscribe(HttpDataSource.getInstitute(), new ApiDisposableObserver<Institute>() {
                @Override
                protected void onResponse(BaseResponse<Institute> baseResponse) {
                    Institute institute = baseResponse.getData();
                    if (baseResponse.isOk() && institute != null) {
                        mID = institute.getId();
                        mNameEn.set(institute.getNameEn());
                        mNameCn.set(institute.getNameCn());
                        mCountryId.set("" + institute.getCountryId());
                        mCountryName.set(institute.getCountryName());
                        mProvinceId.set("" + institute.getProvinceId());
                        String phoneZone1 = institute.getPhoneZone();
                        mPhoneZone.setValue("+" + phoneZone1);
                        String phoneZoneCn1 = institute.getPhoneZoneCn();
                        // Drops one leading "0" from the area code, so "010" becomes "10" before
                        // it is stored and used in the display text.
                        if (!TextUtils.isEmpty(phoneZoneCn1) && phoneZoneCn1.startsWith("0")) {
                            phoneZoneCn1 = phoneZoneCn1.substring(1);
                        }
                        mPhoneZoneCn.set(phoneZoneCn1);
                        String telphone1 = institute.getTelphone();
                        mTelPhone.set(telphone1);
                        // Only the zone "86" counts as China and shows area code and number,
                        // e.g. "10-12345678"; other zones show the number alone.
                        if (!TextUtils.isEmpty(phoneZone1) && phoneZone1.equals("86")) {
                            mTelPhoneText.set(phoneZoneCn1 + "-" + telphone1);
                            mIsCN = true;
                        } else {
                            mTelPhoneText.set(telphone1);
                            mIsCN = false;
                        }
                        mContactEn.set(institute.getContactsEn());
                        mContactCn.set(institute.getContactsCn());
                        mEmail.set(institute.getEmail());
                        // Posted last, so observers see the fields already filled.
                        mInstituteEvent.postValue(baseResponse);
                    } else {
                        // A server rejection or missing data leaves the fields untouched and marks
                        // submit active.
                        mIsSubmitActive = true;
                    }
                }
            });
        }
    }
}
