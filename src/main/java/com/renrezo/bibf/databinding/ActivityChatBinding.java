/*
 * Holds typed references to the five views of the activity_chat layout: a ChatLayout, two text
 * views and two image views. It also offers static factories that inflate or bind that layout.
 * Unlike the bindings that carry a model, it declares no bindable variable and no setViewModel.
 * Every inflate and bind overload ends in a ViewDataBinding helper given R.layout.activity_chat,
 * and the result is cast to this type.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.tim.view.chat.ChatLayout;

/**
 * Exposes the views directly as final public fields, set once in the constructor.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final MaterialTextView tvChatInstitute;

  @NonNull
  public final AppCompatImageView tvChatMenuMore;

  @NonNull
  public final MaterialTextView tvChatName;

  /**
   * Despite its tv prefix, tvPageBack, like tvChatMenuMore, is an image view.
   */
  @NonNull
  public final AppCompatImageView tvPageBack;

  /**
   * Parameter order fixes the field each view lands in, so a subclass must pass the views in this
   * order.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout, MaterialTextView tvChatInstitute, AppCompatImageView tvChatMenuMore,
      MaterialTextView tvChatName, AppCompatImageView tvPageBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.tvChatInstitute = tvChatInstitute;
    this.tvChatMenuMore = tvChatMenuMore;
    this.tvChatName = tvChatName;
    this.tvPageBack = tvPageBack;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_chat layout.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
