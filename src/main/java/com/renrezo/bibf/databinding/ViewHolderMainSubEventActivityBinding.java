/*
 * Typed handle for the sub-event activity layout. It exposes cover and logo images, an exhibitor
 * container, a live-status view, and text views for event time, exhibition name and title. It adds
 * a bindable item slot of type AppHome.MainItemData, written by the subclass's setItem and read
 * back by getItem. Every inflate and bind overload resolves to ViewDataBinding with
 * R.layout.view_holder_main_sub_event_activity.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.AppHome;
import com.renrezo.bibf.view.main.LiveStatusView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ViewHolderMainSubEventActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final LinearLayout layoutExhibitor;

  @NonNull
  public final LiveStatusView liveStatusView;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvExhibitionName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setItem is called; getItem returns it exactly as stored.
   */
  @Bindable
  protected AppHome.MainItemData mItem;

  protected ViewHolderMainSubEventActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgCover, RoundedImageView imgLogo,
      LinearLayout layoutExhibitor, LiveStatusView liveStatusView, TextView tvEventTime,
      TextView tvExhibitionName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.imgLogo = imgLogo;
    this.layoutExhibitor = layoutExhibitor;
    this.liveStatusView = liveStatusView;
    this.tvEventTime = tvEventTime;
    this.tvExhibitionName = tvExhibitionName;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable AppHome.MainItemData item);

  @Nullable
  public AppHome.MainItemData getItem() {
    return mItem;
  }

  @NonNull
  public static ViewHolderMainSubEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; passing a parent with attachToRoot false gives the view that
    // parent's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMainSubEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view.
    return ViewDataBinding.<ViewHolderMainSubEventActivityBinding>inflateInternal(inflater, R.layout.view_holder_main_sub_event_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderMainSubEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMainSubEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach inflate the tree detached, so no parent layout params are
    // applied.
    return ViewDataBinding.<ViewHolderMainSubEventActivityBinding>inflateInternal(inflater, R.layout.view_holder_main_sub_event_activity, null, false, component);
  }

  public static ViewHolderMainSubEventActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderMainSubEventActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // view_holder_main_sub_event_activity.
    return (ViewHolderMainSubEventActivityBinding)bind(component, view, R.layout.view_holder_main_sub_event_activity);
  }
}
