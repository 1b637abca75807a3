/*
 * Fills the exhibition cloud binding from the inflated view tree and keeps the back button's click
 * command in step with the view model. Views with ids come from a static slot table, and the back
 * button sits in slot 1, outside that table. A dirty-flag word, guarded by synchronized blocks,
 * links setViewModel and invalidateAll to executeBindings. executeBindings takes and clears the
 * word, then reapplies the command whenever either flag bit is set.
 */
package com.renrezo.bibf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityExhibitionCloudBindingImpl extends ActivityExhibitionCloudBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are keyed by view id. Slot 0 is the root and slot 1 the back button, which
        // makes the 6 slots given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.stateLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExhibitionCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-element array from the root's tree, and the private constructor
        // reads each view from it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityExhibitionCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched. Each cast reads a fixed slot; for example, ivPageBack
        // reads slot 1 and viewPager reads slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.renrezo.bibf.widget.state.StateFrameLayout) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.view.View) bindings[3]
            , (cn.bingoogolapple.bgabanner.BGAViewPager) bindings[5]
            );
        // Clears the back button's tag once mapping has placed it in slot 1.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, so the first execution binds the back command, or
        // null without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 by itself satisfies the 0x3 mask in
                // executeBindings.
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
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            // Only id 3 is accepted; other ids return false and leave the model unchanged.
            setViewModel((com.renrezo.bibf.view.exhibition.ExhibitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrezo.bibf.view.exhibition.ExhibitionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, 0x2 after construction becomes 0x3 here. executeBindings then computes
            // 0x3 & 0x3 = 0x3, which is nonzero, and rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 3, the viewModel, to registered property-change callbacks before
        // the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the word under the lock keeps a flag set during execution for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with a single model reference.
        com.renrezo.bibf.view.exhibition.ExhibitionViewModel viewModel = mViewModel;
        // Either the viewModel flag or the invalidateAll flag triggers the rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read viewModel.pageBack
                    com.renrezo.core.binding.command.BindingCommand viewModelPageBack = null;
                    // Without a model, the command stays null and the back button receives null.
                    if (viewModel != null) {
                        viewModelPageBack = viewModel.pageBack;
                    }

                    com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBack, false);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
