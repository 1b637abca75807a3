/*
 * Holds typed references to every view in the ticket detail layout that has an id or a binding,
 * plus the TicketDetailViewModel bound to that layout. Callers get an instance through the static
 * inflate or bind methods, which hand the layout resource to the data binding library. The library
 * builds the concrete subclass, and that subclass passes the located views into the protected
 * constructor. After that, setViewModel supplies the model, and the subclass pushes its values
 * into the views.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.ticket.TicketDetailViewModel;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract so that only the concrete subclass decides how a view model is applied. The view fields
 * are final and set once in the constructor, so they stay valid for the whole life of the binding.
 */
public abstract class ActivityTickitDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView addPerson;

  @NonNull
  public final MaterialTextView cName;

  @NonNull
  public final MaterialTextView enterTicket;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final AppCompatImageView ivTicket;

  @NonNull
  public final LinearLayoutCompat llB;

  @NonNull
  public final LinearLayoutCompat llNotice2;

  @NonNull
  public final LinearLayoutCompat llNotice3;

  @NonNull
  public final LinearLayoutCompat llNotice4;

  @NonNull
  public final MaterialTextView localDetail;

  @NonNull
  public final MaterialTextView localName;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final RecyclerView personRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final MaterialTextView timeDate;

  @NonNull
  public final MaterialTextView timeDetail;

  @NonNull
  public final MaterialTextView tvAllPrice;

  @NonNull
  public final MaterialTextView tvBuyKnown;

  @NonNull
  public final MaterialTextView tvBuyNow;

  @NonNull
  public final MaterialTextView tvBuyer;

  @NonNull
  public final MaterialTextView tvBuyerInfo;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvNotice1;

  @NonNull
  public final MaterialTextView tvNotice2;

  @NonNull
  public final MaterialTextView tvNotice3;

  @NonNull
  public final MaterialTextView tvNotice4;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvTicketCount;

  @NonNull
  public final MaterialTextView tvTips;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  @Bindable
  protected TicketDetailViewModel mViewModel;

  /**
   * Receives views already found in the inflated tree. The argument order must match the order in
   * which the subclass passes them: many neighbours share a type, so a swap would still compile
   * but wire the wrong view to a field.
   */
  protected ActivityTickitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView addPerson, MaterialTextView cName, MaterialTextView enterTicket,
      AppCompatImageView ivPageBack, AppCompatImageView ivTicket, LinearLayoutCompat llB,
      LinearLayoutCompat llNotice2, LinearLayoutCompat llNotice3, LinearLayoutCompat llNotice4,
      MaterialTextView localDetail, MaterialTextView localName, MaterialTextView name,
      RecyclerView personRecyclerView, RecyclerView recyclerView, StateFrameLayout stateLayout,
      MaterialTextView timeDate, MaterialTextView timeDetail, MaterialTextView tvAllPrice,
      MaterialTextView tvBuyKnown, MaterialTextView tvBuyNow, MaterialTextView tvBuyer,
      MaterialTextView tvBuyerInfo, MaterialTextView tvDate, MaterialTextView tvNotice1,
      MaterialTextView tvNotice2, MaterialTextView tvNotice3, MaterialTextView tvNotice4,
      MaterialTextView tvPrice, MaterialTextView tvTicketCount, MaterialTextView tvTips,
      View view, View viewLine) {
    // _localFieldCount sizes the library's table of observed fields; the subclass passes zero
    // because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPerson = addPerson;
    this.cName = cName;
    this.enterTicket = enterTicket;
    this.ivPageBack = ivPageBack;
    this.ivTicket = ivTicket;
    this.llB = llB;
    this.llNotice2 = llNotice2;
    this.llNotice3 = llNotice3;
    this.llNotice4 = llNotice4;
    this.localDetail = localDetail;
    this.localName = localName;
    this.name = name;
    this.personRecyclerView = personRecyclerView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.timeDate = timeDate;
    this.timeDetail = timeDetail;
    this.tvAllPrice = tvAllPrice;
    this.tvBuyKnown = tvBuyKnown;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyer = tvBuyer;
    this.tvBuyerInfo = tvBuyerInfo;
    this.tvDate = tvDate;
    this.tvNotice1 = tvNotice1;
    this.tvNotice2 = tvNotice2;
    this.tvNotice3 = tvNotice3;
    this.tvNotice4 = tvNotice4;
    this.tvPrice = tvPrice;
    this.tvTicketCount = tvTicketCount;
    this.tvTips = tvTips;
    this.view = view;
    this.viewLine = viewLine;
  }

  /**
   * Left abstract so the subclass can store the model, mark its state dirty and schedule a rebind
   * together. Null is accepted, and the next rebind then binds a null click command.
   */
  public abstract void setViewModel(@Nullable TicketDetailViewModel viewModel);

  @Nullable
  public TicketDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTickitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTickitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTickitDetailBinding>inflateInternal(inflater, R.layout.activity_tickit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTickitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTickitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTickitDetailBinding>inflateInternal(inflater, R.layout.activity_tickit_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, for example an activity's content,
   * instead of inflating a new one.
   */
  public static ActivityTickitDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTickitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTickitDetailBinding)bind(component, view, R.layout.activity_tickit_detail);
  }
}
