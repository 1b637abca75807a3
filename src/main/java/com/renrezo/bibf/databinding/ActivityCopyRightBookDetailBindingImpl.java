/*
 * Fills the book detail binding and wires its one expression. A static table maps thirty-four ids
 * to slots 3 to 36; slots 1 and 2 (the back ImageView and the home LinearLayout) and the root at 0
 * are found without it, and the constructor clears their tags. setViewModel stores the model and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock, then, if either bit is set, hands the model's pageBack command to the back
 * view's click adapter.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public class ActivityCopyRightBookDetailBindingImpl extends ActivityCopyRightBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.tv_title_bar_content, 4);
        sViewsWithIds.put(R.id.iv_book_detail_collect, 5);
        sViewsWithIds.put(R.id.iv_book_detail_share, 6);
        sViewsWithIds.put(R.id.nsv_book_detail_home, 7);
        sViewsWithIds.put(R.id.csl_book_detail_bg, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.iv_book_detail_cover, 10);
        sViewsWithIds.put(R.id.tv_recommend, 11);
        sViewsWithIds.put(R.id.tv_book_detail_book_name, 12);
        sViewsWithIds.put(R.id.ll_author, 13);
        sViewsWithIds.put(R.id.tv_book_detail_book_author, 14);
        sViewsWithIds.put(R.id.tv_book_detail_book_category, 15);
        sViewsWithIds.put(R.id.ll_number, 16);
        sViewsWithIds.put(R.id.tv_copy_right_company_list_number, 17);
        sViewsWithIds.put(R.id.iv_book_detail_off, 18);
        sViewsWithIds.put(R.id.expand_text_view, 19);
        sViewsWithIds.put(R.id.expandable_text, 20);
        sViewsWithIds.put(R.id.expand_collapse, 21);
        sViewsWithIds.put(R.id.tv_expand_empty, 22);
        sViewsWithIds.put(R.id.tv_book_detail_page_url, 23);
        sViewsWithIds.put(R.id.ll_book_detail_video, 24);
        sViewsWithIds.put(R.id.tv_book_detail_duration, 25);
        sViewsWithIds.put(R.id.ll_info_more, 26);
        sViewsWithIds.put(R.id.cl_hot_exhibitor, 27);
        sViewsWithIds.put(R.id.iv_book_detail_exhibitor_info, 28);
        sViewsWithIds.put(R.id.iv_book_detail_company_cover, 29);
        sViewsWithIds.put(R.id.tv_book_detail_company, 30);
        sViewsWithIds.put(R.id.tv_book_detail_company_title, 31);
        sViewsWithIds.put(R.id.tv_book_detail_company_country, 32);
        sViewsWithIds.put(R.id.tv_category_tag_group, 33);
        sViewsWithIds.put(R.id.ll_bottom, 34);
        sViewsWithIds.put(R.id.tv_book_detail_communication, 35);
        sViewsWithIds.put(R.id.tv_book_detail_reserve, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCopyRightBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-seven slots: the root at 0, the two tagged views at 1 and 2, and the table's
        // indices 3 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityCopyRightBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so slot numbers jump; for
        // example clHotExhibitor comes first, from bindings[27].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageButton) bindings[21]
            , (com.renrezo.bibf.widget.ExpandableTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // The back view, the home layout and the root are the views mapBindings matched by tag
        // rather than by the id table. Clearing those tags leaves them free, and setRootTag then
        // marks the root with this binding.
        this.ivBookDetailBack.setTag(null);
        this.llBookDetailHome.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale; it is kept apart from the view model's bit
                // 0x1, and the 0x3 test in executeBindings catches either one.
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps bit 0x2 set if an invalidate is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model's fields are not observed, so changing viewModel.pageBack after binding has no
        // effect until another dirty bit is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing inside the lock means bits set by a setter during
            // this pass survive and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrezo.core.binding.command.BindingCommand viewModelPageBackAndroidxDatabindingViewDataBindingComponentCorePageCommand = null;
        com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailViewModel viewModel = mViewModel;

        // After construction the flags are 0x2, and after setViewModel alone they are 0x1; either
        // gives a nonzero result with 0x3, so the command is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the command stays null, and null is what reaches the click
                // adapter.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBackAndroidxDatabindingViewDataBindingComponentCorePageCommand = viewModel.pageBack;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached only when a dirty bit is set; a pass with no dirty bits leaves the earlier
            // click command on the view.
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBookDetailBack, viewModelPageBackAndroidxDatabindingViewDataBindingComponentCorePageCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
