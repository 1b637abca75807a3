/*
 * Registration screen for a professional audience member: it collects phone, SMS code,
 * organisation and personal names in two languages, email and a country or province, then submits
 * them through the ViewModel. Text watchers and the area picker call updateButtonState, which
 * enables the commit button only when all nine required ViewModel fields are non-empty. The click
 * handler opens the zone and area dialogs, starts the SMS send and countdown, flips the consent
 * toggle, and submits. isTimerProcess is shared between the phone watcher and the countdown
 * subscriber, and isSelect must be true before a commit click reaches the field check.
 */
package com.renrezo.bibf.view.login.register;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityProAudienceRegisterBinding;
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

public class ProAudienceRegisterActivity extends BaseActivity<ActivityProAudienceRegisterBinding, ProAudienceRegisterViewModel>
        implements View.OnClickListener {
    private static final String TAG = "ProAudienceRegisterActivity";
    private CountryAreaDialog mCountryAreaDialog;
    private CountryCodeDialog mCountryCodeDialog;
    /**
     * True from an SMS send until its countdown ends, so typing in the phone field does not
     * re-enable the send button early.
     */
    private boolean isTimerProcess = false;
    /**
     * Consent toggle state, flipped by tvSwitch; it starts false, so a commit click shows a tip
     * until the user turns it on.
     */
    private boolean isSelect;

    @Override
    public ProAudienceRegisterViewModel initViewModel() {
        return createViewModel(this, ProAudienceRegisterViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        int paddingLeft = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_12);
        // Top padding adds the status bar height to the normal padding, so the back icon sits
        // below the status bar.
        int paddingTop = BarUtils.getStatusBarHeight() + padding;
        mBinding.ivPageBack.setPadding(paddingLeft, paddingTop, padding, 0);
        // Shows the default zone label until a zone is picked; the ViewModel starts with its own
        // default zone, so sending an SMS needs no pick first.
        mBinding.tvCountryCode.setText(R.string.login_zh_zone);

        mBinding.ivPageBack.setOnClickListener(this);
        mBinding.tvCountryCode.setOnClickListener(this);
        mBinding.tvSendSmsCode.setOnClickListener(this);
        mBinding.tvSelectCountry.setOnClickListener(this);
        mBinding.btnCommitRegister.setOnClickListener(this);
        mBinding.tvSwitch.setOnClickListener(this);

        // 隐私协议
        SpannableStringBuilder text = new SpannableStringBuilder(mBinding.tvBIBFPrivacy.getText());
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span below.
        mBinding.tvBIBFPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // The span starts at a fixed character offset that depends on locale (46 in English, 12
        // otherwise) and runs to the end of the text, so a change to the privacy string's wording
        // needs matching offsets; an offset past the text length makes setSpan throw.
        text.setSpan(new TextClickableSpan(0, widget -> WebPageActivity.loadStaticPage(this, PageType.USER_PRIVACY)),
                LocaleHelper.isEn() ? 46 : 12, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tvBIBFPrivacy.setText(text);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // An empty phone disables both the send and commit buttons; a non-empty phone re-enables
        // send only when no countdown is running, then re-checks all fields for the commit button.
        ViewAdapter.addTextChangedListener(mBinding.editTextPhone, new BindingCommand<>(s -> {
            if (TextUtils.isEmpty(s)) {
                mBinding.tvSendSmsCode.setEnabled(false);
                mBinding.btnCommitRegister.setEnabled(false);
            } else {
                if (!isTimerProcess) {
                    mBinding.tvSendSmsCode.setEnabled(true);
                }
                updateButtonState();
            }
        }));

        // Each remaining watcher disables commit at once when its own field empties; otherwise
        // updateButtonState decides from the ViewModel fields, not from the text passed in.
        ViewAdapter.addTextChangedListener(mBinding.editTextVerifyCode, new BindingCommand<>(s -> {
            if (TextUtils.isEmpty(s)) {
                mBinding.btnCommitRegister.setEnabled(false);
            } else {
                updateButtonState();
            }
        }));

        ViewAdapter.addTextChangedListener(mBinding.editTextOrgNameEn, new BindingCommand<>(s -> {
            if (TextUtils.isEmpty(s)) {
                mBinding.btnCommitRegister.setEnabled(false);
            } else {
                updateButtonState();
            }
        }));

        ViewAdapter.addTextChangedListener(mBinding.editTextNameEn, new BindingCommand<>(s -> {
            if (TextUtils.isEmpty(s)) {
                mBinding.btnCommitRegister.setEnabled(false);
            } else {
                updateButtonState();
            }
        }));

        ViewAdapter.addTextChangedListener(mBinding.editTextOrgNameZh, new BindingCommand<>(s -> {
            if (TextUtils.isEmpty(s)) {
                mBinding.btnCommitRegister.setEnabled(false);
            } else {
                updateButtonState();
            }
        }));

        ViewAdapter.addTextChangedListener(mBinding.editTextNameZh, new BindingCommand<>(s -> {
            if (TextUtils.isEmpty(s)) {
                mBinding.btnCommitRegister.setEnabled(false);
            } else {
                updateButtonState();
            }
        }));

        ViewAdapter.addTextChangedListener(mBinding.editTextEmail, new BindingCommand<>(s -> {
            if (TextUtils.isEmpty(s)) {
                mBinding.btnCommitRegister.setEnabled(false);
            } else {
                updateButtonState();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivPageBack) {
            onBackPressed();
        } else if (v == mBinding.tvCountryCode) {
            // The dialog is built once and reused. A pick stores the bare zone in the ViewModel and
            // shows it with a "+" prefix, then moves focus to the phone field.
            if (mCountryCodeDialog == null) {
                LogUtils.dTag(TAG, "mCountryCodeDialog null >>> ");
                mCountryCodeDialog = new CountryCodeDialog(this);
                mCountryCodeDialog.setOnZonePickListener(zone -> {
                    mViewModel.mZone.set(zone.getZone());
                    mBinding.tvCountryCode.setText("+" + zone.getZone());
                    mCountryCodeDialog.dismiss();
                    mBinding.editTextPhone.requestFocus();
                    KeyboardUtils.showSoftInput(mBinding.editTextPhone); // 弹出键盘
                });
            }
            if (!mCountryCodeDialog.isShowing()) {
                // The keyboard is hidden first so it does not cover the dialog.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                mCountryCodeDialog.show();
            }
        } else if (v == mBinding.tvSendSmsCode) {
            if (TextUtils.isEmpty(mViewModel.mPhone.get())) {
                showToast(R.string.login_phone_format_error);
            } else {
                // Set before the request returns, so phone edits during the network call cannot
                // re-enable the send button.
                isTimerProcess = true;
                mViewModel.sendSmsCode(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Unbounded demand, so every countdown tick is delivered to onNext.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(String s) {
                        isTimerProcess = true;
                        // Each tick text, such as "60s", replaces the button label.
                        mBinding.tvSendSmsCode.setText(s);
                    }

                    @Override
                    public void onComplete() {
                        // Also reached when the send fails, because the ViewModel calls onComplete
                        // directly then, so the button turns into a resend button straight away.
                        isTimerProcess = false;
                        mBinding.tvSendSmsCode.setText(R.string.login_resend_sms);
                        mBinding.tvSendSmsCode.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        isTimerProcess = false;
                    }
                });
                // Disabled at once to block a second send while the request and countdown run.
                mBinding.tvSendSmsCode.setEnabled(false);
                mBinding.editTextPhone.clearFocus();
                mBinding.editTextVerifyCode.requestFocus();
            }
        } else if(v == mBinding.tvSelectCountry){
            showPickCountryDialog();
        } else if (v == mBinding.btnCommitRegister) {
            // Consent is checked before the fields, so without it the user gets the tip even if
            // every field is filled.
            if (!isSelect) {
                Toast.makeText(BIBFCloudApp.getApp(), getString(R.string.register_tips), Toast.LENGTH_SHORT).show();
                return;
            }

            // Same nine-field check as updateButtonState; if any field is empty the click does
            // nothing and shows no message.
            if(!TextUtils.isEmpty(mViewModel.mZone.get()) && !TextUtils.isEmpty(mViewModel.mPhone.get())
            && !TextUtils.isEmpty(mViewModel.mVerifyCode.get()) && !TextUtils.isEmpty(mViewModel.mOrgNameEn.get())
            && !TextUtils.isEmpty(mViewModel.mNameEn.get()) && !TextUtils.isEmpty(mViewModel.mOrgNameZh.get())
            && !TextUtils.isEmpty(mViewModel.mNameZh.get()) && !TextUtils.isEmpty(mViewModel.mCountryId.get())
            && !TextUtils.isEmpty(mViewModel.mEmail.get())) {
                mViewModel.proAudienceRegister.execute();
            }
        } else if (v == mBinding.tvSwitch) {
            // Only the flag and background change; the commit button's enabled state does not
            // depend on consent.
            if (isSelect) {
                isSelect = false;
                mBinding.tvSwitch.setBackgroundResource(R.drawable.unable);
            } else {
                isSelect = true;
                mBinding.tvSwitch.setBackgroundResource(R.drawable.enable);
            }
        }
    }

    /**
     * Creates the area dialog once, and its listener writes the pick into the ViewModel.
     * selectedZone, mCountryName, mCountryId and mProvince change together, so isCNProvince
     * reflects the latest pick.
     */
    private void showPickCountryDialog() {
        if (mCountryAreaDialog == null) {
            mCountryAreaDialog = CountryAreaDialog.newInstance(mViewModel.selectedZone, mViewModel.isCNProvince());
            mCountryAreaDialog.setOnZonePickListener((zone, id) -> {
                mViewModel.selectedZone = zone;
                mViewModel.mCountryName.set(zone.getName());
                // An id of "-1" means the picked zone is itself the country, so its id becomes
                // mCountryId and the province is cleared. Otherwise the zone's id is stored as the
                // province, and the passed id becomes the country, with the name shown through the
                // china_province format.
                if (TextUtils.equals(id, "-1")) {
                    mViewModel.mProvince.set("");
                    mViewModel.mCountryId.set(zone.getId() + "");
                    mBinding.tvSelectCountry.setText(zone.getName());
                } else {
                    mViewModel.mProvince.set("" + zone.getId());
                    mViewModel.mCountryId.set(id);
                    mBinding.tvSelectCountry.setText(getResources().getString(
                            R.string.china_province, zone.getName()));
                }
                mBinding.tvSelectCountry.setTextColor(getResources().getColor(R.color.color323233));
                // Needed here because mCountryId changes without any text watcher firing.
                updateButtonState();
            });
        }

        // The previous pick and province mode are pushed into the reused dialog before each show
        // so it opens on the last selection; the visibility check keeps it from being shown twice.
        if (!mCountryAreaDialog.isVisible()) {
            mCountryAreaDialog.mZone = mViewModel.selectedZone;
            mCountryAreaDialog.isCNProvince = mViewModel.isCNProvince();
            mCountryAreaDialog.show(getSupportFragmentManager(), "CountryArea");
        }
    }

    /**
     * Enables commit only when all nine required ViewModel fields are non-empty; mCountryName and
     * mProvince are not part of the check.
     */
    private void updateButtonState() {
        if (!TextUtils.isEmpty(mViewModel.mZone.get()) && !TextUtils.isEmpty(mViewModel.mPhone.get())
                && !TextUtils.isEmpty(mViewModel.mVerifyCode.get()) && !TextUtils.isEmpty(mViewModel.mOrgNameEn.get())
                && !TextUtils.isEmpty(mViewModel.mNameEn.get()) && !TextUtils.isEmpty(mViewModel.mOrgNameZh.get())
                && !TextUtils.isEmpty(mViewModel.mNameZh.get()) && !TextUtils.isEmpty(mViewModel.mCountryId.get())
                && !TextUtils.isEmpty(mViewModel.mEmail.get())) {
            mBinding.btnCommitRegister.setEnabled(true);
        } else {
            mBinding.btnCommitRegister.setEnabled(false);
        }
    }


    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_pro_audience_register;
    }
}
