/*
 * Connects a SettingViewModel to the settings screen by passing three of its command fields to
 * ViewAdapter.onClickCommand for the back icon, the blacklist entry and the password entry. The
 * constructor collects every view into an indexed array, clears the tags used to find them and
 * marks everything dirty. After that, setViewModel and invalidateAll only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits under the object
 * lock, reads the model and pushes the commands. Clear history, account log off and logout are
 * exposed only as fields and get no command here.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityMineSettingBindingImpl extends ActivityMineSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and
        // slots 1 to 3 are absent because those views are found by their binding tags rather than
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialTextView4, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_setting_clear_history, 6);
        sViewsWithIds.put(R.id.tv_setting_account_log_off, 7);
        sViewsWithIds.put(R.id.tv_setting_logout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMineSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus eight child views. Each index read by the casts below
        // must agree with this map and the layout's tags, or the cast fails at runtime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMineSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (View) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the tags that marked these views for mapping. Only the root and the tagged slots
        // 1 to 3 need this.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSettingBlacklist.setTag(null);
        this.tvSettingPwd.setTag(null);
        // Must come after mboundView0's tag is cleared. The root is that same slot, and this call
        // stores the binding on it; reversing the steps would erase it.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass runs even before any view
        // model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. Bit 0x2 alone already passes the 0x3 test in
            // executeBindings, so a pending model bit adds nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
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
        // Id 3 is the view model variable, the same id announced by notifyPropertyChanged. Any
        // other id is ignored and reported with false.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.setting.mine.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.setting.mine.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. Setting a model makes them 0x3,
            // and a single executeBindings pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that variable 3 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is zero), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock. A setViewModel that races with this
            // pass is either included now or leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.bibf.view.setting.mine.SettingViewModel viewModel = mViewModel;
        com.renrezo.core.binding.command.BindingCommand viewModelBlacklistPageAndroidViewCol = null;
        com.renrezo.core.binding.command.BindingCommand viewModelPageBackAndroidViewView = null;
        com.renrezo.core.binding.command.BindingCommand viewModelModifyPsdAndroidViewCol = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, all three commands stay null and are still passed below as
                // null.
                if (viewModel != null) {
                    // read viewModel.blacklistPage
                    viewModelBlacklistPageAndroidViewCol = viewModel.blacklistPage;
                    // read viewModel.pageBack
                    viewModelPageBackAndroidViewView = viewModel.pageBack;
                    // read viewModel.modifyPsd
                    viewModelModifyPsdAndroidViewCol = viewModel.modifyPsd;
                }
        }
        // Either the model bit or the full-refresh bit leads here, so invalidateAll alone rewires
        // all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBackAndroidViewView, false);
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSettingBlacklist, viewModelBlacklistPageAndroidViewCol, false);
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSettingPwd, viewModelModifyPsdAndroidViewCol, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
