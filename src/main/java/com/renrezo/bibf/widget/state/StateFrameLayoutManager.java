/*
 * Keeps one process-wide Options object that every caller of getGlobalOptions shares. Its chained
 * setters fill in layout ids for the loading, empty, net-error and exception states and an
 * optional content animation, and its getters answer by state code. The object is shared and
 * mutable, so a change made anywhere applies to all later reads.
 */
package com.renrezo.bibf.widget.state;

import com.utils.componets.state.StateFrameLayout;

/**
 * Holds the options every StateFrameLayout uses; the application sets them once at start.
 */
public final class StateFrameLayoutManager {

    /**
     * Created eagerly with every layout id 0 and the animation disabled, so reads before setup
     * return 0 and null.
     */
    private static final Options GLOBAL = new Options();

    private StateFrameLayoutManager() {
    }

    public static Options getGlobalOptions() {
        return GLOBAL;
    }

    public static final class Options {
        private int mEmptyLayoutId;
        private int mLoadingLayoutId;
        private int mNetErrorLayoutId;
        private int mExceptionLayoutId;
        private boolean mEnableContentAnim;
        private BaseContentAnimation mContentAnim;

        public Options setEmptyLayoutId(int layoutId) {
            mEmptyLayoutId = layoutId;
            return this;
        }

        public Options setLoadingLayoutId(int layoutId) {
            mLoadingLayoutId = layoutId;
            return this;
        }

        public Options setNetErrorLayoutId(int layoutId) {
            mNetErrorLayoutId = layoutId;
            return this;
        }

        public Options setExceptionLayoutId(int layoutId) {
            mExceptionLayoutId = layoutId;
            return this;
        }

        public Options setEnableContentAnim(boolean enable) {
            mEnableContentAnim = enable;
            return this;
        }

        public Options setContentAnim(BaseContentAnimation contentAnim) {
            mContentAnim = contentAnim;
            return this;
        }

        /** Layout of a state code, 0 when none is set. */
        public int getLayoutId(int state) {
            // Any code other than these four also gives 0, the same value as a layout that was
            // never set.
            switch (state) {
                case StateFrameLayout.STATE_LOADING:
                    return mLoadingLayoutId;
                case StateFrameLayout.STATE_EMPTY:
                    return mEmptyLayoutId;
                case StateFrameLayout.STATE_NET_ERROR:
                    return mNetErrorLayoutId;
                case StateFrameLayout.STATE_EXCEPTION:
                    return mExceptionLayoutId;
                default:
                    return 0;
            }
        }

        /** The content animation, or null while it is disabled. */
        public BaseContentAnimation getContentAnim() {
            // Both steps are needed: enabling without setContentAnim still returns null, and a set
            // animation stays unused until it is enabled.
            return mEnableContentAnim ? mContentAnim : null;
        }
    }
}
