/*
 * Exposes the twenty views of the fragment_mine layout as public final fields and offers static
 * factories that produce a binding for that layout. The inflate overloads build a new view tree
 * from R.layout.fragment_mine, while bind wraps a tree that already exists. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward it to the deprecated
 * ones. A subclass supplies the views through the protected constructor, which stores them
 * unchanged.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renrezo.bibf.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final AppCompatImageView ivVBig;

  @NonNull
  public final LinearLayout llMineUserInfo;

  @NonNull
  public final LinearLayout llUserType;

  @NonNull
  public final MaterialTextView tvInstituteLabel;

  @NonNull
  public final MaterialTextView tvMineAbout;

  @NonNull
  public final MaterialTextView tvMineFavorite;

  @NonNull
  public final MaterialTextView tvMineInterest;

  @NonNull
  public final MaterialTextView tvMineLocale;

  @NonNull
  public final MaterialTextView tvMineMeeting;

  @NonNull
  public final MaterialTextView tvMinePublish;

  @NonNull
  public final MaterialTextView tvMineServerSwitcher;

  @NonNull
  public final MaterialTextView tvMineSetting;

  @NonNull
  public final MaterialTextView tvMineTicket;

  /**
   * Despite its tv prefix, this field holds a RoundedImageView.
   */
  @NonNull
  public final RoundedImageView tvUserAvatar;

  @NonNull
  public final MaterialTextView tvUserExtra;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvUserType;

  @NonNull
  public final MaterialTextView tvUserTypeExhibitor;

  @NonNull
  public final MaterialTextView tvVipType;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes the set of observed fields it
   * tracks. Each view argument is stored as given, so callers must pass the views in this
   * parameter order, which differs from the slot order in the implementation's mapping table.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTopBg, AppCompatImageView ivVBig, LinearLayout llMineUserInfo,
      LinearLayout llUserType, MaterialTextView tvInstituteLabel, MaterialTextView tvMineAbout,
      MaterialTextView tvMineFavorite, MaterialTextView tvMineInterest,
      MaterialTextView tvMineLocale, MaterialTextView tvMineMeeting, MaterialTextView tvMinePublish,
      MaterialTextView tvMineServerSwitcher, MaterialTextView tvMineSetting,
      MaterialTextView tvMineTicket, RoundedImageView tvUserAvatar, MaterialTextView tvUserExtra,
      MaterialTextView tvUserName, MaterialTextView tvUserType,
      MaterialTextView tvUserTypeExhibitor, MaterialTextView tvVipType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBg = ivTopBg;
    this.ivVBig = ivVBig;
    this.llMineUserInfo = llMineUserInfo;
    this.llUserType = llUserType;
    this.tvInstituteLabel = tvInstituteLabel;
    this.tvMineAbout = tvMineAbout;
    this.tvMineFavorite = tvMineFavorite;
    this.tvMineInterest = tvMineInterest;
    this.tvMineLocale = tvMineLocale;
    this.tvMineMeeting = tvMineMeeting;
    this.tvMinePublish = tvMinePublish;
    this.tvMineServerSwitcher = tvMineServerSwitcher;
    this.tvMineSetting = tvMineSetting;
    this.tvMineTicket = tvMineTicket;
    this.tvUserAvatar = tvUserAvatar;
    this.tvUserExtra = tvUserExtra;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
    this.tvUserTypeExhibitor = tvUserTypeExhibitor;
    this.tvVipType = tvVipType;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, attachToRoot true adds the new tree to root, and false uses root only
    // for layout parameters. When root is null, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and returns its binding cast to this type.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent view, the tree is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to anything, so
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_mine, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast holds only for a view inflated from
    // fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
