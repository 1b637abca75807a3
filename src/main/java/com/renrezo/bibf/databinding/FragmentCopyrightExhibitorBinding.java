package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.popup.PopupTitleTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCopyrightExhibitorBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator copyrightCompanyMagicIndicator;

  @NonNull
  public final ViewPager2 copyrightCompanyViewPager;

  @NonNull
  public final AppCompatImageView ivCopyrightCategoryMore;

  @NonNull
  public final PopupTitleTextView tvCopyrightJoinType;

  @NonNull
  public final PopupTitleTextView tvCopyrightState;

  /**
   * Views are taken in alphabetical field order. The join-type and state text views share a type,
   * so passing them swapped would compile but bind the wrong views.
   */
  protected FragmentCopyrightExhibitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator copyrightCompanyMagicIndicator,
      ViewPager2 copyrightCompanyViewPager, AppCompatImageView ivCopyrightCategoryMore,
      PopupTitleTextView tvCopyrightJoinType, PopupTitleTextView tvCopyrightState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyrightCompanyMagicIndicator = copyrightCompanyMagicIndicator;
    this.copyrightCompanyViewPager = copyrightCompanyViewPager;
    this.ivCopyrightCategoryMore = ivCopyrightCategoryMore;
    this.tvCopyrightJoinType = tvCopyrightJoinType;
    this.tvCopyrightState = tvCopyrightState;
  }

  @NonNull
  public static FragmentCopyrightExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyrightExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root is used only to
    // build layout parameters.
    return ViewDataBinding.<FragmentCopyrightExhibitorBinding>inflateInternal(inflater, R.layout.fragment_copyright_exhibitor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCopyrightExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyrightExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached and its root layout parameters are
    // discarded.
    return ViewDataBinding.<FragmentCopyrightExhibitorBinding>inflateInternal(inflater, R.layout.fragment_copyright_exhibitor, null, false, component);
  }

  public static FragmentCopyrightExhibitorBinding bind(@NonNull View view) {
    // Uses the default component so callers without a custom one need not pass it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCopyrightExhibitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the given view.
    return (FragmentCopyrightExhibitorBinding)bind(component, view, R.layout.fragment_copyright_exhibitor);
  }
}
