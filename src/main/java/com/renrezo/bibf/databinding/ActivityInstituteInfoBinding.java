/*
 * Declares the view references and the view-model slot for the institute-information screen built
 * from activity_institute_info, which includes a RecyclerView, a RoundedImageView and several text
 * views. The static inflate and bind factories route through ViewDataBinding and return a concrete
 * binding. That binding fills the eleven final fields once through the protected constructor. An
 * InstituteInfoViewModel is attached afterward through the abstract setViewModel and read back
 * with getViewModel.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.setting.institute.InstituteInfoViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityInstituteInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rlInstituteUserInfo;

  @NonNull
  public final RecyclerView rvInstituteInfo;

  @NonNull
  public final MaterialTextView tvInstituteInfoSet;

  @NonNull
  public final MaterialTextView tvInstituteInfoTitle;

  @NonNull
  public final MaterialTextView tvInstituteMemberTitle;

  @NonNull
  public final MaterialTextView tvNormalLabel;

  @NonNull
  public final MaterialTextView tvPageBack;

  @NonNull
  public final RoundedImageView tvUserAvatar;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvWebTitle;

  @NonNull
  public final View view;

  @Bindable
  protected InstituteInfoViewModel mViewModel;

  /**
   * Views must be passed in the field order above. The local field count tells the base class how
   * many observables the concrete binding will watch.
   */
  protected ActivityInstituteInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rlInstituteUserInfo, RecyclerView rvInstituteInfo,
      MaterialTextView tvInstituteInfoSet, MaterialTextView tvInstituteInfoTitle,
      MaterialTextView tvInstituteMemberTitle, MaterialTextView tvNormalLabel,
      MaterialTextView tvPageBack, RoundedImageView tvUserAvatar, MaterialTextView tvUserName,
      MaterialTextView tvWebTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlInstituteUserInfo = rlInstituteUserInfo;
    this.rvInstituteInfo = rvInstituteInfo;
    this.tvInstituteInfoSet = tvInstituteInfoSet;
    this.tvInstituteInfoTitle = tvInstituteInfoTitle;
    this.tvInstituteMemberTitle = tvInstituteMemberTitle;
    this.tvNormalLabel = tvNormalLabel;
    this.tvPageBack = tvPageBack;
    this.tvUserAvatar = tvUserAvatar;
    this.tvUserName = tvUserName;
    this.tvWebTitle = tvWebTitle;
    this.view = view;
  }

  /**
   * Implementations store the model and request a rebind, so views bound to it refresh on the next
   * pass.
   */
  public abstract void setViewModel(@Nullable InstituteInfoViewModel viewModel);

  @Nullable
  public InstituteInfoViewModel getViewModel() {
    // Returns the stored model without copying it, or null when none has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityInstituteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only lends layout
    // parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInstituteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstituteInfoBinding>inflateInternal(inflater, R.layout.activity_institute_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstituteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInstituteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree that the caller must attach, for example by passing the binding's
    // root to setContentView.
    return ViewDataBinding.<ActivityInstituteInfoBinding>inflateInternal(inflater, R.layout.activity_institute_info, null, false, component);
  }

  public static ActivityInstituteInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstituteInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view inflated from activity_institute_info. The cast holds only
    // when the view comes from that layout.
    return (ActivityInstituteInfoBinding)bind(component, view, R.layout.activity_institute_info);
  }
}
