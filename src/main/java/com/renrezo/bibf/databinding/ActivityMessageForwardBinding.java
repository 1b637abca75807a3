/*
 * Holds typed references to the five views of the activity_message_forward layout. No layout
 * variable is declared, so there is no model getter or setter. The inflate and bind factories pass
 * the layout resource to ViewDataBinding, which builds the concrete binding and fills the fields
 * through the protected constructor.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityMessageForwardBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final MaterialTextView materialTextView5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView tvPageBack;

  @NonNull
  public final MaterialTextView tvRecentConversation;

  /**
   * Takes views already found in the inflated hierarchy. Three of them share the MaterialTextView
   * type, so argument order alone decides which field gets which view.
   */
  protected ActivityMessageForwardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, MaterialTextView materialTextView5,
      RecyclerView recyclerView, MaterialTextView tvPageBack,
      MaterialTextView tvRecentConversation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.materialTextView5 = materialTextView5;
    this.recyclerView = recyclerView;
    this.tvPageBack = tvPageBack;
    this.tvRecentConversation = tvRecentConversation;
  }

  @NonNull
  public static ActivityMessageForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the inflated views.
    return ViewDataBinding.<ActivityMessageForwardBinding>inflateInternal(inflater, R.layout.activity_message_forward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessageForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageForwardBinding>inflateInternal(inflater, R.layout.activity_message_forward, null, false, component);
  }

  @NonNull
  public static ActivityMessageForwardBinding bind(@NonNull View view) {
    // Binds views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageForwardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's result is cast back to this type.
    return (ActivityMessageForwardBinding)bind(component, view, R.layout.activity_message_forward);
  }
}
