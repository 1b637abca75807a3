/*
 * Concrete binding for the exhibitor detail layout that only locates views; every child is found
 * through the id table, and no value is ever bound to a view. Its dirty mask uses one bit, 0x1,
 * which invalidateAll sets and executeBindings clears without touching any view, so
 * hasPendingBindings turns false after the first pass. It tracks no observable fields, and
 * onFieldChange always returns false.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityExhibitorDetailBindingImpl extends ActivityExhibitorDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fifteen ids fill slots 1 to 15; slot 0 is the root, found by its tag, so mapBindings is asked
   * for sixteen slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appbarLayout, 1);
    sViewsWithIds.put(R.id.collapsingToolbar, 2);
    sViewsWithIds.put(R.id.iv_parallax, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.ivPageBack, 5);
    sViewsWithIds.put(R.id.tvToolbarTitle, 6);
    sViewsWithIds.put(R.id.ivExhibitorFavorite, 7);
    sViewsWithIds.put(R.id.ivExhibitorShare, 8);
    sViewsWithIds.put(R.id.fl_exhibitor_info, 9);
    sViewsWithIds.put(R.id.iv_exhibitor_logo, 10);
    sViewsWithIds.put(R.id.tv_exhibitor_title, 11);
    sViewsWithIds.put(R.id.tv_copy_right_company_list_number, 12);
    sViewsWithIds.put(R.id.tv_enter_live, 13);
    sViewsWithIds.put(R.id.tabLayout, 14);
    sViewsWithIds.put(R.id.viewPager, 15);
  }

  /**
   * All bits set at first, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityExhibitorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 16 must equal the highest slot plus one; adding a view id to the table also means
    // raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityExhibitorDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers follow layout order, while the constructor takes fields alphabetically, hence
    // scattered indices such as bindings[9] for flExhibitorInfo.
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (cn.bingoogolapple.bgabanner.BGAViewPager) bindings[15]
        );
    // Only the root carried a binding tag; the other views were reached by id and have no tag to
    // clear.
    this.allExhibitor.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables whose changes need telling apart.
        mDirtyFlags = 1L;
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
    // With a local field count of 0 no observers are registered, so this is never asked to react
    // to a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so a pass only resets the mask, which ends the pending state.
      mDirtyFlags = 0;
    }
  }

  /**
   * flag mapping
   *   flag 0 (0x1L): null
   * flag mapping end*/
}
