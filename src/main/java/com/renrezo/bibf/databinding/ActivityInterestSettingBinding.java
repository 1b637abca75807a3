/*
 * Holds the views of the interest-selection layout (a list, a title, a hint and two action text
 * views) and keeps the InterestViewModel a subclass binds. The static inflate and bind methods
 * resolve R.layout.activity_interest_setting through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.renrezo.bibf.R;

public abstract class ActivityInterestSettingBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnSkip;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvSelectHint;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvSelectTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvSubmit;

  @Bindable
  protected com.renrezo.bibf.view.setting.interest.InterestViewModel mViewModel;

  /**
   * The arguments must follow the field order. Four of the five share the type MaterialTextView,
   * so a swap compiles but binds the wrong view.
   */
  protected ActivityInterestSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.textview.MaterialTextView btnSkip
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.google.android.material.textview.MaterialTextView tvSelectHint
      , com.google.android.material.textview.MaterialTextView tvSelectTitle
      , com.google.android.material.textview.MaterialTextView tvSubmit
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.recyclerView = recyclerView;
    this.tvSelectHint = tvSelectHint;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The subclass must assign mViewModel here; otherwise getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable com.renrezo.bibf.view.setting.interest.InterestViewModel ViewModel);

  @Nullable
  public com.renrezo.bibf.view.setting.interest.InterestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInterestSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInterestSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends in inflateInternal with the fixed layout id.
    return androidx.databinding.ViewDataBinding.<ActivityInterestSettingBinding>inflateInternal(inflater, R.layout.activity_interest_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityInterestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInterestSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ActivityInterestSettingBinding>inflateInternal(inflater, R.layout.activity_interest_setting, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityInterestSettingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInterestSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityInterestSettingBinding)bind(bindingComponent, view, R.layout.activity_interest_setting);
  }
}
