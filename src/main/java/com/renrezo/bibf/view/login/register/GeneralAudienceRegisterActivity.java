/*
 * Drives a registration screen where the user picks a dialing code, enters a phone number,
 * requests and types an SMS code, picks an industry and a country or province, turns on the
 * tvSwitch toggle and submits. onClick dispatches each tappable view to its picker or action. Two
 * text watchers and updateButtonState keep the send and commit buttons in step with the input.
 * Every choice is stored in the view model's observable fields, which the view model reads when
 * sending the SMS and when registering. Countdown ticks come back through a Subscriber handed to
 * the view model and are written onto the send button.
 */
package com.renrezo.bibf.view.login.register;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityGeneralAudienceRegisterBinding;
import com.renrezo.bibf.view.dialog.IndustryLabelDialog;
import com.renrezo.bibf.view.dialog.IndustrySelectDialog;
import com.renrezo.bibf.view.dialog.area.CountryAreaDialog;
import com.renrezo.bibf.view.dialog.country.CountryCodeDialog;
import com.renrezo.bibf.view.webpage.PageType;
import com.renrezo.bibf.view.webpage.WebPageActivity;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.binding.viewadapter.edittext.ViewAdapter;
import com.renrezo.core.componets.LocaleHelper;
import com.tencent.tim.utils.TextClickableSpan;
import com.utils.BarUtils;
import com.utils.KeyboardUtils;
import com.utils.LogUtils;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class GeneralAudienceRegisterActivity extends BaseActivity<ActivityGeneralAudienceRegisterBinding,
        GeneralAudienceRegisterViewModel> implements View.OnClickListener {

    private static final String TAG = "GeneralAudienceRegisterActivity";
    /**
     * True from an SMS send until its countdown ends, so editing the phone number does not
     * re-enable the send button early.
     */
    private boolean isTimerProcess = false;
    private CountryCodeDialog mCountryCodeDialog;
    private CountryAreaDialog mCountryAreaDialog;
    private OptionsPickerView pvCustomOptions;
    private IndustrySelectDialog mIndustrySelectDialog;
    private IndustryLabelDialog industryLabelDialog;

     /**
      * Whether the tvSwitch toggle is on. It starts false and is flipped only in onClick, and
      * while it is false a commit click is refused with a toast before any field is checked.
      */
     private boolean isSelect;

    @Override
    public GeneralAudienceRegisterViewModel initViewModel() {
        return createViewModel(this, GeneralAudienceRegisterViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        // Pads the back button so it sits below the status bar: the top padding is the status bar
        // height plus 12dp, and the left and right padding are 16dp and 12dp.
        int dimen16 = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        int dimen12 = getResources().getDimensionPixelOffset(R.dimen.dp_12);
        mBinding.ivPageBack.setPadding(
                dimen16,
                BarUtils.getStatusBarHeight() + dimen12,
                dimen12,
                0);

        // Shown before any code is picked; the view model's mZone already defaults to "86" from
        // its constructor, so the send button works without opening the picker.
        mBinding.tvCountryCode.setText(getResources().getString(R.string.login_zh_zone));
        mBinding.layoutEditTextVerifyCode.setHintTextAppearance(R.style.hintAppearance);

        mBinding.ivPageBack.setOnClickListener(this);
        mBinding.tvCountryCode.setOnClickListener(this);
        mBinding.tvSendSmsCode.setOnClickListener(this);
        mBinding.tvIndustryLabel.setOnClickListener(this);
        mBinding.tvSelectCountry.setOnClickListener(this);
        mBinding.btnCommitRegister.setOnClickListener(this);
        mBinding.tvSwitch.setOnClickListener(this);


        //BIBF privacy protection
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mBinding.tvBIBFPrivacy.getText());
        // Without LinkMovementMethod, taps on the TextView would not reach the clickable span
        // attached below.
        mBinding.tvBIBFPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        TextClickableSpan bibfPrivacyClick = new TextClickableSpan(0, id -> WebPageActivity.loadStaticPage(this, PageType.USER_PRIVACY));
        // The clickable range starts at a fixed character offset chosen by locale (46 in English,
        // 12 otherwise) and runs to the end of the text. If the string resource changes, the
        // offset must be changed with it, and setSpan throws if the text is shorter than the
        // offset.
        stringBuilder.setSpan(bibfPrivacyClick, LocaleHelper.isEn() ? 46 : 12, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tvBIBFPrivacy.setText(stringBuilder);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听手机输入框
        ViewAdapter.addTextChangedListener(mBinding.editTextPhone, new BindingCommand<String>(text -> {
            if (TextUtils.isEmpty(text)) {
                mBinding.tvSendSmsCode.setEnabled(false);
                mBinding.btnCommitRegister.setEnabled(false);
            } else {
                if (!isTimerProcess) {
                    mBinding.tvSendSmsCode.setEnabled(true);
                }

                updateButtonState();

            }
        }));
        //监听验证码
        ViewAdapter.addTextChangedListener(mBinding.editTextVerifyCode, new BindingCommand<String>(text -> {
            if (TextUtils.isEmpty(text)) {
                mBinding.btnCommitRegister.setEnabled(false);
            } else {
                updateButtonState();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivPageBack) {//上一页
            onBackPressed();
        } else if (v == mBinding.tvCountryCode) {//手机区号
            if (mCountryCodeDialog == null) {
                LogUtils.dTag(TAG, "mCountryCodeDialog null >>> ");
                mCountryCodeDialog = new CountryCodeDialog(this);
                // Runs once per pick. It stores the bare code in mZone and shows it with a leading
                // "+". It then closes the dialog, returns focus and the keyboard to the phone
                // field, and rechecks the commit button.
                mCountryCodeDialog.setOnZonePickListener(zone -> {
                    mViewModel.mZone.set(zone.getZone());
                    mBinding.tvCountryCode.setText("+" + zone.getZone());
                    mCountryCodeDialog.dismiss();
                    mBinding.editTextPhone.requestFocus();
                    KeyboardUtils.showSoftInput(mBinding.editTextPhone);
                    updateButtonState();
                });
            }
            if (!mCountryCodeDialog.isShowing()) {
                // The keyboard is hidden first so it does not cover the dialog.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                mCountryCodeDialog.show();
            }
        } else if (v == mBinding.tvSendSmsCode) {//发送验证码
            // Only emptiness is checked here; the format error toast is shown for an empty number
            // alone.
            if (TextUtils.isEmpty(mViewModel.mPhone.get())) {
                showToast(R.string.login_phone_format_error);
            } else {
                // Set before the request starts so that phone edits during the network call cannot
                // re-enable the send button.
                isTimerProcess = true;
                mViewModel.sendSmsCode(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Flowable.interval fails with a backpressure error if ticks outrun
                        // demand, so unbounded demand is requested up front.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(String time) {
                        isTimerProcess = true;
                        mBinding.tvSendSmsCode.setText(time);
                    }

                    @Override
                    public void onError(Throwable ignored) {
                    }

                    @Override
                    public void onComplete() {
                        // Also reached without any ticks when the view model reports a failed
                        // send, which restores the button at once.
                        isTimerProcess = false;
                        mBinding.tvSendSmsCode.setText(R.string.login_resend_sms);
                        mBinding.tvSendSmsCode.setEnabled(true);
                    }
                });
                // Disabled immediately after the call; only onComplete turns it back on.
                mBinding.tvSendSmsCode.setEnabled(false);
                mBinding.editTextPhone.clearFocus();
                mBinding.editTextVerifyCode.requestFocus();
            }
        } else if (v == mBinding.tvIndustryLabel) {//选择行业
            // A new dialog and listener are built on every click, so each selection updates the
            // fields used by this listener.
            mIndustrySelectDialog = new IndustrySelectDialog(this);
            mIndustrySelectDialog.setOnSelectListener(new IndustryLabelDialog.OnSelectListener() {
                @Override
                public void onOptionsSelect(int position, String tx) {
                    // The industry is stored as the picked index, not the label: position 3
                    // becomes "3", and the label text goes only to the TextView.
                    mViewModel.mIndustry.set(String.valueOf(position));
                    mIndustrySelectDialog.dismiss();
                    mBinding.tvIndustryLabel.setText(tx);
                    mBinding.tvIndustryLabel.setTextColor(getResources().getColor(R.color.color323233));

                    updateButtonState();
                }

                @Override
                public void onCancel() {
                    mIndustrySelectDialog.dismiss();
                }
            });

            if (!mIndustrySelectDialog.isShowing()) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
            }
        } else if (v == mBinding.tvSelectCountry) {//选择国家
            showPickCountryDialog();
        } else if (v == mBinding.btnCommitRegister) {//提交按钮

            // 判断注册框是否选中
            if (!isSelect){
                Toast.makeText(BIBFCloudApp.getApp(), getString(R.string.register_tips), Toast.LENGTH_SHORT).show();
                return;
            }

            // This is the same five-field rule as updateButtonState. If any field is empty, the
            // click does nothing and shows no message.
            if (!TextUtils.isEmpty(mViewModel.mZone.get()) && !TextUtils.isEmpty(mViewModel.mPhone.get()) &&
                    !TextUtils.isEmpty(mViewModel.mSmsCode.get()) && !TextUtils.isEmpty(mViewModel.mCountryId.get())
                    && !TextUtils.isEmpty(mViewModel.mIndustry.get())) {

                mViewModel.generalAudienceRegister.execute();
            }
        } else if (v == mBinding.tvSwitch) {
            // Each tap flips isSelect and swaps the background to match, so the drawable always
            // shows the current state.
            if (isSelect){
                isSelect = false;
                mBinding.tvSwitch.setBackgroundResource(R.drawable.unable);
            }else {
                isSelect = true;
                mBinding.tvSwitch.setBackgroundResource(R.drawable.enable);
            }
        }
    }

    /**
     * The dialog and its listener are created on first use and then reused. Before each show, the
     * dialog is refreshed with the view model's last choice so that reopening it reflects the
     * current selection.
     */
    private void showPickCountryDialog() {
        if (mCountryAreaDialog == null) {
            mCountryAreaDialog = CountryAreaDialog.newInstance(mViewModel.selectedZone, mViewModel.isCNProvince());
            mCountryAreaDialog.setOnZonePickListener((zone1, province) -> {
                mViewModel.selectedZone = zone1;
                mViewModel.mCountryName.set(zone1.getName());
                // On the "-1" path, the picked zone is a country: mProvince is cleared and its id
                // becomes mCountryId.
                if (TextUtils.equals(province , "-1")){// 排除所选国家是中国的情况
                    mViewModel.mProvince.set("");
                    mViewModel.mCountryId.set(zone1.getId() + "");
                    mBinding.tvSelectCountry.setText(zone1.getName());
                }else {
                    mViewModel.mProvince.set(zone1.getId() + "");
                    mViewModel.mCountryId.set(province);
                    mBinding.tvSelectCountry.setText(getResources().getString(R.string.china_province, zone1.getName()));
                }
                mBinding.tvSelectCountry.setTextColor(getResources().getColor(R.color.color323233));
                updateButtonState();
            });
        }
        if (!mCountryAreaDialog.isVisible()) {
            mCountryAreaDialog.mZone = mViewModel.selectedZone;
            mCountryAreaDialog.isCNProvince = mViewModel.isCNProvince();
            mCountryAreaDialog.show(getSupportFragmentManager(), "CountryArea");
        }
    }

    /**
     * Commit is enabled only when zone, phone, SMS code, country id and industry are all
     * non-empty. mProvince is not required, so a country without a province passes.
     */
    private void updateButtonState() {
        if (!TextUtils.isEmpty(mViewModel.mZone.get()) && !TextUtils.isEmpty(mViewModel.mPhone.get()) &&
                !TextUtils.isEmpty(mViewModel.mSmsCode.get()) && !TextUtils.isEmpty(mViewModel.mCountryId.get())
        && !TextUtils.isEmpty(mViewModel.mIndustry.get())) {
            mBinding.btnCommitRegister.setEnabled(true);
        } else {
            mBinding.btnCommitRegister.setEnabled(false);
        }
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_general_audience_register;
    }
}
