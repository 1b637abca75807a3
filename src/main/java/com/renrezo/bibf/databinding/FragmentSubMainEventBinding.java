/*
 * Gives typed access to the views of the fragment_sub_main_event layout: the list, the empty-state
 * container and the state frame, each held in a final field. Instances come from the static
 * inflate and bind overloads. The overloads that take no component fill in DataBindingUtil's
 * default component, and the inflate paths end in inflateInternal with
 * R.layout.fragment_sub_main_event. The constructor assigns each field once, so a subclass must
 * pass the three views in the order the constructor declares them.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.state.StateFrameLayout;

public abstract class FragmentSubMainEventBinding extends ViewDataBinding {
  @NonNull
  public final StateFrameLayout emptyContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView list;

  /**
   * A subclass calls this with views already found in the inflated tree. _localFieldCount tells
   * the base class how many observed fields to track.
   */
  protected FragmentSubMainEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateFrameLayout emptyContent, LinearLayout layoutEmpty, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContent = emptyContent;
    this.layoutEmpty = layoutEmpty;
    this.list = list;
  }

  @NonNull
  public static FragmentSubMainEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which is the path that reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubMainEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubMainEventBinding>inflateInternal(inflater, R.layout.fragment_sub_main_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubMainEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubMainEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root comes back unattached, and its XML layout params are
    // not resolved against any parent.
    return ViewDataBinding.<FragmentSubMainEventBinding>inflateInternal(inflater, R.layout.fragment_sub_main_event, null, false, component);
  }

  public static FragmentSubMainEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubMainEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from this layout.
    return (FragmentSubMainEventBinding)bind(component, view, R.layout.fragment_sub_main_event);
  }
}
