/*
 * Binds the activity_tickit_result screen to a TicketDetailViewModel, and both the back image and
 * the finish text run the model's pageBack command when clicked. The constructor maps the layout
 * into a 27-slot array, casts each slot into the superclass's view fields, and calls invalidateAll
 * to force a first pass. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * swaps the flags out under the object's lock and re-applies both click commands when either bit
 * is set.
 */
package com.renrezo.bibf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrezo.bibf.R;

public class ActivityTickitResultBindingImpl extends ActivityTickitResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fills slots 3 to 26 by view id. Slots 0 to 2 (the root, the back image and the finish
        // text, per the casts below) are not listed, so those three views carry the bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_layout, 3);
        sViewsWithIds.put(R.id.iv_ticket_static_bg, 4);
        sViewsWithIds.put(R.id.cl_top1, 5);
        sViewsWithIds.put(R.id.tv_state, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.stateLayout, 8);
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.iv_ticket_static, 10);
        sViewsWithIds.put(R.id.tv_ticket_startic, 11);
        sViewsWithIds.put(R.id.tv_ticket_count, 12);
        sViewsWithIds.put(R.id.view_line_fail_1, 13);
        sViewsWithIds.put(R.id.tv_notice_top, 14);
        sViewsWithIds.put(R.id.cl_top, 15);
        sViewsWithIds.put(R.id.ll_fail, 16);
        sViewsWithIds.put(R.id.tv_qrcode, 17);
        sViewsWithIds.put(R.id.ll_qrcode, 18);
        sViewsWithIds.put(R.id.iv_qrcode_left, 19);
        sViewsWithIds.put(R.id.viewpager, 20);
        sViewsWithIds.put(R.id.iv_qrcode_right, 21);
        sViewsWithIds.put(R.id.tv_page, 22);
        sViewsWithIds.put(R.id.tv_user, 23);
        sViewsWithIds.put(R.id.tv_notice, 24);
        sViewsWithIds.put(R.id.tv_order, 25);
        sViewsWithIds.put(R.id.tv_info, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTickitResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length, covering slots 0 to 26; adding a view means growing this count
        // and the table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityTickitResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls one slot in the superclass constructor's parameter order. For example,
        // clLayout is slot 3 and clTop is slot 15, so the order differs from the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.renrezo.bibf.widget.state.StateFrameLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            );
        // Clears the tag on the back image, one of the two views that carry bindings.
        this.ivPageBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag on the finish text, the other view that carries a binding.
        this.tvFinish.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Forces an initial pass, so both click commands are set up even before a model arrives;
        // with no model, both receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; since both bits lead to the same work under the 0x3
                // mask, dropping a pending 0x1 changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the initial all-ones value, before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the viewModel, is accepted. A value that is not a TicketDetailViewModel fails
        // the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.ticket.TicketDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.ticket.TicketDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, then schedules a pass rather than binding immediately.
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
        // Reads and zeroes the flags together, so a change arriving mid-pass sets fresh bits and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.renrezo.bibf.view.ticket.TicketDetailViewModel viewModel = mViewModel;
        // viewModel.pageBack
        com.renrezo.core.binding.command.BindingCommand viewModelPageBack = null;



        // For example, flags of 0x1 from setViewModel give 0x1 & 0x3 = 0x1, so pageBack is read
        // from the current model.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves viewModelPageBack null, so both views receive a null
                // command.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBack = viewModel.pageBack;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same command object and false argument, so the back image and
            // finish text act alike on click.
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBack, false);
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, viewModelPageBack, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
