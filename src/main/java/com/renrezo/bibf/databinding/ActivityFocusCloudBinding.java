/*
 * Declares the typed view handles and the FocusViewModel slot for the activity_focus_cloud layout,
 * together with the static entry points that produce a binding for it. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. Overloads without a component fill in DataBindingUtil's default one. A concrete
 * subclass supplies the located views through the constructor and implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.focus.FocusViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFocusCloudBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final RecyclerView rvCloudFocus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View view;

  /**
   * Null until setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected FocusViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the concrete
   * subclass passes 0. The views arrive already cast, so their order must match the subclass's
   * argument order.
   */
  protected ActivityFocusCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, RecyclerView rvCloudFocus, SmartRefreshLayout smartRefreshLayout,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.rvCloudFocus = rvCloudFocus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable FocusViewModel viewModel);

  @Nullable
  public FocusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFocusCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so the @Deprecated variant
    // is the single place the layout id is used for parented inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusCloudBinding>inflateInternal(inflater, R.layout.activity_focus_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFocusCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with a null parent and attachToRoot false,
    // so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusCloudBinding>inflateInternal(inflater, R.layout.activity_focus_cloud, null, false, component);
  }

  /**
   * The view must be the root of an activity_focus_cloud hierarchy; the cast in the overload below
   * relies on bind returning a binding for that layout.
   */
  public static ActivityFocusCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusCloudBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFocusCloudBinding)bind(component, view, R.layout.activity_focus_cloud);
  }
}
