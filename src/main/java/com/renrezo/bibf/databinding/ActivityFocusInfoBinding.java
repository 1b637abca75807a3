/*
 * Declares the typed handles for the activity_focus_info layout and the FocusInfoViewModel slot.
 * The handles are a banner with indicator and title, a back image, intro and title texts, a scroll
 * view holding a linear container, a state frame layout, a refresh layout and a divider view. The
 * subclass finds these views and passes them in once; none is reassigned. The static inflate and
 * bind overloads create the binding. They delegate, with DataBindingUtil's default component when
 * none is supplied, to ViewDataBinding.inflateInternal or ViewDataBinding.bind for
 * R.layout.activity_focus_info.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.focus.info.FocusInfoViewModel;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.tim.component.face.IndicatorView;

public abstract class ActivityFocusInfoBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner bannerFocusHeader;

  @NonNull
  public final IndicatorView indicatorFocusHeader;

  @NonNull
  public final AppCompatImageView ivFocusBack;

  @NonNull
  public final MaterialTextView ivFocusIntro;

  @NonNull
  public final LinearLayoutCompat llFocusInfo;

  @NonNull
  public final NestedScrollView nsvFocusInfo;

  @NonNull
  public final StateFrameLayout sflFocusInfo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialTextView tvFocusTitle;

  @NonNull
  public final MaterialTextView tvMainBannerTitle;

  @NonNull
  public final View view;

  @Bindable
  protected FocusInfoViewModel mViewModel;

  /**
   * Eleven views are taken in alphabetical field order, which differs from their binding slot
   * order, so a caller must match each parameter to its slot by type and name.
   */
  protected ActivityFocusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner bannerFocusHeader, IndicatorView indicatorFocusHeader, AppCompatImageView ivFocusBack,
      MaterialTextView ivFocusIntro, LinearLayoutCompat llFocusInfo, NestedScrollView nsvFocusInfo,
      StateFrameLayout sflFocusInfo, SmartRefreshLayout smartRefreshLayout,
      MaterialTextView tvFocusTitle, MaterialTextView tvMainBannerTitle, View view) {
    // The local field count given here sizes the base class's tracking of observable fields; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerFocusHeader = bannerFocusHeader;
    this.indicatorFocusHeader = indicatorFocusHeader;
    this.ivFocusBack = ivFocusBack;
    this.ivFocusIntro = ivFocusIntro;
    this.llFocusInfo = llFocusInfo;
    this.nsvFocusInfo = nsvFocusInfo;
    this.sflFocusInfo = sflFocusInfo;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvFocusTitle = tvFocusTitle;
    this.tvMainBannerTitle = tvMainBannerTitle;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable FocusInfoViewModel viewModel);

  @Nullable
  public FocusInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFocusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the public overload and the @Deprecated one share a single
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, root only
    // serves as the parent during inflation.
    return ViewDataBinding.<ActivityFocusInfoBinding>inflateInternal(inflater, R.layout.activity_focus_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFocusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent and false: the caller owns adding the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityFocusInfoBinding>inflateInternal(inflater, R.layout.activity_focus_info, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_focus_info, such as one set as an activity's
   * content view.
   */
  public static ActivityFocusInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id of view matching activity_focus_info.
    return (ActivityFocusInfoBinding)bind(component, view, R.layout.activity_focus_info);
  }
}
