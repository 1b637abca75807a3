/*
 * Collapses long text to three lines and lets a toggle view switch between the collapsed and full
 * text. setText marks the view for re-measuring. The next onMeasure first measures the full text,
 * decides whether it is expandable, then applies the cap, shows the toggle and measures again. A
 * toggle click runs setExpandedState, which flips the cap, swaps the icon and notifies the
 * listener. mCollapsed is kept across setText, so new text shows in the state the view was last
 * left in.
 */
package com.renrezo.bibf.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrezo.bibf.R;

/**
 * Text that shows at most three lines until expanded. Its first TextView child holds the text (one
 * is made when the layout gives none); an optional ImageView child is the toggle and shows only
 * when the text is longer than three lines.
 */
public class ExpandableTextView extends LinearLayout {

    /**
     * Receives the text view and true once the text has been expanded.
     */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView mTextView;
    private View mToggle;
    /**
     * Not reset by setText, so new text keeps the last state the user chose.
     */
    private boolean mCollapsed = true;
    private boolean mExpandable;
    /**
     * Set by setText and cleared by the first visible onMeasure that handles it.
     */
    private boolean mRelayout;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the first TextView child as the text and the first ImageView child as the toggle.
        // Any later ones are ignored.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mTextView == null && child instanceof TextView) {
                mTextView = (TextView) child;
            } else if (mToggle == null && child instanceof ImageView) {
                setToggleView(child);
            }
        }
    }

    private TextView textView() {
        if (mTextView == null) {
            mTextView = new TextView(getContext());
            // Inserted at index 0 so that it sits above any toggle.
            addView(mTextView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return mTextView;
    }

    protected View getToggleView() {
        return mToggle;
    }

    protected void setToggleView(View toggle) {
        mToggle = toggle;
        toggle.setOnClickListener(v -> setExpandedState());
        // Hidden until onMeasure finds more than three lines.
        toggle.setVisibility(GONE);
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        textView().setText(text);
        // Empty or null text hides the whole view. onMeasure then skips the line check, and
        // mRelayout stays set until the view is visible again.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    /** Shows the text as HTML; a Spanned is shown as it is. */
    public void setHtmlContent(CharSequence content) {
        // Null is passed straight through and hides the view. Only a plain string is parsed as
        // HTML.
        setText(content == null || content instanceof Spanned ? content : Html.fromHtml(content.toString()));
    }

    /** Toggles between collapsed and expanded while the text is longer than the collapsed lines. */
    public void setExpandedState() {
        // Ignored until a measurement has found more than three lines.
        if (!mExpandable) {
            return;
        }
        mCollapsed = !mCollapsed;
        textView().setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        updateToggle();
        if (mListener != null) {
            mListener.onExpandStateChanged(mTextView, !mCollapsed);
        }
    }

    public boolean isExpandable() {
        return mExpandable;
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * The collapsed state shows bibf_publish_meta_expanded and the expanded state shows
     * bibf_publish_meta_collapsed. A toggle that is not an ImageView is left unchanged.
     */
    private void updateToggle() {
        if (mToggle instanceof ImageView) {
            ((ImageView) mToggle).setImageResource(mCollapsed
                    ? R.drawable.bibf_publish_meta_expanded : R.drawable.bibf_publish_meta_collapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // Measured at full length first to learn whether the text needs collapsing.
        if (mToggle != null) {
            mToggle.setVisibility(GONE);
        }
        // The cap is lifted so getLineCount reports the real length. A five-line text becomes
        // expandable, while a three-line text stays uncapped with the toggle gone.
        mTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mExpandable = mTextView.getLineCount() > MAX_COLLAPSED_LINES;
        if (!mExpandable) {
            return;
        }
        if (mCollapsed) {
            mTextView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        if (mToggle != null) {
            mToggle.setVisibility(VISIBLE);
            updateToggle();
        }
        // A second pass is needed because the line cap and the toggle's visibility both changed
        // the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
