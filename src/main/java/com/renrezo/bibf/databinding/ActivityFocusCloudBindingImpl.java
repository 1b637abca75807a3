/*
 * Concrete binding for activity_focus_cloud: it maps the inflated views into a five-slot array and
 * binds just the back image's click to FocusViewModel.pageBack. Dirty bits in mDirtyFlags record a
 * model change (0x1) or a full invalidation (0x2). setViewModel and invalidateAll set those bits
 * and call requestRebind. executeBindings reads and clears them under the object lock before
 * touching views.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.focus.FocusViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.binding.viewadapter.view.ViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityFocusCloudBindingImpl extends ActivityFocusCloudBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the divider view (slot 3) and the RecyclerView (slot 4) are found by id. Slots 1 and 2,
    // the back image and the refresh layout, are found through binding tags, which the constructor
    // clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.rv_cloud_focus, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityFocusCloudBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: root at 0 and views at 1 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityFocusCloudBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent constructor's parameter order, not slot order: bindings[4] is the
    // RecyclerView although it is the second argument.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[2]
        , (View) bindings[3]
        );
    this.ivPageBack.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.smartRefreshLayout.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only id 3 and routes it to setViewModel; any other id is rejected with false, and
    // the wrong type for id 3 throws ClassCastException.
    if (3 == variableId) {
      setViewModel((FocusViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FocusViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll instead of erasing it.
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
    // Snapshot-and-clear under the lock, so a setViewModel arriving mid-pass leaves its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Object viewModelPageBackCommand = null;
    com.renrezo.bibf.view.focus.FocusViewModel viewModel = mViewModel;

    // 0x3 covers both causes; the first pass after construction has flags 0x2, and 0x2 & 0x3 = 2,
    // so the click is bound at least once.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.pageBack
          viewModelPageBackCommand = viewModel.pageBack;
        }

      // 为View的监听器执行绑定表达式
      ViewAdapter.onClickCommand(this.ivPageBack, (BindingCommand) viewModelPageBackCommand, false);
    }
  }

  /**
   * This initializer runs right after the parent constructor returns and before the rest of the
   * constructor body, so the constructor's invalidateAll replaces this all-ones value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
