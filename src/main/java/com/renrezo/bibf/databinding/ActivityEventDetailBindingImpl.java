/*
 * Fills the event detail binding from the inflated view tree and keeps one expression current: the
 * back button's click command from the view model. Views with ids come from a static slot table.
 * The two toolbar buttons occupy slots 1 and 2, which are not in that table, and have their tags
 * cleared after mapping. Setting the model ORs a flag into a synchronized dirty word and requests
 * a rebind. executeBindings then takes and clears that word and reapplies the back command
 * whenever either flag bit is set.
 */
package com.renrezo.bibf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 15 are keyed by view id. Slot 0 is the root, and slots 1 and 2 hold the
        // toolbar back and share buttons, which gives the 16 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.iv_detail_cover, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_toolbar_title, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(R.id.tv_event_title, 9);
        sViewsWithIds.put(R.id.iv_event_exhibitor_logo, 10);
        sViewsWithIds.put(R.id.tv_event_exhibitor_name, 11);
        sViewsWithIds.put(R.id.tv_event_time, 12);
        sViewsWithIds.put(R.id.tv_event_location, 13);
        sViewsWithIds.put(R.id.etv_event_desc, 14);
        sViewsWithIds.put(R.id.wv_event_content, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-element array from the root's tree, and the private constructor
        // takes each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched. Each cast reads a fixed slot; for example,
        // wvEventContent reads slot 15 and ivToolbarBack reads slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.renrezo.bibf.widget.LinearExpandableView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.webkit.WebView) bindings[15]
            );
        // Clears the tags on the two buttons in slots 1 and 2 once mapping has placed them.
        this.ivToolbarBack.setTag(null);
        this.ivToolbarShare.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, so the back button receives its command on the
        // first execution, or null if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits. 0x2 alone is enough to pass the 0x3 mask check in
                // executeBindings.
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
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            // Id 3 routes to setViewModel; any other id returns false, and nothing is stored.
            setViewModel((com.renrezo.bibf.view.business.detail.EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrezo.bibf.view.business.detail.EventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, the word is 0x2 after construction. Setting a model makes it 0x3, and
            // executeBindings then computes 0x3 & 0x3 = 0x3, which is nonzero, so it rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 3, the viewModel, as changed to any registered property-change
        // callbacks.
        notifyPropertyChanged(3);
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
            // Copying and zeroing under one lock means a setViewModel that arrives during
            // execution leaves its flag for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local makes the whole pass use one model, even if the
        // field is reassigned meanwhile.
        com.renrezo.bibf.view.business.detail.EventViewModel viewModel = mViewModel;
        // The mask covers both the viewModel flag and the invalidateAll flag, so either one
        // reapplies the click command.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read viewModel.pageBack
                    com.renrezo.core.binding.command.BindingCommand viewModelPageBack = null;
                    // With no model, pageBack stays null and the back view receives null. The share
                    // view gets its listener from the activity once the detail has loaded.
                    if (viewModel != null) {
                        viewModelPageBack = viewModel.pageBack;
                    }

                    // Runs on every dirty pass, so replacing the model swaps the back button's
                    // command. The share button is not touched here.
                    com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivToolbarBack, viewModelPageBack, false);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
