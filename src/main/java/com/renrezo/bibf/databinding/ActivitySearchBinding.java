/*
 * Holds typed references to the three widgets of the search screen layout. It also offers
 * factories that either inflate that layout or wrap a view that already shows it. The inflate and
 * bind overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the overloads that take one. Those hand R.layout.activity_search to ViewDataBinding,
 * and the implementation class it builds fills the final fields through the protected constructor.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textview.MaterialTextView;
import com.renrezo.bibf.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvSearchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialTextView tvSearchCancel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvSearchContainer, SearchView searchView,
      MaterialTextView tvSearchCancel) {
    // The local field count reaches the superclass before the view fields are assigned;
    // ActivitySearchBindingImpl passes 0 because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvSearchContainer = fcvSearchContainer;
    this.searchView = searchView;
    this.tvSearchCancel = tvSearchCancel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached, so layout parameters are not resolved against
    // a parent and the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
