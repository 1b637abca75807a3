/*
 * Abstract binding for the activity_exhibition_map layout: it holds four views of that layout and
 * a slot for an ExhibitionMapViewModel, and offers static factories that either inflate the layout
 * or attach to a view that is already inflated. A concrete subclass fills the final view fields
 * through the protected constructor and implements setViewModel, which writes mViewModel. Every
 * inflate and bind overload ends in ViewDataBinding, which uses the layout resource id to choose
 * the concrete binding class.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.map.ExhibitionMapViewModel;
import com.tencent.tim.component.photoview.PhotoView;

public abstract class ActivityExhibitionMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final PhotoView mapImageView;

  @Bindable
  protected ExhibitionMapViewModel mViewModel;

  protected ActivityExhibitionMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, ConstraintLayout content, AppCompatEditText etSearch,
      PhotoView mapImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.content = content;
    this.etSearch = etSearch;
    this.mapImageView = mapImageView;
  }

  /**
   * Implementations store the model, mark it dirty and ask for a rebind; null is accepted and
   * clears the model.
   */
  public abstract void setViewModel(@Nullable ExhibitionMapViewModel viewModel);

  @Nullable
  public ExhibitionMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityExhibitionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, following the usual
    // LayoutInflater rules.
    return ViewDataBinding.<ActivityExhibitionMapBinding>inflateInternal(inflater, R.layout.activity_exhibition_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitionMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityExhibitionMapBinding>inflateInternal(inflater, R.layout.activity_exhibition_map, null, false, component);
  }

  @NonNull
  public static ActivityExhibitionMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitionMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of activity_exhibition_map, because bind picks the
    // binding class by that layout id.
    return (ActivityExhibitionMapBinding)bind(component, view, R.layout.activity_exhibition_map);
  }
}
