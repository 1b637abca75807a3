/*
 * Connects a MineTicketViewModel to the ticket list screen. Its pageBack and searchFailOrder
 * commands go to ViewAdapter.onClickCommand for the back icon and the search-fail-order text. The
 * constructor gathers seven views into an indexed array, clears their mapping tags and marks the
 * binding fully dirty. setViewModel and invalidateAll only set bits and request a rebind, and
 * executeBindings applies them later under the object lock. The state layout, refresh layout, list
 * and bottom view are exposed as fields but receive nothing from this binding.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityMineTicketBindingImpl extends ActivityMineTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id. Slot 0 is the root, and slots 1 to 3 are found through
        // binding tags instead.
        sViewsWithIds.put(R.id.stateLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.viewBottom, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMineTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root and six children. The casts below depend on each index
        // matching this map and the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMineTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.renrezo.bibf.widget.state.StateFrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (View) bindings[6]
            );
        // Removes the mapping tags from the root and from tagged slots 1 to 3. Views found by id
        // carry none to clear.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.tvSearchFailOrder.setTag(null);
        // Must follow clearing mboundView0's tag, because the root is that slot and this stores
        // the binding on it.
        setRootTag(root);
        // Marks a full refresh so the commands are applied once, even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 outright; that bit alone satisfies the 0x3 test, so any earlier bits
            // need not be kept.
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
        // Only variable id 3, the view model, is accepted. Any other id returns false with no side
        // effect.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.mine.ticket.MineTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.mine.ticket.MineTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 so a pending full refresh survives. For example, 0x2 becomes 0x3, and one
            // pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are tracked, so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits atomically. A model set during this pass raises a new bit
            // and causes another rebind.
            mDirtyFlags = 0;
        }
        com.renrezo.bibf.view.mine.ticket.MineTicketViewModel viewModel = mViewModel;
        com.renrezo.core.binding.command.BindingCommand viewModelSearchFailOrderAndroidViewCol = null;
        com.renrezo.core.binding.command.BindingCommand viewModelPageBackAndroidViewView = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Null-guarded: without a model, both commands remain null and are still passed on
                // below.
                if (viewModel != null) {
                    // read viewModel.searchFailOrder
                    viewModelSearchFailOrderAndroidViewCol = viewModel.searchFailOrder;
                    // read viewModel.pageBack
                    viewModelPageBackAndroidViewView = viewModel.pageBack;
                }
        }
        // Runs for a model change or a full refresh alike, so both click targets are always
        // rewired together.
        if ((dirtyFlags & 0x3L) != 0) {
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBackAndroidViewView, false);
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearchFailOrder, viewModelSearchFailOrderAndroidViewCol, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
