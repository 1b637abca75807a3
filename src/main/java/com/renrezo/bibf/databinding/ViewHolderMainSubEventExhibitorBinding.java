/*
 * Typed handle for the sub-event exhibitor layout. It exposes a logo image, a live-status view, a
 * country name with its heading, and the exhibition name text. It carries a bindable item slot of
 * type AppHome.MainItemData, written by the subclass's setItem and read back by getItem. Every
 * inflate and bind overload ends in ViewDataBinding with
 * R.layout.view_holder_main_sub_event_exhibitor.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.AppHome;
import com.renrezo.bibf.view.main.LiveStatusView;

public abstract class ViewHolderMainSubEventExhibitorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LiveStatusView liveStatusView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvCountryNameTitle;

  @NonNull
  public final TextView tvExhibitionName;

  /**
   * Null until setItem is called; getItem returns it unchanged.
   */
  @Bindable
  protected AppHome.MainItemData mItem;

  protected ViewHolderMainSubEventExhibitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLogo, LiveStatusView liveStatusView,
      TextView tvCountryName, TextView tvCountryNameTitle, TextView tvExhibitionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.liveStatusView = liveStatusView;
    this.tvCountryName = tvCountryName;
    this.tvCountryNameTitle = tvCountryNameTitle;
    this.tvExhibitionName = tvExhibitionName;
  }

  public abstract void setItem(@Nullable AppHome.MainItemData item);

  @Nullable
  public AppHome.MainItemData getItem() {
    return mItem;
  }

  @NonNull
  public static ViewHolderMainSubEventExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot decides whether the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMainSubEventExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view.
    return ViewDataBinding.<ViewHolderMainSubEventExhibitorBinding>inflateInternal(inflater, R.layout.view_holder_main_sub_event_exhibitor, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderMainSubEventExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderMainSubEventExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with false attach inflates the tree detached, without parent layout params.
    return ViewDataBinding.<ViewHolderMainSubEventExhibitorBinding>inflateInternal(inflater, R.layout.view_holder_main_sub_event_exhibitor, null, false, component);
  }

  public static ViewHolderMainSubEventExhibitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderMainSubEventExhibitorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // view_holder_main_sub_event_exhibitor.
    return (ViewHolderMainSubEventExhibitorBinding)bind(component, view, R.layout.view_holder_main_sub_event_exhibitor);
  }
}
