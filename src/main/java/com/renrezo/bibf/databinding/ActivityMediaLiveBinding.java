/*
 * Holds the views of the activity_media_live layout: two PlayerView instances, an error overlay
 * with back, logo and reload views, and the RelativeLayout at its top. Static factories either
 * inflate that layout or attach to a view already inflated from it. Overloads without a component
 * forward to their deprecated twins with DataBindingUtil's default component, and those twins pass
 * the layout resource to ViewDataBinding. In the static inflate methods the parameter named root
 * is the parent ViewGroup, not the root field declared here.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.renrezo.bibf.R;
import com.renrezo.bibf.exoplayer.ui.PlayerView;

public abstract class ActivityMediaLiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout playerErrorView;

  @NonNull
  public final AppCompatImageView playerErrorViewBack;

  @NonNull
  public final AppCompatImageView playerErrorViewLogo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialTextView playerViewErrorReload;

  @NonNull
  public final PlayerView playerViewLand;

  /**
   * The layout's top RelativeLayout; the subclass fills it from slot 0 of the mapped views, which
   * holds the root.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Only subclasses call this. The views arrive already located, and the last argument, root, is
   * stored in the field, while _root goes to ViewDataBinding.
   */
  protected ActivityMediaLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout playerErrorView, AppCompatImageView playerErrorViewBack,
      AppCompatImageView playerErrorViewLogo, PlayerView playerView,
      MaterialTextView playerViewErrorReload, PlayerView playerViewLand, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerErrorView = playerErrorView;
    this.playerErrorViewBack = playerErrorViewBack;
    this.playerErrorViewLogo = playerErrorViewLogo;
    this.playerView = playerView;
    this.playerViewErrorReload = playerViewErrorReload;
    this.playerViewLand = playerViewLand;
    this.root = root;
  }

  @NonNull
  public static ActivityMediaLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the optional parent; when attachToRoot is true the inflated layout is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes ViewDataBinding create the concrete binding for activity_media_live.
    return ViewDataBinding.<ActivityMediaLiveBinding>inflateInternal(inflater, R.layout.activity_media_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the new root has no parent layout params and is left for the
    // caller to attach.
    return ViewDataBinding.<ActivityMediaLiveBinding>inflateInternal(inflater, R.layout.activity_media_live, null, false, component);
  }

  public static ActivityMediaLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from activity_media_live, because that layout id picks the class
    // the cast expects.
    return (ActivityMediaLiveBinding)bind(component, view, R.layout.activity_media_live);
  }
}
