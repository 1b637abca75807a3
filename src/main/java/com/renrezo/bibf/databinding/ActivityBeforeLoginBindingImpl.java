/*
 * Concrete binding for activity_before_login. The constructor gathers eight view slots through
 * sViewsWithIds and passes them to ActivityBeforeLoginBinding. There are no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityBeforeLoginBindingImpl extends ActivityBeforeLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout; slots 1 to 7 follow this table in layout order.
        sViewsWithIds.put(R.id.ivPageBack, 1);
        sViewsWithIds.put(R.id.login_and_register_title, 2);
        sViewsWithIds.put(R.id.layout_login_exhibitor, 3);
        sViewsWithIds.put(R.id.layout_login_pro_audience, 4);
        sViewsWithIds.put(R.id.layout_login_general_audience, 5);
        sViewsWithIds.put(R.id.tv_register_warning, 6);
        sViewsWithIds.put(R.id.login_and_register, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBeforeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBeforeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow field order, not slot order: layoutLoginExhibitor is slot 3,
        // layoutLoginGeneralAudience 5, layoutLoginProAudience 4, loginAndRegister 7,
        // loginAndRegisterTitle 2 and tvRegisterWarning 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding is stored on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // The mDirtyFlags initializer has already run, so this call replaces its all-ones value
        // with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; requestRebind schedules executeBindings instead of running
                // it now.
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
        // With nothing bound, this pass only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
