package com.renrezo.bibf.widget.state;

import android.animation.Animator;
import android.view.View;

/**
 * Animators played together on each content view when a StateFrameLayout switches to its content.
 */
public abstract class BaseContentAnimation {
    public abstract Animator[] getAnimator(View contentLayout);
}
