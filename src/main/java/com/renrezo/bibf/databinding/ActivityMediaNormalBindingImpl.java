/*
 * Concrete binding for activity_media_normal with no variables and no observed fields. The public
 * constructor maps the tree into three slots, and the private one passes them to the parent, tags
 * the root with this binding and calls invalidateAll. invalidateAll sets the single dirty bit and
 * schedules a pass, which executeBindings answers by clearing the bit.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityMediaNormalBindingImpl extends ActivityMediaNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both players are found by id, in slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.player_view_land, 2);
    }

    public ActivityMediaNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two player views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMediaNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renrezo.bibf.exoplayer.ui.PlayerView) bindings[1]
            , (com.renrezo.bibf.exoplayer.ui.PlayerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // this.root is the RelativeLayout field; its tag is cleared before the binding is stored
        // on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings reports true while it is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
