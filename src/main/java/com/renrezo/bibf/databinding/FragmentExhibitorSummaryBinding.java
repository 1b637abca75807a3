/*
 * Typed access to the fragment_exhibitor_summary layout: a state frame, an expandable text view, a
 * video block made of a ConstraintLayout and an image, and four MaterialTextView fields. The
 * concrete binding locates these views and passes them to the protected constructor, which stores
 * them in final fields. Callers get an instance from an inflate overload, which inflates the
 * layout and builds the binding together, or from bind for a view already inflated. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.ExpandableTextView;
import com.renrezo.bibf.widget.state.StateFrameLayout;

public abstract class FragmentExhibitorSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final AppCompatImageView ivVideoConver;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MaterialTextView tvExhibitorInfo;

  @NonNull
  public final MaterialTextView tvExhibitorUserUpgrade;

  @NonNull
  public final MaterialTextView tvOrganization;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * Parameters arrive in the order of the fields, and the subclass must pass each view from the
   * slot its id was mapped to. For example, clVideo comes from slot 5 and stateLayout from slot 1.
   */
  protected FragmentExhibitorSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clVideo, ExpandableTextView expandableTextView,
      AppCompatImageView ivVideoConver, StateFrameLayout stateLayout,
      MaterialTextView tvExhibitorInfo, MaterialTextView tvExhibitorUserUpgrade,
      MaterialTextView tvOrganization, MaterialTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideo = clVideo;
    this.expandableTextView = expandableTextView;
    this.ivVideoConver = ivVideoConver;
    this.stateLayout = stateLayout;
    this.tvExhibitorInfo = tvExhibitorInfo;
    this.tvExhibitorUserUpgrade = tvExhibitorUserUpgrade;
    this.tvOrganization = tvOrganization;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentExhibitorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so all root-taking calls end in one inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExhibitorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExhibitorSummaryBinding>inflateInternal(inflater, R.layout.fragment_exhibitor_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExhibitorSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExhibitorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root carries no parent layout parameters and must
    // be added by the caller.
    return ViewDataBinding.<FragmentExhibitorSummaryBinding>inflateInternal(inflater, R.layout.fragment_exhibitor_summary, null, false, component);
  }

  public static FragmentExhibitorSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExhibitorSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id guides the lookup, so the cast is right only for a view inflated from
    // fragment_exhibitor_summary.
    return (FragmentExhibitorSummaryBinding)bind(component, view, R.layout.fragment_exhibitor_summary);
  }
}
