package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renrezo.bibf.R;

/**
 * Implements the business binding. It finds the layout's views once, at construction, then stores
 * the view model and binds the back arrow's click to the model's pageBack command. mDirtyFlags,
 * guarded by synchronized(this), records pending work. setViewModel and invalidateAll set bits and
 * ask for a rebind, and executeBindings takes and clears them together. No observable field is
 * tracked, so a later change to pageBack is seen only after setViewModel or invalidateAll.
 */
public class ActivityBusinessCloudBindingImpl extends ActivityBusinessCloudBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialTextView, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.stateLayout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBusinessCloudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots. Slot 1 is the back arrow, 2 the title, 3 the plain view, 4 the tab
        // indicator, 5 the pager and 6 the state layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessCloudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order; for example, the state layout in slot 6 is
        // the third view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.renrezo.bibf.widget.state.StateFrameLayout) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the tags on the back arrow and the root, the two views not found by id.
        // setRootTag then links this binding to root.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags from all ones to 0x2 and requests the first pass, which then binds the
        // click even if no model has been set.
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
        // Id 3 is the only one handled, matching the id setViewModel passes to
        // notifyPropertyChanged. Other ids return false and leave the binding unchanged. A value
        // that is not a BusinessViewModel makes the cast throw ClassCastException.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.business.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.business.BusinessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it. Repeated calls
            // before that pass merge into one bit, and the last model is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. A call during this pass therefore
            // schedules another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.core.binding.command.BindingCommand pageBackGetValue = null;
        com.renrezo.bibf.view.business.BusinessViewModel viewModel = mViewModel;

        // Either bit is enough. Example: flags 0x2 after construction become 0x3 after
        // setViewModel, and one pass reads pageBack once. With a null model the command stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageBack
                    pageBackGetValue = viewModel.pageBack;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Rebinds the back arrow's click on every pass that had a dirty bit, with false as the
            // third argument.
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
