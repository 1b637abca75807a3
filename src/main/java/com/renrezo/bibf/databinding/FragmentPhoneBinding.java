/*
 * Holds typed references to the views of the phone-login layout and to the PhoneViewModel they
 * show, and offers the static ways to build a binding from that layout. The inflate and bind
 * overloads without a component fetch the default component and delegate to the overloads that
 * take one. Those hand the phone layout resource to the base ViewDataBinding. A subclass supplies
 * the view references through the protected constructor and implements setViewModel, while callers
 * read the public view fields directly.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.login.PhoneViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final View codeBorder;

  @NonNull
  public final AppCompatEditText editTextPhone;

  @NonNull
  public final AppCompatEditText editTextVerifyCode;

  @NonNull
  public final AppCompatImageView ivPhoneClear;

  @NonNull
  public final View lineCode;

  @NonNull
  public final View phoneBorder;

  @NonNull
  public final MaterialTextView phoneErrorText;

  @NonNull
  public final MaterialTextView tvCountryCode;

  @NonNull
  public final MaterialTextView tvPhonePrivacy;

  @NonNull
  public final MaterialTextView tvSmsCode;

  @NonNull
  public final MaterialTextView tvVerifyCode;

  /**
   * Bindable holder for the current view model; it is written only by the subclass's setViewModel,
   * read by getViewModel and by the subclass's binding pass, and may be null.
   */
  @Bindable
  protected PhoneViewModel mViewModel;

  /**
   * Takes every view already looked up in the inflated layout; the local field count tells the
   * base class how many observables the subclass may register for change callbacks.
   */
  protected FragmentPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, View codeBorder, AppCompatEditText editTextPhone,
      AppCompatEditText editTextVerifyCode, AppCompatImageView ivPhoneClear, View lineCode,
      View phoneBorder, MaterialTextView phoneErrorText, MaterialTextView tvCountryCode,
      MaterialTextView tvPhonePrivacy, MaterialTextView tvSmsCode, MaterialTextView tvVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.codeBorder = codeBorder;
    this.editTextPhone = editTextPhone;
    this.editTextVerifyCode = editTextVerifyCode;
    this.ivPhoneClear = ivPhoneClear;
    this.lineCode = lineCode;
    this.phoneBorder = phoneBorder;
    this.phoneErrorText = phoneErrorText;
    this.tvCountryCode = tvCountryCode;
    this.tvPhonePrivacy = tvPhonePrivacy;
    this.tvSmsCode = tvSmsCode;
    this.tvVerifyCode = tvVerifyCode;
  }

  /**
   * The subclass stores the model, marks the binding dirty and schedules a rebind so the new
   * model's values reach the views.
   */
  public abstract void setViewModel(@Nullable PhoneViewModel viewModel);

  @Nullable
  public PhoneViewModel getViewModel() {
    // Returns whatever was last stored, so this is null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the phone layout and returns its binding; a null root means the result is not
    // attached anywhere.
    return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, null, false, component);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast holds because the base method
    // picks the binding class by the phone layout id.
    return (FragmentPhoneBinding)bind(component, view, R.layout.fragment_phone);
  }
}
