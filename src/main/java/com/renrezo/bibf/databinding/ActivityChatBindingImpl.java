/*
 * Holds the chat screen's view references. A static table maps five view ids to slots 1 to 5 of
 * the array that mapBindings fills from the root view, and slot 0 holds the root ConstraintLayout.
 * The private constructor casts each slot to the type the parent constructor expects. The layout
 * binds no variables or expressions, so the dirty flag only records that a pass is owed:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index in the bindings array, so the array size given to mapBindings
        // must exceed the largest value, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPageBack, 1);
        sViewsWithIds.put(R.id.tv_chat_name, 2);
        sViewsWithIds.put(R.id.tv_chat_institute, 3);
        sViewsWithIds.put(R.id.tv_chat_menu_more, 4);
        sViewsWithIds.put(R.id.chat_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // bindings[5], the chat_layout view, is cast to ChatLayout and passed first.
        super(bindingComponent, root, 0
            , (com.tencent.tim.view.chat.ChatLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root ConstraintLayout's own tag is cleared first, then the root is tagged with this
        // binding, which is how the library finds an existing binding for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so nothing is stored and every id is reported as accepted.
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
            // There are no expressions to evaluate, so a pass only clears the flag that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
