/*
 * Declares the binding type for the recommended-meetings fragment layout. It exposes the layout's
 * recycler view, refresh container and header text view as final public fields. Every inflate
 * overload lacking a component argument forwards to one that takes DataBindingUtil's default
 * component. That overload passes R.layout.fragment_meeting_recommend to inflateInternal, and bind
 * does the same for a view that already exists.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renrezo.bibf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMeetingRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialTextView tvHeaderText;

  /**
   * The views come in field order, already cast by the subclass constructor, and are assigned only
   * here.
   */
  protected FragmentMeetingRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      MaterialTextView tvHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvHeaderText = tvHeaderText;
  }

  @NonNull
  public static FragmentMeetingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetingRecommendBinding>inflateInternal(inflater, R.layout.fragment_meeting_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The overload it calls inflates with no parent and leaves the
    // view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetingRecommendBinding>inflateInternal(inflater, R.layout.fragment_meeting_recommend, null, false, component);
  }

  public static FragmentMeetingRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_meeting_recommend.
    return (FragmentMeetingRecommendBinding)bind(component, view, R.layout.fragment_meeting_recommend);
  }
}
