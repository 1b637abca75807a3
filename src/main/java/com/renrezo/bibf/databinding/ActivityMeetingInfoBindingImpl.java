/*
 * Concrete binding for activity_meeting_info: it finds its views once, wires the page-back click
 * command from the InfoViewModel, and re-applies that command whenever the model changes. The
 * constructor maps the inflated hierarchy into an array of 23 slots, hands the slots to the base
 * class and calls invalidateAll so the first pass runs. setViewModel and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object's lock; when either bit is set, it passes the model's pageBack command to
 * ViewAdapter.onClickCommand for ivPageBack.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.meeting.info.InfoViewModel;

public class ActivityMeetingInfoBindingImpl extends ActivityMeetingInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so no slot is reserved for a nested binding.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. For example, R.id.btnNext goes to slot
    // 22, which the private constructor casts to MaterialTextView and passes as btnNext. Slots 0
    // and 1 have no entry here; the root and ivPageBack fill them instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 2);
    sViewsWithIds.put(R.id.stateLayout, 3);
    sViewsWithIds.put(R.id.meetingCopyright, 4);
    sViewsWithIds.put(R.id.ivBookCover, 5);
    sViewsWithIds.put(R.id.tvBookName, 6);
    sViewsWithIds.put(R.id.tvBookPublisher, 7);
    sViewsWithIds.put(R.id.tvBookLang, 8);
    sViewsWithIds.put(R.id.view_copyright_area, 9);
    sViewsWithIds.put(R.id.flBookCategory, 10);
    sViewsWithIds.put(R.id.view, 11);
    sViewsWithIds.put(R.id.meetingTimeLabel, 12);
    sViewsWithIds.put(R.id.tv_meeting_start_time, 13);
    sViewsWithIds.put(R.id.tv_meeting_start_date, 14);
    sViewsWithIds.put(R.id.tv_meeting_duration, 15);
    sViewsWithIds.put(R.id.tv_meeting_end_time, 16);
    sViewsWithIds.put(R.id.tv_meeting_end_date, 17);
    sViewsWithIds.put(R.id.view1, 18);
    sViewsWithIds.put(R.id.meetingJoinedLabel, 19);
    sViewsWithIds.put(R.id.tvJoinedMore, 20);
    sViewsWithIds.put(R.id.recyclerView, 21);
    sViewsWithIds.put(R.id.btnNext, 22);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityMeetingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is one more than the highest slot used (22), so every mapped view fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityMeetingInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passing 0 local fields means no observable object is watched for field changes, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[22]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[2]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[19]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (com.renrezo.bibf.widget.state.StateFrameLayout) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[20]
        , (com.google.android.material.textview.MaterialTextView) bindings[15]
        , (com.google.android.material.textview.MaterialTextView) bindings[17]
        , (com.google.android.material.textview.MaterialTextView) bindings[16]
        , (com.google.android.material.textview.MaterialTextView) bindings[14]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[9]
        );
    // ivPageBack, and then the root, have their tags cleared once mapping has finished.
    this.ivPageBack.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Links this binding to the root view so the library can find this binding from that view.
    setRootTag(root);
    // Must run last: it marks the whole layout dirty, so the first executeBindings applies the
    // click command even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with bit 1. Since executeBindings
        // tests the mask 0x3, bit 1 alone is enough to rebind everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero flag means a rebind was requested that executeBindings has not yet consumed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 3 is the one routed to setViewModel, and any other id is reported as not set. A
    // non-null object of another type throws ClassCastException at the cast.
    if (3 == variableId) {
      setViewModel((com.renrezo.bibf.view.meeting.info.InfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InfoViewModel ViewModel) {
    // The field is written before the flag, so the next executeBindings reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The lock guards mDirtyFlags against executeBindings, which takes and clears it under the
      // same lock.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the property with the same id 3, then schedules the rebind.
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
    // Snapshots and clears the bits in one locked step. A setViewModel that arrives during this
    // pass therefore sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the model once, so both blocks below use the same instance.
    com.renrezo.bibf.view.meeting.info.InfoViewModel viewModel = mViewModel;
    com.renrezo.core.binding.command.BindingCommand viewModelPageBackAndroidXDatabindingViewAdapterViewViewAdapterOnClickCommandBindingCommandBooleanFalse = null;

    // 0x3 covers bit 0 (viewModel) and bit 1 (invalidateAll). Example: after setViewModel alone
    // the flags are 0x1, and 0x1 & 0x3 = 1, so pageBack is read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the command stays null, and that null is still passed to the adapter
        // below.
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
