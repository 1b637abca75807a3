/*
 * Abstract binding for the activity_pro_audience_register layout that exposes the registration
 * form's views as final fields: text inputs, their TextInputLayout wrappers, divider views, the
 * back button, the submit button and several text views. It also holds a protected, @Bindable
 * ProAudienceRegisterViewModel. The subclass stores that model through the abstract setViewModel,
 * and getViewModel reads it back. The inflate overloads all reach inflateInternal with this layout
 * id, and the ones without a component add DataBindingUtil.getDefaultComponent(). bind attaches
 * the binding to a view that is already inflated. The constructor only assigns fields, so any
 * binding to the model happens in the subclass.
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
import com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityProAudienceRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCommitRegister;

  /**
   * The seven editText fields each pair with a layoutEditText wrapper of the same suffix below.
   */
  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatEditText editTextNameEn;

  @NonNull
  public final AppCompatEditText editTextNameZh;

  @NonNull
  public final AppCompatEditText editTextOrgNameEn;

  @NonNull
  public final AppCompatEditText editTextOrgNameZh;

  @NonNull
  public final AppCompatEditText editTextPhone;

  @NonNull
  public final AppCompatEditText editTextVerifyCode;

  @NonNull
  public final AppCompatImageView ivPageBack;

  /**
   * Wrappers for the edit texts of the same suffix; layoutSelectCountry wraps tvSelectCountry.
   */
  @NonNull
  public final TextInputLayout layoutEditTextEmail;

  @NonNull
  public final TextInputLayout layoutEditTextNameEn;

  @NonNull
  public final TextInputLayout layoutEditTextNameZh;

  @NonNull
  public final TextInputLayout layoutEditTextOrgNameEn;

  @NonNull
  public final TextInputLayout layoutEditTextOrgNameZh;

  @NonNull
  public final TextInputLayout layoutEditTextPhone;

  @NonNull
  public final TextInputLayout layoutEditTextVerifyCode;

  @NonNull
  public final TextInputLayout layoutSelectCountry;

  /**
   * Plain View dividers, one per form row, matched to the inputs by suffix.
   */
  @NonNull
  public final View lineCode;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View lineNameEn;

  @NonNull
  public final View lineNameZh;

  @NonNull
  public final View lineOrgNameEn;

  @NonNull
  public final View lineOrgNameZh;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineSelectCountry;

  @NonNull
  public final MaterialTextView tvBIBFPrivacy;

  @NonNull
  public final MaterialTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvProAudienceLabel;

  /**
   * Typed as AppCompatEditText, so a cast to a plain text view type works but the field is
   * declared as an edit text.
   */
  @NonNull
  public final AppCompatEditText tvSelectCountry;

  @NonNull
  public final MaterialTextView tvSendSmsCode;

  @NonNull
  public final TextView tvSwitch;

  @Bindable
  protected ProAudienceRegisterViewModel mViewModel;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order, and many neighbours
   * share a type. A subclass that swaps two AppCompatEditText or View arguments still compiles but
   * wires the wrong view.
   */
  protected ActivityProAudienceRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCommitRegister, AppCompatEditText editTextEmail,
      AppCompatEditText editTextNameEn, AppCompatEditText editTextNameZh,
      AppCompatEditText editTextOrgNameEn, AppCompatEditText editTextOrgNameZh,
      AppCompatEditText editTextPhone, AppCompatEditText editTextVerifyCode,
      AppCompatImageView ivPageBack, TextInputLayout layoutEditTextEmail,
      TextInputLayout layoutEditTextNameEn, TextInputLayout layoutEditTextNameZh,
      TextInputLayout layoutEditTextOrgNameEn, TextInputLayout layoutEditTextOrgNameZh,
      TextInputLayout layoutEditTextPhone, TextInputLayout layoutEditTextVerifyCode,
      TextInputLayout layoutSelectCountry, View lineCode, View lineEmail, View lineNameEn,
      View lineNameZh, View lineOrgNameEn, View lineOrgNameZh, View linePhone,
      View lineSelectCountry, MaterialTextView tvBIBFPrivacy, MaterialTextView tvCountryCode,
      AppCompatTextView tvProAudienceLabel, AppCompatEditText tvSelectCountry,
      MaterialTextView tvSendSmsCode, TextView tvSwitch) {
    // The superclass receives the root and observed-field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommitRegister = btnCommitRegister;
    this.editTextEmail = editTextEmail;
    this.editTextNameEn = editTextNameEn;
    this.editTextNameZh = editTextNameZh;
    this.editTextOrgNameEn = editTextOrgNameEn;
    this.editTextOrgNameZh = editTextOrgNameZh;
    this.editTextPhone = editTextPhone;
    this.editTextVerifyCode = editTextVerifyCode;
    this.ivPageBack = ivPageBack;
    this.layoutEditTextEmail = layoutEditTextEmail;
    this.layoutEditTextNameEn = layoutEditTextNameEn;
    this.layoutEditTextNameZh = layoutEditTextNameZh;
    this.layoutEditTextOrgNameEn = layoutEditTextOrgNameEn;
    this.layoutEditTextOrgNameZh = layoutEditTextOrgNameZh;
    this.layoutEditTextPhone = layoutEditTextPhone;
    this.layoutEditTextVerifyCode = layoutEditTextVerifyCode;
    this.layoutSelectCountry = layoutSelectCountry;
    this.lineCode = lineCode;
    this.lineEmail = lineEmail;
    this.lineNameEn = lineNameEn;
    this.lineNameZh = lineNameZh;
    this.lineOrgNameEn = lineOrgNameEn;
    this.lineOrgNameZh = lineOrgNameZh;
    this.linePhone = linePhone;
    this.lineSelectCountry = lineSelectCountry;
    this.tvBIBFPrivacy = tvBIBFPrivacy;
    this.tvCountryCode = tvCountryCode;
    this.tvProAudienceLabel = tvProAudienceLabel;
    this.tvSelectCountry = tvSelectCountry;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Left abstract so the concrete binding decides how storing the model marks dirty state and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ProAudienceRegisterViewModel viewModel);

  @Nullable
  public ProAudienceRegisterViewModel getViewModel() {
    // Returns the field as it is, so this can be null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityProAudienceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root only for layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProAudienceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call relies on this layout id resolving to an
    // ActivityProAudienceRegisterBinding.
    return ViewDataBinding.<ActivityProAudienceRegisterBinding>inflateInternal(inflater, R.layout.activity_pro_audience_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProAudienceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProAudienceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the view has no parent layout params.
    return ViewDataBinding.<ActivityProAudienceRegisterBinding>inflateInternal(inflater, R.layout.activity_pro_audience_register, null, false, component);
  }

  public static ActivityProAudienceRegisterBinding bind(@NonNull View view) {
    // Supplies the default component; the overload below does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProAudienceRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view's layout is activity_pro_audience_register, because bind looks up the
    // binding class by that id.
    return (ActivityProAudienceRegisterBinding)bind(component, view, R.layout.activity_pro_audience_register);
  }
}
