/*
 * Wires the version-update dialog layout to the nine widget fields of DialogVersionUpdateBinding.
 * The public constructor calls mapBindings to fill a ten-slot array: the root at index 0, and each
 * view id listed in sViewsWithIds at its assigned slot. The private constructor casts those slots,
 * in superclass parameter order, into the header and logo images, scroll view, text views and
 * spacer. It then tags the root and calls invalidateAll. With no variables or observed fields, the
 * dirty flag is the only state, and executeBindings just clears it.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.FixedScrollView;
import com.google.android.material.textview.MaterialTextView;

public class DialogVersionUpdateBindingImpl extends DialogVersionUpdateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids take slots 1 to 9, e.g. iv_version_header at 1 and tv_version_confirm at 9; slot 0
     * stays for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_version_header, 1);
        sViewsWithIds.put(R.id.tv_version_new, 2);
        sViewsWithIds.put(R.id.tv_version_code, 3);
        sViewsWithIds.put(R.id.iv_version_logo, 4);
        sViewsWithIds.put(R.id.sv_version_info, 5);
        sViewsWithIds.put(R.id.tv_version_info, 6);
        sViewsWithIds.put(R.id.tv_version_cancel, 7);
        sViewsWithIds.put(R.id.view_update_spacer, 8);
        sViewsWithIds.put(R.id.tv_version_confirm, 9);
    }
    private final ConstraintLayout mboundView0;

    public DialogVersionUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots are the root plus the nine mapped ids; sIncludes is null, so no included
        // layout is resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogVersionUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: ivVersionHeader gets slot 1,
        // ivVersionLogo slot 4, svVersionInfo slot 5, tvVersionCancel slot 7, tvVersionCode slot
        // 3, tvVersionConfirm slot 9, tvVersionInfo slot 6, tvVersionNew slot 2, and
        // viewUpdateSpacer slot 8.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (FixedScrollView) bindings[5]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[2]
            , (View) bindings[8]
            );
        // The root is cast to ConstraintLayout, so the layout's top element must be that type or
        // construction throws ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, replacing the all-ones initial value, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the zero field count passed to the superclass leaves nothing
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is updated because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
