/*
 * Gives typed access to the fragment_workable layout: its recycler view, its state frame and a
 * WorkableViewModel variable. Instances come from the inflate overloads, which supply the default
 * component when none is given and delegate to inflateInternal. bind wraps a view that was already
 * inflated from that layout. Assigning the model is left to the subclass; getViewModel returns
 * whatever was last stored, or null before any assignment.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.mine.ticket.detail.WorkableViewModel;
import com.renrezo.bibf.widget.state.StateFrameLayout;

public abstract class FragmentWorkableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateFrameLayout stateLayout;

  /**
   * Written only through the subclass's setViewModel and read by getViewModel.
   */
  @Bindable
  protected WorkableViewModel mViewModel;

  /**
   * Parameter order is recycler view, then state frame; the subclass must match it.
   */
  protected FragmentWorkableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, StateFrameLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  /**
   * The subclass decides whether assigning the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WorkableViewModel viewModel);

  @Nullable
  public WorkableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkableBinding>inflateInternal(inflater, R.layout.fragment_workable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentWorkableBinding>inflateInternal(inflater, R.layout.fragment_workable, null, false, component);
  }

  public static FragmentWorkableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_workable tree.
    return (FragmentWorkableBinding)bind(component, view, R.layout.fragment_workable);
  }
}
