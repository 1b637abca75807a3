/*
 * Holds the views of the login layout: a back image, a login-type text view, a tab indicator and a
 * pager, all as public final fields. It has no view-model variable. The static inflate and bind
 * methods resolve R.layout.activity_login through ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrezo.bibf.R;

public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPageBack;

  /**
   * The tab indicator comes from the MagicIndicator library. Any pairing with the pager below has
   * to be set up by code that uses this binding.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator tabLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLoginType;

  /**
   * The pager is the BGAViewPager type from the bgabanner library, not a plain ViewPager field
   * type.
   */
  @NonNull
  public final cn.bingoogolapple.bgabanner.BGAViewPager viewPager;

  /**
   * The arguments must follow the field order. Each of the four has a different type, so a swap
   * fails to compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView ivPageBack
      , net.lucode.hackware.magicindicator.MagicIndicator tabLayout
      , androidx.appcompat.widget.AppCompatTextView tvLoginType
      , cn.bingoogolapple.bgabanner.BGAViewPager viewPager
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.tabLayout = tabLayout;
    this.tvLoginType = tvLoginType;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
