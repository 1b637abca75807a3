/*
 * Holds direct references to the five views of the focus-search layout and offers static factories
 * that either inflate activity_focus_search or attach to a view tree already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to its deprecated counterpart. That counterpart hands the layout resource to
 * ViewDataBinding, which returns the concrete binding. The subclass fills the final view fields
 * once through the protected constructor.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.renrezo.bibf.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFocusSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFocusBack;

  @NonNull
  public final AppCompatImageView ivFocusSearch;

  @NonNull
  public final ConstraintLayout llCopyrightRoot;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final BGAViewPager viewPager;

  /**
   * The base class reserves as many observable slots as the local field count says. The views are
   * stored exactly as passed, so callers must supply them in the declared order or the casts in
   * the subclass will fail.
   */
  protected ActivityFocusSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFocusBack, AppCompatImageView ivFocusSearch,
      ConstraintLayout llCopyrightRoot, MagicIndicator magicIndicator, BGAViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFocusBack = ivFocusBack;
    this.ivFocusSearch = ivFocusSearch;
    this.llCopyrightRoot = llCopyrightRoot;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFocusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root leaves them unset.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFocusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusSearchBinding>inflateInternal(inflater, R.layout.activity_focus_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFocusSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFocusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, which the caller must place
    // itself, for example by passing the binding's root to setContentView.
    return ViewDataBinding.<ActivityFocusSearchBinding>inflateInternal(inflater, R.layout.activity_focus_search, null, false, component);
  }

  public static ActivityFocusSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for a view inflated from activity_focus_search. The cast
    // relies on that layout id resolving to this binding type, so passing a view from another
    // layout fails here.
    return (ActivityFocusSearchBinding)bind(component, view, R.layout.activity_focus_search);
  }
}
