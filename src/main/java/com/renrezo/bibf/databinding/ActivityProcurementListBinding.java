/*
 * Declares the views of the activity_procurement_list layout and its MineExchangeViewModel
 * variable, plus static ways to build a binding. Each inflate overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which passes
 * the layout id to inflateInternal. bind works the same way for a view tree that is already
 * inflated. A subclass supplies setViewModel and fills the view fields through the protected
 * constructor.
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
import com.renrezo.bibf.view.mine.exchange.MineExchangeViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityProcurementListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialTextView tvClearProcurement;

  @NonNull
  public final View view;

  /**
   * Holds the last model given to setViewModel and is null until then; it is protected so the
   * subclass can write it directly.
   */
  @Bindable
  protected MineExchangeViewModel mViewModel;

  /**
   * The subclass passes the views already found in the inflated tree; the fields are final, so
   * they cannot be replaced after construction.
   */
  protected ActivityProcurementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, MaterialTextView materialTextView3, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, MaterialTextView tvClearProcurement, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.materialTextView3 = materialTextView3;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvClearProcurement = tvClearProcurement;
    this.view = view;
  }

  /**
   * An implementation stores the model in mViewModel and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable MineExchangeViewModel viewModel);

  @Nullable
  public MineExchangeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; root may be null, in which case
   * nothing is attached.
   */
  @NonNull
  public static ActivityProcurementListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityProcurementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; a null component is accepted by the signature.
    return ViewDataBinding.<ActivityProcurementListBinding>inflateInternal(inflater, R.layout.activity_procurement_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProcurementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the {@link #inflate(LayoutInflater)} version instead.
   */
  @NonNull
  @Deprecated
  public static ActivityProcurementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ActivityProcurementListBinding>inflateInternal(inflater, R.layout.activity_procurement_list, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_procurement_list.
   */
  public static ActivityProcurementListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the {@link #bind(View)} version instead.
   */
  @Deprecated
  public static ActivityProcurementListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the layout-id bind is cast to this type, so the view must come from this same
    // layout.
    return (ActivityProcurementListBinding)bind(component, view, R.layout.activity_procurement_list);
  }
}
