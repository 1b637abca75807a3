/*
 * Keeps the phone-login views in step with PhoneViewModel in both directions. The model's mPhone
 * and mSmsCode observables are registered as local fields 0 and 1. Their change callbacks,
 * setViewModel and invalidateAll each set one bit of mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the object lock and refreshes only the
 * views whose inputs changed. Two inverse listeners on the edit texts copy typed text back into
 * the same observables, and the model's clearPhone command becomes the click handler of
 * ivPhoneClear.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.login.PhoneViewModel;

public class FragmentPhoneBindingImpl extends FragmentPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an id but no bound expression go to slots 4 to 12 of the bindings array;
    // slots 1 to 3 hold the bound edit texts and clear icon, and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phoneBorder, 4);
    sViewsWithIds.put(R.id.tvCountryCode, 5);
    sViewsWithIds.put(R.id.phoneErrorText, 6);
    sViewsWithIds.put(R.id.codeBorder, 7);
    sViewsWithIds.put(R.id.tvVerifyCode, 8);
    sViewsWithIds.put(R.id.lineCode, 9);
    sViewsWithIds.put(R.id.tvSmsCode, 10);
    sViewsWithIds.put(R.id.tvPhonePrivacy, 11);
    sViewsWithIds.put(R.id.btnLogin, 12);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks the base class to collect views into a 13-entry array indexed by slot, so the size must
    // cover the highest slot, 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, matching the mPhone and mSmsCode observables that executeBindings
    // registers under ids 0 and 1.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatButton) bindings[12]
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        );
    // The tags of the bound views are cleared once they have been mapped, and the root's tag is
    // cleared below.
    this.editTextPhone.setTag(null);
    this.editTextVerifyCode.setTag(null);
    this.ivPhoneClear.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so that a later lookup on the same view can find it.
    setRootTag(root);
    // Starting from the full-invalidation bit makes the first pass install the text watchers as
    // well as set the texts and the click command.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means everything changed; every mask in executeBindings includes it, and it is
        // the only bit that reinstalls the watchers.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from a field change, a new model or a full invalidation, means a
        // pass is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id of the viewModel variable
    if (3 == variableId) {
      setViewModel((PhoneViewModel) variable);
    }
    else {
      // An unknown id leaves the binding unchanged and returns false, so the caller learns that
      // the variable was not accepted.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PhoneViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks a new model; it lies in masks 0xc, 0xd and 0xe, so the next pass rereads
      // clearPhone, mPhone and mSmsCode but does not reinstall the watchers.
      mDirtyFlags |= 0x4L;
    }
    // Notifies listeners of the binding's own property 3, the same id that setVariable maps to the
    // view model.
    notifyPropertyChanged(3);
    // Bits set by calls made before the pass runs accumulate in mDirtyFlags and are handled
    // together.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot given to updateRegistration, 0 for mPhone and 1 for mSmsCode;
    // any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelMSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
    // Only field id 0 sets bit 0x1; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMSmsCode, int fieldId) {
    // Same rule for the SMS code observable, which uses bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and resets the flags inside the lock, so a change that arrives while views are
      // being updated sets fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once; if it is null, every value below stays null, so both edit texts
    // receive null text and the click command is null.
    com.renrezo.bibf.view.login.PhoneViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCode = null;
    java.lang.String viewModelMPhoneGet = null;
    java.lang.String viewModelMSmsCodeGet = null;
    com.renrezo.core.binding.command.BindingCommand viewModelClearPhone = null;

    // Mask 0xf covers all four bits, so no values are read when nothing is dirty.
    if ((dirtyFlags & 0xfL) != 0) {



            // Example: after setViewModel the flags are 0x4, and 0x4 & 0xc is nonzero, so
            // clearPhone is reread; after only an mPhone change, 0x1 & 0xc is zero and the old
            // command stays.
            if ((dirtyFlags & 0xcL) != 0) {
              // read viewModel.clearPhone
              viewModelClearPhone = (viewModel != null) ? viewModel.clearPhone : null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
              if (viewModel != null) {
                // read viewModel.mPhone
                viewModelMPhone = viewModel.mPhone;
              }
              // Moves the slot-0 listener from any earlier observable to this one, or drops it
              // when this one is null, so only the current model's mPhone can dirty the binding.
              updateRegistration(0, viewModelMPhone);
              if (viewModelMPhone != null) {
                // read viewModel.mPhone.get()
                viewModelMPhoneGet = viewModelMPhone.get();
              }
            }
            if ((dirtyFlags & 0xeL) != 0) {
              if (viewModel != null) {
                // read viewModel.mSmsCode
                viewModelMSmsCode = viewModel.mSmsCode;
              }
              // Same re-registration for slot 1 and the SMS code observable.
              updateRegistration(1, viewModelMSmsCode);
              if (viewModelMSmsCode != null) {
                // read viewModel.mSmsCode.get()
                viewModelMSmsCodeGet = viewModelMSmsCode.get();
              }
            }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

      // Runs for bit 0x1, 0x4 or 0x8; a change to mSmsCode alone (0x2) leaves the phone text
      // untouched.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPhone, viewModelMPhoneGet);
    }
    // The watchers are attached only on a full invalidation because the listeners read mViewModel
    // each time they fire, so they follow a new model without being reinstalled.
    if ((dirtyFlags & 0x8L) != 0) {

      // The before, on and after text callbacks are passed as null; only the inverse listener is
      // supplied.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPhoneandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextVerifyCodeandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Runs for bit 0x2, 0x4 or 0x8.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextVerifyCode, viewModelMSmsCodeGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Attaches the model's clear-phone command as the click handler of the clear icon; when no
      // model is set, the null command is passed as is.
      com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoneClear, viewModelClearPhone, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Reads the phone field's current text and writes it into viewModel.mPhone; it does nothing when
   * the model or its field is null.
   */
  private InverseBindingListener editTextPhoneandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.mPhone.get()
      //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPhone);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.mPhone
      androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
      // viewModel
      com.renrezo.bibf.view.login.PhoneViewModel viewModel = mViewModel;
      // viewModel.mPhone != null
      boolean viewModelMPhoneJavaLangObjectNull = false;



      // mViewModel is read when the listener fires, so after setViewModel the text goes to the new
      // model.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelMPhone = viewModel.mPhone;

        viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
        if (viewModelMPhoneJavaLangObjectNull) {




          // If this observable is registered in slot 0, setting it triggers the callback that sets
          // bit 0x1 and schedules a pass, which writes the text back to editTextPhone.
          viewModelMPhone.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same flow for the verification code: the text is written into viewModel.mSmsCode, and the
   * resulting notification sets bit 0x2.
   */
  private InverseBindingListener editTextVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.mSmsCode.get()
      //         is viewModel.mSmsCode.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextVerifyCode);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.mSmsCode
      androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCode = null;
      // viewModel
      com.renrezo.bibf.view.login.PhoneViewModel viewModel = mViewModel;
      // viewModel.mSmsCode != null
      boolean viewModelMSmsCodeJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelMSmsCode = viewModel.mSmsCode;

        viewModelMSmsCodeJavaLangObjectNull = (viewModelMSmsCode) != (null);
        if (viewModelMSmsCodeJavaLangObjectNull) {




          viewModelMSmsCode.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
}
