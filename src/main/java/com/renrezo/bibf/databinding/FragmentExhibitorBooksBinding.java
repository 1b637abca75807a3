/*
 * Typed view holder for the fragment_exhibitor_books layout, exposing its RecyclerView and
 * SmartRefreshLayout. The inflate overloads create the layout and the concrete binding in one step
 * via ViewDataBinding.inflateInternal, and bind attaches a binding to a view inflated elsewhere.
 * Overloads lacking a component forward DataBindingUtil.getDefaultComponent().
 */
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

public abstract class FragmentExhibitorBooksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Takes views the subclass has already found; both fields are final and assigned once here.
   */
  protected FragmentExhibitorBooksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentExhibitorBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that all root-taking inflation funnels through one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExhibitorBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExhibitorBooksBinding>inflateInternal(inflater, R.layout.fragment_exhibitor_books, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExhibitorBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExhibitorBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, leaving the caller to add the returned root to a
    // container.
    return ViewDataBinding.<FragmentExhibitorBooksBinding>inflateInternal(inflater, R.layout.fragment_exhibitor_books, null, false, component);
  }

  public static FragmentExhibitorBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExhibitorBooksBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id guides which binding class the lookup creates, so the cast is valid only for a
    // view built from fragment_exhibitor_books.
    return (FragmentExhibitorBooksBinding)bind(component, view, R.layout.fragment_exhibitor_books);
  }
}
