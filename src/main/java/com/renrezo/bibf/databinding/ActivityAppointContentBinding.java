/*
 * Holds the views of activity_appoint_content that have ids: a back button, a header, a
 * SmartRefreshLayout and its RecyclerView. It also holds the AppointListViewModel variable the
 * layout binds to. setViewModel is implemented in ActivityAppointContentBindingImpl, which stores
 * the model and schedules a rebind; getViewModel returns whatever was stored last. The static
 * inflate and bind overloads all target R.layout.activity_appoint_content, and those without a
 * component use DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.textview.MaterialTextView;
import com.renrezo.bibf.R;
import com.renrezo.bibf.view.mine.appoint.AppointListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAppointContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialTextView tvHeaderText;

  @Bindable
  protected AppointListViewModel mViewModel;

  protected ActivityAppointContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPageBack, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, MaterialTextView tvHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvHeaderText = tvHeaderText;
  }

  public abstract void setViewModel(@Nullable AppointListViewModel viewModel);

  @Nullable
  public AppointListViewModel getViewModel() {
    // Null until setViewModel is called, or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityAppointContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, or whether root only
    // supplies layout params.
    return ViewDataBinding.<ActivityAppointContentBinding>inflateInternal(inflater, R.layout.activity_appoint_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<ActivityAppointContentBinding>inflateInternal(inflater, R.layout.activity_appoint_content, null, false, component);
  }

  public static ActivityAppointContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_appoint_content; the result is cast to this type.
    return (ActivityAppointContentBinding)bind(component, view, R.layout.activity_appoint_content);
  }
}
