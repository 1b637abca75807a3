/*
 * Declares the views of the activity_psd_setting layout, which has three password fields with
 * matching clear icons and divider lines, and its PwdViewModel variable, plus static factories for
 * the binding. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one; those pass the
 * layout id to inflateInternal or to the id-based bind. A subclass fills the fifteen view fields
 * through the protected constructor and implements setViewModel.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.setting.pwd.PwdViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityPsdSettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnConfirm;

  @NonNull
  public final View confirmLine;

  @NonNull
  public final TextInputEditText editTextOldPwd;

  @NonNull
  public final TextInputEditText editTextPsd;

  @NonNull
  public final TextInputEditText editTextPsdConfirm;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to each view it references, so the
   * old-password views can be shown or hidden together.
   */
  @NonNull
  public final Group groupOldPwd;

  @NonNull
  public final AppCompatImageView ivClearConfirm;

  @NonNull
  public final AppCompatImageView ivClearNew;

  @NonNull
  public final AppCompatImageView ivClearOld;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final View line;

  @NonNull
  public final View newLine;

  @NonNull
  public final View oldLine;

  @NonNull
  public final MaterialTextView tvPsdSetHint;

  @NonNull
  public final MaterialTextView tvSetTitle;

  /**
   * The most recent model given to setViewModel, null before any call; the subclass writes it
   * directly.
   */
  @Bindable
  protected PwdViewModel mViewModel;

  /**
   * Fifteen views in a fixed order; a subclass must pass them in this order, since arguments of
   * the same type, such as the three edit texts or the four plain views, are easy to swap without
   * a compile error.
   */
  protected ActivityPsdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnConfirm, View confirmLine, TextInputEditText editTextOldPwd,
      TextInputEditText editTextPsd, TextInputEditText editTextPsdConfirm, Group groupOldPwd,
      AppCompatImageView ivClearConfirm, AppCompatImageView ivClearNew,
      AppCompatImageView ivClearOld, AppCompatImageView ivPageBack, View line, View newLine,
      View oldLine, MaterialTextView tvPsdSetHint, MaterialTextView tvSetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.confirmLine = confirmLine;
    this.editTextOldPwd = editTextOldPwd;
    this.editTextPsd = editTextPsd;
    this.editTextPsdConfirm = editTextPsdConfirm;
    this.groupOldPwd = groupOldPwd;
    this.ivClearConfirm = ivClearConfirm;
    this.ivClearNew = ivClearNew;
    this.ivClearOld = ivClearOld;
    this.ivPageBack = ivPageBack;
    this.line = line;
    this.newLine = newLine;
    this.oldLine = oldLine;
    this.tvPsdSetHint = tvPsdSetHint;
    this.tvSetTitle = tvSetTitle;
  }

  /**
   * An implementation stores the model in mViewModel and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable PwdViewModel viewModel);

  @Nullable
  public PwdViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root, which may be null.
   */
  @NonNull
  public static ActivityPsdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPsdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_psd_setting and returns its binding; the component parameter is
    // typed Object and may be null.
    return ViewDataBinding.<ActivityPsdSettingBinding>inflateInternal(inflater, R.layout.activity_psd_setting, root, attachToRoot, component);
  }

  /**
   * Uses the default component and creates the views with no parent.
   */
  @NonNull
  public static ActivityPsdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the {@link #inflate(LayoutInflater)} version instead.
   */
  @NonNull
  @Deprecated
  public static ActivityPsdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view still has to be placed in
    // a container by the caller.
    return ViewDataBinding.<ActivityPsdSettingBinding>inflateInternal(inflater, R.layout.activity_psd_setting, null, false, component);
  }

  /**
   * For a view already inflated from activity_psd_setting.
   */
  public static ActivityPsdSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the {@link #bind(View)} version instead.
   */
  @Deprecated
  public static ActivityPsdSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-id bind result is cast to this type, so the view must belong to this layout.
    return (ActivityPsdSettingBinding)bind(component, view, R.layout.activity_psd_setting);
  }
}
