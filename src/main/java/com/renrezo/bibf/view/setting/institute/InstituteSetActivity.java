/*
 * Collects an institution application and keeps the submit button and the e-mail error in step
 * with what has been entered. Every watched field, each picker choice and the view model's
 * mInstituteEvent all end in updateState, which reads the required values back from the view
 * model. Telephone text goes through splitTelephone first, because updateState checks mTelPhone
 * and the split depends on mIsCN. mIsCN changes only when a dial code is picked. Observers are
 * registered before checkUserApplyStatus runs, so its response can refresh the form.
 */
package com.renrezo.bibf.view.setting.institute;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityInstituteSetBinding;
import com.renrezo.bibf.view.dialog.country.CountryCodeDialog;
import com.renrezo.bibf.view.dialog.zone.GlobalZoneDialog;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.binding.viewadapter.edittext.ViewAdapter;
import com.utils.KeyboardUtils;

/**
 * Application form for becoming an institution member. It reloads an earlier application, offers
 * a country/province picker and a dial-code picker, counts the name and contact lengths, and
 * enables submit once the English name, country, phone, English contact and a valid e-mail are
 * given. A China (+86) phone is typed as "area code-number".
 */
public class InstituteSetActivity extends BaseActivity<ActivityInstituteSetBinding, InstituteViewModel>
        implements View.OnClickListener {

    /**
     * Dial code without the plus sign. It is compared with the picked code and used as the
     * default.
     */
    private static final String CHINA_ZONE = "86";

    /**
     * Both pickers are made on their first tap and then reused, so each pick listener is set only
     * once.
     */
    private GlobalZoneDialog mZoneDialog;
    private CountryCodeDialog mCountryCodeDialog;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_institute_set;
    }

    @Override
    public InstituteViewModel initViewModel() {
        return createViewModel(this, InstituteViewModel.class);
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mViewModel);
        mBinding.tvCountryName.setOnClickListener(this);
        mBinding.phoneZone.setOnClickListener(this);
        // China is the default dial code until an earlier application says otherwise.
        mViewModel.mPhoneZone.setValue("+" + CHINA_ZONE);
        // Matches the +86 default, so a dash in the telephone is read as the area-code separator
        // from the start.
        mViewModel.mIsCN = true;
        // Stays disabled until updateState finds every required value.
        mBinding.btnNext.setEnabled(false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each call sets a length cap and the label that shows "typed/max", for example 12 of 200
        // for the English name.
        watch(mBinding.editTextEnName, 200, mViewModel.mNameEnLen);
        watch(mBinding.editTextCnName, 100, mViewModel.mNameCnLen);
        watch(mBinding.editTextEnContact, 40, mViewModel.mContactEnLen);
        watch(mBinding.editTextCnContact, 20, mViewModel.mContactCnLen);
        // The e-mail field gets no cap and no label (0 and null). It only triggers updateState.
        watch(mBinding.editTextEmail, 0, null);
        // The split must come before updateState, because the button check reads mTelPhone.
        ViewAdapter.addTextChangedListener(mBinding.editTextTel, new BindingCommand<String>(text -> {
            splitTelephone(text);
            updateState();
        }));
        // Registered before the status request below, so that request's answer re-checks the
        // button.
        mViewModel.mInstituteEvent.observe(this, response -> updateState());
        mViewModel.checkUserApplyStatus();
    }

    /** Limits the field to maxLength characters (0: no limit) and keeps its length label current. */
    private void watch(EditText editText, int maxLength, ObservableField<String> lengthLabel) {
        // A maxLength of 0 skips the filter. Only the e-mail field passes 0.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        String format = getString(R.string.institute_name_length_regex);
        ViewAdapter.addTextChangedListener(editText, new BindingCommand<String>(text -> {
            if (lengthLabel != null) {
                // Null text counts as 0 characters.
                lengthLabel.set(String.format(format, text == null ? 0 : text.length(), maxLength));
            }
            updateState();
        }));
    }

    /** "10-12345678" under +86 gives area code 10 and number 12345678; otherwise all is the number. */
    private void splitTelephone(String text) {
        int dash = text == null ? -1 : text.indexOf('-');
        // Only the first dash splits the text. Under +86, "10-1234-5678" gives area 10 and number
        // "1234-5678". Under any other code, "10-123" stays the whole number and the area code is
        // cleared.
        if (mViewModel.mIsCN && dash >= 0) {
            mViewModel.mPhoneZoneCn.set(text.substring(0, dash));
            mViewModel.mTelPhone.set(text.substring(dash + 1));
        } else {
            mViewModel.mPhoneZoneCn.set("");
            mViewModel.mTelPhone.set(text);
        }
    }

    private void updateState() {
        String email = mViewModel.mEmail.get();
        boolean emailValid = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        // A blank e-mail shows no error. The error appears only for non-empty text that fails the
        // pattern.
        mBinding.emailError.setVisibility(TextUtils.isEmpty(email) || emailValid ? View.GONE : View.VISIBLE);
        // The Chinese name, Chinese contact and province are not required.
        mBinding.btnNext.setEnabled(!TextUtils.isEmpty(mViewModel.mNameEn.get())
                && !TextUtils.isEmpty(mViewModel.mCountryId.get())
                && !TextUtils.isEmpty(mViewModel.mTelPhone.get())
                && !TextUtils.isEmpty(mViewModel.mContactEn.get())
                && emailValid);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before a picker opens over the form.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        if (v == mBinding.tvCountryName) {
            if (mZoneDialog == null) {
                mZoneDialog = GlobalZoneDialog.newInstance();
                // "-1" comes from the outside tab: the zone is a country. Otherwise it is a
                // province of China and the id is China's.
                mZoneDialog.setOnZonePickListener((zone, countryId) -> {
                    if (TextUtils.equals(countryId, "-1")) {
                        // The numeric zone id is stored as a string, with the province cleared.
                        // The else branch keeps China's id and stores the province id instead.
                        mViewModel.mCountryId.set("" + zone.getId());
                        mViewModel.mProvinceId.set("");
                        mViewModel.mCountryName.set(zone.getName());
                    } else {
                        mViewModel.mCountryId.set(countryId);
                        mViewModel.mProvinceId.set("" + zone.getId());
                        mViewModel.mCountryName.set(getString(R.string.china_province, zone.getName()));
                    }
                    updateState();
                });
            }
            // Prevents showing a fragment that is already added when the row is tapped again.
            if (!mZoneDialog.isAdded()) {
                mZoneDialog.show(getSupportFragmentManager(), "GlobalZone");
            }
        } else if (v == mBinding.phoneZone) {
            if (mCountryCodeDialog == null) {
                mCountryCodeDialog = new CountryCodeDialog(this);
                mCountryCodeDialog.setOnZonePickListener(zone -> {
                    // mIsCN is recomputed from the picked code, and the text already typed is
                    // split again under the new rule. Switching from +86 to another code turns
                    // "10-123" into a plain number.
                    mViewModel.mIsCN = CHINA_ZONE.equals(zone.getZone());
                    mViewModel.mPhoneZone.setValue("+" + zone.getZone());
                    splitTelephone(mViewModel.mTelPhoneText.get());
                    updateState();
                    mCountryCodeDialog.dismiss();
                });
            }
            if (!mCountryCodeDialog.isShowing()) {
                mCountryCodeDialog.show();
            }
        }
    }
}
