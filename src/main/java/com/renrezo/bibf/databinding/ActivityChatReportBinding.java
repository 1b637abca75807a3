/*
 * Declares the chat report layout's binding: four public views set once by the protected
 * constructor, which an implementation subclass calls with views cast from its mapped array. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the activity_chat_report layout,
 * and the overloads without a component argument pass DataBindingUtil's default component. bind
 * wraps an already inflated view the same way.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityChatReportBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnReportSubmit;

  @NonNull
  public final AppCompatImageView ivReportPageBack;

  @NonNull
  public final RecyclerView rvReportOptions;

  @NonNull
  public final View view;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields; the implementation
   * passes 0 because it observes nothing.
   */
  protected ActivityChatReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnReportSubmit, AppCompatImageView ivReportPageBack,
      RecyclerView rvReportOptions, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReportSubmit = btnReportSubmit;
    this.ivReportPageBack = ivReportPageBack;
    this.rvReportOptions = rvReportOptions;
    this.view = view;
  }

  @NonNull
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; when root is given it also
    // supplies the layout params for the layout's top view.
    return ViewDataBinding.<ActivityChatReportBinding>inflateInternal(inflater, R.layout.activity_chat_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityChatReportBinding>inflateInternal(inflater, R.layout.activity_chat_report, null, false, component);
  }

  public static ActivityChatReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_chat_report.
    return (ActivityChatReportBinding)bind(component, view, R.layout.activity_chat_report);
  }
}
