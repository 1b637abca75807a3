/*
 * Concrete binding for the activity_fail_order layout that wires the back button's click to the
 * view model's pageBack command. Dirty bits in mDirtyFlags record a new model (0x1) or a full
 * invalidate (0x2); the setters set bits and request a rebind, and executeBindings takes the mask,
 * clears it and applies the click binding. The root ConstraintLayout is kept in a private field,
 * mboundView0, and is not exposed through the abstract type.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.mine.ticket.FailTicketViewModel;

public class ActivityFailOrderBindingImpl extends ActivityFailOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // stateLayout and recyclerView are found by id in slots 3 and 4; the root (0), ivPageBack (1)
    // and smartRefreshLayout (2) are found by their layout tags.
    sViewsWithIds.put(R.id.stateLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set at first, so the binding reports pending work before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityFailOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, indices 0 to 4, match the highest slot from the tags or the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityFailOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.renrezo.bibf.widget.state.StateFrameLayout) bindings[3]
        );
    // Clears the binding tags on the three tag-located views, once mapBindings no longer needs
    // them.
    this.ivPageBack.setTag(null);
    // Kept only so its tag can be cleared; no value is ever bound to it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.smartRefreshLayout.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the back button is wired even if no model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask; 0x2 alone still passes the 0x3 check, so a full rebind follows.
        mDirtyFlags = 2L;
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
    // Matches the same id that setViewModel sends to notifyPropertyChanged; other ids return false
    // and change nothing.
    if (3 == variableId) {
      setViewModel((FailTicketViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FailTicketViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: with no pass pending the mask goes from 0 to 0x1, and 0x1 & 0x3 is non-zero, so
      // the next pass rebinds the button.
      mDirtyFlags |= 0x1L;
    }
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
      dirtyFlags = mDirtyFlags;
      // Reset under the lock, so a model set during this pass raises new bits and causes another
      // pass.
      mDirtyFlags = 0;
    }
    com.renrezo.core.binding.command.BindingCommand pageBackViewModelPageBackCommon = null;
    com.renrezo.bibf.view.mine.ticket.FailTicketViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command null, which is still handed to onClickCommand.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    pageBackViewModelPageBackCommon = viewModel.pageBack;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs for either dirty bit, so replacing or clearing the model always rewires the click.
        com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, pageBackViewModelPageBackCommon, false);
    }
  }

  /**
   * flag mapping
   *   flag 0 (0x1L): viewModel
   *   flag 1 (0x2L): null
   * flag mapping end*/
}
