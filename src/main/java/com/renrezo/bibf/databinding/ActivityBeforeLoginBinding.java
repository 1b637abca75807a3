/*
 * Holds the views of activity_before_login that have ids: a back button, a title, the
 * layoutLoginExhibitor, layoutLoginProAudience and layoutLoginGeneralAudience rows, a warning text
 * and loginAndRegister. The layout has no variables, so the class exposes only these final view
 * fields and static factories. The inflate overloads reach inflateInternal with
 * R.layout.activity_before_login, and the bind overloads wrap an existing root. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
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

import com.google.android.material.textview.MaterialTextView;
import com.renrezo.bibf.R;

public abstract class ActivityBeforeLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final LinearLayout layoutLoginExhibitor;

  @NonNull
  public final LinearLayout layoutLoginGeneralAudience;

  @NonNull
  public final LinearLayout layoutLoginProAudience;

  @NonNull
  public final MaterialTextView loginAndRegister;

  @NonNull
  public final MaterialTextView loginAndRegisterTitle;

  @NonNull
  public final MaterialTextView tvRegisterWarning;

  /**
   * Each argument is stored once in a final field; _localFieldCount counts the observed fields,
   * and ActivityBeforeLoginBindingImpl passes 0.
   */
  protected ActivityBeforeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, LinearLayout layoutLoginExhibitor,
      LinearLayout layoutLoginGeneralAudience, LinearLayout layoutLoginProAudience,
      MaterialTextView loginAndRegister, MaterialTextView loginAndRegisterTitle,
      MaterialTextView tvRegisterWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.layoutLoginExhibitor = layoutLoginExhibitor;
    this.layoutLoginGeneralAudience = layoutLoginGeneralAudience;
    this.layoutLoginProAudience = layoutLoginProAudience;
    this.loginAndRegister = loginAndRegister;
    this.loginAndRegisterTitle = loginAndRegisterTitle;
    this.tvRegisterWarning = tvRegisterWarning;
  }

  @NonNull
  public static ActivityBeforeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeforeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view.
    return ViewDataBinding.<ActivityBeforeLoginBinding>inflateInternal(inflater, R.layout.activity_before_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeforeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeforeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached.
    return ViewDataBinding.<ActivityBeforeLoginBinding>inflateInternal(inflater, R.layout.activity_before_login, null, false, component);
  }

  public static ActivityBeforeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeforeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from activity_before_login; the superclass result is cast to this
    // type.
    return (ActivityBeforeLoginBinding)bind(component, view, R.layout.activity_before_login);
  }
}
