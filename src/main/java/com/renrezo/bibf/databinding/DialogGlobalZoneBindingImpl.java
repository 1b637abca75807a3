/*
 * Wires the global-zone dialog layout to the six widget fields of DialogGlobalZoneBinding.
 * mapBindings collects the root plus the id-mapped views into a seven-slot array, and the private
 * constructor casts those slots into the superclass fields. Both constructor steps run before any
 * rebind. A single dirty bit set by invalidateAll and cleared by executeBindings drives
 * hasPendingBindings, since the layout holds no bound variables.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.renrezo.bibf.R;
import com.google.android.material.textview.MaterialTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DialogGlobalZoneBindingImpl extends DialogGlobalZoneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 6 in layout lookup order, e.g. tvCancel to 1 and viewPager to 6; slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
        sViewsWithIds.put(R.id.magicIndicator, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tv_select_title, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    private final ConstraintLayout mboundView0;

    public DialogGlobalZoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root at index 0 plus the six mapped ids; a null sIncludes means no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogGlobalZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: line (slot 4) comes
        // first, then magicIndicator (3), tvCancel (1), tvConfirm (2), tv_select_title (5) into
        // tvSelectTitle, and viewPager (6).
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (MagicIndicator) bindings[3]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[5]
            , (BGAViewPager) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 replaces the all-ones start value, so hasPendingBindings
                // turns true and requestRebind schedules executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock used by invalidateAll keeps hasPendingBindings
            // consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
