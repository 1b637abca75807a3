/*
 * Abstract binding for the activity_panorama_detail layout that exposes its five id'd views as
 * final public fields set once by the constructor. Every inflate and bind overload resolves this
 * layout id through ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated forms that take one.
 * No bindable variable is declared, so there is no view-model accessor.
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

import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityPanoramaDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MaterialTextView tvPanoramaTitle;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webView;

  /**
   * The concrete subclass must pass the views in this order, and it casts each slot from the
   * mapped array to the matching parameter type.
   */
  protected ActivityPanoramaDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPageBack, StateFrameLayout stateLayout,
      MaterialTextView tvPanoramaTitle, View view, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.stateLayout = stateLayout;
    this.tvPanoramaTitle = tvPanoramaTitle;
    this.view = view;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPanoramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflated view take its layout params from root
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanoramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call relies on this layout id resolving to an ActivityPanoramaDetailBinding.
    return ViewDataBinding.<ActivityPanoramaDetailBinding>inflateInternal(inflater, R.layout.activity_panorama_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanoramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanoramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated on its own, with no parent layout params.
    return ViewDataBinding.<ActivityPanoramaDetailBinding>inflateInternal(inflater, R.layout.activity_panorama_detail, null, false, component);
  }

  public static ActivityPanoramaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanoramaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_panorama_detail.
    return (ActivityPanoramaDetailBinding)bind(component, view, R.layout.activity_panorama_detail);
  }
}
