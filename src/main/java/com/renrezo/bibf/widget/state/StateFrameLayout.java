package com.renrezo.bibf.widget.state;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the multi-state frame; layouts name this class so that it can be held both as
 * this type and as com.utils.componets.state.StateFrameLayout.
 */
public class StateFrameLayout extends com.utils.componets.state.StateFrameLayout {

    public StateFrameLayout(Context context) {
        super(context);
    }

    public StateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
