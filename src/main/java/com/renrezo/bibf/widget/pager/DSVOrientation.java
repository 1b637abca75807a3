/*
 * Maps the carousel's two scroll directions onto RecyclerView's orientation constants, which
 * DiscreteScrollView.setOrientation reads.
 */
package com.renrezo.bibf.widget.pager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll direction of a DiscreteScrollView.
 */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL), VERTICAL(RecyclerView.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
