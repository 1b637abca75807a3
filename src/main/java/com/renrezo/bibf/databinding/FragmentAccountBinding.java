package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.login.AccountViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Exposes the login fragment's id'd views plus one AccountViewModel variable. This makes it the
 * only binding here whose subclass must store and apply a variable.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @Bindable
  protected AccountViewModel mViewModel;
  public final View accountBorder;
  public final AppCompatEditText editTextAccount;
  public final AppCompatEditText editTextPassword;
  public final AppCompatImageView ivAccountClear;
  public final AppCompatImageView ivPasswordVisible;
  public final View psdBorder;
  public final AppCompatTextView tvAccountLabel;
  public final MaterialTextView tvAccountLogin;
  public final AppCompatTextView tvPsdLabel;
  
  /**
   * The parameter order is fixed and matched positionally by the subclass. Both border Views and
   * both labels must be passed in their own positions, since the types alone cannot catch a swap.
   */
  protected FragmentAccountBinding(Object bindingComponent, View root, int localFieldCount, View accountBorder,
      AppCompatEditText editTextAccount, AppCompatEditText editTextPassword, AppCompatImageView ivAccountClear,
      AppCompatImageView ivPasswordVisible, View psdBorder, AppCompatTextView tvAccountLabel,
      MaterialTextView tvAccountLogin, AppCompatTextView tvPsdLabel) {
    super(bindingComponent, root, localFieldCount);
    this.accountBorder = accountBorder;
    this.editTextAccount = editTextAccount;
    this.editTextPassword = editTextPassword;
    this.ivAccountClear = ivAccountClear;
    this.ivPasswordVisible = ivPasswordVisible;
    this.psdBorder = psdBorder;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountLogin = tvAccountLogin;
    this.tvPsdLabel = tvPsdLabel;
  }
  
  /**
   * Abstract so the implementation can store the model and schedule a rebind of the expressions
   * that use it.
   */
  public abstract void setViewModel(AccountViewModel viewModel);
  
  /**
   * Returns null if setViewModel has not been called yet.
   */
  public AccountViewModel getViewModel() {
    return mViewModel;
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   */
  public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   * @deprecated use {@link #inflate(android.view.LayoutInflater, ViewGroup, boolean)}
   *       or {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the fragment adds the view
    // itself.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   */
  public static FragmentAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate a new view and bind it to the returned instance.
   * @deprecated use {@link #inflate(android.view.LayoutInflater, ViewGroup, boolean)}
   *       or {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  public static FragmentAccountBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With no parent, the inflated view gets no container layout params.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, bindingComponent);
  }
  
  /**
   * Bind a view to a new instance of this class.
   */
  public static FragmentAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Bind a view to a new instance of this class.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAccountBinding bind(View view, Object bindingComponent) {
    // The view must be the root of a fragment_account layout, or the cast cannot hold.
    return (FragmentAccountBinding)bind(bindingComponent, view, R.layout.fragment_account);
  }
}
