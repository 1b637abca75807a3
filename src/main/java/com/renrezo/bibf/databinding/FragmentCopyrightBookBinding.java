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

public abstract class FragmentCopyrightBookBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator copyrightBookMagicIndicator;

  @NonNull
  public final ViewPager2 copyrightBookViewPager;

  @NonNull
  public final AppCompatImageView ivCopyrightCategoryMore;

  @NonNull
  public final PopupTitleTextView tvCopyrightJoinType;

  @NonNull
  public final PopupTitleTextView tvCopyrightLanguage;

  @NonNull
  public final PopupTitleTextView tvCopyrightState;

  /**
   * Parameters follow the field names alphabetically, not the layout order. Subclasses must pass
   * each view in the matching position, because the three PopupTitleTextView arguments share a
   * type and a swap would still compile.
   */
  protected FragmentCopyrightBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator copyrightBookMagicIndicator, ViewPager2 copyrightBookViewPager,
      AppCompatImageView ivCopyrightCategoryMore, PopupTitleTextView tvCopyrightJoinType,
      PopupTitleTextView tvCopyrightLanguage, PopupTitleTextView tvCopyrightState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyrightBookMagicIndicator = copyrightBookMagicIndicator;
    this.copyrightBookViewPager = copyrightBookViewPager;
    this.ivCopyrightCategoryMore = ivCopyrightCategoryMore;
    this.tvCopyrightJoinType = tvCopyrightJoinType;
    this.tvCopyrightLanguage = tvCopyrightLanguage;
    this.tvCopyrightState = tvCopyrightState;
  }

  @NonNull
  public static FragmentCopyrightBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyrightBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCopyrightBookBinding>inflateInternal(inflater, R.layout.fragment_copyright_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCopyrightBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyrightBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached view whose root layout parameters are
    // not taken from any container.
    return ViewDataBinding.<FragmentCopyrightBookBinding>inflateInternal(inflater, R.layout.fragment_copyright_book, null, false, component);
  }

  public static FragmentCopyrightBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCopyrightBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout, passing its id so the matching binding
    // class is chosen.
    return (FragmentCopyrightBookBinding)bind(component, view, R.layout.fragment_copyright_book);
  }
}
