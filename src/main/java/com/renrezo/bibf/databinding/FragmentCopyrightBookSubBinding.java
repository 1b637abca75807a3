package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCopyrightBookSubBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCopyrightBookSub;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Fields are assigned once here, and the concrete subclass supplies views already found in the
   * inflated tree.
   */
  protected FragmentCopyrightBookSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCopyrightBookSub, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCopyrightBookSub = rvCopyrightBookSub;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentCopyrightBookSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyrightBookSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the root's layout parameters be built for
    // that parent without adding the view to it.
    return ViewDataBinding.<FragmentCopyrightBookSubBinding>inflateInternal(inflater, R.layout.fragment_copyright_book_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCopyrightBookSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyrightBookSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and its layout parameters are not resolved.
    return ViewDataBinding.<FragmentCopyrightBookSubBinding>inflateInternal(inflater, R.layout.fragment_copyright_book_sub, null, false, component);
  }

  public static FragmentCopyrightBookSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCopyrightBookSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding that matches this view.
    return (FragmentCopyrightBookSubBinding)bind(component, view, R.layout.fragment_copyright_book_sub);
  }
}
