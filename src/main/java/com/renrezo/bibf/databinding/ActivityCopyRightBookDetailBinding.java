/*
 * Declares the book detail screen's binding. It has thirty-six public final view fields, set once
 * by the protected constructor from views that an implementation subclass casts out of its mapped
 * array, plus a bindable view model field. setViewModel is left to the subclass, which stores the
 * model and schedules a rebind; getViewModel returns whatever was stored last. The static inflate
 * and bind overloads all route to ViewDataBinding with the activity_copy_right_book_detail layout,
 * and the ones without a component argument fill in DataBindingUtil's default component.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailViewModel;
import com.renrezo.bibf.widget.ExpandableTextView;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityCopyRightBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHotExhibitor;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout cslBookDetailBg;

  /**
   * expandCollapse, expandTextView and expandableText fill slots 21, 19 and 20 of the
   * implementation's array; the fields are ordered by name, not by slot.
   */
  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  /**
   * This is the only view with a binding expression: on each rebind the implementation sets its
   * click handling from the view model's pageBack command.
   */
  @NonNull
  public final ImageView ivBookDetailBack;

  @NonNull
  public final ImageView ivBookDetailCollect;

  @NonNull
  public final ImageView ivBookDetailCompanyCover;

  @NonNull
  public final RoundedImageView ivBookDetailCover;

  @NonNull
  public final ImageView ivBookDetailExhibitorInfo;

  @NonNull
  public final AppCompatImageView ivBookDetailOff;

  @NonNull
  public final ImageView ivBookDetailShare;

  @NonNull
  public final LinearLayoutCompat llAuthor;

  /**
   * Like ivBookDetailBack, this view has no entry in the implementation's id table; mapBindings
   * places it in slot 2 by its tag, and the implementation constructor then clears that tag.
   */
  @NonNull
  public final LinearLayout llBookDetailHome;

  @NonNull
  public final LinearLayout llBookDetailVideo;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayout llInfoMore;

  @NonNull
  public final LinearLayoutCompat llNumber;

  @NonNull
  public final NestedScrollView nsvBookDetailHome;

  @NonNull
  public final TextView tvBookDetailBookAuthor;

  @NonNull
  public final TextView tvBookDetailBookCategory;

  @NonNull
  public final TextView tvBookDetailBookName;

  @NonNull
  public final TextView tvBookDetailCommunication;

  @NonNull
  public final TextView tvBookDetailCompany;

  @NonNull
  public final TextView tvBookDetailCompanyCountry;

  @NonNull
  public final TextView tvBookDetailCompanyTitle;

  @NonNull
  public final TextView tvBookDetailDuration;

  @NonNull
  public final TextView tvBookDetailPageUrl;

  @NonNull
  public final TextView tvBookDetailReserve;

  @NonNull
  public final MaterialTextView tvCategoryTagGroup;

  @NonNull
  public final MaterialTextView tvCopyRightCompanyListNumber;

  @NonNull
  public final TextView tvExpandEmpty;

  @NonNull
  public final MaterialTextView tvRecommend;

  @NonNull
  public final MaterialTextView tvTitleBarContent;

  @NonNull
  public final View viewLine;

  /**
   * Written only by the subclass's setViewModel, which reports changes under property id 3; it
   * stays null until a model is set.
   */
  @Bindable
  protected CopyRightBookDetailViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class; the implementation uses 0 because it observes no
   * fields.
   */
  protected ActivityCopyRightBookDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHotExhibitor, ConstraintLayout clTop,
      ConstraintLayout cslBookDetailBg, ImageButton expandCollapse,
      ExpandableTextView expandTextView, TextView expandableText, ImageView ivBookDetailBack,
      ImageView ivBookDetailCollect, ImageView ivBookDetailCompanyCover,
      RoundedImageView ivBookDetailCover, ImageView ivBookDetailExhibitorInfo,
      AppCompatImageView ivBookDetailOff, ImageView ivBookDetailShare,
      LinearLayoutCompat llAuthor, LinearLayout llBookDetailHome, LinearLayout llBookDetailVideo,
      LinearLayoutCompat llBottom, LinearLayout llInfoMore, LinearLayoutCompat llNumber,
      NestedScrollView nsvBookDetailHome, TextView tvBookDetailBookAuthor,
      TextView tvBookDetailBookCategory, TextView tvBookDetailBookName,
      TextView tvBookDetailCommunication, TextView tvBookDetailCompany,
      TextView tvBookDetailCompanyCountry, TextView tvBookDetailCompanyTitle,
      TextView tvBookDetailDuration, TextView tvBookDetailPageUrl, TextView tvBookDetailReserve,
      MaterialTextView tvCategoryTagGroup, MaterialTextView tvCopyRightCompanyListNumber,
      TextView tvExpandEmpty, MaterialTextView tvRecommend, MaterialTextView tvTitleBarContent,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHotExhibitor = clHotExhibitor;
    this.clTop = clTop;
    this.cslBookDetailBg = cslBookDetailBg;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.ivBookDetailBack = ivBookDetailBack;
    this.ivBookDetailCollect = ivBookDetailCollect;
    this.ivBookDetailCompanyCover = ivBookDetailCompanyCover;
    this.ivBookDetailCover = ivBookDetailCover;
    this.ivBookDetailExhibitorInfo = ivBookDetailExhibitorInfo;
    this.ivBookDetailOff = ivBookDetailOff;
    this.ivBookDetailShare = ivBookDetailShare;
    this.llAuthor = llAuthor;
    this.llBookDetailHome = llBookDetailHome;
    this.llBookDetailVideo = llBookDetailVideo;
    this.llBottom = llBottom;
    this.llInfoMore = llInfoMore;
    this.llNumber = llNumber;
    this.nsvBookDetailHome = nsvBookDetailHome;
    this.tvBookDetailBookAuthor = tvBookDetailBookAuthor;
    this.tvBookDetailBookCategory = tvBookDetailBookCategory;
    this.tvBookDetailBookName = tvBookDetailBookName;
    this.tvBookDetailCommunication = tvBookDetailCommunication;
    this.tvBookDetailCompany = tvBookDetailCompany;
    this.tvBookDetailCompanyCountry = tvBookDetailCompanyCountry;
    this.tvBookDetailCompanyTitle = tvBookDetailCompanyTitle;
    this.tvBookDetailDuration = tvBookDetailDuration;
    this.tvBookDetailPageUrl = tvBookDetailPageUrl;
    this.tvBookDetailReserve = tvBookDetailReserve;
    this.tvCategoryTagGroup = tvCategoryTagGroup;
    this.tvCopyRightCompanyListNumber = tvCopyRightCompanyListNumber;
    this.tvExpandEmpty = tvExpandEmpty;
    this.tvRecommend = tvRecommend;
    this.tvTitleBarContent = tvTitleBarContent;
    this.viewLine = viewLine;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x1, notifies property 3 and requests a
   * rebind; passing null makes the next pass hand a null command to the back view's click adapter.
   */
  public abstract void setViewModel(@Nullable CopyRightBookDetailViewModel viewModel);

  @Nullable
  public CopyRightBookDetailViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null if none was given.
    return mViewModel;
  }

  @NonNull
  public static ActivityCopyRightBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app installed one, and it is passed
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyRightBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_copy_right_book_detail and wraps the result in the
    // binding; with attachToRoot true the result is also added to root.
    return ViewDataBinding.<ActivityCopyRightBookDetailBinding>inflateInternal(inflater, R.layout.activity_copy_right_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCopyRightBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyRightBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds getRoot() to a container itself.
    return ViewDataBinding.<ActivityCopyRightBookDetailBinding>inflateInternal(inflater, R.layout.activity_copy_right_book_detail, null, false, component);
  }

  public static ActivityCopyRightBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCopyRightBookDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast of the looked-up binding holds only when the view was inflated from
    // activity_copy_right_book_detail.
    return (ActivityCopyRightBookDetailBinding)bind(component, view, R.layout.activity_copy_right_book_detail);
  }
}
