/*
 * Data-binding class for the video call screen layout. The static id table gives each of thirteen
 * views a slot in the array that mapBindings fills from the inflated root, and the private
 * constructor hands those slots to the base class's typed view fields. The layout binds no
 * variables and observes no fields, so a rebind only clears the dirty flag. Construction tags the
 * root and schedules one rebind through invalidateAll.
 */
package com.tencent.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.kit.R;

/**
 * Holds no bound variables; its state is the dirty flag and the root layout.
 */
public class TrtcActivityVideoCallBindingImpl extends TrtcActivityVideoCallBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its index in the bindings array. Index 0 is the root ConstraintLayout,
        // which is not listed, so the array needs 14 slots: 13 ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoCallManager, 1);
        sViewsWithIds.put(R.id.ivCallingAvatar, 2);
        sViewsWithIds.put(R.id.tvCallingName, 3);
        sViewsWithIds.put(R.id.tvCallingState, 4);
        sViewsWithIds.put(R.id.ivCallingLoading, 5);
        sViewsWithIds.put(R.id.groupCallingInfo, 6);
        sViewsWithIds.put(R.id.tvDialingDuration, 7);
        sViewsWithIds.put(R.id.ivAudioEnable, 8);
        sViewsWithIds.put(R.id.iv_call_hang_out, 9);
        sViewsWithIds.put(R.id.ivHandsFree, 10);
        sViewsWithIds.put(R.id.groupCallingAction, 11);
        sViewsWithIds.put(R.id.ivHangUp, 12);
        sViewsWithIds.put(R.id.ivDialingUp, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TrtcActivityVideoCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and stores each view whose id is in the table at that id's
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TrtcActivityVideoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never
        // triggering a rebind. The casts must follow the base constructor's parameter order; for
        // example, bindings[11] is groupCallingAction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.tencent.liteav.videocall.componet.VideoCallManager) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that inflation left on the root so it is not read as a binding tag again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit meaning "everything", the only flag this layout needs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any dirty bit is set, including the all-ones start value.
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
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
