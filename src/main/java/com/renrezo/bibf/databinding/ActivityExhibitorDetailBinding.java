/*
 * Abstract binding for the activity_exhibitor_detail layout. It exposes sixteen views of that
 * layout as final fields and offers static factories to inflate the layout or attach to an
 * inflated view. Unlike the map and order bindings, it declares no view model and no setter, so it
 * carries only view references. The concrete subclass hands each view to the protected constructor
 * in the constructor's parameter order, and every inflate and bind overload reaches
 * ViewDataBinding with the activity_exhibitor_detail layout id.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.renrezo.bibf.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExhibitorDetailBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass takes it from slot 0 of the binding array.
   */
  @NonNull
  public final CoordinatorLayout allExhibitor;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayoutCompat flExhibitorInfo;

  @NonNull
  public final AppCompatImageView ivExhibitorFavorite;

  /**
   * Typed as RoundedImageView, so code that uses this field depends on that library class rather
   * than a plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivExhibitorLogo;

  @NonNull
  public final AppCompatImageView ivExhibitorShare;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final AppCompatImageView ivParallax;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Field names follow the layout's view ids; for example tv_copy_right_company_list_number
   * becomes this field.
   */
  @NonNull
  public final MaterialTextView tvCopyRightCompanyListNumber;

  @NonNull
  public final MaterialTextView tvEnterLive;

  @NonNull
  public final MaterialTextView tvExhibitorTitle;

  @NonNull
  public final MaterialTextView tvToolbarTitle;

  /**
   * Typed as BGAViewPager, not as the androidx ViewPager2 used by the favorite binding, so the two
   * screens need different adapter setup.
   */
  @NonNull
  public final BGAViewPager viewPager;

  /**
   * Parameters follow alphabetical field order, not layout order, and several share a type (five
   * AppCompatImageView, four MaterialTextView). A swapped pair of same-typed arguments would still
   * compile but would wire the wrong widget to a field.
   */
  protected ActivityExhibitorDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout allExhibitor, AppBarLayout appbarLayout,
      CollapsingToolbarLayout collapsingToolbar, LinearLayoutCompat flExhibitorInfo,
      AppCompatImageView ivExhibitorFavorite, RoundedImageView ivExhibitorLogo,
      AppCompatImageView ivExhibitorShare, AppCompatImageView ivPageBack,
      AppCompatImageView ivParallax, MagicIndicator tabLayout, Toolbar toolbar,
      MaterialTextView tvCopyRightCompanyListNumber, MaterialTextView tvEnterLive,
      MaterialTextView tvExhibitorTitle, MaterialTextView tvToolbarTitle, BGAViewPager viewPager) {
    // _localFieldCount sizes the observer slots for observable fields; the detail subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.allExhibitor = allExhibitor;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flExhibitorInfo = flExhibitorInfo;
    this.ivExhibitorFavorite = ivExhibitorFavorite;
    this.ivExhibitorLogo = ivExhibitorLogo;
    this.ivExhibitorShare = ivExhibitorShare;
    this.ivPageBack = ivPageBack;
    this.ivParallax = ivParallax;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCopyRightCompanyListNumber = tvCopyRightCompanyListNumber;
    this.tvEnterLive = tvEnterLive;
    this.tvExhibitorTitle = tvExhibitorTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityExhibitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class ViewDataBinding creates; the result is
    // cast to this abstract type.
    return ViewDataBinding.<ActivityExhibitorDetailBinding>inflateInternal(inflater, R.layout.activity_exhibitor_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated detached and the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so nothing is attached here.
    return ViewDataBinding.<ActivityExhibitorDetailBinding>inflateInternal(inflater, R.layout.activity_exhibitor_detail, null, false, component);
  }

  @NonNull
  public static ActivityExhibitorDetailBinding bind(@NonNull View view) {
    // Attaches to an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails on the cast if the view does not come from activity_exhibitor_detail.
    return (ActivityExhibitorDetailBinding)bind(component, view, R.layout.activity_exhibitor_detail);
  }
}
