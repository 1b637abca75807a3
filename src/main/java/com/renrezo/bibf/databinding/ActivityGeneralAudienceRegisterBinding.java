/*
 * Declares the view references and the view-model slot for the general-audience registration
 * screen, plus the static entry points that build an instance from
 * activity_general_audience_register. Callers inflate or bind to obtain the concrete binding, then
 * pass a GeneralAudienceRegisterViewModel to setViewModel. The subclass implements that setter so
 * the phone and verification-code fields follow the model's observables in both directions. The
 * nineteen view fields are final and filled once through the protected constructor; afterward only
 * mViewModel changes.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.login.register.GeneralAudienceRegisterViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityGeneralAudienceRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCommitRegister;

  /**
   * Two-way bound: the subclass writes viewModel.mPhone into this field, and a text watcher copies
   * typed text back into mPhone.
   */
  @NonNull
  public final AppCompatEditText editTextPhone;

  /**
   * Two-way bound the same way as the phone field, against viewModel.mSmsCode.
   */
  @NonNull
  public final AppCompatEditText editTextVerifyCode;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final TextInputLayout layoutEditTextPhone;

  @NonNull
  public final TextInputLayout layoutEditTextVerifyCode;

  @NonNull
  public final TextInputLayout layoutIndustryLabel;

  @NonNull
  public final TextInputLayout layoutSelectCountry;

  @NonNull
  public final View lineCode;

  @NonNull
  public final View lineIndustry;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineSelectCountry;

  @NonNull
  public final MaterialTextView tvBIBFPrivacy;

  @NonNull
  public final MaterialTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvGeneralAudienceLabel;

  @NonNull
  public final AppCompatEditText tvIndustryLabel;

  @NonNull
  public final AppCompatEditText tvSelectCountry;

  @NonNull
  public final MaterialTextView tvSendSmsCode;

  @NonNull
  public final TextView tvSwitch;

  @Bindable
  protected GeneralAudienceRegisterViewModel mViewModel;

  /**
   * Arguments must arrive in the field order above. The subclass picks each from its own bindings
   * slot, so reordering either side would put a view in the wrong field or fail a cast.
   */
  protected ActivityGeneralAudienceRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCommitRegister, AppCompatEditText editTextPhone,
      AppCompatEditText editTextVerifyCode, AppCompatImageView ivPageBack,
      TextInputLayout layoutEditTextPhone, TextInputLayout layoutEditTextVerifyCode,
      TextInputLayout layoutIndustryLabel, TextInputLayout layoutSelectCountry, View lineCode,
      View lineIndustry, View linePhone, View lineSelectCountry, MaterialTextView tvBIBFPrivacy,
      MaterialTextView tvCountryCode, AppCompatTextView tvGeneralAudienceLabel,
      AppCompatEditText tvIndustryLabel, AppCompatEditText tvSelectCountry,
      MaterialTextView tvSendSmsCode, TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommitRegister = btnCommitRegister;
    this.editTextPhone = editTextPhone;
    this.editTextVerifyCode = editTextVerifyCode;
    this.ivPageBack = ivPageBack;
    this.layoutEditTextPhone = layoutEditTextPhone;
    this.layoutEditTextVerifyCode = layoutEditTextVerifyCode;
    this.layoutIndustryLabel = layoutIndustryLabel;
    this.layoutSelectCountry = layoutSelectCountry;
    this.lineCode = lineCode;
    this.lineIndustry = lineIndustry;
    this.linePhone = linePhone;
    this.lineSelectCountry = lineSelectCountry;
    this.tvBIBFPrivacy = tvBIBFPrivacy;
    this.tvCountryCode = tvCountryCode;
    this.tvGeneralAudienceLabel = tvGeneralAudienceLabel;
    this.tvIndustryLabel = tvIndustryLabel;
    this.tvSelectCountry = tvSelectCountry;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the bound fields pick
   * up its current values on the next pass.
   */
  public abstract void setViewModel(@Nullable GeneralAudienceRegisterViewModel viewModel);

  @Nullable
  public GeneralAudienceRegisterViewModel getViewModel() {
    // Returns the model last stored by setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityGeneralAudienceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGeneralAudienceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralAudienceRegisterBinding>inflateInternal(inflater, R.layout.activity_general_audience_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneralAudienceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGeneralAudienceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree with no parent layout parameters. The caller must attach the root
    // view itself.
    return ViewDataBinding.<ActivityGeneralAudienceRegisterBinding>inflateInternal(inflater, R.layout.activity_general_audience_register, null, false, component);
  }

  public static ActivityGeneralAudienceRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralAudienceRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view inflated from activity_general_audience_register. The cast
    // depends on that layout id resolving to this binding type.
    return (ActivityGeneralAudienceRegisterBinding)bind(component, view, R.layout.activity_general_audience_register);
  }
}
