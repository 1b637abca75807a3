/*
 * Holds typed references to the views of the activity_calendar layout and to the CalendarViewModel
 * bound to it. Those views are a back arrow, a refresh container, a toolbar row, a month-day
 * label, four text views and two RecyclerViews. The constructor fixes the view fields, and a
 * subclass supplies setViewModel. Every static inflate or bind overload resolves through a
 * ViewDataBinding helper given R.layout.activity_calendar, and the result is cast to this type.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.calendar.CalendarViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Ten view fields, all final and public, assigned once in the constructor.
 */
public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewDate;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialTextView tv0;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final TextView tvMonthDay;

  /**
   * Stays null until the subclass's setViewModel runs, and getViewModel returns it as stored.
   */
  @Bindable
  protected CalendarViewModel mViewModel;

  /**
   * The ten view arguments must come in this exact order. Two parameters share the RecyclerView
   * type and four share MaterialTextView, so swapped arguments would still compile.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPageBack, RecyclerView recyclerView, RecyclerView recyclerViewDate,
      RelativeLayout rlTool, SmartRefreshLayout smartRefreshLayout, MaterialTextView tv0,
      MaterialTextView tv1, MaterialTextView tv2, MaterialTextView tv3, TextView tvMonthDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageBack = ivPageBack;
    this.recyclerView = recyclerView;
    this.recyclerViewDate = recyclerViewDate;
    this.rlTool = rlTool;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvMonthDay = tvMonthDay;
  }

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. If attachToRoot is false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_calendar layout.
    return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
