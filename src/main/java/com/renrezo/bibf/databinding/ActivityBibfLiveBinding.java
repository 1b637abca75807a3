/*
 * Holds the views of activity_bibf_live that have ids: back and close buttons, a title, a
 * StateFrameLayout and a WebView. The layout has no variables, so the class exposes only these
 * final view fields and static factories. Every inflate overload reaches inflateInternal with
 * R.layout.activity_bibf_live, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.state.StateFrameLayout;

public abstract class ActivityBibfLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final AppCompatImageView ivPageClose;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MaterialTextView tvLiveTitle;

  @NonNull
  public final WebView webView;

  /**
   * Fields are set once here; _localFieldCount counts the observed fields, and
   * ActivityBibfLiveBindingImpl passes 0.
   */
  protected ActivityBibfLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, AppCompatImageView ivPageClose, StateFrameLayout stateLayout,
      MaterialTextView tvLiveTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.ivPageClose = ivPageClose;
    this.stateLayout = stateLayout;
    this.tvLiveTitle = tvLiveTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBibfLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBibfLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityBibfLiveBinding>inflateInternal(inflater, R.layout.activity_bibf_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBibfLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBibfLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<ActivityBibfLiveBinding>inflateInternal(inflater, R.layout.activity_bibf_live, null, false, component);
  }

  public static ActivityBibfLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBibfLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_bibf_live layout; the superclass result is cast to this
    // type.
    return (ActivityBibfLiveBinding)bind(component, view, R.layout.activity_bibf_live);
  }
}
