/*
 * Completes the payment detail binding in the same way as the ticket detail one. The inflated tree
 * is mapped into a twelve-slot array and handed to the base constructor. Dirty bits held under the
 * object's lock record whether the model changed or everything must refresh. executeBindings then
 * attaches the model's pageBack command to the back image. Both payment rows and the confirm text
 * are exposed as fields but receive nothing from the model here.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityTickitPayDetailBindingImpl extends ActivityTickitPayDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 11 are found by id; slot 0, the root, and slot 1, the back image, are found
        // through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_pay, 6);
        sViewsWithIds.put(R.id.ll_alipay, 7);
        sViewsWithIds.put(R.id.iv_alipay, 8);
        sViewsWithIds.put(R.id.ll_wechat, 9);
        sViewsWithIds.put(R.id.iv_wechat, 10);
        sViewsWithIds.put(R.id.tv_pay_sure, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTickitPayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11; an id added to the table with a higher index would
        // need a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTickitPayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The first view argument reads slot 8, which sViewsWithIds assigns
        // to iv_alipay, so indices and casts must change together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags that mapBindings relied on, leaving the views' tags free for
        // other code.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on this root return this binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidate bit and queues the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because bit 0x2 alone makes executeBindings redo
                // the only binding this layout has.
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
        // Only variable id 3 is taken; other ids report false so the caller knows the variable was
        // not set.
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
            // OR preserves an already pending 0x2, so setting a model right after construction
            // still runs a full pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 hear of the change before the rebind happens.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a change made while bindings run sets new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.bibf.view.ticket.TicketDetailViewModel viewModel = mViewModel;
        com.renrezo.core.binding.command.BindingCommand viewModelPageBackAndroidxDatabindingViewAdaptersViewViewAdapterOnClickCommand = null;

        // For example, flags 0x2 after construction give 0x2 & 0x3 = 2, so the command is read
        // even if no model was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command null, clearing any earlier command on the back
                // image.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBackAndroidxDatabindingViewAdaptersViewViewAdapterOnClickCommand = viewModel.pageBack;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same command field as on the ticket detail screen is wired here, so both back
            // images route through pageBack.
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBackAndroidxDatabindingViewAdaptersViewViewAdapterOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
