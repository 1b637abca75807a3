package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.FixedScrollView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds final references to the nine id'd views of dialog_version_update. svVersionInfo is the
 * project's FixedScrollView, not a plain ScrollView.
 */
public abstract class DialogVersionUpdateBinding extends ViewDataBinding {
  public final AppCompatImageView ivVersionHeader;
  public final AppCompatImageView ivVersionLogo;
  public final FixedScrollView svVersionInfo;
  public final MaterialTextView tvVersionCancel;
  public final MaterialTextView tvVersionCode;
  public final MaterialTextView tvVersionConfirm;
  public final MaterialTextView tvVersionInfo;
  public final MaterialTextView tvVersionNew;
  public final View viewUpdateSpacer;
  
  /**
   * The subclass fills these parameters from fixed slots in this exact order. Adding or removing a
   * view means changing this signature and those casts together.
   */
  protected DialogVersionUpdateBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView ivVersionHeader, AppCompatImageView ivVersionLogo, FixedScrollView svVersionInfo,
      MaterialTextView tvVersionCancel, MaterialTextView tvVersionCode, MaterialTextView tvVersionConfirm,
      MaterialTextView tvVersionInfo, MaterialTextView tvVersionNew, View viewUpdateSpacer) {
    super(bindingComponent, root, localFieldCount);
    this.ivVersionHeader = ivVersionHeader;
    this.ivVersionLogo = ivVersionLogo;
    this.svVersionInfo = svVersionInfo;
    this.tvVersionCancel = tvVersionCancel;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionConfirm = tvVersionConfirm;
    this.tvVersionInfo = tvVersionInfo;
    this.tvVersionNew = tvVersionNew;
    this.viewUpdateSpacer = viewUpdateSpacer;
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   */
  public static DialogVersionUpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil instead of a caller-supplied
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   * @deprecated use {@link #inflate(android.view.LayoutInflater, ViewGroup, boolean)}
   *       or {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  public static DialogVersionUpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   */
  public static DialogVersionUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   * @deprecated use {@link #inflate(android.view.LayoutInflater, ViewGroup, boolean)}
   *       or {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  public static DialogVersionUpdateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With no parent, the inflated view is neither attached nor given container layout params.
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, null, false, bindingComponent);
  }
  
  /**
   * Bind a view to a new instance of this class.
   */
  public static DialogVersionUpdateBinding bind(View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Bind a view to a new instance of this class.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogVersionUpdateBinding bind(View view, Object bindingComponent) {
    // The view must be the root of a dialog_version_update layout, or the cast cannot hold.
    return (DialogVersionUpdateBinding)bind(bindingComponent, view, R.layout.dialog_version_update);
  }
}
