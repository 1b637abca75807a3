package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGAViewPager;
import com.renrezo.bibf.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCopyrightSearch;

  @NonNull
  public final LinearLayout llCopyrightRoot;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final BGAViewPager viewPager;

  /**
   * The views arrive already resolved from the concrete subclass. _localFieldCount tells the
   * parent how many observable fields to track.
   */
  protected FragmentCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCopyrightSearch, LinearLayout llCopyrightRoot,
      MagicIndicator magicIndicator, BGAViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopyrightSearch = ivCopyrightSearch;
    this.llCopyrightRoot = llCopyrightRoot;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCopyrightBinding>inflateInternal(inflater, R.layout.fragment_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root is inflated detached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<FragmentCopyrightBinding>inflateInternal(inflater, R.layout.fragment_copyright, null, false, component);
  }

  public static FragmentCopyrightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build. The cast expects a view inflated
    // from fragment_copyright.
    return (FragmentCopyrightBinding)bind(component, view, R.layout.fragment_copyright);
  }
}
