/*
 * Abstract binding for the activity_favorite_mine layout. It exposes a back button, a
 * MagicIndicator, a text view, a plain View and a ViewPager2, and holds a slot for a
 * FavoriteViewModel. A concrete subclass fills the fields through the protected constructor and
 * implements setViewModel. The static inflate and bind overloads all reach ViewDataBinding with
 * this layout's resource id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.mine.favorite.FavoriteViewModel;
import com.google.android.material.textview.MaterialTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFavoriteMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final MaterialTextView tvClearFavor;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * ViewPager2 takes a RecyclerView.Adapter, unlike the BGAViewPager in the exhibitor detail
   * binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set only through the subclass setter and read through getViewModel.
   */
  @Bindable
  protected FavoriteViewModel mViewModel;

  /**
   * The five views must arrive in this order; the subclass reads each from a fixed slot of its
   * binding array.
   */
  protected ActivityFavoriteMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, MagicIndicator tabLayout, MaterialTextView tvClearFavor,
      View view, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.tabLayout = tabLayout;
    this.tvClearFavor = tvClearFavor;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable FavoriteViewModel viewModel);

  @Nullable
  public FavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFavoriteMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class, which is returned through this abstract
    // type.
    return ViewDataBinding.<ActivityFavoriteMineBinding>inflateInternal(inflater, R.layout.activity_favorite_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so nothing is attached.
    return ViewDataBinding.<ActivityFavoriteMineBinding>inflateInternal(inflater, R.layout.activity_favorite_mine, null, false, component);
  }

  @NonNull
  public static ActivityFavoriteMineBinding bind(@NonNull View view) {
    // Attaches the binding to an already inflated view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to be the root of activity_favorite_mine.
    return (ActivityFavoriteMineBinding)bind(component, view, R.layout.activity_favorite_mine);
  }
}
