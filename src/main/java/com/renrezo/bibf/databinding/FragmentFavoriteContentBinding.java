/*
 * Holds the fragment_favorite_content layout's RecyclerView and SmartRefreshLayout in final
 * fields. inflate creates the view tree and its concrete binding together through inflateInternal,
 * and bind wraps an existing view. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentFavoriteContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only a subclass calls this, with views it has already located; _localFieldCount sizes the base
   * class's table of watched fields.
   */
  protected FragmentFavoriteContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when it is false, root is used only
    // for layout parameters.
    return ViewDataBinding.<FragmentFavoriteContentBinding>inflateInternal(inflater, R.layout.fragment_favorite_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root itself.
    return ViewDataBinding.<FragmentFavoriteContentBinding>inflateInternal(inflater, R.layout.fragment_favorite_content, null, false, component);
  }

  public static FragmentFavoriteContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the lookup which binding to create, so the cast holds only for
    // views inflated from fragment_favorite_content.
    return (FragmentFavoriteContentBinding)bind(component, view, R.layout.fragment_favorite_content);
  }
}
