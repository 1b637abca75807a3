package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.copyright.exchange.publish.PublishViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityCopyrightPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnPublish;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final View line;

  @NonNull
  public final MaterialTextView tvLanguage;

  @NonNull
  public final MaterialTextView tvLanguageLabel;

  @NonNull
  public final MaterialTextView tvPublish;

  @NonNull
  public final MaterialTextView tvPublishTitle;

  @NonNull
  public final MaterialTextView tvPublishType;

  @NonNull
  public final MaterialTextView tvPublishTypeLabel;

  @NonNull
  public final View view3;

  /**
   * Backing field for the bindable viewModel property. Subclasses write it in setViewModel and
   * getViewModel returns the same reference, so it stays null until a model is set.
   */
  @Bindable
  protected PublishViewModel mViewModel;

  /**
   * Each view argument is stored unchanged. The subclass decides which layout view fills which
   * parameter, so the order here must match the order in which it passes them.
   */
  protected ActivityCopyrightPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnPublish, AppCompatImageView ivPageBack, View line,
      MaterialTextView tvLanguage, MaterialTextView tvLanguageLabel, MaterialTextView tvPublish,
      MaterialTextView tvPublishTitle, MaterialTextView tvPublishType,
      MaterialTextView tvPublishTypeLabel, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.ivPageBack = ivPageBack;
    this.line = line;
    this.tvLanguage = tvLanguage;
    this.tvLanguageLabel = tvLanguageLabel;
    this.tvPublish = tvPublish;
    this.tvPublishTitle = tvPublishTitle;
    this.tvPublishType = tvPublishType;
    this.tvPublishTypeLabel = tvPublishTypeLabel;
    this.view3 = view3;
  }

  /**
   * The concrete binding decides whether setting the model also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PublishViewModel viewModel);

  @Nullable
  public PublishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCopyrightPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, so the overload below holds the one inflation
    // path for this layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyrightPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCopyrightPublishBinding>inflateInternal(inflater, R.layout.activity_copyright_publish, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCopyrightPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyrightPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates the layout detached, and the caller must
    // add the root view to a hierarchy.
    return ViewDataBinding.<ActivityCopyrightPublishBinding>inflateInternal(inflater, R.layout.activity_copyright_publish, null, false, component);
  }

  public static ActivityCopyrightPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCopyrightPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of inflating one; the cast holds only if
    // that view came from activity_copyright_publish.
    return (ActivityCopyrightPublishBinding)bind(component, view, R.layout.activity_copyright_publish);
  }
}
