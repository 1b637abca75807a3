/*
 * Abstract binding for the procurement detail layout: it holds final references to the layout's
 * views and a bindable `ExchangeDetailViewModel`, and provides static factories. Every `inflate`
 * overload ends in `inflateInternal` with `R.layout.activity_procurement_detail`, while `bind`
 * attaches to a view tree that already exists. The overloads without a component pass
 * `DataBindingUtil.getDefaultComponent()`. `getViewModel` returns whatever `mViewModel` holds, and
 * storing it is left to the subclass's `setViewModel`.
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
import com.renrezo.bibf.view.copyright.exchange.detail.ExchangeDetailViewModel;
import com.renrezo.bibf.widget.ExpandableTextView;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityProcurementDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnNext;

  @NonNull
  public final MaterialTextView etvInstituteIntro;

  @NonNull
  public final ExpandableTextView etvProcurementClassify;

  @NonNull
  public final ExpandableTextView etvProcurementLang;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MaterialTextView tvProcurementClassify;

  @NonNull
  public final MaterialTextView tvProcurementInstituteInfo;

  @NonNull
  public final MaterialTextView tvProcurementInstituteName;

  @NonNull
  public final MaterialTextView tvProcurementLang;

  @NonNull
  public final MaterialTextView tvUserUpgrade;

  @NonNull
  public final View view;

  /**
   * Marked bindable so that changes to it can be announced to the binding's observers.
   */
  @Bindable
  protected ExchangeDetailViewModel mViewModel;

  /**
   * Receives the views already looked up by a subclass, in this exact parameter order, and stores
   * them without checking.
   */
  protected ActivityProcurementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnNext, MaterialTextView etvInstituteIntro,
      ExpandableTextView etvProcurementClassify, ExpandableTextView etvProcurementLang,
      RoundedImageView ivIcon, AppCompatImageView ivPageBack, StateFrameLayout stateLayout,
      MaterialTextView tvProcurementClassify, MaterialTextView tvProcurementInstituteInfo,
      MaterialTextView tvProcurementInstituteName, MaterialTextView tvProcurementLang,
      MaterialTextView tvUserUpgrade, View view) {
    // `_localFieldCount` sets how many observable slots the base class keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etvInstituteIntro = etvInstituteIntro;
    this.etvProcurementClassify = etvProcurementClassify;
    this.etvProcurementLang = etvProcurementLang;
    this.ivIcon = ivIcon;
    this.ivPageBack = ivPageBack;
    this.stateLayout = stateLayout;
    this.tvProcurementClassify = tvProcurementClassify;
    this.tvProcurementInstituteInfo = tvProcurementInstituteInfo;
    this.tvProcurementInstituteName = tvProcurementInstituteName;
    this.tvProcurementLang = tvProcurementLang;
    this.tvUserUpgrade = tvUserUpgrade;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable ExchangeDetailViewModel viewModel);

  @Nullable
  public ExchangeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProcurementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProcurementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcurementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` false, `root` only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActivityProcurementDetailBinding>inflateInternal(inflater, R.layout.activity_procurement_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProcurementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityProcurementDetailBinding>inflateInternal(inflater, R.layout.activity_procurement_detail, null, false, component);
  }

  @NonNull
  public static ActivityProcurementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcurementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a cast error if the base bind does not return a binding of this layout's type.
    return (ActivityProcurementDetailBinding)bind(component, view, R.layout.activity_procurement_detail);
  }
}
