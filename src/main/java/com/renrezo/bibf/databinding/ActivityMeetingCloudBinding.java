/*
 * Holds the views of the activity_meeting_cloud layout, a back icon, a MagicIndicator tab strip
 * and a ViewPager2, along with a bindable MeetingViewModel. Writing the model is left to the
 * subclass's setViewModel, which also triggers a rebind. getViewModel returns whatever was last
 * stored, or null before any model is set. Static factories pass the layout id to ViewDataBinding
 * to inflate or attach, and overloads without a component argument use DataBindingUtil's default
 * one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.meeting.MeetingViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMeetingCloudBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected MeetingViewModel mViewModel;

  protected ActivityMeetingCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, MagicIndicator tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The implementation must store the model in mViewModel and request a rebind, so that bound
   * views pick up the new model.
   */
  public abstract void setViewModel(@Nullable MeetingViewModel viewModel);

  @Nullable
  public MeetingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMeetingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMeetingCloudBinding>inflateInternal(inflater, R.layout.activity_meeting_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new root is left unattached, for the caller to place.
    return ViewDataBinding.<ActivityMeetingCloudBinding>inflateInternal(inflater, R.layout.activity_meeting_cloud, null, false, component);
  }

  public static ActivityMeetingCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from activity_meeting_cloud for the cast to hold.
    return (ActivityMeetingCloudBinding)bind(component, view, R.layout.activity_meeting_cloud);
  }
}
