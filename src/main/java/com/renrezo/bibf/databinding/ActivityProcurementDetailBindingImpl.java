/*
 * Connects the procurement detail screen's views to an ExchangeDetailViewModel; the only value it
 * applies is the model's pageBack command, set as the click handler of the back image. The
 * constructor has mapBindings fill a 14-slot array of views, casts each slot into the superclass
 * fields, and calls invalidateAll so a first pass is queued. invalidateAll and setViewModel mark
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later takes
 * and clears those bits and, when either bit is set, hands the current command to
 * ViewAdapter.onClickCommand.
 */
package com.renrezo.bibf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrezo.bibf.R;

public class ActivityProcurementDetailBindingImpl extends ActivityProcurementDetailBinding {

    /**
     * This layout has no included layouts, so no include table is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry here
        // and are filled through their binding tags instead, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.stateLayout, 3);
        sViewsWithIds.put(R.id.tv_procurement_lang, 4);
        sViewsWithIds.put(R.id.etv_procurement_lang, 5);
        sViewsWithIds.put(R.id.tv_procurement_classify, 6);
        sViewsWithIds.put(R.id.etv_procurement_classify, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.tv_procurement_institute_name, 9);
        sViewsWithIds.put(R.id.etv_institute_intro, 10);
        sViewsWithIds.put(R.id.tv_procurement_institute_info, 11);
        sViewsWithIds.put(R.id.tv_user_upgrade, 12);
        sViewsWithIds.put(R.id.btnNext, 13);
    }
    /**
     * Root container, held only so its tag can be cleared once the views are mapped.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProcurementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one slot for each index from 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityProcurementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (0). The casts follow the superclass constructor's
        // parameter order, so each slot must hold a view of the cast type or a ClassCastException
        // is thrown.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.renrezo.bibf.widget.ExpandableTextView) bindings[7]
            , (com.renrezo.bibf.widget.ExpandableTextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.renrezo.bibf.widget.state.StateFrameLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.view.View) bindings[2]
            );
        // The back image and the root were found by tag; their tags are reset to null once mapped.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so a later lookup on that view returns this instance.
        setRootTag(root);
        // Queues the first binding pass even if setViewModel is never called; the click command
        // then stays null.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, so a pending 0x1 bit is dropped; 0x2 alone still passes
     * the 0x3 mask in executeBindings, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while executeBindings has not yet consumed some dirty bit; because the field
     * starts with every bit set, this is true before the first pass.
     */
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
     * Only variable id 3 is accepted; any other id changes nothing and returns false, and a value
     * of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.copyright.exchange.detail.ExchangeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.copyright.exchange.detail.ExchangeDetailViewModel ViewModel) {
        // The model is stored before bit 0x1 is raised so the pass it triggers reads the new
        // value; notifyPropertyChanged(3) then informs listeners on that same id.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed inside the lock, so a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.bibf.view.copyright.exchange.detail.ExchangeDetailViewModel viewModel = mViewModel;
        com.renrezo.core.binding.command.BindingCommand viewModelPageBackJavaLangObjectObject = null;

        // Mask 0x3 covers both bits: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the command is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model the command stays null and is still passed on, replacing whatever
                // handler the back image had.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBackJavaLangObjectObject = viewModel.pageBack;
                }


                // read viewModel.pageBack.onClickCommand()
                com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBackJavaLangObjectObject, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
