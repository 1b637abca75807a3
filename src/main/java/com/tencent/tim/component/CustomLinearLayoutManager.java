package com.tencent.tim.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.utils.TUIKitLog;

/**
 * A LinearLayoutManager that survives a layout pass racing a data change (the list changed
 * without a notify): it logs instead of crashing.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            TUIKitLog.e("CustomLinearLayoutManager", "onLayoutChildren: " + e);
        }
    }
}
