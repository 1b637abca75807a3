/*
 * Declares the typed handle for the activity_mine_ticket layout. It holds final fields for the
 * back icon, a refreshable list inside a state container, a search-fail-order text and a bottom
 * view, plus a bindable MineTicketViewModel slot. Static inflate and bind factories all resolve
 * through ViewDataBinding with R.layout.activity_mine_ticket. A concrete subclass supplies
 * setViewModel, which is where the model's commands are connected to views.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.mine.ticket.MineTicketViewModel;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMineTicketBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvSearchFailOrder;

  @NonNull
  public final View viewBottom;

  /**
   * Holds the model passed to setViewModel, or null before one is set. The subclass reads it on
   * every rebind.
   */
  @Bindable
  protected MineTicketViewModel mViewModel;

  /**
   * Stores views the subclass located after the super call, which records the root and the number
   * of observed fields.
   */
  protected ActivityMineTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, StateFrameLayout stateLayout,
      AppCompatTextView tvSearchFailOrder, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.tvSearchFailOrder = tvSearchFailOrder;
    this.viewBottom = viewBottom;
  }

  /**
   * Implementations must remember the model and schedule a rebind; null clears the commands bound
   * to the views.
   */
  public abstract void setViewModel(@Nullable MineTicketViewModel viewModel);

  @Nullable
  public MineTicketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMineTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. If attachToRoot is true, the inflated view is added to root and the
    // binding still wraps the layout's own root.
    return ViewDataBinding.<ActivityMineTicketBinding>inflateInternal(inflater, R.layout.activity_mine_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller decides where the root view goes.
    return ViewDataBinding.<ActivityMineTicketBinding>inflateInternal(inflater, R.layout.activity_mine_ticket, null, false, component);
  }

  public static ActivityMineTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_mine_ticket, since the library picks the
    // binding by layout id and the cast assumes that type.
    return (ActivityMineTicketBinding)bind(component, view, R.layout.activity_mine_ticket);
  }
}
