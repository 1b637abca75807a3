/*
 * Declares the binding type for the main fragment layout and exposes nine of its views as final
 * public fields. They are a collapsing toolbar with its toolbar, a search icon, a refresh
 * container, a state frame, a tab indicator, a pager and two plain views. Callers get an instance
 * from an inflate overload or from bind and then read the fields; this class declares no binding
 * variables. Each overload without a component argument forwards to one with DataBindingUtil's
 * default component, and those pass R.layout.fragment_main to inflateInternal or bind.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGAViewPager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView ivMainHeadSearch;

  /**
   * Typed as plain View, so a caller that needs methods of a more specific type must cast it.
   */
  @NonNull
  public final View llHomeTopLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BGAViewPager viewPager;

  @NonNull
  public final View viewTop;

  /**
   * The parameters follow this class's field order, not the slot order of the id table, so a
   * subclass must pass each view in this position.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, AppCompatImageView ivMainHeadSearch,
      View llHomeTopLayout, SmartRefreshLayout smartRefreshLayout, StateFrameLayout stateLayout,
      MagicIndicator tabLayout, Toolbar toolbar, BGAViewPager viewPager, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.ivMainHeadSearch = ivMainHeadSearch;
    this.llHomeTopLayout = llHomeTopLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller decides where the view goes.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result; the cast holds only for a view inflated from fragment_main.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
