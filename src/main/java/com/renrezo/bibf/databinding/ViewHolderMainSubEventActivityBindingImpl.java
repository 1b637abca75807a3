/*
 * Finds the sub-event activity views once, then writes the item's exhibitor name and event title
 * into two text views. setItem stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock and, if either
 * bit is set, copies both strings. When no item is set, both strings are null. The images,
 * live-status view, event time and exhibitor container get nothing here and are left to the
 * caller.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ViewHolderMainSubEventActivityBindingImpl extends ViewHolderMainSubEventActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only untagged views are listed; slots 1 and 2, the title and exhibition name, are
        // located through their binding tags instead.
        sViewsWithIds.put(R.id.imgCover, 3);
        sViewsWithIds.put(R.id.liveStatusView, 4);
        sViewsWithIds.put(R.id.layoutExhibitor, 5);
        sViewsWithIds.put(R.id.imgLogo, 6);
        sViewsWithIds.put(R.id.tvEventTime, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHolderMainSubEventActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the children in slots 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewHolderMainSubEventActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.renrezo.bibf.view.main.LiveStatusView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two bound text views lose their locating tags once captured, like the root above.
        this.tvExhibitionName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so a pending 0x1 becomes 0x2; either bit passes the 0x3
                // mask in executeBindings.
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
        // 2 is the id for item; any other id changes nothing and returns false.
        if (2 == variableId) {
            setItem((com.renrezo.bibf.module.bean.AppHome.MainItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renrezo.bibf.module.bean.AppHome.MainItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Under the lock so the bit cannot be lost against the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            // Reset before binding, so an item set during this pass raises a new bit and triggers
            // another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemExhibitorName = null;
        com.renrezo.bibf.module.bean.AppHome.MainItemData item = mItem;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemEventTitle = null;

        // Example: setItem(x) leaves 0x1, and 0x1 & 0x3 is nonzero, so both fields are read;
        // setItem(null) takes the same path and leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.exhibitorName
                androidxDatabindingViewDataBindingSafeUnboxItemExhibitorName = item.exhibitorName;
                // read item.eventTitle
                androidxDatabindingViewDataBindingSafeUnboxItemEventTitle = item.eventTitle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same item does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExhibitionName, androidxDatabindingViewDataBindingSafeUnboxItemExhibitorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxItemEventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
