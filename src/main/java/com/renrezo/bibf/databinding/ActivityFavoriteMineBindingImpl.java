/*
 * Binds the favorites screen's inflated views to a FavoriteViewModel, and the only thing it binds
 * is the back image's click, wired to the model's pageBack command. The constructor maps the view
 * tree into a six-slot array and hands the slots to the parent binding. It then clears the binding
 * tags and forces a first pass through invalidateAll. setViewModel and invalidateAll record in
 * mDirtyFlags why a rebind is needed (0x1 model changed, 0x2 everything stale) and request one.
 * executeBindings later consumes and clears those bits under the same lock.
 */
package com.renrezo.bibf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.mine.favorite.FavoriteViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.binding.viewadapter.view.ViewAdapter;
import com.google.android.material.textview.MaterialTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityFavoriteMineBindingImpl extends ActivityFavoriteMineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor: R.id.tabLayout goes
        // to slot 4, which is passed on as the MagicIndicator. Slots 0 and 1 are absent because
        // the root and the back image are located by their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvClearFavor, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, so a new
     * binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public ActivityFavoriteMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six is the slot count: index 0 for the root plus indices 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFavoriteMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (MagicIndicator) bindings[4]
                , (MaterialTextView) bindings[2]
                , (View) bindings[3]
                , (ViewPager2) bindings[5]
        );
        // Clears the tags mapBindings used to find the back image and root, so they are not read
        // as binding tags again; setRootTag then ties root to this binding.
        this.ivPageBack.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough, because 0x2 alone already passes the 0x3
            // test in executeBindings, so an earlier 0x1 adds nothing.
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
        // Only id 3, the same id setViewModel passes to notifyPropertyChanged, is accepted; an
        // object of the wrong type for that id fails the cast with ClassCastException, and any
        // other id returns false with nothing stored.
        if (3 == variableId) {
            setViewModel((FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FavoriteViewModel ViewModel) {
        // The field is written before the flag and the rebind request, so the pass that follows
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a local field count of 0), so
        // this path never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a flag set by another thread
            // afterwards survives to the next pass. For example, after setViewModel the flags are
            // 0x1, and 0x1 & 0x3 = 1, so the click is rebound; with flags 0 the block is skipped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelPageBackCommand = null;
        com.renrezo.bibf.view.mine.favorite.FavoriteViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the command stays null and null is still handed to
                // ViewAdapter, so clearing the model also goes through the click binding.
                if (viewModel != null) {
                    // read viewModel.pageBack
                    viewModelPageBackCommand = viewModel.pageBack;
                }

            // 为View的监听器执行绑定表达式
            ViewAdapter.onClickCommand(this.ivPageBack, (BindingCommand) viewModelPageBackCommand, false);
        }
    }
}
