/*
 * Screen where the user either sets a first login password or changes an existing one. initView
 * reads the cached user to decide whether the old-password row is shown, and tells the view model
 * which request to send. initViewObservable attaches three text watchers. Each copies its field
 * into the view model and shows or hides that field's clear icon, then re-runs checkParams, which
 * enables the confirm button only when every rule passes. The view model performs the request;
 * this activity only validates input and gates the button.
 */
package com.renrezo.bibf.view.setting.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityPsdSettingBinding;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.binding.viewadapter.edittext.ViewAdapter;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.utils.RegexUtils;

public class PsdSettingActivity extends BaseActivity<ActivityPsdSettingBinding, PwdViewModel> {

    @Override
    public PwdViewModel initViewModel() {
        return createViewModel(this, PwdViewModel.class);
    }

    @Override
    public int getLayoutResId(@Nullable Bundle arg) {
        return R.layout.activity_psd_setting;
    }

    @Override
    public void initView() {
        super.initView();
        // With no cached user neither branch runs, so the old-password row keeps its layout
        // visibility and the view model's flag keeps its default of false, which selects the
        // first-time request.
        UserData userData = UserCache.getInstance().getUser();
        if (userData != null) {
            // A value of 1 means a password already exists, so the old one must be entered and the
            // reset request is used.
            if (userData.getHavePassword() == 1) {
                mBinding.groupOldPwd.setVisibility(View.VISIBLE);
                mViewModel.setResetFlag(true);
            } else {
                mBinding.groupOldPwd.setVisibility(View.GONE);
                mViewModel.setResetFlag(false);
            }
        }
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each watcher stores the text before validating because checkParams reads the view model
        // fields, not the EditTexts; swapping the two steps would validate the previous text.
        ViewAdapter.addTextChangedListener(mBinding.editTextOldPwd, new BindingCommand<String>(text -> {
            mViewModel.mOldPsd.set(text);
            mBinding.ivClearOld.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            checkParams();
        }));
        ViewAdapter.addTextChangedListener(mBinding.editTextPsd, new BindingCommand<String>(text -> {
            mViewModel.mNewPsd.set(text);
            mBinding.ivClearNew.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            checkParams();
        }));
        ViewAdapter.addTextChangedListener(mBinding.editTextPsdConfirm, new BindingCommand<String>(text -> {
            mViewModel.mConfirmPsd.set(text);
            mBinding.ivClearConfirm.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            checkParams();
        }));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the hint shows one message at
     * a time: a missing old password (reset mode only), then a new password rejected by
     * RegexUtils.isPwd, then a confirmation that differs. Each failure disables the button and
     * dims it to 30% opacity. Example: in reset mode with an old password entered and a valid new
     * password, but a confirmation that differs, the third branch shows the mismatch hint.
     */
    private void checkParams() {
        if (mViewModel.mResetFlag && TextUtils.isEmpty(mViewModel.mOldPsd.get())) {
            mBinding.tvPsdSetHint.setText(R.string.setting_old_pwd_hint);
            mBinding.tvPsdSetHint.setTextColor(getResources().getColor(R.color.colorError));
            mBinding.btnConfirm.setEnabled(false);
            mBinding.btnConfirm.setAlpha(0.3f);
            return;
        }

        String newPwd = mViewModel.mNewPsd.get();
        if (!RegexUtils.isPwd(newPwd)) {
            mBinding.tvPsdSetHint.setText(R.string.setting_pwd_tips);
            mBinding.tvPsdSetHint.setTextColor(getResources().getColor(R.color.colorError));
            mBinding.btnConfirm.setEnabled(false);
            mBinding.btnConfirm.setAlpha(0.3f);
            return;
        }

        String confirmPwd = mViewModel.mConfirmPsd.get();
        // TextUtils.equals compares by content and tolerates null on either side.
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            mBinding.tvPsdSetHint.setText(R.string.login_pwd_confirm_error);
            mBinding.tvPsdSetHint.setTextColor(getResources().getColor(R.color.colorError));
            mBinding.btnConfirm.setEnabled(false);
            mBinding.btnConfirm.setAlpha(0.3f);
            return;
        }

        // Every check passed: the hint reverts to the normal rule text in neutral grey and the
        // button is enabled at full opacity.
        mBinding.tvPsdSetHint.setTextColor(getResources().getColor(R.color.colorCCC));
        mBinding.tvPsdSetHint.setText(R.string.setting_pwd_tips);
        mBinding.btnConfirm.setEnabled(true);
        mBinding.btnConfirm.setAlpha(1.0f);
    }
}
