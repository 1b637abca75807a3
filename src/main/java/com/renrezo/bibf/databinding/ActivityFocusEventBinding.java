/*
 * Declares the typed handles for the activity_focus_event layout (back image, list, refresh
 * layout, title text and divider view) and the FocusEventViewModel slot. The subclass locates
 * these views and passes them in once through the constructor. The static inflate and bind
 * overloads create the binding. Those without a component substitute DataBindingUtil's default
 * component and delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_focus_event.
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
import com.renrezo.bibf.view.focus.event.FocusEventViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFocusEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final RecyclerView rvFocusEvent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialTextView tvFocusEventTitle;

  @NonNull
  public final View view;

  @Bindable
  protected FocusEventViewModel mViewModel;

  /**
   * Each view parameter must be the object found in the matching slot of the subclass's binding
   * array; the handles are final and never reassigned.
   */
  protected ActivityFocusEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, RecyclerView rvFocusEvent, SmartRefreshLayout smartRefreshLayout,
      MaterialTextView tvFocusEventTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.rvFocusEvent = rvFocusEvent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvFocusEventTitle = tvFocusEventTitle;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable FocusEventViewModel viewModel);

  @Nullable
  public FocusEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFocusEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps every public overload on one inflation path through the
    // @Deprecated variant below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; the layout id fixes which
    // XML is inflated.
    return ViewDataBinding.<ActivityFocusEventBinding>inflateInternal(inflater, R.layout.activity_focus_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFocusEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent and attachToRoot false: the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityFocusEventBinding>inflateInternal(inflater, R.layout.activity_focus_event, null, false, component);
  }

  /**
   * For a view already inflated from activity_focus_event, for example by an activity's own
   * setContentView.
   */
  public static ActivityFocusEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout id matches activity_focus_event.
    return (ActivityFocusEventBinding)bind(component, view, R.layout.activity_focus_event);
  }
}
