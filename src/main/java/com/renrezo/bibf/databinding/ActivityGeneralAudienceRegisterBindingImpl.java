/*
 * Keeps the registration screen's phone and verification-code inputs in step, both ways, with two
 * ObservableField<String> members of GeneralAudienceRegisterViewModel. Model to view:
 * setViewModel, or a change in either observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies only the affected values into the edit texts and re-registers the
 * observables it read. View to model: two InverseBindingListener fields, attached as text
 * watchers, push each edit back into the matching observable. Every read and write of mDirtyFlags
 * happens while holding this object's monitor.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.BR;
import com.renrezo.bibf.R;

public class ActivityGeneralAudienceRegisterBindingImpl extends ActivityGeneralAudienceRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fills slots 3 to 19 of the twenty-entry bindings array. Slot 0 is the root. Slots 1 and
        // 2 hold the two edit texts, whose tags the constructor clears after lookup.
        sViewsWithIds.put(R.id.ivPageBack, 3);
        sViewsWithIds.put(R.id.tvGeneralAudienceLabel, 4);
        sViewsWithIds.put(R.id.layoutEditTextPhone, 5);
        sViewsWithIds.put(R.id.tvCountryCode, 6);
        sViewsWithIds.put(R.id.linePhone, 7);
        sViewsWithIds.put(R.id.layoutEditTextVerifyCode, 8);
        sViewsWithIds.put(R.id.tvSendSmsCode, 9);
        sViewsWithIds.put(R.id.lineCode, 10);
        sViewsWithIds.put(R.id.layoutIndustryLabel, 11);
        sViewsWithIds.put(R.id.tvIndustryLabel, 12);
        sViewsWithIds.put(R.id.lineIndustry, 13);
        sViewsWithIds.put(R.id.layoutSelectCountry, 14);
        sViewsWithIds.put(R.id.tvSelectCountry, 15);
        sViewsWithIds.put(R.id.lineSelectCountry, 16);
        sViewsWithIds.put(R.id.tv_switch, 17);
        sViewsWithIds.put(R.id.tvBIBFPrivacy, 18);
        sViewsWithIds.put(R.id.btnCommitRegister, 19);
    }
    /**
     * The root layout is kept here because the parent class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPhone);
            // localize variables for thread safety
            // viewModel
            com.renrezo.bibf.view.login.register.GeneralAudienceRegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPhone = viewModel.mPhone;

                viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                if (viewModelMPhoneJavaLangObjectNull) {




                    viewModelMPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the phone listener for the verification-code field and viewModel.mSmsCode, with the
     * same null checks and the same round trip through flag 0x2.
     */
    private androidx.databinding.InverseBindingListener editTextVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mSmsCode.get()
            //         is viewModel.mSmsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextVerifyCode);
            // localize variables for thread safety
            // viewModel.mSmsCode
            androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCode = null;
            // viewModel.mSmsCode != null
            boolean viewModelMSmsCodeJavaLangObjectNull = false;
            // viewModel
            com.renrezo.bibf.view.login.register.GeneralAudienceRegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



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

    public ActivityGeneralAudienceRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root, the two tagged edit texts and the seventeen views listed in the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityGeneralAudienceRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local observable slots: 0 for mPhone and 1 for mSmsCode, matching the ids
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        this.editTextPhone.setTag(null);
        this.editTextVerifyCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, so the first executeBindings installs both text watchers and fills both
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of OR-ing it in. That single bit already passes the 0xd, 0xe
                // and 0x8 masks in executeBindings, so every update runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view-model property id, the same one setViewModel announces. Any other id
        // leaves the binding unchanged and returns false. A model of the wrong type fails the cast
        // with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.login.register.GeneralAudienceRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.login.register.GeneralAudienceRegisterViewModel ViewModel) {
        // The model is stored before 0x4 is raised, so a rebind that sees the flag also sees the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that property 3 changed, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration calls: 0 for mPhone and 1 for mSmsCode.
        // Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
        // ObservableField.set reports BR._all, so only that id marks the phone field dirty.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMSmsCode, int fieldId) {
        // Same as the phone handler, raising 0x2 for mSmsCode.
        if (fieldId == BR._all) {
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
        // Copies and clears the flags in one locked step. Changes that arrive during this pass set
        // fresh bits and trigger another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMPhoneGet = null;
        java.lang.String viewModelMSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCode = null;
        com.renrezo.bibf.view.login.register.GeneralAudienceRegisterViewModel viewModel = mViewModel;

        // Mask 0xd covers a phone change (0x1), a new model (0x4) or full invalidation (0x8); 0xe
        // swaps 0x1 for 0x2. For example, a change to mSmsCode alone gives flags 0x2. Then 0x2 &
        // 0xd is 0, so the phone field is neither reread nor rewritten, while 0x2 & 0xe is 2, so
        // the code field updates.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPhone
                        viewModelMPhone = viewModel.mPhone;
                    }
                    // Registering slot 0 with the current observable moves the listener onto a new
                    // model's field, or drops it when the model or field is null. A replaced model
                    // therefore stops driving this view.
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
                    updateRegistration(1, viewModelMSmsCode);


                    if (viewModelMSmsCode != null) {
                        // read viewModel.mSmsCode.get()
                        viewModelMSmsCodeGet = viewModelMSmsCode.get();
                    }
            }
        }
        // With no model or no observable the value stays null, and the field ends up empty.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPhone, viewModelMPhoneGet);
        }
        // Only the full-invalidation bit attaches the watchers: on the first pass and after
        // invalidateAll, not on each setViewModel. The listeners read mViewModel when they fire,
        // so they follow a swapped model without being reattached.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextVerifyCode, viewModelMSmsCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPhone
        flag 1 (0x2L): viewModel.mSmsCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
