/*
 * Holds typed references to the views of the activity_meeting_notice layout, including a
 * SmartRefreshLayout and a RecyclerView, plus the NoticeViewModel variable the layout binds. The
 * inflate and bind factories hand the layout resource to ViewDataBinding. ViewDataBinding builds
 * the concrete binding and fills the view fields through the protected constructor. The subclass
 * implements setViewModel, and getViewModel returns the last model set.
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
import com.renrezo.bibf.view.message.notice.NoticeViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMeetingNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialTextView tvNoticeTitle;

  @Bindable
  protected NoticeViewModel mViewModel;

  /**
   * Views arrive already located; the subclass decides which array slot feeds each parameter.
   */
  protected ActivityMeetingNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, AppCompatImageView ivPageBack,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      MaterialTextView tvNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivPageBack = ivPageBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  /**
   * Left abstract so the subclass can flag the change and schedule a rebind along with storing the
   * model.
   */
  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

  @Nullable
  public NoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMeetingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates for the inflated views.
    return ViewDataBinding.<ActivityMeetingNoticeBinding>inflateInternal(inflater, R.layout.activity_meeting_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingNoticeBinding>inflateInternal(inflater, R.layout.activity_meeting_notice, null, false, component);
  }

  @NonNull
  public static ActivityMeetingNoticeBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast back to this type.
    return (ActivityMeetingNoticeBinding)bind(component, view, R.layout.activity_meeting_notice);
  }
}
