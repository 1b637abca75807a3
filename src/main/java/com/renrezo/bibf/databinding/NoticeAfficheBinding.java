/*
 * Gives typed access to the notice_affiche layout: a back icon, a recycler view, a smart refresh
 * layout and a NoticeViewModel variable. The inflate overloads supply the default component when
 * none is given and delegate to inflateInternal; bind wraps a view that was already inflated from
 * this layout. The subclass implements setViewModel, and getViewModel returns the last stored
 * model, or null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.notice.NoticeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NoticeAfficheBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final RecyclerView rvCloudFocus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Written by the subclass's setViewModel. Its pageBack field feeds the back icon's click command
   * during a binding pass.
   */
  @Bindable
  protected NoticeViewModel mViewModel;

  /**
   * Parameter order is back icon, recycler view, refresh layout; the subclass casts its slots to
   * match.
   */
  protected NoticeAfficheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, RecyclerView rvCloudFocus,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.rvCloudFocus = rvCloudFocus;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * The subclass both stores the model and schedules the rebind that applies it.
   */
  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

  @Nullable
  public NoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoticeAfficheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeAfficheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoticeAfficheBinding>inflateInternal(inflater, R.layout.notice_affiche, root, attachToRoot, component);
  }

  @NonNull
  public static NoticeAfficheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeAfficheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<NoticeAfficheBinding>inflateInternal(inflater, R.layout.notice_affiche, null, false, component);
  }

  public static NoticeAfficheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeAfficheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a notice_affiche tree.
    return (NoticeAfficheBinding)bind(component, view, R.layout.notice_affiche);
  }
}
