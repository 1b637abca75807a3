/*
 * Concrete binding for activity_meeting_cloud that wires the back icon to a command taken from a
 * MeetingViewModel. setViewModel, or setVariable with id 3, stores the model, sets the model bit
 * and schedules a pass. invalidateAll sets the full-rebind bit instead. executeBindings snapshots
 * and clears the mask, and when either bit is set it rereads the model's pageBack command and
 * hands it to the click adapter. No observable fields are watched, so only a model swap or
 * invalidateAll leads to a rebind.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityMeetingCloudBindingImpl extends ActivityMeetingCloudBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the tab strip and the pager are found by id; the back icon in slot 1 has a binding
        // expression and is located by its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMeetingCloudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, back icon, tab strip and pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingCloudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // The back icon's layout tag is cleared once mapped, as is the root's below.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is kept for model changes, per the mapping at
                // the end.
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
        // 3 is the id this layout uses for its view model. Any other id returns false, so callers
        // can tell the variable was not accepted.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.meeting.MeetingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.meeting.MeetingViewModel ViewModel) {
        // The field is written outside the lock; only the flag update below is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so bits set by another thread during this
        // pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.core.binding.command.BindingCommand viewModelPageBack = null;
        com.renrezo.bibf.view.meeting.MeetingViewModel viewModel = mViewModel;

        // 0x3 covers the model bit and the full-rebind bit. After setViewModel the mask is 0x1,
        // and 0x1 & 0x3 = 0x1, so pageBack is reread.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the command stays null, and null is what the adapter receives.
            if (viewModel != null) {
                // read viewModel.pageBack
                viewModelPageBack = viewModel.pageBack;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the read, so the click binding is refreshed exactly when
            // pageBack was just reread.
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBack, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
