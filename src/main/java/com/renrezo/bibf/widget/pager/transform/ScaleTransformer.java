/*
 * Scales each carousel item by its distance from the centre: full size when centred, and minScale
 * from one item away onward.
 */
package com.renrezo.bibf.widget.pager.transform;

import android.view.View;

/**
 * Shrinks items toward minScale as they move one item away from the centre.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float mMinScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        // Distance is clamped at one item; with minScale 0.8, position ±0.5 gives 0.9 and ±2 gives
        // 0.8.
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = mMinScale + (1f - mMinScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer mTransformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            mTransformer.mMinScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return mTransformer;
        }
    }
}
