/*
 * Offers a close button and a RecyclerView from the
 * fragment_offline_exhibitor_search_result_dialog_list_dialog layout as typed fields. Static
 * factories inflate that layout or wrap an existing tree. Each factory call ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads lacking a component
 * argument supply DataBindingUtil's default component, and the concrete subclass finds the two
 * views and passes them to the protected constructor.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;

public abstract class FragmentOfflineExhibitorSearchResultDialogListDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView list;

  /**
   * Both views are stored as given, and _localFieldCount sizes the observed-field tracking in the
   * base class.
   */
  protected FragmentOfflineExhibitorSearchResultDialogListDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView btnClose, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.list = list;
  }

  @NonNull
  public static FragmentOfflineExhibitorSearchResultDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineExhibitorSearchResultDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this dialog layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentOfflineExhibitorSearchResultDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineExhibitorSearchResultDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineExhibitorSearchResultDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentOfflineExhibitorSearchResultDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog, null, false, component);
  }

  public static FragmentOfflineExhibitorSearchResultDialogListDialogBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineExhibitorSearchResultDialogListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this dialog layout.
    return (FragmentOfflineExhibitorSearchResultDialogListDialogBinding)bind(component, view, R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog);
  }
}
