/*
 * Finds the exhibitor layout's views once, then fills the country text from the item's
 * getAreaDes() and the exhibition name from its exhibitorName field. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and
 * clears the flags under the lock and writes both texts when either bit is set. The logo,
 * live-status view and country heading get no data here.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ViewHolderMainSubEventExhibitorBindingImpl extends ViewHolderMainSubEventExhibitorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only untagged views are listed; slots 1 and 2, the exhibition name and country name, are
        // found through their binding tags.
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.tvCountryNameTitle, 4);
        sViewsWithIds.put(R.id.liveStatusView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHolderMainSubEventExhibitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the children in slots 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewHolderMainSubEventExhibitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.renrezo.bibf.view.main.LiveStatusView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the locating tags of the two bound text views now that they are held.
        this.tvCountryName.setTag(null);
        this.tvExhibitionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, replacing any pending 0x1; both bits pass the 0x3
                // mask.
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
        // 2 is the id for item; any other id is rejected with false and no change.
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
            // Set under the lock shared with executeBindings so the bit cannot be lost against its
            // read-and-clear.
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
            // Cleared before binding, so an item set mid-pass marks another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemExhibitorName = null;
        java.lang.String itemAreaDes = null;
        com.renrezo.bibf.module.bean.AppHome.MainItemData item = mItem;

        // Example: after setItem(x), 0x1 & 0x3 = 0x1, so exhibitorName is read and getAreaDes() is
        // called on each such pass; with a null item both texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.exhibitorName
                androidxDatabindingViewDataBindingSafeUnboxItemExhibitorName = item.exhibitorName;
                // read item.areaDes
                itemAreaDes = item.getAreaDes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // rebinding the same item does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, itemAreaDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExhibitionName, androidxDatabindingViewDataBindingSafeUnboxItemExhibitorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
