/*
 * Typed handle for the QR code layout, holding its image view and name text view as final fields
 * set once in the constructor. The layout declares no bindable variable, so this handle only gives
 * direct access to those two views. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.qrcode_layout.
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

public abstract class QrcodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final MaterialTextView tvName;

  protected QrcodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivQrcode, MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.tvName = tvName;
  }

  @NonNull
  public static QrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<QrcodeLayoutBinding>inflateInternal(inflater, R.layout.qrcode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and no parent layout params are
    // applied.
    return ViewDataBinding.<QrcodeLayoutBinding>inflateInternal(inflater, R.layout.qrcode_layout, null, false, component);
  }

  public static QrcodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrcodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from qrcode_layout.
    return (QrcodeLayoutBinding)bind(component, view, R.layout.qrcode_layout);
  }
}
