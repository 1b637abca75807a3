/*
 * Declares the binding type for the list-dialog item layout, with three text views that callers
 * read directly after inflating or binding. Each inflate overload without a component argument
 * forwards to its counterpart with DataBindingUtil's default component. Those counterparts pass
 * the fixed item layout id to inflateInternal, so every creation path ends in the same call. The
 * bind pair works the same way for a view that is already inflated and casts the result to this
 * type.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public abstract class FragmentItemListDialogListDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvApiUrl;

  @NonNull
  public final TextView tvImagePrefix;

  /**
   * Receives views that the subclass constructor has already resolved and cast. The fields are
   * final, so they are set once here and never swapped.
   */
  protected FragmentItemListDialogListDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text, TextView tvApiUrl, TextView tvImagePrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.tvApiUrl = tvApiUrl;
    this.tvImagePrefix = tvImagePrefix;
  }

  @NonNull
  public static FragmentItemListDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemListDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemListDialogListDialogItemBinding>inflateInternal(inflater, R.layout.fragment_item_list_dialog_list_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemListDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload it reaches passes no parent and
    // attachToRoot false, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemListDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemListDialogListDialogItemBinding>inflateInternal(inflater, R.layout.fragment_item_list_dialog_list_dialog_item, null, false, component);
  }

  public static FragmentItemListDialogListDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemListDialogListDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from the list-dialog item layout.
    return (FragmentItemListDialogListDialogItemBinding)bind(component, view, R.layout.fragment_item_list_dialog_list_dialog_item);
  }
}
