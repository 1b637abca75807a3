/*
 * Connects the procurement list screen's views to a MineExchangeViewModel, applying only its
 * pageBack command as the back image's click handler. mapBindings gathers seven views into an
 * array, slots 1 and 2 by binding tag and slots 3 to 6 through the id table; the constructor casts
 * them into the superclass fields and queues a first pass. setViewModel and invalidateAll raise
 * bits in mDirtyFlags under the lock; executeBindings takes and clears them and rewires the click
 * command whenever either bit is set.
 */
package com.renrezo.bibf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrezo.bibf.R;

public class ActivityProcurementListBindingImpl extends ActivityProcurementListBinding {

    /**
     * No included layouts here, so the include table is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for views without binding tags; slots 0, 1 and 2 (root, back image,
        // refresh layout) are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialTextView3, 3);
        sViewsWithIds.put(R.id.tvClearProcurement, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    /**
     * Root container, kept only so its tag can be reset after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProcurementListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6, matching the highest slot used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityProcurementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (0); each slot is cast to the type of the matching superclass
        // parameter, so a view of another type at that slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // The three tag-located views, the back image, root and refresh layout, get their tags
        // cleared once mapped.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Links the root view to this binding for later lookups, then queues the initial pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, so any pending 0x1 bit is lost; 0x2 still passes the 0x3
     * check, so the pass applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings consumes the bits; the field's all-ones start value makes this
     * true before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is the only variable this binding takes; other ids return false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.mine.exchange.MineExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.mine.exchange.MineExchangeViewModel ViewModel) {
        // The model is stored before the bit is raised, so the queued pass sees it;
        // notifyPropertyChanged uses the same id 3 as setVariable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under the lock means a setViewModel arriving mid-pass raises new
        // bits and triggers a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.bibf.view.mine.exchange.MineExchangeViewModel viewModel = mViewModel;
        com.renrezo.core.binding.command.BindingCommand viewModelPageBackJavaLangObjectObject = null;

        // Either bit suffices: invalidateAll gives 0x2, and 0x2 & 0x3 = 2, which is nonzero, so
        // the command is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the command null; it is still handed to the adapter for the
                // back image.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBackJavaLangObjectObject = viewModel.pageBack;
                }


                // read viewModel.pageBack.onClickCommand()
                com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBackJavaLangObjectObject, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
