/*
 * Holds the views of the language-choice layout: two language text views, a back image and two
 * plain views. It has no view-model variable, so it binds no data. The static inflate and bind
 * methods resolve R.layout.activity_locale_set through ViewDataBinding, and the overloads without
 * a component pass DataBindingUtil's default one.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrezo.bibf.R;

public abstract class ActivityLocaleSetBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnEnglish;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnSimpleChinese;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPageBack;

  @NonNull
  public final android.view.View view;

  @NonNull
  public final android.view.View viewTop;

  /**
   * The arguments must follow the field order. The two language views share a type, and so do the
   * two plain views, so a swapped pair still compiles.
   */
  protected ActivityLocaleSetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.textview.MaterialTextView btnEnglish
      , com.google.android.material.textview.MaterialTextView btnSimpleChinese
      , androidx.appcompat.widget.AppCompatImageView ivPageBack
      , android.view.View view
      , android.view.View viewTop
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnglish = btnEnglish;
    this.btnSimpleChinese = btnSimpleChinese;
    this.ivPageBack = ivPageBack;
    this.view = view;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityLocaleSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLocaleSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ActivityLocaleSetBinding>inflateInternal(inflater, R.layout.activity_locale_set, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityLocaleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLocaleSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ActivityLocaleSetBinding>inflateInternal(inflater, R.layout.activity_locale_set, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityLocaleSetBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLocaleSetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind receives the fixed layout id, and its result is cast to this type.
    return (ActivityLocaleSetBinding)bind(bindingComponent, view, R.layout.activity_locale_set);
  }
}
