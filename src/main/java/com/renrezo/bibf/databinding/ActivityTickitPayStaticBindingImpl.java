/*
 * Binds a ConstraintLayout-rooted screen to a TicketDetailViewModel, and the only binding is the
 * back image's click, wired to the model's pageBack command. The constructor maps the inflated
 * views into a seven-slot array and hands them to the superclass. It then calls invalidateAll so
 * that the first executeBindings pass runs. setViewModel raises bit 0x1 of mDirtyFlags and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the object's lock,
 * then applies the click command.
 */
package com.renrezo.bibf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrezo.bibf.R;

public class ActivityTickitPayStaticBindingImpl extends ActivityTickitPayStaticBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root and the back
        // image, per the casts below) are not in this table, so its five entries fill slots 2 to 6
        // only.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_static, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_pay_close, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTickitPayStaticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array length, giving slots 0 through 6; the highest slot, tv_pay_close
        // at 6, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTickitPayStaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the tag on the back image, the only view that gets a binding expression here.
        this.ivPageBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Forces an initial pass, so the click command is applied even if setViewModel is never
        // called; with no model, the command passed is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped. executeBindings masks
                // with 0x3, so either bit alone triggers the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any pending bit, including the all-ones starting value the field holds
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable. Any other id leaves the model untouched and
        // returns false. A value of another type throws ClassCastException from the cast.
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
            // Marks the model as changed before scheduling, so the coming executeBindings sees a
            // non-zero mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3 changed, then schedules a rebind rather
        // than running one now.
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
        // Copies and zeroes the flags in one locked step. A setViewModel that lands during this
        // pass raises new bits and schedules a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.renrezo.bibf.view.ticket.TicketDetailViewModel viewModel = mViewModel;
        // viewModel.pageBack
        com.renrezo.core.binding.command.BindingCommand viewModelPageBack = null;



        // For example, after only setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // pageBack is read; after invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the command stays null, and that null is what the click
                // adapter receives.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBack = viewModel.pageBack;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Re-applies the click command on every pass where either bit is set, passing the
            // command (possibly null) and false.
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
