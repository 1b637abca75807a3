/*
 * Binds an OfflineExhibitor to a list-item view tree, putting its name into tvName and its stands
 * description into tvStandsDesc. setExhibitor, or setVariable with id 1, stores the exhibitor,
 * raises flag 0x1, notifies listeners and requests a rebind. invalidateAll raises flag 0x2
 * instead. executeBindings takes and clears the flags under the lock, then rewrites both texts
 * whenever either flag was set, leaving imgLogo untouched.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class FragmentOfflineExhibitorSearchResultDialogListDialogItemBindingImpl extends FragmentOfflineExhibitorSearchResultDialogListDialogItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imgLogo is found by id. tvName and tvStandsDesc, in slots 1 and 2, are located by
        // mapBindings through their binding tags.
        sViewsWithIds.put(R.id.imgLogo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOfflineExhibitorSearchResultDialogListDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: root, tvName, tvStandsDesc and imgLogo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOfflineExhibitorSearchResultDialogListDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that let mapBindings locate these bound views.
        this.tvName.setTag(null);
        this.tvStandsDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, distinct from 0x1, which marks only a new exhibitor.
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
        // 1 is the exhibitor property id, as notifyPropertyChanged(1) shows. A value of another
        // type fails the cast with ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setExhibitor((com.renrezo.bibf.module.bean.OfflineExhibitor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExhibitor(@Nullable com.renrezo.bibf.module.bean.OfflineExhibitor Exhibitor) {
        // Flag 0x1 is OR-ed in, so a pending 0x2 from invalidateAll is kept.
        this.mExhibitor = Exhibitor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 1 that the exhibitor changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of setting texts at once, so several calls before the
        // rebind give one update with the last value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setExhibitor arriving during this pass
            // raises a fresh flag and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exhibitorName = null;
        java.lang.String exhibitorStandsDesc = null;
        com.renrezo.bibf.module.bean.OfflineExhibitor exhibitor = mExhibitor;

        // Mask 0x3 covers both flags. Right after construction the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the texts are written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null exhibitor leaves both strings null, so both text views are cleared.
            if (exhibitor != null) {
                // read exhibitor.name
                exhibitorName = exhibitor.getName();
                // read exhibitor.standsDesc
                exhibitorStandsDesc = exhibitor.getStandsDesc();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, exhibitorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandsDesc, exhibitorStandsDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exhibitor
        flag 1 (0x2L): null
    flag mapping end*/
}
