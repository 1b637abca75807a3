/*
 * Gives typed access to the exhibition cloud screen's views: a back button, a tab indicator with a
 * view pager, a state layout and a plain view. It also holds a bindable ExhibitionViewModel for
 * the concrete subclass to apply. Instances come from the static inflate and bind factories, which
 * pick the default binding component when none is given. ViewDataBinding then creates the concrete
 * binding for activity_exhibition_cloud and fills these fields through the protected constructor.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.exhibition.ExhibitionViewModel;
import com.renrezo.bibf.widget.state.StateFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExhibitionCloudBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final View view;

  @NonNull
  public final BGAViewPager viewPager;

  /**
   * Null until setViewModel runs. The subclass reads it when it rebinds, and getViewModel returns
   * this reference.
   */
  @Bindable
  protected ExhibitionViewModel mViewModel;

  /**
   * The order of the view parameters must match the order in which the subclass passes them from
   * its bindings array.
   */
  protected ActivityExhibitionCloudBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPageBack, StateFrameLayout stateLayout,
      MagicIndicator tabLayout, View view, BGAViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the model, flags it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ExhibitionViewModel viewModel);

  @Nullable
  public ExhibitionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityExhibitionCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds DataBindingUtil's default component and delegates, so one overload performs the
    // inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitionCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent pass unchanged to the inflation of activity_exhibition_cloud.
    return ViewDataBinding.<ActivityExhibitionCloudBinding>inflateInternal(inflater, R.layout.activity_exhibition_cloud, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityExhibitionCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitionCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root for the caller to attach.
    return ViewDataBinding.<ActivityExhibitionCloudBinding>inflateInternal(inflater, R.layout.activity_exhibition_cloud, null, false, component);
  }

  public static ActivityExhibitionCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitionCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_exhibition_cloud.
    return (ActivityExhibitionCloudBinding)bind(component, view, R.layout.activity_exhibition_cloud);
  }
}
