/*
 * Holds the views of the activity_media_normal layout: a portrait and a landscape PlayerView plus
 * the RelativeLayout at its top. Static inflate and bind factories pass that layout id to
 * ViewDataBinding to get the concrete subclass. Overloads without a component argument use
 * DataBindingUtil's default component by way of their deprecated twins.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.exoplayer.ui.PlayerView;

public abstract class ActivityMediaNormalBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlayerView playerViewLand;

  @NonNull
  public final RelativeLayout root;

  /**
   * Only subclasses call this, passing views they already located; the root field receives the
   * layout's top view.
   */
  protected ActivityMediaNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView, PlayerView playerViewLand, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.playerViewLand = playerViewLand;
    this.root = root;
  }

  @NonNull
  public static ActivityMediaNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the optional parent ViewGroup, not the root field; when attachToRoot is true
    // the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create.
    return ViewDataBinding.<ActivityMediaNormalBinding>inflateInternal(inflater, R.layout.activity_media_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the new root is left unattached and without parent layout params.
    return ViewDataBinding.<ActivityMediaNormalBinding>inflateInternal(inflater, R.layout.activity_media_normal, null, false, component);
  }

  public static ActivityMediaNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_media_normal for the cast to this type to hold.
    return (ActivityMediaNormalBinding)bind(component, view, R.layout.activity_media_normal);
  }
}
