/*
 * Holds typed references to the views of the activity_meeting_info layout, plus the InfoViewModel
 * variable that the layout binds. The static inflate and bind factories pass the layout resource
 * to ViewDataBinding. ViewDataBinding builds the concrete binding, which fills every view field
 * through the protected constructor. The one-argument view and inflater overloads and the
 * three-argument inflate overload supply DataBindingUtil's default component. The subclass
 * supplies setViewModel, so callers read views straight from the fields and push the model through
 * setViewModel, while getViewModel only returns what was last set.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.meeting.info.InfoViewModel;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityMeetingInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnNext;

  @NonNull
  public final TagFlowLayout flBookCategory;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundedImageView ivBookCover;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final MaterialTextView meetingCopyright;

  @NonNull
  public final MaterialTextView meetingJoinedLabel;

  @NonNull
  public final MaterialTextView meetingTimeLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MaterialTextView tvBookLang;

  @NonNull
  public final MaterialTextView tvBookName;

  @NonNull
  public final MaterialTextView tvBookPublisher;

  @NonNull
  public final MaterialTextView tvJoinedMore;

  @NonNull
  public final MaterialTextView tvMeetingDuration;

  @NonNull
  public final MaterialTextView tvMeetingEndDate;

  @NonNull
  public final MaterialTextView tvMeetingEndTime;

  @NonNull
  public final MaterialTextView tvMeetingStartDate;

  @NonNull
  public final MaterialTextView tvMeetingStartTime;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewCopyrightArea;

  @Bindable
  protected InfoViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy, in the fixed parameter order the
   * subclass fills them. Swapping two arguments of the same type, such as two MaterialTextView
   * fields, would still compile but point fields at the wrong views.
   */
  protected ActivityMeetingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnNext, TagFlowLayout flBookCategory, FrameLayout frameLayout,
      RoundedImageView ivBookCover, AppCompatImageView ivPageBack,
      MaterialTextView meetingCopyright, MaterialTextView meetingJoinedLabel,
      MaterialTextView meetingTimeLabel, RecyclerView recyclerView, StateFrameLayout stateLayout,
      MaterialTextView tvBookLang, MaterialTextView tvBookName, MaterialTextView tvBookPublisher,
      MaterialTextView tvJoinedMore, MaterialTextView tvMeetingDuration,
      MaterialTextView tvMeetingEndDate, MaterialTextView tvMeetingEndTime,
      MaterialTextView tvMeetingStartDate, MaterialTextView tvMeetingStartTime, View view,
      View view1, View viewCopyrightArea) {
    // The superclass stores the binding component, the root view and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.flBookCategory = flBookCategory;
    this.frameLayout = frameLayout;
    this.ivBookCover = ivBookCover;
    this.ivPageBack = ivPageBack;
    this.meetingCopyright = meetingCopyright;
    this.meetingJoinedLabel = meetingJoinedLabel;
    this.meetingTimeLabel = meetingTimeLabel;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvBookLang = tvBookLang;
    this.tvBookName = tvBookName;
    this.tvBookPublisher = tvBookPublisher;
    this.tvJoinedMore = tvJoinedMore;
    this.tvMeetingDuration = tvMeetingDuration;
    this.tvMeetingEndDate = tvMeetingEndDate;
    this.tvMeetingEndTime = tvMeetingEndTime;
    this.tvMeetingStartDate = tvMeetingStartDate;
    this.tvMeetingStartTime = tvMeetingStartTime;
    this.view = view;
    this.view1 = view1;
    this.viewCopyrightArea = viewCopyrightArea;
  }

  /**
   * Abstract so the concrete binding can also mark the model dirty and schedule a rebind, which a
   * plain write to mViewModel here would not do.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  /**
   * Returns null before any model has been set, or after setViewModel(null).
   */
  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned root view is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and lets ViewDataBinding create the matching binding
    // instance. attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ActivityMeetingInfoBinding>inflateInternal(inflater, R.layout.activity_meeting_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityMeetingInfoBinding>inflateInternal(inflater, R.layout.activity_meeting_info, null, false, component);
  }

  @NonNull
  public static ActivityMeetingInfoBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast back to this type.
    return (ActivityMeetingInfoBinding)bind(component, view, R.layout.activity_meeting_info);
  }
}
