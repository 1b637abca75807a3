/*
 * Keeps seven text fields of the professional audience registration form in two-way sync with
 * `ObservableField<String>` properties on `ProAudienceRegisterViewModel`. Setting the view model,
 * or any change to one of those fields, sets a bit in `mDirtyFlags` and requests a rebind.
 * `executeBindings` then snapshots and clears the bits, re-registers observers for the dirty
 * fields, reads their values and writes them into the matching `EditText`. In the other direction,
 * one `InverseBindingListener` per field copies typed text back into the view model. These
 * listeners are attached as text watchers only on a full pass. Every read or write of
 * `mDirtyFlags` happens under the instance lock.
 */
package com.renrezo.bibf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrezo.bibf.R;

/**
 * Concrete binding for the registration layout: the superclass constructor receives every
 * looked-up view, and this class adds the dirty-flag bookkeeping and the value transfer in both
 * directions.
 */
public class ActivityProAudienceRegisterBindingImpl extends ActivityProAudienceRegisterBinding {

    /**
     * Null because the layout has no included layouts for `mapBindings` to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to their slot in the bindings array; the slots listed here run
        // from 8 to 31. Slots 0 to 7 are not listed: they hold the root and the seven edit texts
        // that the constructor reads from `bindings[0..7]`.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, `mapBindings` stores the view with id `ivPageBack` at `bindings[8]`, which
        // the private constructor casts to `AppCompatImageView`.
        sViewsWithIds.put(R.id.ivPageBack, 8);
        sViewsWithIds.put(R.id.tvProAudienceLabel, 9);
        sViewsWithIds.put(R.id.layoutEditTextPhone, 10);
        sViewsWithIds.put(R.id.tvCountryCode, 11);
        sViewsWithIds.put(R.id.linePhone, 12);
        sViewsWithIds.put(R.id.layoutEditTextVerifyCode, 13);
        sViewsWithIds.put(R.id.tvSendSmsCode, 14);
        sViewsWithIds.put(R.id.lineCode, 15);
        sViewsWithIds.put(R.id.layoutEditTextOrgNameEn, 16);
        sViewsWithIds.put(R.id.lineOrgNameEn, 17);
        sViewsWithIds.put(R.id.layoutEditTextNameEn, 18);
        sViewsWithIds.put(R.id.lineNameEn, 19);
        sViewsWithIds.put(R.id.layoutEditTextOrgNameZh, 20);
        sViewsWithIds.put(R.id.lineOrgNameZh, 21);
        sViewsWithIds.put(R.id.layoutEditTextNameZh, 22);
        sViewsWithIds.put(R.id.lineNameZh, 23);
        sViewsWithIds.put(R.id.layoutSelectCountry, 24);
        sViewsWithIds.put(R.id.tvSelectCountry, 25);
        sViewsWithIds.put(R.id.lineSelectCountry, 26);
        sViewsWithIds.put(R.id.layoutEditTextEmail, 27);
        sViewsWithIds.put(R.id.lineEmail, 28);
        sViewsWithIds.put(R.id.tv_switch, 29);
        sViewsWithIds.put(R.id.tvBIBFPrivacy, 30);
        // Slot 31 is the highest index, which is why the public constructor asks `mapBindings` for
        // a 32-entry array.
        sViewsWithIds.put(R.id.btnCommitRegister, 31);
    }
    /**
     * The root `ConstraintLayout` from slot 0, kept only so its tag can be cleared; the superclass
     * does not receive it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when the email field's text changes: reads the current text and stores it in
     * `viewModel.mEmail`. If no view model is set, or its `mEmail` is null, the typed text is
     * dropped. Storing it notifies the field's observers, which sets bit `0x20` and schedules a
     * rebind that writes the same text back. The adapter's `setText` compares against the current
     * text, so that write does not restart the watcher.
     */
    private androidx.databinding.InverseBindingListener editTextEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEmail.get()
            //         is viewModel.mEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEmail);
            // viewModel.mEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelMEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel viewModel = mViewModel;
            // viewModel.mEmail != null
            boolean viewModelMEmailJavaLangObjectNull = false;



