/*
 * Concrete binding for activity_meeting_notice: it maps the inflated views into six slots, clears
 * some view tags, and binds the NoticeViewModel's pageBack command to ivPageBack as a click
 * handler. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits under lock and re-applies the command when either bit is set.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.message.notice.NoticeViewModel;

public class ActivityMeetingNoticeBindingImpl extends ActivityMeetingNoticeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only three views are looked up by id, in slots 3 to 5. Slot 0 is the root, and slots 1 and 2
    // (ivPageBack and smartRefreshLayout) have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 3);
    sViewsWithIds.put(R.id.tv_notice_title, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMeetingNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five views passed to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMeetingNoticeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order. ivPageBack comes from slot 1 and smartRefreshLayout
    // from slot 2, while frameLayout is passed first from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
    // ivPageBack, the root and smartRefreshLayout have their tags cleared after mapping.
    this.ivPageBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.smartRefreshLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass wires the back click even when no model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with bit 1, which the mask 0x3 in executeBindings treats as a full
        // rebind.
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
    // Only id 3 reaches setViewModel; other ids return false.
    if (3 == variableId) {
      setViewModel((com.renrezo.bibf.view.message.notice.NoticeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NoticeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Uses the same lock as executeBindings, so the bit cannot be cleared between being set and
      // being read.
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
    // Takes and clears the flags atomically, so a model set mid-pass raises a new bit for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renrezo.bibf.view.message.notice.NoticeViewModel viewModel = mViewModel;
    com.renrezo.core.binding.command.BindingCommand viewModelPageBackAndroidXDatabindingViewAdapterViewViewAdapterOnClickCommandBindingCommandBooleanFalse = null;

    // Example: flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so pageBack is read from the
    // current model, or stays null when there is no model.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.pageBack
          viewModelPageBackAndroidXDatabindingViewAdapterViewViewAdapterOnClickCommandBindingCommandBooleanFalse = viewModel.pageBack;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPageBack, viewModelPageBackAndroidXDatabindingViewAdapterViewViewAdapterOnClickCommandBindingCommandBooleanFalse, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
