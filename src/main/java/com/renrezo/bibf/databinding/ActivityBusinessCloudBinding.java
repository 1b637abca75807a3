/*
 * Holds typed references to the views of the activity_business_cloud layout, namely a back arrow,
 * a title, a state container, a tab indicator, a plain view and a ViewPager2, and to the
 * BusinessViewModel bound to it. The constructor fixes the view fields, and a subclass supplies
 * setViewModel. Every static inflate or bind overload ends in a ViewDataBinding helper that is
 * given R.layout.activity_business_cloud, so callers get this type back.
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
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.business.BusinessViewModel;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are public and final, so a screen reaches the views directly and cannot replace them.
 */
public abstract class ActivityBusinessCloudBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until the subclass's setViewModel stores a model, and getViewModel returns it unchanged.
   */
  @Bindable
  protected BusinessViewModel mViewModel;

  /**
   * Parameter order fixes which view lands in which field. A subclass must pass the views in this
   * order, not in the order they appear in the layout.
   */
  protected ActivityBusinessCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, MaterialTextView materialTextView,
      StateFrameLayout stateLayout, MagicIndicator tabLayout, View view, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.materialTextView = materialTextView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.view = view;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBusinessCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component. When attachToRoot is false, root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessCloudBinding>inflateInternal(inflater, R.layout.activity_business_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityBusinessCloudBinding>inflateInternal(inflater, R.layout.activity_business_cloud, null, false, component);
  }

  public static ActivityBusinessCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_business_cloud layout.
    return (ActivityBusinessCloudBinding)bind(component, view, R.layout.activity_business_cloud);
  }
}
