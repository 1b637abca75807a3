package com.utils.componets.state;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrezo.bibf.widget.state.BaseContentAnimation;
import com.renrezo.bibf.widget.state.StateFrameLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame that shows either its own children (the content) or one state layout: loading, empty,
 * network error or exception. The state layouts come from StateFrameLayoutManager's global options
 * and are inflated the first time they are needed. A layout with content starts in the loading
 * state.
 */
public class StateFrameLayout extends FrameLayout {

    public static final int STATE_LOADING = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_NET_ERROR = 4;
    public static final int STATE_CONTENT = 5;
    public static final int STATE_EXCEPTION = 6;

    private final SparseArray<View> mStateViews = new SparseArray<>();
    private final List<View> mContentViews = new ArrayList<>();
    /** 0 until the first state is set. */
    private int mCurrentState;
    private int mEmptyIcon;
    private int mEmptyText;

    public StateFrameLayout(Context context) {
        super(context);
    }

    public StateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        if (mCurrentState == 0) {
            changeState(STATE_LOADING);
        }
    }

    /**
     * Shows the content for 5 and the matching state layout for 2, 3, 4 and 6. A code without a
     * layout hides everything.
     */
    public void changeState(int state) {
        if (state == mCurrentState) {
            return;
        }
        mCurrentState = state;
        boolean content = state == STATE_CONTENT;
        View target = content ? null : stateView(state);
        for (int i = 0; i < mStateViews.size(); i++) {
            View view = mStateViews.valueAt(i);
            view.setVisibility(view == target ? VISIBLE : GONE);
        }
        for (View view : mContentViews) {
            view.setVisibility(content ? VISIBLE : GONE);
        }
        BaseContentAnimation animation = StateFrameLayoutManager.getGlobalOptions().getContentAnim();
        if (content && animation != null) {
            for (View view : mContentViews) {
                Animator[] animators = animation.getAnimator(view);
                if (animators != null && animators.length > 0) {
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animators);
                    set.start();
                }
            }
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void switchToLoadingState() {
        changeState(STATE_LOADING);
    }

    public void switchToEmptyState() {
        changeState(STATE_EMPTY);
    }

    public void switchToNetErrorState() {
        changeState(STATE_NET_ERROR);
    }

    public void switchToContentState() {
        changeState(STATE_CONTENT);
    }

    public void switchToExceptionState() {
        changeState(STATE_EXCEPTION);
    }

    /**
     * Sets the image and text of the empty layout: its first ImageView and first TextView, or the
     * text's top drawable when it has no ImageView.
     */
    public void setEmptyContent(int iconRes, int textRes) {
        mEmptyIcon = iconRes;
        mEmptyText = textRes;
        View empty = mStateViews.get(STATE_EMPTY);
        if (empty != null) {
            applyEmptyContent(empty);
        }
    }

    /**
     * The text view of the empty layout, inflated if needed; null when the layout has none.
     */
    public View getEmptyView() {
        View empty = stateView(STATE_EMPTY);
        return empty == null ? null : find(empty, TextView.class);
    }

    private View stateView(int state) {
        View view = mStateViews.get(state);
        int layoutId = StateFrameLayoutManager.getGlobalOptions().getLayoutId(state);
        if (view == null && layoutId != 0) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            view.setVisibility(state == mCurrentState ? VISIBLE : GONE);
            addView(view);
            mStateViews.put(state, view);
            if (state == STATE_EMPTY) {
                applyEmptyContent(view);
            }
        }
        return view;
    }

    private void applyEmptyContent(View empty) {
        ImageView image = find(empty, ImageView.class);
        TextView text = find(empty, TextView.class);
        if (mEmptyIcon != 0) {
            if (image != null) {
                image.setImageResource(mEmptyIcon);
            } else if (text != null) {
                text.setCompoundDrawablesWithIntrinsicBounds(0, mEmptyIcon, 0, 0);
            }
        }
        if (text != null && mEmptyText != 0) {
            text.setText(mEmptyText);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
