/*
 * Binds the notice-list activity layout to a NoticeViewModel, and the only thing it wires is the
 * back button's click command. The constructor gets a six-slot view array from mapBindings, passes
 * typed slots to the superclass, clears the view tags and calls invalidateAll so a first rebind
 * runs. setViewModel, or setVariable with id 3, stores the model, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then takes and clears the flags under the lock, reads
 * viewModel.pageBack and hands it to ViewAdapter.onClickCommand for ivPageBack. All reads and
 * writes of mDirtyFlags synchronize on this.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.message.notice.NoticeViewModel;

public class ActivityOtherNoticeBindingImpl extends ActivityOtherNoticeBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slots 1 and 2 are the two views whose tags are cleared below, so
        // these id-only views take slots 3 to 5 of the six-slot array.
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.materialTextView2, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOtherNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 6 entries, which the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOtherNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Clears the binding tag left on each mapped view once mapping is done.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Runs last so a rebind is scheduled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" invalidate flag; it passes the 0x3 mask in executeBindings, so
                // a full pass runs with whatever mViewModel holds, null included.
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
            setViewModel((NoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 that setVariable matches, so observers of the variable are told.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step; a change made while binding sets fresh bits and
        // schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeViewModel viewModel = mViewModel;
        com.renrezo.core.binding.command.BindingCommand viewModelPageBackAndroidxDatabindingViewDataBindingUiLUiDatabindingObservableFieldInverseAndroidxDatabindingViewDataBindingCoreInverseFalseViewModelPageBackToRenrezoCoreBindingCommandBindingCommand = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so pageBack is
        // read; with a null model the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBackAndroidxDatabindingViewDataBindingUiLUiDatabindingObservableFieldInverseAndroidxDatabindingViewDataBindingCoreInverseFalseViewModelPageBackToRenrezoCoreBindingCommandBindingCommand = viewModel.pageBack;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when the command is null, so a cleared model also replaces the click
            // handler.
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBackAndroidxDatabindingViewDataBindingUiLUiDatabindingObservableFieldInverseAndroidxDatabindingViewDataBindingCoreInverseFalseViewModelPageBackToRenrezoCoreBindingCommandBindingCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
