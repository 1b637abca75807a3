/*
 * Abstract binding for the activity_other_notice_detail layout that exposes its six id'd views as
 * final public fields, each set once by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). bind attaches the binding to a view that is
 * already inflated. It declares no bindable variable, so the concrete subclass has nothing to
 * rebind.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityOtherNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MaterialTextView tvNoticeDetailTime;

  @NonNull
  public final MaterialTextView tvNoticeDetailTitle;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0
   * because nothing here is observed.
   */
  protected ActivityOtherNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, StateFrameLayout stateLayout,
      MaterialTextView tvNoticeDetailTime, MaterialTextView tvNoticeDetailTitle, View view,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.stateLayout = stateLayout;
    this.tvNoticeDetailTime = tvNoticeDetailTime;
    this.tvNoticeDetailTitle = tvNoticeDetailTitle;
    this.view = view;
    this.webView = webView;
  }

  @NonNull
  public static ActivityOtherNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies the layout params used when the view
    // is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked generic cast relies on the layout id mapping to this binding class.
    return ViewDataBinding.<ActivityOtherNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_other_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root view gets no parent layout params.
    return ViewDataBinding.<ActivityOtherNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_other_notice_detail, null, false, component);
  }

  public static ActivityOtherNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_other_notice_detail; bind looks up the
    // binding class by that id.
    return (ActivityOtherNoticeDetailBinding)bind(component, view, R.layout.activity_other_notice_detail);
  }
}
