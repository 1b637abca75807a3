/*
 * One section of a vlayout DelegateAdapter. The LayoutHelper passed in places the rows, every row
 * inflates the same layout and reports the same view type, and the row count is fixed when the
 * adapter is built. Subclasses supply onBindViewHolder for the row content.
 */
package com.renrezo.bibf.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.renrezo.bibf.base.BaseViewHolder;

/**
 * One vlayout section: count rows of one layout, laid out by the given helper, all of one view
 * type. Subclasses bind the rows.
 */
public abstract class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected LayoutHelper mLayoutHelper;
    private final int mLayoutId;
    /**
     * Fixed at construction, so a section that changes size needs a new adapter.
     */
    private final int mCount;
    /**
     * Returned for every position, so all rows in this section share one view type.
     */
    private final int mViewType;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mLayoutId = layoutId;
        mCount = count;
        mViewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so that its layout params apply, but not attached; the
        // RecyclerView attaches it itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
