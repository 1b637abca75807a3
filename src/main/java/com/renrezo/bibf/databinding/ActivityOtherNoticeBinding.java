/*
 * Declares the typed handle for the activity_other_notice layout. It exposes a frame container,
 * the back icon, a text view, and a list inside a SmartRefreshLayout, along with a bindable
 * NoticeViewModel slot. All inflate and bind factories resolve through ViewDataBinding with
 * R.layout.activity_other_notice. Callers then pass a model to setViewModel, which concrete
 * subclasses must implement.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.message.notice.NoticeViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityOtherNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds the last model given to setViewModel, or null before any.
   */
  @Bindable
  protected NoticeViewModel mViewModel;

  /**
   * Stores the views the subclass located. The super call records the root and the number of
   * observed fields.
   */
  protected ActivityOtherNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, AppCompatImageView ivPageBack, MaterialTextView materialTextView2,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivPageBack = ivPageBack;
    this.materialTextView2 = materialTextView2;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * A concrete binding must keep the model and schedule a rebind; null is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

  @Nullable
  public NoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOtherNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated view is added to it.
    return ViewDataBinding.<ActivityOtherNoticeBinding>inflateInternal(inflater, R.layout.activity_other_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root unattached.
    return ViewDataBinding.<ActivityOtherNoticeBinding>inflateInternal(inflater, R.layout.activity_other_notice, null, false, component);
  }

  public static ActivityOtherNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_other_notice inflation. The library selects the binding by
    // layout id, and the cast assumes that type.
    return (ActivityOtherNoticeBinding)bind(component, view, R.layout.activity_other_notice);
  }
}
