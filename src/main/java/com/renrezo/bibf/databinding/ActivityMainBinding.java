/*
 * Holds the views of the activity_main layout: a content frame and four tab text views, stored as
 * final fields. Static factories either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins pass the layout resource to ViewDataBinding,
 * which builds the concrete subclass for this layout.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.renrezo.bibf.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMainContent;

  @NonNull
  public final MaterialTextView tvMainTabCopyright;

  @NonNull
  public final MaterialTextView tvMainTabHome;

  @NonNull
  public final MaterialTextView tvMainTabMessage;

  @NonNull
  public final MaterialTextView tvMainTabMine;

  /**
   * Only subclasses call this, handing in views already located in the inflated tree;
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMainContent, MaterialTextView tvMainTabCopyright,
      MaterialTextView tvMainTabHome, MaterialTextView tvMainTabMessage,
      MaterialTextView tvMainTabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMainContent = flMainContent;
    this.tvMainTabCopyright = tvMainTabCopyright;
    this.tvMainTabHome = tvMainTabHome;
    this.tvMainTabMessage = tvMainTabMessage;
    this.tvMainTabMine = tvMainTabMine;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params, the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding class to create for the inflated
    // view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false leaves the new root unattached and without parent layout params,
    // so the caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_main, because the layout id here picks the binding class
    // that the cast expects.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
