/*
 * Declares the typed handle for the notice detail layout. It holds one final field per exposed
 * view: a back icon, a nested scroll container, title and time text, a plain View and a WebView
 * for content. It also holds a bindable view-model slot. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.notice_detail_layout. Callers therefore
 * receive the concrete subclass, whose setViewModel stores the model here and schedules a rebind.
 * The view fields are assigned once in the constructor and never reassigned.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.notice.NoticeViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class NoticeDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialTextView topTitle;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final WebView wvEventContent;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel, so it stays null
   * until a model is set.
   */
  @Bindable
  protected NoticeViewModel mViewModel;

  protected NoticeDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, NestedScrollView nestedScrollView,
      MaterialTextView topTitle, MaterialTextView tvTime, MaterialTextView tvTitle, View view,
      WebView wvEventContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.nestedScrollView = nestedScrollView;
    this.topTitle = topTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view = view;
    this.wvEventContent = wvEventContent;
  }

  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

  @Nullable
  public NoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets the four-argument overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the inflated tree is added to root or root only supplies layout params.
    return ViewDataBinding.<NoticeDetailLayoutBinding>inflateInternal(inflater, R.layout.notice_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false inflates the tree detached, so no parent layout params are
    // applied to its root view.
    return ViewDataBinding.<NoticeDetailLayoutBinding>inflateInternal(inflater, R.layout.notice_detail_layout, null, false, component);
  }

  public static NoticeDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from notice_detail_layout,
    // since bind picks the binding class by that layout id.
    return (NoticeDetailLayoutBinding)bind(component, view, R.layout.notice_detail_layout);
  }
}
