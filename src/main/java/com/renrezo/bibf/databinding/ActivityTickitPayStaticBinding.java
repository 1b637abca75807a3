/*
 * Holds typed references to the payment status layout's views, including an icon, a status text
 * and a close text, together with a TicketDetailViewModel. The static inflate and bind methods
 * turn the layout resource into a binding through the data binding library, which supplies the
 * concrete subclass that fills these final fields and applies the model.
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

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.ticket.TicketDetailViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Unlike the other two screens, no LinearLayoutCompat rows or second divider view are exposed
 * here.
 */
public abstract class ActivityTickitPayStaticBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPayClose;

  @NonNull
  public final MaterialTextView tvStatic;

  @NonNull
  public final View view;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected TicketDetailViewModel mViewModel;

  /**
   * Six views in a fixed order; the two AppCompatImageView arguments come first and must not be
   * swapped.
   */
  protected ActivityTickitPayStaticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, AppCompatImageView ivPageBack,
      MaterialTextView tvName, MaterialTextView tvPayClose, MaterialTextView tvStatic, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivPageBack = ivPageBack;
    this.tvName = tvName;
    this.tvPayClose = tvPayClose;
    this.tvStatic = tvStatic;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable TicketDetailViewModel viewModel);

  @Nullable
  public TicketDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTickitPayStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; root lends layout parameters, and attachToRoot decides
    // whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTickitPayStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTickitPayStaticBinding>inflateInternal(inflater, R.layout.activity_tickit_pay_static, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTickitPayStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must place the returned root in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTickitPayStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTickitPayStaticBinding>inflateInternal(inflater, R.layout.activity_tickit_pay_static, null, false, component);
  }

  public static ActivityTickitPayStaticBinding bind(@NonNull View view) {
    // Binds an existing tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTickitPayStaticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (ActivityTickitPayStaticBinding)bind(component, view, R.layout.activity_tickit_pay_static);
  }
}
