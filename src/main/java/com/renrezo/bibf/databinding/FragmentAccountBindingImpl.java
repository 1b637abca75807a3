/*
 * Binds the account login fragment to an AccountViewModel in both directions. The account and
 * password edit texts show the model's mAccount and mPwd observable strings, and typing writes
 * back to those fields through two inverse listeners, while the clear icon receives clearAccount.
 * A long of dirty bits records what changed: each observed field, the model itself, or a full
 * invalidation. executeBindings reads and clears those bits under a lock, then refreshes only the
 * views whose bits are set; field observers are registered there, so field changes are seen only
 * after the first pass.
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

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions take slots 4 to 9; the two edit texts and the clear icon get
        // slots 1 to 3 from mapBindings without an entry here, and slot 0 is the root, giving 10
        // slots.
        sViewsWithIds.put(R.id.tvAccountLabel, 4);
        sViewsWithIds.put(R.id.accountBorder, 5);
        sViewsWithIds.put(R.id.tvPsdLabel, 6);
        sViewsWithIds.put(R.id.ivPasswordVisible, 7);
        sViewsWithIds.put(R.id.psdBorder, 8);
        sViewsWithIds.put(R.id.tvAccountLogin, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each account text change once executeBindings has attached the watcher, and does
        // nothing while the model or its field is null. Setting the field notifies this binding,
        // which raises bit 0x1 and sets the text again; TextViewBindingAdapter.setText leaves the
        // view alone when the text already matches, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.mAccount.get()
            //         is viewModel.mAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextAccount);
            // localize variables for thread safety
            // viewModel
            com.renrezo.bibf.view.login.AccountViewModel viewModel = mViewModel;
            // viewModel.mAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelMAccount = null;
            if ((viewModel) != (null)) {
                viewModelMAccount = viewModel.mAccount;
                if ((viewModelMAccount) != (null)) {
                    viewModelMAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTextPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for the password text and viewModel.mPwd, whose change raises bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.mPwd.get()
            //         is viewModel.mPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            // viewModel
            com.renrezo.bibf.view.login.AccountViewModel viewModel = mViewModel;
            // viewModel.mPwd
            androidx.databinding.ObservableField<java.lang.String> viewModelMPwd = null;
            if ((viewModel) != (null)) {
                viewModelMPwd = viewModel.mPwd;
                if ((viewModelMPwd) != (null)) {
                    viewModelMPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared because executeBindings registers observers in slot 0 for
        // mAccount and slot 1 for mPwd.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.editTextAccount.setTag(null);
        this.editTextPassword.setTag(null);
        this.ivAccountClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x8, and every mask in executeBindings includes
                // that bit, so all views are refreshed and the text watchers are attached.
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
        // Variable id 3 is the only one handled; any other id returns false, telling the caller
        // the variable is not used by this layout.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.login.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.login.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls within masks 0xc, 0xd and 0xe, so a new model refreshes the clear
            // command and both texts; it leaves out 0x8, so the watchers attached earlier are
            // kept.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged reports the change to this binding's own observers;
        // super.requestRebind schedules executeBindings instead of running it at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for mAccount and 1 for mPwd; a
        // true result makes the superclass request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelMAccount, int fieldId) {
        // fieldId 0 is what an ObservableField reports when set is called, so a whole-value change
        // is what marks the account bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPwd(androidx.databinding.ObservableField<java.lang.String> ViewModelMPwd, int fieldId) {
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
            // Copying and zeroing under the lock means changes arriving during this pass set fresh
            // bits and trigger another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.core.binding.command.BindingCommand viewModelClearAccount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMAccount = null;
        java.lang.String viewModelMAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPwd = null;
        java.lang.String viewModelMPwdGet = null;
        com.renrezo.bibf.view.login.AccountViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: with only mAccount changed, dirtyFlags is 0x1, so 0x1 & 0xc and 0x1 & 0xe
            // are 0 and only the account text is read; after setViewModel, 0x4 matches 0xc, 0xd
            // and 0xe and all three values are read again.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.clearAccount
                    viewModelClearAccount = viewModel.clearAccount;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mAccount
                    viewModelMAccount = viewModel.mAccount;
                }
                // This runs even when the field is null, which drops the observer on a previous
                // model's field, so a replaced model no longer marks this binding dirty.
                updateRegistration(0, viewModelMAccount);

                if (viewModelMAccount != null) {
                    // read viewModel.mAccount.get()
                    viewModelMAccountGet = viewModelMAccount.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mPwd
                    viewModelMPwd = viewModel.mPwd;
                }
                updateRegistration(1, viewModelMPwd);

                if (viewModelMPwd != null) {
                    // read viewModel.mPwd.get()
                    viewModelMPwdGet = viewModelMPwd.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAccount, viewModelMAccountGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only bits 0xc reach this line, so typing in either field never rebinds the click
            // command.
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivAccountClear, viewModelClearAccount, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelMPwdGet);
        }
        // The watchers are attached only on a full invalidation, not on every model change, so
        // setViewModel does not stack extra listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mAccount
        flag 1 (0x2L): viewModel.mPwd
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
