/*
 * Implements the blacklist binding. It finds the layout's views once, at construction, then stores
 * the view model and wires the back arrow's click to the model's pageBack command. Pending work is
 * kept as bits in mDirtyFlags, guarded by synchronized(this). setViewModel and invalidateAll set
 * bits and request a rebind. executeBindings later takes and clears the bits in one locked step,
 * and it reapplies the click command when either bit was set. No observable field is watched, so a
 * changed pageBack is picked up only after setViewModel or invalidateAll.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renrezo.bibf.R;

public class ActivityBlacklistBindingImpl extends ActivityBlacklistBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialTextView6, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.rv_blacklist, 4);
        sViewsWithIds.put(R.id.index_bar, 5);
        sViewsWithIds.put(R.id.tv_side_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBlacklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root ConstraintLayout, 1 is the back arrow, and 2 to 6 are
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBlacklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.tim.component.indexlib.bar.widget.IndexBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Clears the tags on the two views that were found by tag, the back arrow and the root.
        // setRootTag then attaches this binding to root.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with just the 0x2 bit. The first executeBindings
        // therefore passes the 0x3 check even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 3 is the only variable id accepted, the same id setViewModel reports to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of the
        // wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.setting.blacklist.BlacklistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.setting.blacklist.BlacklistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view model bit before notifying and requesting a rebind, so the pending
            // pass sees it. Two calls before a pass just set the same bit twice, and the last
            // model wins.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero local fields and so there is
        // nothing whose change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setViewModel that runs during this
            // pass then sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.core.binding.command.BindingCommand pageBackGetValue = null;
        com.renrezo.bibf.view.setting.blacklist.BlacklistViewModel viewModel = mViewModel;

        // 0x3 covers both bits. Example: after construction the flags are 0x2, and setViewModel
        // makes them 0x3, so one pass reads pageBack. If the model is null, pageBackGetValue stays
        // null and is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageBack
                    pageBackGetValue = viewModel.pageBack;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reapplies the command on every pass that had a dirty bit, even when the command is
            // unchanged. The third argument is always false here.
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, pageBackGetValue, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
