/*
 * Concrete binding for the exhibition map layout that wires the back button's click to the view
 * model's pageBack command. A long bitmask, mDirtyFlags, records what has changed: 0x1 when a view
 * model is set and 0x2 for a full invalidate. The setters and invalidateAll set bits and ask for a
 * rebind. executeBindings later takes the mask and clears it under the same lock, then applies the
 * click binding. Only btnBack receives a bound value; the other views are exposed as fields and
 * nothing more.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.map.ExhibitionMapViewModel;

public class ActivityExhibitionMapBindingImpl extends ActivityExhibitionMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array built by mapBindings; btnBack (slot 1) and the root (slot
   * 0) are found by their layout tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mapImageView, 2);
    sViewsWithIds.put(R.id.etSearch, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the first
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityExhibitionMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, indices 0 to 3, which covers the highest slot used by either the tags or the id
    // table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityExhibitionMapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (com.tencent.tim.component.photoview.PhotoView) bindings[2]
        );
    // Clears the layout tags that mapBindings used to find these two views, so the tags do not
    // stay on them.
    this.btnBack.setTag(null);
    this.content.setTag(null);
    setRootTag(root);
    // Forces the first pass to bind btnBack even if no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes the
        // 0x3 test in executeBindings.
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
    // Id 3 is the same id that setViewModel passes to notifyPropertyChanged; any other id leaves
    // the binding unchanged and returns false.
    if (3 == variableId) {
      setViewModel((ExhibitionMapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExhibitionMapViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: after invalidateAll the mask is 0x2; setting a model makes it 0x3, and a single
      // pass handles both changes.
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
      // Because the mask is cleared inside the lock, a change that arrives during this pass sets
      // fresh bits and causes another pass.
      mDirtyFlags = 0;
    }
    com.renrezo.core.binding.command.BindingCommand pageBackViewModelPageBackCommon = null;
    com.renrezo.bibf.view.map.ExhibitionMapViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // With no model the command stays null, and that null is still passed to
                // onClickCommand below.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    pageBackViewModelPageBackCommon = viewModel.pageBack;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs for either bit, so clearing the model also rebinds the button, this time with a
        // null command.
        com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, pageBackViewModelPageBackCommon, false);
    }
  }

  /**
   * flag mapping
   *   flag 0 (0x1L): viewModel
   *   flag 1 (0x2L): null
   * flag mapping end*/
}
