/*
 * Connects a MineTicketDetailViewModel to the ticket detail screen by passing its pageBack command
 * to ViewAdapter.onClickCommand for the back icon, the only view it drives. The constructor maps
 * five views into an indexed array, clears their mapping tags and marks everything dirty.
 * setViewModel and invalidateAll set bits and request a rebind, and executeBindings snapshots the
 * bits under the object lock before applying the command. The tab strip, pager and plain view are
 * exposed as fields but get nothing here.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityMineTicketDetailBindingImpl extends ActivityMineTicketDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id. Slot 0 is the root, and slot 1, the back icon, is found by
        // its binding tag.
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMineTicketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and four children. Each cast below must match this map's
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMineTicketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Only the tagged back icon and the root carry mapping tags that need clearing.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root. It must run after mboundView0's tag is cleared, since
        // that is the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 alone is enough, because executeBindings tests against 0x3.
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
        // Variable id 3 is the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.mine.ticket.detail.MineTicketDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.mine.ticket.detail.MineTicketDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Keeps any pending full-refresh bit. For example, 0x2 OR 0x1 gives 0x3, handled in
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears under the lock, so a concurrent setViewModel is not lost.
            mDirtyFlags = 0;
        }
        com.renrezo.core.binding.command.BindingCommand viewModelPageBackAndroidViewView = null;
        com.renrezo.bibf.view.mine.ticket.detail.MineTicketDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // When no model is set, the command stays null and null is still passed on below.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBackAndroidViewView = viewModel.pageBack;
                }
        }
        // Either dirty bit reapplies the back command, so invalidateAll alone refreshes it.
        if ((dirtyFlags & 0x3L) != 0) {
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBackAndroidViewView, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
