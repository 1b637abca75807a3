/*
 * Exposes the logo, name and stand-description views of one exhibitor list item and carries the
 * OfflineExhibitor shown in it. A subclass implements setExhibitor to store the exhibitor and
 * schedule the text refresh. getExhibitor returns whatever was last stored, which is null at
 * first. The static inflate and bind overloads create or wrap a tree of the item layout, and those
 * without a component forward DataBindingUtil's default one.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.OfflineExhibitor;

public abstract class FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvStandsDesc;

  @Bindable
  protected OfflineExhibitor mExhibitor;

  /**
   * Views are stored unchanged, and mExhibitor stays null until setExhibitor runs.
   */
  protected FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RoundedImageView imgLogo, MaterialTextView tvName,
      MaterialTextView tvStandsDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.tvName = tvName;
    this.tvStandsDesc = tvStandsDesc;
  }

  /**
   * The subclass stores the value and requests a rebind, so the texts change only after that
   * rebind runs.
   */
  public abstract void setExhibitor(@Nullable OfflineExhibitor exhibitor);

  @Nullable
  public OfflineExhibitor getExhibitor() {
    // Returns null until setExhibitor is called, and null again after null is set.
    return mExhibitor;
  }

  @NonNull
  public static FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is ignored when root is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding>inflateInternal(inflater, R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding>inflateInternal(inflater, R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog_item, null, false, component);
  }

  public static FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding bind(@NonNull View view) {
    // Wraps an existing tree of the item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the item layout.
    return (FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding)bind(component, view, R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog_item);
  }
}
