/*
 * Concrete binding for activity_focus_event. It locates six views into an array, passes them to
 * the parent constructor, and keeps one binding: the back image's click to
 * FocusEventViewModel.pageBack. mDirtyFlags carries 0x1 when the model changes and 0x2 on full
 * invalidation. Both setters request a rebind, and executeBindings clears the bits under the lock
 * before applying them.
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
import com.renrezo.bibf.view.focus.event.FocusEventViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.binding.viewadapter.view.ViewAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityFocusEventBindingImpl extends ActivityFocusEventBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Title, divider and list sit at slots 3, 4 and 5; slots 1 and 2 (back image and refresh
    // layout) carry binding tags instead and are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_focus_event_title, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.rv_focus_event, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityFocusEventBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, indices 0 through 5, with 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityFocusEventBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The title at bindings[3] and the list at bindings[5] are passed out of slot order to match
    // the parent's parameters; a slot change in the static block must be mirrored here.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RecyclerView) bindings[5]
        , (SmartRefreshLayout) bindings[2]
        , (MaterialTextView) bindings[3]
        , (View) bindings[4]
        );
    this.ivPageBack.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the binding tag on each tagged view, the refresh layout included, after mapBindings
    // has used it.
    this.smartRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets to exactly 0x2; since executeBindings tests 0x3, any prior 0x1 is covered.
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
    // Only id 3 maps to the model; it is the id setViewModel announces, and other ids return false
    // without side effects.
    if (3 == variableId) {
      setViewModel((FocusEventViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FocusEventViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The bit is set under the lock used by executeBindings and hasPendingBindings so the three
      // see a consistent value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // E.g. flags 0x1 after setViewModel: they are copied, mDirtyFlags becomes 0, and 0x1 & 0x3 =
      // 1 runs the click binding.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Object viewModelPageBackCommand = null;
    com.renrezo.bibf.view.focus.event.FocusEventViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // The null check only guards the field read; a null model still results in a null command
        // being passed on.
        if (viewModel != null) {
          // read viewModel.pageBack
          viewModelPageBackCommand = viewModel.pageBack;
        }

      // 为View的监听器执行绑定表达式
      ViewAdapter.onClickCommand(this.ivPageBack, (BindingCommand) viewModelPageBackCommand, false);
    }
  }

  /**
   * Initialized after the parent constructor and before the constructor body, which then narrows
   * this value to 0x2 through invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