            // `mViewModel` is null until `setViewModel` is called with a model, and typing can
            // happen before that.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEmail = viewModel.mEmail;

                viewModelMEmailJavaLangObjectNull = (viewModelMEmail) != (null);
                if (viewModelMEmailJavaLangObjectNull) {




                    viewModelMEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, but for the English name field into `viewModel.mNameEn`;
     * the resulting change sets bit `0x40`.
     */
    private androidx.databinding.InverseBindingListener editTextNameEnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mNameEn.get()
            //         is viewModel.mNameEn.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextNameEn);
            // viewModel.mNameEn
            androidx.databinding.ObservableField<java.lang.String> viewModelMNameEn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel viewModel = mViewModel;
            // viewModel.mNameEn != null
            boolean viewModelMNameEnJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMNameEn = viewModel.mNameEn;

                viewModelMNameEnJavaLangObjectNull = (viewModelMNameEn) != (null);
                if (viewModelMNameEnJavaLangObjectNull) {




                    viewModelMNameEn.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the Chinese name text into `viewModel.mNameZh`; the resulting change sets bit `0x10`.
     */
    private androidx.databinding.InverseBindingListener editTextNameZhandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mNameZh.get()
            //         is viewModel.mNameZh.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextNameZh);
            // viewModel.mNameZh
            androidx.databinding.ObservableField<java.lang.String> viewModelMNameZh = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel viewModel = mViewModel;
            // viewModel.mNameZh != null
            boolean viewModelMNameZhJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMNameZh = viewModel.mNameZh;

                viewModelMNameZhJavaLangObjectNull = (viewModelMNameZh) != (null);
                if (viewModelMNameZhJavaLangObjectNull) {




                    viewModelMNameZh.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the English organisation name text into `viewModel.mOrgNameEn`; the resulting change
     * sets bit `0x4`.
     */
    private androidx.databinding.InverseBindingListener editTextOrgNameEnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mOrgNameEn.get()
            //         is viewModel.mOrgNameEn.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextOrgNameEn);
            // viewModel.mOrgNameEn != null
            boolean viewModelMOrgNameEnJavaLangObjectNull = false;
            // viewModel.mOrgNameEn
            androidx.databinding.ObservableField<java.lang.String> viewModelMOrgNameEn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMOrgNameEn = viewModel.mOrgNameEn;

                viewModelMOrgNameEnJavaLangObjectNull = (viewModelMOrgNameEn) != (null);
                if (viewModelMOrgNameEnJavaLangObjectNull) {




                    viewModelMOrgNameEn.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the Chinese organisation name text into `viewModel.mOrgNameZh`; the resulting change
     * sets bit `0x2`.
     */
    private androidx.databinding.InverseBindingListener editTextOrgNameZhandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mOrgNameZh.get()
            //         is viewModel.mOrgNameZh.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextOrgNameZh);
            // viewModel.mOrgNameZh != null
            boolean viewModelMOrgNameZhJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mOrgNameZh
            androidx.databinding.ObservableField<java.lang.String> viewModelMOrgNameZh = null;
            // viewModel
            com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMOrgNameZh = viewModel.mOrgNameZh;

                viewModelMOrgNameZhJavaLangObjectNull = (viewModelMOrgNameZh) != (null);
                if (viewModelMOrgNameZhJavaLangObjectNull) {




                    viewModelMOrgNameZh.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the phone text into `viewModel.mPhone`; the resulting change sets bit `0x8`.
     */
    private androidx.databinding.InverseBindingListener editTextPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPhone);
            // viewModel
            com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel viewModel = mViewModel;
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;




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
     * Copies the verification code text into `viewModel.mVerifyCode`; the resulting change sets
     * bit `0x1`.
     */
    private androidx.databinding.InverseBindingListener editTextVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mVerifyCode.get()
            //         is viewModel.mVerifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextVerifyCode);
            // viewModel.mVerifyCode != null
            boolean viewModelMVerifyCodeJavaLangObjectNull = false;
            // viewModel.mVerifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelMVerifyCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMVerifyCode = viewModel.mVerifyCode;

                viewModelMVerifyCodeJavaLangObjectNull = (viewModelMVerifyCode) != (null);
                if (viewModelMVerifyCodeJavaLangObjectNull) {




                    viewModelMVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * `mapBindings` walks the view tree under `root` and fills a 32-slot array. It finds the views
     * listed in `sViewsWithIds` by their id and the rest by their layout tags.
     */
    public ActivityProAudienceRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityProAudienceRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields; it matches the ids 0 to 6 that
        // `executeBindings` passes to `updateRegistration` and that `onFieldChange` switches on.
        // The casts must follow the superclass constructor's parameter order: for example, slot 31
        // is the commit button and slot 7 the email field.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the layout tags that `mapBindings` used to find the bound views, once those views
        // are held in fields.
        this.editTextEmail.setTag(null);
        this.editTextNameEn.setTag(null);
        this.editTextNameZh.setTag(null);
        this.editTextOrgNameEn.setTag(null);
        this.editTextOrgNameZh.setTag(null);
        this.editTextPhone.setTag(null);
        this.editTextVerifyCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass, which fills every field and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which loses nothing: every mask tested in
                // `executeBindings` includes `0x100`. For example, `0x181` is `0x100 | 0x80 |
                // 0x1`. Bit `0x100` is set only here.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until `executeBindings` takes the snapshot and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model, the same id announced by `notifyPropertyChanged` in
        // `setViewModel`. Any other id returns false so the caller knows it was not handled.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; in that case the next pass unregisters the old fields and passes null text to
     * every field.
     */
    public void setViewModel(@Nullable com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit `0x80` is part of all seven field masks, so a new model makes the next pass
            // re-read and re-register every field. It does not reinstall the text watchers.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the view model property (id 3) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot that was registered through `updateRegistration` in
        // `executeBindings`; slots 0 to 6 map one-to-one to the seven fields. Unknown slots return
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMOrgNameZh((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMOrgNameEn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMNameZh((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMNameEn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMVerifyCode, int fieldId) {
        // `ObservableField.set` notifies with field id 0, meaning the whole value changed.
        // Returning true lets the caller schedule a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the method above, for slot 1 (`mOrgNameZh`), which sets bit `0x2`.
     */
    private boolean onChangeViewModelMOrgNameZh(androidx.databinding.ObservableField<java.lang.String> ViewModelMOrgNameZh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (`mOrgNameEn`), which sets bit `0x4`.
     */
    private boolean onChangeViewModelMOrgNameEn(androidx.databinding.ObservableField<java.lang.String> ViewModelMOrgNameEn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (`mPhone`), which sets bit `0x8`.
     */
    private boolean onChangeViewModelMPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (`mNameZh`), which sets bit `0x10`.
     */
    private boolean onChangeViewModelMNameZh(androidx.databinding.ObservableField<java.lang.String> ViewModelMNameZh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (`mEmail`), which sets bit `0x20`.
     */
    private boolean onChangeViewModelMEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelMEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (`mNameEn`), which sets bit `0x40`.
     */
    private boolean onChangeViewModelMNameEn(androidx.databinding.ObservableField<java.lang.String> ViewModelMNameEn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that arrives while
        // this pass runs therefore sets a fresh bit and is handled by a later pass instead of
        // being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMVerifyCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMVerifyCode = null;
        java.lang.String viewModelMOrgNameZhGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMOrgNameZh = null;
        java.lang.String viewModelMOrgNameEnGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMOrgNameEn = null;
        java.lang.String viewModelMPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
        java.lang.String viewModelMNameZhGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMNameZh = null;
        java.lang.String viewModelMEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEmail = null;
        // Reads the model once so that every field in this pass comes from the same instance.
        com.renrezo.bibf.view.login.register.ProAudienceRegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelMNameEnGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMNameEn = null;

        // `0x1ff` covers flags 0 through 8, so this block runs whenever any bit was set.
        if ((dirtyFlags & 0x1ffL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel.mVerifyCode != null
                boolean viewModelMVerifyCodeJavaLangObjectNull = false;
                // read viewModel.mOrgNameZh != null
                boolean viewModelMOrgNameZhJavaLangObjectNull = false;
                // read viewModel.mOrgNameEn != null
                boolean viewModelMOrgNameEnJavaLangObjectNull = false;
                // read viewModel.mPhone != null
                boolean viewModelMPhoneJavaLangObjectNull = false;
                // read viewModel.mNameZh != null
                boolean viewModelMNameZhJavaLangObjectNull = false;
                // read viewModel.mEmail != null
                boolean viewModelMEmailJavaLangObjectNull = false;
                // read viewModel.mNameEn != null
                boolean viewModelMNameEnJavaLangObjectNull = false;


                // `0x181` selects a change of `mVerifyCode` (`0x1`), a new view model (`0x80`) or
                // a full pass (`0x100`). For example, after `setViewModel` the flags are `0x80`,
                // and `0x80 & 0x181` is non-zero, so the field is re-read.
                if((dirtyFlags & 0x181L) != 0) {
                        // read viewModel != null ? viewModel.mVerifyCode : null
                        viewModelMVerifyCode = ((viewModelJavaLangObjectNull) ? (viewModel.mVerifyCode) : (null));
                        // Moves the slot-0 observer onto the current field instance, or removes it
                        // when the instance is null, so a replaced model's field stops triggering
                        // this binding.
                        updateRegistration(0, viewModelMVerifyCode);

                        // When there is no model or no field, the value stays null, and the
                        // `setText` call below receives null.
                        viewModelMVerifyCodeJavaLangObjectNull = (viewModelMVerifyCode) != (null);
                        if (viewModelMVerifyCodeJavaLangObjectNull) {




                                // read viewModel.mVerifyCode.get()
                                viewModelMVerifyCodeGet = viewModelMVerifyCode.get();
                        }
                }
                // `0x182` selects a change of `mOrgNameZh`, a new model or a full pass.
                if((dirtyFlags & 0x182L) != 0) {
                        // read viewModel != null ? viewModel.mOrgNameZh : null
                        viewModelMOrgNameZh = ((viewModelJavaLangObjectNull) ? (viewModel.mOrgNameZh) : (null));
                        updateRegistration(1, viewModelMOrgNameZh);

                        viewModelMOrgNameZhJavaLangObjectNull = (viewModelMOrgNameZh) != (null);
                        if (viewModelMOrgNameZhJavaLangObjectNull) {




                                // read viewModel.mOrgNameZh.get()
                                viewModelMOrgNameZhGet = viewModelMOrgNameZh.get();
                        }
                }
                // `0x184` selects a change of `mOrgNameEn`, a new model or a full pass.
                if((dirtyFlags & 0x184L) != 0) {
                        // read viewModel != null ? viewModel.mOrgNameEn : null
                        viewModelMOrgNameEn = ((viewModelJavaLangObjectNull) ? (viewModel.mOrgNameEn) : (null));
                        updateRegistration(2, viewModelMOrgNameEn);

                        viewModelMOrgNameEnJavaLangObjectNull = (viewModelMOrgNameEn) != (null);
                        if (viewModelMOrgNameEnJavaLangObjectNull) {




                                // read viewModel.mOrgNameEn.get()
                                viewModelMOrgNameEnGet = viewModelMOrgNameEn.get();
                        }
                }
                // `0x188` selects a change of `mPhone`, a new model or a full pass.
                if((dirtyFlags & 0x188L) != 0) {
                        // read viewModel != null ? viewModel.mPhone : null
                        viewModelMPhone = ((viewModelJavaLangObjectNull) ? (viewModel.mPhone) : (null));
                        updateRegistration(3, viewModelMPhone);

                        viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                        if (viewModelMPhoneJavaLangObjectNull) {




                                // read viewModel.mPhone.get()
                                viewModelMPhoneGet = viewModelMPhone.get();
                        }
                }
                // `0x190` selects a change of `mNameZh`, a new model or a full pass.
                if((dirtyFlags & 0x190L) != 0) {
                        // read viewModel != null ? viewModel.mNameZh : null
                        viewModelMNameZh = ((viewModelJavaLangObjectNull) ? (viewModel.mNameZh) : (null));
                        updateRegistration(4, viewModelMNameZh);

                        viewModelMNameZhJavaLangObjectNull = (viewModelMNameZh) != (null);
                        if (viewModelMNameZhJavaLangObjectNull) {




                                // read viewModel.mNameZh.get()
                                viewModelMNameZhGet = viewModelMNameZh.get();
                        }
                }
                // `0x1a0` selects a change of `mEmail`, a new model or a full pass.
                if((dirtyFlags & 0x1a0L) != 0) {
                        // read viewModel != null ? viewModel.mEmail : null
                        viewModelMEmail = ((viewModelJavaLangObjectNull) ? (viewModel.mEmail) : (null));
                        updateRegistration(5, viewModelMEmail);

                        viewModelMEmailJavaLangObjectNull = (viewModelMEmail) != (null);
                        if (viewModelMEmailJavaLangObjectNull) {




                                // read viewModel.mEmail.get()
                                viewModelMEmailGet = viewModelMEmail.get();
                        }
                }
                // `0x1c0` selects a change of `mNameEn`, a new model or a full pass.
                if((dirtyFlags & 0x1c0L) != 0) {
                        // read viewModel != null ? viewModel.mNameEn : null
                        viewModelMNameEn = ((viewModelJavaLangObjectNull) ? (viewModel.mNameEn) : (null));
                        updateRegistration(6, viewModelMNameEn);

                        viewModelMNameEnJavaLangObjectNull = (viewModelMNameEn) != (null);
                        if (viewModelMNameEnJavaLangObjectNull) {




                                // read viewModel.mNameEn.get()
                                viewModelMNameEnGet = viewModelMNameEn.get();
                        }
                }
        }
        // Uses the same mask as the read above, so the text is written only when
        // `viewModelMEmailGet` was refreshed in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, viewModelMEmailGet);
        }
        // Watchers are attached only on a full pass. A later `setViewModel` leaves them in place;
        // they still write into the new model, because each listener reads `mViewModel` at the
        // moment the text changes.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextNameEn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextNameEnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextNameZh, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextNameZhandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextOrgNameEn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextOrgNameEnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextOrgNameZh, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextOrgNameZhandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextVerifyCodeandroidTextAttrChanged);
        }
        // English name text, written under the same mask that refreshed its value.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNameEn, viewModelMNameEnGet);
        }
        // Chinese name text, written under mask `0x190`.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNameZh, viewModelMNameZhGet);
        }
        // English organisation name text, written under mask `0x184`.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOrgNameEn, viewModelMOrgNameEnGet);
        }
        // Chinese organisation name text, written under mask `0x182`.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOrgNameZh, viewModelMOrgNameZhGet);
        }
        // Phone text, written under mask `0x188`.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPhone, viewModelMPhoneGet);
        }
        // Verification code text, written under mask `0x181`.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextVerifyCode, viewModelMVerifyCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mVerifyCode
        flag 1 (0x2L): viewModel.mOrgNameZh
        flag 2 (0x4L): viewModel.mOrgNameEn
        flag 3 (0x8L): viewModel.mPhone
        flag 4 (0x10L): viewModel.mNameZh
        flag 5 (0x20L): viewModel.mEmail
        flag 6 (0x40L): viewModel.mNameEn
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
