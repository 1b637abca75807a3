/*
 * Holds typed references to the views of the activity_blacklist layout and to the
 * BlacklistViewModel bound to it, and offers static factories that inflate or bind that layout.
 * The constructor sets each view field once. A subclass implements setViewModel to store the model
 * and schedule a rebind. Every inflate and bind overload ends in a ViewDataBinding helper that is
 * given R.layout.activity_blacklist, and the result is cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.setting.blacklist.BlacklistViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.tim.component.indexlib.bar.widget.IndexBar;

/**
 * The constructor fills the view fields in the order of its parameters, so a subclass must pass
 * the views in that same order.
 */
public abstract class ActivityBlacklistBinding extends ViewDataBinding {
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final View line;

  @NonNull
  public final MaterialTextView materialTextView6;

  @NonNull
  public final RecyclerView rvBlacklist;

  @NonNull
  public final MaterialTextView tvSideBar;

  /**
   * Written by the subclass's setViewModel. It stays null until that is called, and getViewModel
   * returns it as stored.
   */
  @Bindable
  protected BlacklistViewModel mViewModel;

  protected ActivityBlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexBar indexBar, AppCompatImageView ivPageBack, View line, MaterialTextView materialTextView6,
      RecyclerView rvBlacklist, MaterialTextView tvSideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexBar = indexBar;
    this.ivPageBack = ivPageBack;
    this.line = line;
    this.materialTextView6 = materialTextView6;
    this.rvBlacklist = rvBlacklist;
    this.tvSideBar = tvSideBar;
  }

  public abstract void setViewModel(@Nullable BlacklistViewModel viewModel);

  @Nullable
  public BlacklistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil so callers need not pass one. With
    // attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlacklistBinding>inflateInternal(inflater, R.layout.activity_blacklist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view has no parent and gets no
    // layout parameters from one.
    return ViewDataBinding.<ActivityBlacklistBinding>inflateInternal(inflater, R.layout.activity_blacklist, null, false, component);
  }

  public static ActivityBlacklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlacklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_blacklist layout.
    return (ActivityBlacklistBinding)bind(component, view, R.layout.activity_blacklist);
  }
}
