package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.renrezo.bibf.R;
import com.google.android.material.textview.MaterialTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds final references to the id'd views of dialog_global_zone. It declares no variables, so
 * there is nothing to set on it.
 */
public abstract class DialogGlobalZoneBinding extends ViewDataBinding {
  public final View line;
  public final MagicIndicator magicIndicator;
  public final MaterialTextView tvCancel;
  public final MaterialTextView tvConfirm;
  public final MaterialTextView tvSelectTitle;
  public final BGAViewPager viewPager;
  
  /**
   * localFieldCount is the number of observed fields. The only subclass shown passes 0.
   */
  protected DialogGlobalZoneBinding(Object bindingComponent, View root, int localFieldCount, View line,
      MagicIndicator magicIndicator, MaterialTextView tvCancel, MaterialTextView tvConfirm,
      MaterialTextView tvSelectTitle, BGAViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelectTitle = tvSelectTitle;
    this.viewPager = viewPager;
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   */
  public static DialogGlobalZoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   * @deprecated use {@link #inflate(android.view.LayoutInflater, ViewGroup, boolean)}
   *       or {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  public static DialogGlobalZoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params, and the caller must add the view itself.
    return ViewDataBinding.<DialogGlobalZoneBinding>inflateInternal(inflater, R.layout.dialog_global_zone, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   */
  public static DialogGlobalZoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   * @deprecated use {@link #inflate(android.view.LayoutInflater, ViewGroup, boolean)}
   *       or {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  public static DialogGlobalZoneBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent means the inflated view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<DialogGlobalZoneBinding>inflateInternal(inflater, R.layout.dialog_global_zone, null, false, bindingComponent);
  }
  
  /**
   * Bind a view to a new instance of this class.
   */
  public static DialogGlobalZoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Bind a view to a new instance of this class.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogGlobalZoneBinding bind(View view, Object bindingComponent) {
    // The view must be the root of a dialog_global_zone layout, or the cast to this type cannot
    // hold.
    return (DialogGlobalZoneBinding)bind(bindingComponent, view, R.layout.dialog_global_zone);
  }
}
