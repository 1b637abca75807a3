/*
 * Completes the ticket detail binding. It maps the inflated view tree into an indexed array and
 * passes each slot to the base constructor. Its one piece of changing state is the dirty-flag
 * bits, guarded by the object's own lock. setViewModel and invalidateAll set bits and request a
 * rebind; executeBindings later takes and clears the bits, reads pageBack from the view model and
 * attaches it as the click command of the back image. No other view in the layout is driven by the
 * model.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityTickitDetailBindingImpl extends ActivityTickitDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 the
        // back image; both are found through their binding tags rather than this table, so the
        // numbering here starts at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.stateLayout, 3);
        sViewsWithIds.put(R.id.iv_ticket, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.c_name, 6);
        sViewsWithIds.put(R.id.enter_ticket, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.time_date, 10);
        sViewsWithIds.put(R.id.time_detail, 11);
        sViewsWithIds.put(R.id.local_name, 12);
        sViewsWithIds.put(R.id.local_detail, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
        sViewsWithIds.put(R.id.tv_tips, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.tv_buyer, 17);
        sViewsWithIds.put(R.id.tv_buyer_info, 18);
        sViewsWithIds.put(R.id.add_person, 19);
        sViewsWithIds.put(R.id.person_recyclerView, 20);
        sViewsWithIds.put(R.id.tv_buy_known, 21);
        sViewsWithIds.put(R.id.tvNotice1, 22);
        sViewsWithIds.put(R.id.llNotice2, 23);
        sViewsWithIds.put(R.id.tvNotice2, 24);
        sViewsWithIds.put(R.id.llNotice3, 25);
        sViewsWithIds.put(R.id.tvNotice3, 26);
        sViewsWithIds.put(R.id.llNotice4, 27);
        sViewsWithIds.put(R.id.tvNotice4, 28);
        sViewsWithIds.put(R.id.ll_b, 29);
        sViewsWithIds.put(R.id.tv_all_price, 30);
        sViewsWithIds.put(R.id.tv_ticket_count, 31);
        sViewsWithIds.put(R.id.tv_buy_now, 32);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTickitDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, one more than the highest index, 32, used above. mapBindings walks
        // the tree once and stores each view it recognises at its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityTickitDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. Each cast reads a fixed slot, so the
        // casts must stay in step with the indices in sViewsWithIds. For example, slot 19 holds
        // add_person and becomes the first view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.renrezo.bibf.widget.state.StateFrameLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            );
        // The back image and the root carried binding tags only so that mapBindings could find
        // them; clearing the tags frees them for application code.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding so that a later bind on the same view finds it instead
        // of building another.
        setRootTag(root);
        // The field initializer has already set every dirty bit by this point. This call narrows
        // them to the full-invalidate bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending view-model bit. That is harmless,
                // because bit 0x2 alone already makes executeBindings refresh everything this
                // binding sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still waiting, for example 0x1 after setViewModel
            // and before executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id accepted here. Any other id returns false; a value of the
        // wrong type fails at the cast with ClassCastException.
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
            // OR keeps other bits, so a pending full invalidate survives a model change made
            // before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that property 3, the view model, changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings rather than running it, so several calls in a row can share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means only setViewModel and invalidateAll can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes made during this pass
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.bibf.view.ticket.TicketDetailViewModel viewModel = mViewModel;
        com.renrezo.core.binding.command.BindingCommand viewModelPageBackAndroidxDatabindingViewAdaptersViewViewAdapterOnClickCommand = null;

        // Mask 0x3 covers both bits. After setViewModel the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Either way pageBack is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the command stays null, so a command from an earlier model is
                // not kept on the back image.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBackAndroidxDatabindingViewAdaptersViewViewAdapterOnClickCommand = viewModel.pageBack;
                }
        }
        // Uses the same mask, so the command is applied exactly when it was just read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the back image and the command to the project's ViewAdapter, which decides how
            // clicks reach the command.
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
