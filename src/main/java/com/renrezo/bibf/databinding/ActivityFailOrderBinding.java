/*
 * Abstract binding for the activity_fail_order layout. It exposes the back button, a RecyclerView,
 * a SmartRefreshLayout and a StateFrameLayout, and holds a slot for a FailTicketViewModel. The
 * concrete subclass supplies the views through the protected constructor and implements
 * setViewModel. The static inflate and bind overloads all reach ViewDataBinding with this layout's
 * resource id, which selects the concrete class.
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
import com.renrezo.bibf.view.mine.ticket.FailTicketViewModel;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFailOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateFrameLayout stateLayout;

  /**
   * Read back through getViewModel; only the subclass setter writes it, so the binding and the
   * getter stay in step.
   */
  @Bindable
  protected FailTicketViewModel mViewModel;

  /**
   * The four views must be passed in this order; the subclass pulls them from fixed slots of its
   * binding array.
   */
  protected ActivityFailOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, StateFrameLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
  }

  /**
   * Implementations mark the model dirty and schedule a rebind; a null model is allowed.
   */
  public abstract void setViewModel(@Nullable FailTicketViewModel viewModel);

  @Nullable
  public FailTicketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned instance is the concrete subclass chosen by the layout id, seen through this
    // abstract type.
    return ViewDataBinding.<ActivityFailOrderBinding>inflateInternal(inflater, R.layout.activity_fail_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for attaching the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view tree stays detached.
    return ViewDataBinding.<ActivityFailOrderBinding>inflateInternal(inflater, R.layout.activity_fail_order, null, false, component);
  }

  @NonNull
  public static ActivityFailOrderBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFailOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to be the root of activity_fail_order.
    return (ActivityFailOrderBinding)bind(component, view, R.layout.activity_fail_order);
  }
}
