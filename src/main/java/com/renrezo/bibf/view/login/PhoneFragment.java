/*
 * Drives a phone-number and SMS-code login screen: it reads a login type from its arguments, turns
 * it into a user-type code on PhoneViewModel, and wires text listeners and click handlers that
 * enable or disable the send-code and login controls. A send request goes through the view model,
 * whose mSendEvent starts a countdown on the send button, and its mLoginEvent then either
 * broadcasts a finish action or returns focus to the code field. The shared isTimerProcess flag
 * keeps the phone listener from re-enabling the button mid-countdown.
 */
package com.renrezo.bibf.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentPhoneBinding;
import com.renrezo.bibf.view.dialog.country.CountryCodeDialog;
import com.renrezo.bibf.view.webpage.PageType;
import com.renrezo.bibf.view.webpage.WebPageActivity;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.binding.viewadapter.edittext.ViewAdapter;
import com.renrezo.core.componets.LocaleHelper;
import com.tencent.tim.utils.TextClickableSpan;
import com.utils.KeyboardUtils;
import com.utils.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.TimeUnit;

public class PhoneFragment extends BaseFragment<FragmentPhoneBinding, PhoneViewModel>
    implements View.OnClickListener {

  private static final String TAG = "PhoneFragment";

  private CountryCodeDialog mCountryCodeDialog;
  private String mPhone;
  private int loginType;

  /**
   * Stores the login type under the "loginType" key, which getBundleParams reads back; initView
   * turns that value into the user type.
   */
  public static PhoneFragment newInstance(int loginType) {
    PhoneFragment fragment = new PhoneFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("loginType", loginType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void getBundleParams() {
    // Without arguments loginType keeps its default of 0, which initView maps to user type "2".
    if (getArguments() != null) {
      loginType = getArguments().getInt("loginType");
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_phone;
  }

  @Override
  public PhoneViewModel initViewModel() {
    return createViewModel(this, PhoneViewModel.class);
  }

  @Override
  public void initView() {
    super.initView();

    mBinding.setViewModel(mViewModel);

    mBinding.tvCountryCode.setText(getResources().getString(R.string.login_zh_zone));
    mBinding.tvCountryCode.setOnClickListener(this);
    mBinding.tvSmsCode.setOnClickListener(this);

    // Makes the privacy text tappable from a fixed character offset to its end, opening the user
    // privacy page; the offsets must fit the layout text in each language, since setSpan throws if
    // the start lies past the text length, and LinkMovementMethod is what lets the span receive
    // taps.
    SpannableStringBuilder spannableString = new SpannableStringBuilder(
        mBinding.tvPhonePrivacy.getText());
    mBinding.tvPhonePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    spannableString.setSpan(
        new TextClickableSpan(0,
            view -> WebPageActivity.loadStaticPage(getContext(), PageType.USER_PRIVACY)),
        LocaleHelper.isEn() ? 65 : 13, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    mBinding.tvPhonePrivacy.setText(spannableString);
    mBinding.btnLogin.setOnClickListener(this);

    // 根据登录类型设置用户类型
    switch (loginType) {
      // Any loginType other than 0, 1 or 2 leaves mUserType unset, so PhoneViewModel then takes
      // the phoneLoginV2 branch with a null user type.
      case 0:
        mViewModel.mUserType.set("2");
        break;
      case 1:
        mViewModel.mUserType.set("3");
        break;
      case 2:
        mViewModel.mUserType.set("5");
        break;
    }
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();

    // Keeps the fragment's own copy of the phone text for the code-field listener; an empty number
    // disables the send button and shows the error text, while a non-empty one re-enables the
    // button only when no countdown is running and adds right padding for the clear icon.
    ViewAdapter.addTextChangedListener(mBinding.editTextPhone, new BindingCommand<>(phoneNumber -> {
          mPhone = phoneNumber;
          if(TextUtils.isEmpty(mPhone)) {
            mBinding.editTextPhone.setPadding(0, 0, 0, 0);
            mBinding.tvSmsCode.setEnabled(false);
            mBinding.ivPhoneClear.setVisibility(View.GONE);
            mBinding.phoneErrorText.setVisibility(View.VISIBLE);
          } else {
            if(!isTimerProcess){
              mBinding.tvSmsCode.setEnabled(true);
            }
            mBinding.editTextPhone.setPadding(
                0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_30), 0
            );
            mBinding.ivPhoneClear.setVisibility(View.VISIBLE);
            mBinding.phoneErrorText.setVisibility(View.GONE);
          }
        })
    );

    // A successful login broadcasts the finish action; a failure moves focus back to the code
    // field for another attempt.
    mViewModel.mLoginEvent.observe(this, response -> {
      if(response.isOk()) {
        Intent intent = new Intent("receiver_action_finish");
        requireContext().sendBroadcast(intent);
      } else {
        mBinding.editTextVerifyCode.requestFocus();
      }
    });
    mViewModel.mSendEvent.observe(this, aBoolean -> {
      if(aBoolean) {
        mBinding.tvSmsCode.setEnabled(false);
        mBinding.editTextPhone.clearFocus();
        mBinding.editTextVerifyCode.requestFocus();
        // Ticks once per second starting immediately: take(59) yields indices 0 to 58, mapped to
        // "60s" down to "2s", after which onComplete restores the resend label and re-enables the
        // button; the subscription is kept so onDestroyView can cancel it.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
            .take(59).map(aLong -> 60 - aLong).map(s -> s + "s")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
              @Override
              public void onSubscribe(Subscription s) {
                mTimerSubscription = s;
                s.request(Long.MAX_VALUE);
              }

              @Override
              public void onNext(String s) {
                // Set on each tick so the phone listener leaves the button disabled until
                // onComplete clears the flag.
                isTimerProcess = true;
                mBinding.tvSmsCode.setText(s);
              }

              @Override
              public void onError(Throwable t) {

              }

              @Override
              public void onComplete() {
                isTimerProcess = false;
                mBinding.tvSmsCode.setText(R.string.login_resend_sms);
                mBinding.tvSmsCode.setEnabled(true);
              }
            });
      }
    });

    // The login button turns on only once the code has at least four characters, so "123" keeps it
    // off and "1234" turns it on.
    ViewAdapter.addTextChangedListener(mBinding.editTextVerifyCode,
        new BindingCommand<>(s -> {
          if(TextUtils.isEmpty(mPhone)) {
            mBinding.phoneErrorText.setVisibility(View.VISIBLE);
          } else {
            mBinding.phoneErrorText.setVisibility(View.GONE);
          }

          if(TextUtils.isEmpty(s)) {
            mBinding.editTextVerifyCode.setPadding(0, 0, 0, 0);
            mBinding.btnLogin.setEnabled(false);
          } else {
            mBinding.editTextVerifyCode.setPadding(0, 0, 0, 0);
            if(s.length() >= 4) {
              mBinding.btnLogin.setEnabled(true);
            } else {
              mBinding.btnLogin.setEnabled(false);
            }
          }
        }));
  }

  boolean isTimerProcess = false;
  private Subscription mTimerSubscription;

  @Override
  public void onDestroyView() {
    // Cancelling stops further ticks from touching the binding after the view is gone, and
    // resetting the flag lets a new view's phone listener enable the button again.
    if (mTimerSubscription != null) {
      mTimerSubscription.cancel();
      mTimerSubscription = null;
    }
    isTimerProcess = false;
    super.onDestroyView();
  }

  @Override
  public void onClick(View v) {
    if(v == mBinding.tvCountryCode) {
      // The dialog is built once and reused; picking a zone stores it in the view model, shows it
      // as "+zone" and returns the keyboard to the phone field.
      if(mCountryCodeDialog == null) {
        LogUtils.dTag(TAG, "mCountryCodeDialog null >>> ");
        mCountryCodeDialog = new CountryCodeDialog(requireContext());
        mCountryCodeDialog.setOnZonePickListener(countryZone -> {
          mViewModel.mZone.set(countryZone.getZone());
          mBinding.tvCountryCode.setText("+" + countryZone.getZone());
          mCountryCodeDialog.dismiss();
          mBinding.editTextPhone.requestFocus();
          KeyboardUtils.showSoftInput(mBinding.editTextPhone);
        });
      }

      if(!mCountryCodeDialog.isShowing()) {
        if(KeyboardUtils.isSoftInputVisible(requireActivity())) {
          KeyboardUtils.hideSoftInput(requireActivity());
        }
        mCountryCodeDialog.show();
      }
    } else if(v == mBinding.tvSmsCode) {
      // These checks read the view model's fields, not the fragment's mPhone copy.
      if(TextUtils.isEmpty(mViewModel.mPhone.get())) {
        mBinding.phoneErrorText.setVisibility(View.VISIBLE);
      } else {
        mViewModel.sendSmsCode();
      }
    } else if(v == mBinding.btnLogin) {
      if(!TextUtils.isEmpty(mViewModel.mZone.get()) &&
          !TextUtils.isEmpty(mViewModel.mPhone.get())) {
        mViewModel.phoneLogin.execute();
      }
    }
  }
}
