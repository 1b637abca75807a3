/*
 * Holds the views of the institute-setup form layout as public final fields and keeps the
 * InstituteViewModel that a subclass binds. A subclass passes every view into the protected
 * constructor in one fixed order. The static inflate and bind methods resolve
 * R.layout.activity_institute_set through ViewDataBinding and return the result cast to this type.
 * The overloads without a component argument delegate to the ones that take one, passing
 * DataBindingUtil's default component.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.renrezo.bibf.R;

public abstract class ActivityInstituteSetBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbarLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnNext;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnSkip;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView cnContactLabel;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView cnContactLength;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView cnNameLabel;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView cnNameLen;

  /**
   * Error text views such as this one sit beside label, length and line views for the same inputs.
   * Code that shows an error for an input finds its partners among these fields by the shared name
   * prefix.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView countryNameError;

  /**
   * Most text inputs here are TextInputEditText.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editTextCnContact;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editTextCnName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editTextEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editTextEnContact;

  /**
   * Unlike its neighbours, this input is typed AppCompatEditText. Code using it can rely only on
   * AppCompatEditText methods unless it casts.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editTextEnName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editTextTel;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView emailError;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView emailLabel;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView enContactError;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView enContactLabel;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView enContactLength;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView enNameError;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView enNameLabel;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView enNameLen;

  /**
   * The seven line fields are typed plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final android.view.View lineCnContact;

  @NonNull
  public final android.view.View lineCnName;

  @NonNull
  public final android.view.View lineCountryName;

  @NonNull
  public final android.view.View lineEmail;

  @NonNull
  public final android.view.View lineEnContact;

  @NonNull
  public final android.view.View lineEnName;

  @NonNull
  public final android.view.View lineTel;

  /**
   * This is a text view, not an input, so the zone value is shown but not typed here.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView phoneZone;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView telErrorText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView telLabel;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvCountryName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvInstituteSetTips;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvInstituteTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvPageBack;

  /**
   * Typed plain View like the line fields. Treating it as anything more specific needs a cast.
   */
  @NonNull
  public final android.view.View viewInstituteLayer;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView zoneLabel;

  @Bindable
  protected com.renrezo.bibf.view.setting.institute.InstituteViewModel mViewModel;

  /**
   * The arguments must arrive in the same order as the fields. Many neighbours share the type
   * MaterialTextView, so swapping two of them still compiles but binds the wrong view.
   */
  protected ActivityInstituteSetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appbarLayout
      , com.google.android.material.textview.MaterialTextView btnNext
      , com.google.android.material.textview.MaterialTextView btnSkip
      , com.google.android.material.textview.MaterialTextView cnContactLabel
      , com.google.android.material.textview.MaterialTextView cnContactLength
      , com.google.android.material.textview.MaterialTextView cnNameLabel
      , com.google.android.material.textview.MaterialTextView cnNameLen
      , com.google.android.material.textview.MaterialTextView countryNameError
      , com.google.android.material.textfield.TextInputEditText editTextCnContact
      , com.google.android.material.textfield.TextInputEditText editTextCnName
      , com.google.android.material.textfield.TextInputEditText editTextEmail
      , com.google.android.material.textfield.TextInputEditText editTextEnContact
      , androidx.appcompat.widget.AppCompatEditText editTextEnName
      , com.google.android.material.textfield.TextInputEditText editTextTel
      , com.google.android.material.textview.MaterialTextView emailError
      , com.google.android.material.textview.MaterialTextView emailLabel
      , com.google.android.material.textview.MaterialTextView enContactError
      , com.google.android.material.textview.MaterialTextView enContactLabel
      , com.google.android.material.textview.MaterialTextView enContactLength
      , com.google.android.material.textview.MaterialTextView enNameError
      , com.google.android.material.textview.MaterialTextView enNameLabel
      , com.google.android.material.textview.MaterialTextView enNameLen
      , android.view.View lineCnContact
      , android.view.View lineCnName
      , android.view.View lineCountryName
      , android.view.View lineEmail
      , android.view.View lineEnContact
      , android.view.View lineEnName
      , android.view.View lineTel
      , com.google.android.material.textview.MaterialTextView phoneZone
      , com.google.android.material.textview.MaterialTextView telErrorText
      , com.google.android.material.textview.MaterialTextView telLabel
      , com.google.android.material.textview.MaterialTextView tvCountryName
      , com.google.android.material.textview.MaterialTextView tvInstituteSetTips
      , com.google.android.material.textview.MaterialTextView tvInstituteTitle
      , com.google.android.material.textview.MaterialTextView tvPageBack
      , android.view.View viewInstituteLayer
      , com.google.android.material.textview.MaterialTextView zoneLabel
      ) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.cnContactLabel = cnContactLabel;
    this.cnContactLength = cnContactLength;
    this.cnNameLabel = cnNameLabel;
    this.cnNameLen = cnNameLen;
    this.countryNameError = countryNameError;
    this.editTextCnContact = editTextCnContact;
    this.editTextCnName = editTextCnName;
    this.editTextEmail = editTextEmail;
    this.editTextEnContact = editTextEnContact;
    this.editTextEnName = editTextEnName;
    this.editTextTel = editTextTel;
    this.emailError = emailError;
    this.emailLabel = emailLabel;
    this.enContactError = enContactError;
    this.enContactLabel = enContactLabel;
    this.enContactLength = enContactLength;
    this.enNameError = enNameError;
    this.enNameLabel = enNameLabel;
    this.enNameLen = enNameLen;
    this.lineCnContact = lineCnContact;
    this.lineCnName = lineCnName;
    this.lineCountryName = lineCountryName;
    this.lineEmail = lineEmail;
    this.lineEnContact = lineEnContact;
    this.lineEnName = lineEnName;
    this.lineTel = lineTel;
    this.phoneZone = phoneZone;
    this.telErrorText = telErrorText;
    this.telLabel = telLabel;
    this.tvCountryName = tvCountryName;
    this.tvInstituteSetTips = tvInstituteSetTips;
    this.tvInstituteTitle = tvInstituteTitle;
    this.tvPageBack = tvPageBack;
    this.viewInstituteLayer = viewInstituteLayer;
    this.zoneLabel = zoneLabel;
  }

  /**
   * This is left to the subclass. getViewModel only reads mViewModel, so an implementation that
   * never assigns it leaves the getter returning null.
   */
  public abstract void setViewModel(@Nullable com.renrezo.bibf.view.setting.institute.InstituteViewModel ViewModel);

  @Nullable
  public com.renrezo.bibf.view.setting.institute.InstituteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInstituteSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInstituteSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here. inflateInternal inflates the fixed layout and returns its
    // binding as this type.
    return androidx.databinding.ViewDataBinding.<ActivityInstituteSetBinding>inflateInternal(inflater, R.layout.activity_institute_set, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityInstituteSetBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and without attaching, so the caller must add the root
    // view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInstituteSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null root and false attach mean the inflated layout gets no parent layout parameters.
    return androidx.databinding.ViewDataBinding.<ActivityInstituteSetBinding>inflateInternal(inflater, R.layout.activity_institute_set, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityInstituteSetBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInstituteSetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind is given the layout id, and its result is cast to this type. It therefore
    // expects a view from that layout.
    return (ActivityInstituteSetBinding)bind(bindingComponent, view, R.layout.activity_institute_set);
  }
}
