/*
 * Two-way binding for the password settings screen against a PwdViewModel. Three password edit
 * texts mirror the model's observable strings both ways, and the back, three clear and confirm
 * views receive click commands from the model. Changes come in along three paths, each setting its
 * own bit in mDirtyFlags: setViewModel, an observed ObservableField reporting through
 * onFieldChange, or invalidateAll. executeBindings snapshots the mask and rereads and reapplies
 * only the values whose bits are set. Typed text flows back through the three
 * InverseBindingListener fields, which are attached as text watchers during full-rebind passes.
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

public class ActivityPsdSettingBindingImpl extends ActivityPsdSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids belong to views without binding expressions. They fill slots 9 to 15, after
        // the eight tagged views in slots 1 to 8, with the root in slot 0.
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tvSetTitle, 10);
        sViewsWithIds.put(R.id.oldLine, 11);
        sViewsWithIds.put(R.id.newLine, 12);
        sViewsWithIds.put(R.id.confirmLine, 13);
        sViewsWithIds.put(R.id.tvPsdSetHint, 14);
        sViewsWithIds.put(R.id.groupOldPwd, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextOldPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mOldPsd.get()
            //         is viewModel.mOldPsd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextOldPwd);
            // localize variables for thread safety
            // viewModel
            com.renrezo.bibf.view.setting.pwd.PwdViewModel viewModel = mViewModel;
            // viewModel.mOldPsd
            androidx.databinding.ObservableField<java.lang.String> viewModelMOldPsd = null;
            // With a null model or a null field the typed text is not stored anywhere; the edit
            // text still shows it.
            if ((viewModel) != (null)) {
                viewModelMOldPsd = viewModel.mOldPsd;
                if ((viewModelMOldPsd) != (null)) {
                    // set notifies observers, which reaches onChangeViewModelMOldPsd and sets flag
                    // 0x1, so a rebind follows. The library's setText leaves the view unchanged
                    // when the text already matches, which ends the round trip there.
                    viewModelMOldPsd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the new password field: the text goes into viewModel.mNewPsd, and the
     * resulting notification sets flag 0x2.
     */
    private InverseBindingListener editTextPsdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mNewPsd.get()
            //         is viewModel.mNewPsd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPsd);
            // localize variables for thread safety
            // viewModel
            com.renrezo.bibf.view.setting.pwd.PwdViewModel viewModel = mViewModel;
            // viewModel.mNewPsd
            androidx.databinding.ObservableField<java.lang.String> viewModelMNewPsd = null;
            if ((viewModel) != (null)) {
                viewModelMNewPsd = viewModel.mNewPsd;
                if ((viewModelMNewPsd) != (null)) {
                    viewModelMNewPsd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the confirmation field: the text goes into viewModel.mConfirmPsd, and the
     * resulting notification sets flag 0x4.
     */
    private InverseBindingListener editTextPsdConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mConfirmPsd.get()
            //         is viewModel.mConfirmPsd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPsdConfirm);
            // localize variables for thread safety
            // viewModel
            com.renrezo.bibf.view.setting.pwd.PwdViewModel viewModel = mViewModel;
            // viewModel.mConfirmPsd
            androidx.databinding.ObservableField<java.lang.String> viewModelMConfirmPsd = null;
            if ((viewModel) != (null)) {
                viewModelMConfirmPsd = viewModel.mConfirmPsd;
                if ((viewModelMConfirmPsd) != (null)) {
                    viewModelMConfirmPsd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityPsdSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, the tagged views at 1 to 8, and the seven id-only views at 9 to
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPsdSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, one per password ObservableField; it matches
        // ids 0 to 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.view.View) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        // Each tagged view's layout tag is cleared once it has been mapped.
        this.btnConfirm.setTag(null);
        this.editTextOldPwd.setTag(null);
        this.editTextPsd.setTag(null);
        this.editTextPsdConfirm.setTag(null);
        this.ivClearConfirm.setTag(null);
        this.ivClearNew.setTag(null);
        this.ivClearOld.setTag(null);
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It reaches every block in executeBindings and is
                // the only bit that reaches the text watcher setup.
                mDirtyFlags = 0x10L;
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
        // 3 is the id this layout uses for its view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.setting.pwd.PwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.setting.pwd.PwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the model itself as changed. That bit falls inside the 0x18, 0x19, 0x1a
            // and 0x1c masks, so a new model refreshes every command and every text, but not the
            // watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for old, 1 for new, 2 for
        // confirm. Any other slot is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMOldPsd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMNewPsd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMConfirmPsd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMOldPsd(androidx.databinding.ObservableField<java.lang.String> ViewModelMOldPsd, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
        // Returning true tells the base class to schedule a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMNewPsd(androidx.databinding.ObservableField<java.lang.String> ViewModelMNewPsd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same check as above; the new password field's bit is 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMConfirmPsd(androidx.databinding.ObservableField<java.lang.String> ViewModelMConfirmPsd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same check as above; the confirmation field's bit is 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next one
        // instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.core.binding.command.BindingCommand viewModelPageBack = null;
        com.renrezo.core.binding.command.BindingCommand viewModelClearOldPwd = null;
        com.renrezo.core.binding.command.BindingCommand viewModelClearNewPwd = null;
        com.renrezo.core.binding.command.BindingCommand viewModelClearConfirmPwd = null;
        com.renrezo.core.binding.command.BindingCommand viewModelModifyPsd = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMOldPsd = null;
        java.lang.String viewModelMOldPsdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMNewPsd = null;
        java.lang.String viewModelMNewPsdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMConfirmPsd = null;
        java.lang.String viewModelMConfirmPsdGet = null;
        // The model is read once, so every block below works with the same instance.
        com.renrezo.bibf.view.setting.pwd.PwdViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits; when none is set, every local below stays null and
        // no reads happen.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The five commands are reread only for a new model (0x8) or a full rebind (0x10),
            // never for a text edit, because they come from the model, not from the observables.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBack = viewModel.pageBack;
                    // read viewModel.clearOldPwd
                    viewModelClearOldPwd = viewModel.clearOldPwd;
                    // read viewModel.clearNewPwd
                    viewModelClearNewPwd = viewModel.clearNewPwd;
                    // read viewModel.clearConfirmPwd
                    viewModelClearConfirmPwd = viewModel.clearConfirmPwd;
                    // read viewModel.modifyPsd
                    viewModelModifyPsd = viewModel.modifyPsd;
                }
            }
            // 0x19 means an old field change (0x1), a new model or a full rebind. Typing in that
            // field gives 0x1: 0x1 & 0x19 = 0x1, while 0x1 & 0x1a and 0x1 & 0x1c are both 0, so
            // only this field is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mOldPsd
                    viewModelMOldPsd = viewModel.mOldPsd;
                }
                // Points the listener in slot 0 at the current field, dropping any earlier
                // registration. A null field leaves slot 0 unwatched, so changes to a replaced
                // field no longer reach this binding.
                updateRegistration(0, viewModelMOldPsd);

                if (viewModelMOldPsd != null) {
                    // read viewModel.mOldPsd.get()
                    viewModelMOldPsdGet = viewModelMOldPsd.get();
                }
            }
            // 0x1a means a new password field change (0x2), a new model or a full rebind; the
            // listener in slot 1 follows the current field.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mNewPsd
                    viewModelMNewPsd = viewModel.mNewPsd;
                }
                updateRegistration(1, viewModelMNewPsd);

                if (viewModelMNewPsd != null) {
                    // read viewModel.mNewPsd.get()
                    viewModelMNewPsdGet = viewModelMNewPsd.get();
                }
            }
            // 0x1c means a confirmation field change (0x4), a new model or a full rebind; the
            // listener in slot 2 follows the current field.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mConfirmPsd
                    viewModelMConfirmPsd = viewModel.mConfirmPsd;
                }
                updateRegistration(2, viewModelMConfirmPsd);

                if (viewModelMConfirmPsd != null) {
                    // read viewModel.mConfirmPsd.get()
                    viewModelMConfirmPsdGet = viewModelMConfirmPsd.get();
                }
            }
        }
        // Each apply step reuses its read's mask, so a view is updated only when its value was
        // just reread.
        if ((dirtyFlags & 0x18L) != 0) {
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBack, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When the model or the field is null, a null string is passed on as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOldPwd, viewModelMOldPsdGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClearOld, viewModelClearOldPwd, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPsd, viewModelMNewPsdGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClearNew, viewModelClearNewPwd, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPsdConfirm, viewModelMConfirmPsdGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClearConfirm, viewModelClearConfirmPwd, false);
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnConfirm, viewModelModifyPsd, false);
        }
        // Only the full-rebind bit gets here. The inverse listeners are attached on the pass that
        // follows invalidateAll, starting with the one the constructor schedules, and a model swap
        // alone does not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextOldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextOldPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPsd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPsdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPsdConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPsdConfirmandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mOldPsd
        flag 1 (0x2L): viewModel.mNewPsd
        flag 2 (0x4L): viewModel.mConfirmPsd
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
