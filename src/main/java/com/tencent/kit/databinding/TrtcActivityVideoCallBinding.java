/*
 * Exposes the thirteen views of the video call layout as final public fields, set once in the
 * constructor by a subclass that has already found them in the inflated tree. Every static factory
 * ends in one of two calls, inflateInternal or bind, both keyed by
 * R.layout.trtc_activity_video_call. The inflate variants create a new view tree, while bind wraps
 * one that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component, so callers normally use those.
 */
package com.tencent.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.kit.R;
import com.tencent.liteav.videocall.componet.VideoCallManager;

/**
 * Abstract: only a subclass that maps the layout's views can construct it, and it does so through
 * the factories below.
 */
public abstract class TrtcActivityVideoCallBinding extends ViewDataBinding {
  /**
   * A Group drives the visibility of all the views it references with one call, so showing or
   * hiding one of these groups switches that whole set of controls at once.
   */
  @NonNull
  public final Group groupCallingAction;

  @NonNull
  public final Group groupCallingInfo;

  @NonNull
  public final AppCompatImageView ivAudioEnable;

  @NonNull
  public final AppCompatImageView ivCallHangOut;

  @NonNull
  public final RoundedImageView ivCallingAvatar;

  @NonNull
  public final AppCompatImageView ivCallingLoading;

  @NonNull
  public final AppCompatImageView ivDialingUp;

  @NonNull
  public final AppCompatImageView ivHandsFree;

  @NonNull
  public final AppCompatImageView ivHangUp;

  @NonNull
  public final MaterialTextView tvCallingName;

  @NonNull
  public final MaterialTextView tvCallingState;

  @NonNull
  public final MaterialTextView tvDialingDuration;

  /**
   * Custom view from the call component package, reached through this field like the standard
   * views.
   */
  @NonNull
  public final VideoCallManager videoCallManager;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views are
   * stored as given, with no null check despite the annotations, so a subclass must pass every
   * one.
   */
  protected TrtcActivityVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupCallingAction, Group groupCallingInfo, AppCompatImageView ivAudioEnable,
      AppCompatImageView ivCallHangOut, RoundedImageView ivCallingAvatar,
      AppCompatImageView ivCallingLoading, AppCompatImageView ivDialingUp,
      AppCompatImageView ivHandsFree, AppCompatImageView ivHangUp, MaterialTextView tvCallingName,
      MaterialTextView tvCallingState, MaterialTextView tvDialingDuration,
      VideoCallManager videoCallManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCallingAction = groupCallingAction;
    this.groupCallingInfo = groupCallingInfo;
    this.ivAudioEnable = ivAudioEnable;
    this.ivCallHangOut = ivCallHangOut;
    this.ivCallingAvatar = ivCallingAvatar;
    this.ivCallingLoading = ivCallingLoading;
    this.ivDialingUp = ivDialingUp;
    this.ivHandsFree = ivHandsFree;
    this.ivHangUp = ivHangUp;
    this.tvCallingName = tvCallingName;
    this.tvCallingState = tvCallingState;
    this.tvDialingDuration = tvDialingDuration;
    this.videoCallManager = videoCallManager;
  }

  @NonNull
  public static TrtcActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrtcActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot mean what they mean for LayoutInflater: with attachToRoot true, the
    // new tree is added to root.
    return ViewDataBinding.<TrtcActivityVideoCallBinding>inflateInternal(inflater, R.layout.trtc_activity_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static TrtcActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrtcActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, layout parameters that a parent would supply are not applied to the new
    // root view.
    return ViewDataBinding.<TrtcActivityVideoCallBinding>inflateInternal(inflater, R.layout.trtc_activity_video_call, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, such as an activity's content.
   */
  public static TrtcActivityVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrtcActivityVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding that ViewDataBinding.bind returns for this layout id.
    return (TrtcActivityVideoCallBinding)bind(component, view, R.layout.trtc_activity_video_call);
  }
}
