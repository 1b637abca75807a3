/*
 * Declares the typed handle for the activity_mine_ticket_detail layout. It exposes the back icon,
 * a MagicIndicator tab strip, a plain view and a ViewPager2, plus a bindable
 * MineTicketDetailViewModel slot. Callers create it with inflate or attach it with bind, all
 * resolved through ViewDataBinding with R.layout.activity_mine_ticket_detail. They then call the
 * subclass's setViewModel to connect the model.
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
import com.renrezo.bibf.view.mine.ticket.detail.MineTicketDetailViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMineTicketDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setViewModel stores a model. The subclass reads it each time bindings run.
   */
  @Bindable
  protected MineTicketDetailViewModel mViewModel;

  /**
   * Only stores the located views. The super call records the root and the observed-field count.
   */
  protected ActivityMineTicketDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPageBack, MagicIndicator tabLayout, View view,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.tabLayout = tabLayout;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Implementations keep the model and request a rebind; null is allowed and leaves the back icon
   * with a null command.
   */
  public abstract void setViewModel(@Nullable MineTicketDetailViewModel viewModel);

  @Nullable
  public MineTicketDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMineTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters, and the returned root is
    // not yet in the hierarchy.
    return ViewDataBinding.<ActivityMineTicketDetailBinding>inflateInternal(inflater, R.layout.activity_mine_ticket_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent layout parameters.
    return ViewDataBinding.<ActivityMineTicketDetailBinding>inflateInternal(inflater, R.layout.activity_mine_ticket_detail, null, false, component);
  }

  public static ActivityMineTicketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineTicketDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an activity_mine_ticket_detail inflation; the cast relies on the library
    // returning the matching binding for that layout id.
    return (ActivityMineTicketDetailBinding)bind(component, view, R.layout.activity_mine_ticket_detail);
  }
}
