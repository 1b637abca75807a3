/*
 * Holds typed references to the payment detail layout's views, including the two payment-method
 * rows and their images, together with a TicketDetailViewModel. The static inflate and bind
 * methods turn the layout resource into a binding through the data binding library. The library
 * builds the concrete subclass, which fills the final fields and applies the model. The model type
 * is the same one the ticket detail binding uses, so one model instance can be set on both
 * screens.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.ticket.TicketDetailViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * The fields are assigned once in the constructor and never replaced, so a reference taken from
 * them stays tied to this inflated tree.
 */
public abstract class ActivityTickitPayDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayoutCompat llAlipay;

  @NonNull
  public final LinearLayoutCompat llWechat;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPay;

  @NonNull
  public final MaterialTextView tvPaySure;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was stored here last.
   */
  @Bindable
  protected TicketDetailViewModel mViewModel;

  /**
   * Arguments arrive in a fixed order that the subclass's casts must match; the three
   * AppCompatImageView parameters come first and are easy to swap by mistake.
   */
  protected ActivityTickitPayDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAlipay, AppCompatImageView ivPageBack,
      AppCompatImageView ivWechat, LinearLayoutCompat llAlipay, LinearLayoutCompat llWechat,
      MaterialTextView tvName, MaterialTextView tvPay, MaterialTextView tvPaySure,
      MaterialTextView tvPrice, View view, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivPageBack = ivPageBack;
    this.ivWechat = ivWechat;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPaySure = tvPaySure;
    this.tvPrice = tvPrice;
    this.view = view;
    this.viewLine = viewLine;
  }

  /**
   * Abstract so the subclass can both store the model and mark its bindings dirty.
   */
  public abstract void setViewModel(@Nullable TicketDetailViewModel viewModel);

  @Nullable
  public TicketDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTickitPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component; with attachToRoot false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTickitPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTickitPayDetailBinding>inflateInternal(inflater, R.layout.activity_tickit_pay_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTickitPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTickitPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityTickitPayDetailBinding>inflateInternal(inflater, R.layout.activity_tickit_pay_detail, null, false, component);
  }

  /**
   * Use when the tree already exists, for example after the layout was set as an activity's
   * content.
   */
  public static ActivityTickitPayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTickitPayDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTickitPayDetailBinding)bind(component, view, R.layout.activity_tickit_pay_detail);
  }
}
