/*
 * Drives the account-and-password login form. Text watchers on both fields toggle the clear icon,
 * the show-password icon and the login button. The eye icon flips password masking, and the login
 * button hides the keyboard and runs the view model's accountLogin command. A successful response
 * seen on mLoginEvent sends a RECEIVER_ACTION_FINISH broadcast, which BeforeLoginActivity receives
 * to close itself.
 */
package com.renrezo.bibf.view.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentAccountBinding;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.binding.viewadapter.edittext.ViewAdapter;
import com.utils.KeyboardUtils;

import java.util.Objects;

public class AccountFragment extends BaseFragment<FragmentAccountBinding, AccountViewModel> {

    private static final String TAG = "AccountFragment";
    /**
     * False means the password is masked. setPasswordVisibleIcon reads this flag to choose the
     * icon and the transformation.
     */
    private boolean isPasswordVisible = false;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account;
    }

    @Override
    public AccountViewModel initViewModel() {
        return createViewModel(this, AccountViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        ViewAdapter.addTextChangedListener(mBinding.editTextAccount, new BindingCommand<>(account -> {
            mBinding.ivAccountClear.setVisibility(TextUtils.isEmpty(account) ? View.GONE : View.VISIBLE);
            // Login is enabled only when both fields are non-empty. The password text is read
            // straight from its EditText here.
            mBinding.tvAccountLogin.setEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(mBinding.editTextPassword.getText()));
        }));
        ViewAdapter.addTextChangedListener(mBinding.editTextPassword, new BindingCommand<>(pwd -> {
            Log.e(TAG, "pwd changed");
            if (!TextUtils.isEmpty(pwd)) {
                mBinding.ivPasswordVisible.setVisibility(View.VISIBLE);
                // This runs on every change that leaves the password non-empty, so each keystroke
                // reapplies the transformation and moves the cursor to the end.
                setPasswordVisibleIcon();
            } else {
                mBinding.ivPasswordVisible.setVisibility(View.GONE);
            }
            // The enabled state is recomputed when the password changes, and also when the account
            // field changes.
            if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(mViewModel.mAccount.get())) {
                // The account value comes from mViewModel.mAccount, not from the EditText as in
                // the account watcher above.
                mBinding.tvAccountLogin.setEnabled(true);
            } else {
                mBinding.tvAccountLogin.setEnabled(false);
            }
        }));
        mBinding.ivPasswordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag flips here; setPasswordVisibleIcon applies it to the icon and the
                // field.
                if (isPasswordVisible) {
                    isPasswordVisible = false;
                } else {
                    isPasswordVisible = true;
                }
                setPasswordVisibleIcon();
            }
        });
        mBinding.tvAccountLogin.setOnClickListener(v -> {
            // The keyboard is hidden first, then the command sends whatever mAccount and mPwd hold
            // in the view model.
            KeyboardUtils.hideSoftInput(requireActivity());
            mViewModel.accountLogin.execute();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only successes act here; failures are toasted by the view model itself.
        mViewModel.mLoginEvent.observe(this, baseResponse -> {
            if (baseResponse.isOk()) {
                //登录完后发广播，完成before和login
                Intent intent = new Intent(BeforeLoginActivity.RECEIVER_ACTION_FINISH);
                requireContext().sendBroadcast(intent);
            }
        });
    }

    /**
     * Visible means the eye-on icon and plain text; hidden means the eye-off icon and masked dots.
     */
    private void setPasswordVisibleIcon() {
        if (isPasswordVisible) {
            mBinding.ivPasswordVisible.setImageResource(R.drawable.bibf_lsldsb_eye_on);
            mBinding.editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mBinding.ivPasswordVisible.setImageResource(R.drawable.bibf_lsldsb_ps_eye_off);
            mBinding.editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The cursor is put back at the end after the transformation swap. requireNonNull throws
        // if the field returns null text.
        mBinding.editTextPassword.setSelection(Objects.requireNonNull(mBinding.editTextPassword.getText()).length());
    }
}
