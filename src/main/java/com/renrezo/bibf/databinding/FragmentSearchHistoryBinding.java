/*
 * Holds typed references to the views of the search-history layout: the clear icon, the history
 * list, and the hot-content and hot-exhibitor sections, each a container with a title and a list.
 * It declares no layout variables, so there is no view model to set, and nothing in the binding
 * fills the lists. The inflate and bind overloads without a component use the default one and
 * delegate to the overloads that take a component. Those pass the search-history layout resource
 * to the base class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHotBook;

  @NonNull
  public final ConstraintLayout clHotExhibitor;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final RecyclerView rvHotContent;

  @NonNull
  public final RecyclerView rvHotExhibitor;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final MaterialTextView tvHotContent;

  @NonNull
  public final MaterialTextView tvHotExhibitor;

  @NonNull
  public final MaterialTextView tvSearchHistory;

  /**
   * Receives the views already found in the inflated layout; the subclass passes 0 as the local
   * field count because it observes nothing.
   */
  protected FragmentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHotBook, ConstraintLayout clHotExhibitor,
      AppCompatImageView ivSearchClear, RecyclerView rvHotContent, RecyclerView rvHotExhibitor,
      RecyclerView rvSearchHistory, MaterialTextView tvHotContent, MaterialTextView tvHotExhibitor,
      MaterialTextView tvSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHotBook = clHotBook;
    this.clHotExhibitor = clHotExhibitor;
    this.ivSearchClear = ivSearchClear;
    this.rvHotContent = rvHotContent;
    this.rvHotExhibitor = rvHotExhibitor;
    this.rvSearchHistory = rvSearchHistory;
    this.tvHotContent = tvHotContent;
    this.tvHotExhibitor = tvHotExhibitor;
    this.tvSearchHistory = tvSearchHistory;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the search-history layout resource and returns its binding.
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, null, false, component);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated elsewhere from this layout; the cast holds because the base method
    // selects the binding class by that layout id.
    return (FragmentSearchHistoryBinding)bind(component, view, R.layout.fragment_search_history);
  }
}
