/*
 * Gives typed access to include_layout_book_action_bar_head, a layout with no id'd views and no
 * variables, so the class adds no fields to ViewDataBinding. The inflate overloads fill in the
 * default component when none is given and reach inflateInternal with this layout. bind wraps a
 * view that was already inflated from it. Callers reach the inflated tree only through getRoot.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public abstract class IncludeLayoutBookActionBarHeadBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes none.
   */
  protected IncludeLayoutBookActionBarHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeLayoutBookActionBarHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutBookActionBarHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation with a parent lets the root take layout params from that parent, attached or not.
    return ViewDataBinding.<IncludeLayoutBookActionBarHeadBinding>inflateInternal(inflater, R.layout.include_layout_book_action_bar_head, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutBookActionBarHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutBookActionBarHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutBookActionBarHeadBinding>inflateInternal(inflater, R.layout.include_layout_book_action_bar_head, null, false, component);
  }

  public static IncludeLayoutBookActionBarHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutBookActionBarHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (IncludeLayoutBookActionBarHeadBinding)bind(component, view, R.layout.include_layout_book_action_bar_head);
  }
}
