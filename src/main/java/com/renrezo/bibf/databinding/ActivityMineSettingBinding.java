/*
 * Declares the typed handle for the activity_mine_setting layout. It holds one final field per
 * referenced view, a bindable SettingViewModel slot, and static factories that either inflate the
 * layout or attach to a view that is already inflated. Callers get an instance through inflate or
 * bind, then hand it a view model through the abstract setViewModel so the concrete binding can
 * wire commands. Every factory funnels into ViewDataBinding with R.layout.activity_mine_setting,
 * so that layout id is the only link between this class and its XML.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.setting.mine.SettingViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityMineSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final View line;

  @NonNull
  public final MaterialTextView materialTextView4;

  @NonNull
  public final MaterialTextView tvSettingAccountLogOff;

  @NonNull
  public final MaterialTextView tvSettingBlacklist;

  @NonNull
  public final MaterialTextView tvSettingClearHistory;

  @NonNull
  public final MaterialTextView tvSettingLogout;

  @NonNull
  public final MaterialTextView tvSettingPwd;

  /**
   * Holds whatever setViewModel last stored. It stays null until a model is set, and the concrete
   * binding reads it on each rebind.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Receives views the subclass has already located and only stores them. The super call records
   * the root and the count of observed fields, which is zero in the shown subclass.
   */
  protected ActivityMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, View line, MaterialTextView materialTextView4,
      MaterialTextView tvSettingAccountLogOff, MaterialTextView tvSettingBlacklist,
      MaterialTextView tvSettingClearHistory, MaterialTextView tvSettingLogout,
      MaterialTextView tvSettingPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.line = line;
    this.materialTextView4 = materialTextView4;
    this.tvSettingAccountLogOff = tvSettingAccountLogOff;
    this.tvSettingBlacklist = tvSettingBlacklist;
    this.tvSettingClearHistory = tvSettingClearHistory;
    this.tvSettingLogout = tvSettingLogout;
    this.tvSettingPwd = tvSettingPwd;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is accepted; the
   * bound views then receive null commands on the next pass.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityMineSettingBinding>inflateInternal(inflater, R.layout.activity_mine_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root is not attached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityMineSettingBinding>inflateInternal(inflater, R.layout.activity_mine_setting, null, false, component);
  }

  public static ActivityMineSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_mine_setting. The library
    // builds the binding that matches that layout id, and the cast assumes that result.
    return (ActivityMineSettingBinding)bind(component, view, R.layout.activity_mine_setting);
  }
}
