/*
 * Connects the institute-info layout to an InstituteInfoViewModel by attaching two click commands
 * from the view model to two text views. The static id table and mapBindings fill a slot array,
 * and the private constructor casts those slots into the parent's view fields. Setting the view
 * model or invalidating sets dirty bits under the object lock and requests a rebind.
 * executeBindings later clears the bits and, if either bit was set, attaches the commands again,
 * or null commands when no view model is set.
 */
package com.renrezo.bibf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrezo.bibf.R;

public class ActivityInstituteInfoBindingImpl extends ActivityInstituteInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 11 are for views found only by id. Slots 0 to 2 are not listed here; the
        // constructor reads them as the root and the two views whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWebTitle, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rl_institute_user_info, 5);
        sViewsWithIds.put(R.id.tv_user_avatar, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_normal_Label, 8);
        sViewsWithIds.put(R.id.tv_institute_info_title, 9);
        sViewsWithIds.put(R.id.rv_institute_info, 10);
        sViewsWithIds.put(R.id.tv_institute_member_title, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInstituteInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 must be one more than the highest slot used (11). A smaller count would
        // make the later casts read past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInstituteInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. Each cast reads the slot
        // given to that view; for example, slot 5 is the user-info layout and slot 10 is the list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find these views are cleared once their slots are filled.
        this.mboundView0.setTag(null);
        this.tvInstituteInfoSet.setTag(null);
        this.tvPageBack.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so both click handlers are set even before a view model is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is set. It still falls inside the 0x3 mask that
                // executeBindings checks, so a full invalidate reruns the click wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            // An argument of the wrong type throws ClassCastException here instead of being
            // ignored.
            setViewModel((com.renrezo.bibf.view.setting.institute.InstituteInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrezo.bibf.view.setting.institute.InstituteInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any bits already pending. Flag 0 (0x1) records that the view model
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change made during binding
        // sets fresh bits, and the next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.bibf.view.setting.institute.InstituteInfoViewModel viewModel = mViewModel;
        // The mask 0x3 covers both a new view model and a full invalidate. The all-ones starting
        // value also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, both views receive null commands instead of keeping handlers
            // from an earlier model.
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvInstituteInfoSet, ((viewModel) != null) ? viewModel.setInstitute : null, false);
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPageBack, ((viewModel) != null) ? viewModel.finish : null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
