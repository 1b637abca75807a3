/*
 * Gives typed access to the event detail screen's views, from the toolbar's back and share buttons
 * to the WebView that shows the content. It also holds an EventViewModel as a bindable property,
 * which the concrete subclass writes and reads for its bound expression. Instances come from the
 * static inflate and bind factories. Each factory resolves a binding component, defaulting to
 * DataBindingUtil's, and lets ViewDataBinding build the concrete binding for
 * activity_event_detail. That binding then supplies these fields through the protected
 * constructor.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.business.detail.EventViewModel;
import com.renrezo.bibf.widget.LinearExpandableView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearExpandableView etvEventDesc;

  @NonNull
  public final AppCompatImageView ivDetailCover;

  @NonNull
  public final RoundedImageView ivEventExhibitorLogo;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final AppCompatImageView ivToolbarShare;

  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvEventExhibitorName;

  @NonNull
  public final MaterialTextView tvEventLocation;

  @NonNull
  public final MaterialTextView tvEventTime;

  @NonNull
  public final MaterialTextView tvEventTitle;

  @NonNull
  public final MaterialTextView tvToolbarTitle;

  @NonNull
  public final WebView wvEventContent;

  /**
   * Null until setViewModel runs. getViewModel returns this same reference, and the subclass reads
   * it when it rebinds.
   */
  @Bindable
  protected EventViewModel mViewModel;

  /**
   * The parameters follow the alphabetical order of the fields, not the order of views in the
   * layout. The subclass passes each one from its slot in the mapped bindings array, so adding a
   * view means extending this list and the subclass call together.
   */
  protected ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, LinearExpandableView etvEventDesc, AppCompatImageView ivDetailCover,
      RoundedImageView ivEventExhibitorLogo, AppCompatImageView ivToolbarBack,
      AppCompatImageView ivToolbarShare, View line, SmartRefreshLayout smartRefreshLayout,
      Toolbar toolbar, MaterialTextView tvEventExhibitorName, MaterialTextView tvEventLocation,
      MaterialTextView tvEventTime, MaterialTextView tvEventTitle, MaterialTextView tvToolbarTitle,
      WebView wvEventContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.etvEventDesc = etvEventDesc;
    this.ivDetailCover = ivDetailCover;
    this.ivEventExhibitorLogo = ivEventExhibitorLogo;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarShare = ivToolbarShare;
    this.line = line;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvEventExhibitorName = tvEventExhibitorName;
    this.tvEventLocation = tvEventLocation;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.wvEventContent = wvEventContent;
  }

  /**
   * The subclass stores the model, marks the viewModel flag dirty, announces the property change
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable EventViewModel viewModel);

  @Nullable
  public EventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component and delegates, so inflation for this layout
    // happens in one place.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent pass straight through to the inflation of activity_event_detail.
    // The result is the concrete binding, typed as this class.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the inflated root detached for the caller to
    // place.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, null, false, component);
  }

  public static ActivityEventDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_event_detail.
    return (ActivityEventDetailBinding)bind(component, view, R.layout.activity_event_detail);
  }
}
