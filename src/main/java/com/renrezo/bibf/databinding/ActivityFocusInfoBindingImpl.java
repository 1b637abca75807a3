/*
 * Concrete binding for activity_focus_info. It maps the view tree into twelve slots, passes eleven
 * of them to the parent constructor, and keeps the root itself. The only expression bound is the
 * back image's click, wired to FocusInfoViewModel.pageBack. mDirtyFlags records a model change
 * (0x1) or full invalidation (0x2); setViewModel and invalidateAll set them and request a rebind,
 * and executeBindings consumes them under the lock.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.focus.info.FocusInfoViewModel;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.binding.viewadapter.view.ViewAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.tim.component.face.IndicatorView;

public class ActivityFocusInfoBindingImpl extends ActivityFocusInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 through 11 are found by id; for example R.id.banner_focus_header goes to slot 8,
    // which the constructor casts to BGABanner. Slot 1, the back image, is found by its binding
    // tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_focus_title, 2);
    sViewsWithIds.put(R.id.iv_focus_intro, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.smartRefreshLayout, 5);
    sViewsWithIds.put(R.id.nsv_focus_info, 6);
    sViewsWithIds.put(R.id.ll_focus_info, 7);
    sViewsWithIds.put(R.id.banner_focus_header, 8);
    sViewsWithIds.put(R.id.tv_main_banner_title, 9);
    sViewsWithIds.put(R.id.indicator_focus_header, 10);
    sViewsWithIds.put(R.id.sfl_focus_info, 11);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityFocusInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: root at 0 and views at 1 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityFocusInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor's alphabetical parameters, so slots appear out
    // of order: bindings[8] first, then 10, then 1, and so on.
    super(bindingComponent, root, 0
        , (BGABanner) bindings[8]
        , (IndicatorView) bindings[10]
        , (AppCompatImageView) bindings[1]
        , (MaterialTextView) bindings[3]
        , (LinearLayoutCompat) bindings[7]
        , (NestedScrollView) bindings[6]
        , (StateFrameLayout) bindings[11]
        , (SmartRefreshLayout) bindings[5]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[9]
        , (View) bindings[4]
        );
    // Only the back image and root had binding tags to clear; the other views, the refresh layout
    // included, were found by id.
    this.ivFocusBack.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A bare 0x2 is enough to force a full pass because executeBindings tests 0x3.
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
    // Id 3 is the one setViewModel announces; any other id returns false and nothing changes.
    if (3 == variableId) {
      setViewModel((FocusInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FocusInfoViewModel ViewModel) {
    // Stores the model first so the rebind requested afterwards reads it.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step; a bit set by another thread after this survives to
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Object viewModelPageBackCommand = null;
    com.renrezo.bibf.view.focus.info.FocusInfoViewModel viewModel = mViewModel;

    // E.g. flags 0x1 after setViewModel: 0x1 & 0x3 = 1, so the click binding runs; with 0 nothing
    // is touched.
    if ((dirtyFlags & 0x3L) != 0) {

        // Reads the same pageBack field as the other screens' bindings, but applies it to
        // ivFocusBack; a null model leaves the command null.
        if (viewModel != null) {
          // read viewModel.pageBack
          viewModelPageBackCommand = viewModel.pageBack;
        }

      // 为View的监听器执行绑定表达式
      ViewAdapter.onClickCommand(this.ivFocusBack, (BindingCommand) viewModelPageBackCommand, false);
    }
  }

  /**
   * Set after the parent constructor returns and before the constructor body, whose invalidateAll
   * then replaces this all-ones value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
