/*
 * Creates the concrete audience binding. A static table assigns each of 16 view ids a slot,
 * mapBindings fills a 17-slot array from the inflated tree, and the private constructor casts
 * those slots into the superclass fields. The layout has no variables or expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * flag.
 */
package com.tencent.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.kit.R;

public class TrtcActivityAudienceBindingImpl extends TrtcActivityAudienceBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the ids fill slots 1 to 16 and the array size passed
        // to mapBindings is 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trtc_video_view_layout, 1);
        sViewsWithIds.put(R.id.trtc_cl_tool_bar, 2);
        sViewsWithIds.put(R.id.trtc_iv_switch_camera, 3);
        sViewsWithIds.put(R.id.trtc_tv_content_title, 4);
        sViewsWithIds.put(R.id.trtc_tv_meeting_count, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.trtc_tv_room_duration, 7);
        sViewsWithIds.put(R.id.trtc_tv_end_meeting, 8);
        sViewsWithIds.put(R.id.trtc_ll_barrage_container, 9);
        sViewsWithIds.put(R.id.trtc_cl_bottom_bar, 10);
        sViewsWithIds.put(R.id.trtc_btn_mute_audio, 11);
        sViewsWithIds.put(R.id.trtc_btn_mute_video, 12);
        sViewsWithIds.put(R.id.trtc_btn_remote_user, 13);
        sViewsWithIds.put(R.id.trtc_tv_remote_user_count, 14);
        sViewsWithIds.put(R.id.trtc_btn_connect_anchor, 15);
        sViewsWithIds.put(R.id.trtc_tc_screen_capture, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TrtcActivityAudienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TrtcActivityAudienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // trtc_btn_connect_anchor sits in slot 15 but is the first view argument, and
        // trtc_tc_screen_capture in slot 16 is the ninth. A mismatch with the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.Chronometer) bindings[7]
            , (com.tencent.liteav.meeting.componet.video.RTCVideoManager) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the layout root, cast to FrameLayout. Its tag is cleared before setRootTag
        // links the root to this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so hasPendingBindings is true
        // until the first executeBindings.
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

    /**
     * No variables exist in this layout, so the value is ignored and the call reports success for
     * any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so a pass only clears the dirty flags, and
     * hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
