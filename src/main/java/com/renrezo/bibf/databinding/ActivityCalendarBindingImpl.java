package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renrezo.bibf.R;

/**
 * Implements the calendar binding. It locates the layout's eleven views once, at construction,
 * then stores the view model and binds the back arrow's click to the model's pageBack command.
 * mDirtyFlags, guarded by synchronized(this), holds pending work. setViewModel and invalidateAll
 * set bits and request a rebind. executeBindings takes and clears the bits at once, and it
 * reapplies the click when either bit was set. No observable field is tracked, so a new pageBack
 * is seen only after setViewModel or invalidateAll.
 */
public class ActivityCalendarBindingImpl extends ActivityCalendarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_tool, 3);
        sViewsWithIds.put(R.id.tv_month_day, 4);
        sViewsWithIds.put(R.id.recyclerView_date, 5);
        sViewsWithIds.put(R.id.tv_0, 6);
        sViewsWithIds.put(R.id.tv_1, 7);
        sViewsWithIds.put(R.id.tv_2, 8);
        sViewsWithIds.put(R.id.tv_3, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots. Slot 0 is the root LinearLayoutCompat, 1 the back arrow, 2 the refresh
        // layout and 3 to 10 the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order. For example, slot 10 feeds recyclerView, the second
        // view argument, and slot 5 feeds recyclerViewDate.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears tags on the three views not found by id: the back arrow, the root and the refresh
        // layout. setRootTag then links this binding to root.
        this.ivPageBack.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Turns the all-ones start value into just 0x2 and schedules the first pass. That pass
        // binds the click even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is handled, the same id setViewModel sends to notifyPropertyChanged. Every
        // other id returns false without side effects, and a value of another type fails the cast
        // with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.calendar.CalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the bit before notifying and requesting a rebind, so the scheduled pass sees
            // it. Several calls before one pass leave one bit set and keep the last model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields were registered, so no field change is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear share one lock. A setViewModel that runs while bindings apply
            // therefore sets a new bit and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.core.binding.command.BindingCommand pageBackGetValue = null;
        com.renrezo.bibf.view.calendar.CalendarViewModel viewModel = mViewModel;

        // 0x3 matches either bit. Example: construction leaves 0x2, and setViewModel makes it 0x3,
        // so a single pass reads pageBack once. A null model leaves the command null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageBack
                    pageBackGetValue = viewModel.pageBack;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on each pass with a dirty bit, even if the command is the same. false is passed
            // as the third argument.
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, pageBackGetValue, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
