/*
 * A frame holding one BookDetailDateTextView that it creates itself. It forwards text and a normal
 * or checked mode to that view and remembers the mode so repeated calls are skipped.
 */
package com.renrezo.bibf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;

public class BookDetailDateFrameLayout extends FrameLayout {

    private BookDetailDateTextView mDateTextView;

    /**
     * These values must stay equal to BookDetailDateTextView.Mode, because the constants are
     * passed straight to that view's setTextViewStatus.
     */
    @IntDef({Mode.MODE_NORMAL, Mode.MODE_CHECKED})
    public @interface Mode {
        int MODE_NORMAL = 1;
        int MODE_CHECKED = 2;
    }

    /**
     * Starts at 0, which matches no mode, so the first setTextViewStatus call from init always
     * applies the normal state.
     */
    private int currentMode;

    public BookDetailDateFrameLayout(Context context) {
        this(context, null);
    }

    public BookDetailDateFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookDetailDateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mDateTextView = new BookDetailDateTextView(context);
        addView(mDateTextView);
        LayoutParams lp = generateDefaultLayoutParams();
        lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        lp.width = 18;
        lp.height = 36;
        setTextViewStatus(Mode.MODE_NORMAL);
    }

    /**
     * Asking for the current mode returns at once, and values other than the two modes are ignored
     * and keep the current state.
     */
    public void setTextViewStatus(@Mode int bookItemModeNormal) {
        if (bookItemModeNormal == currentMode) {
            return;
        }
        switch (bookItemModeNormal) {
            case Mode.MODE_NORMAL:
                setStatusNormal();
                break;
            case Mode.MODE_CHECKED:
                setStatusChecked();
                break;
            default:
                break;
        }
    }

    private void setStatusNormal() {
        mDateTextView.setTextViewStatus(Mode.MODE_NORMAL);
        currentMode = Mode.MODE_NORMAL;
    }

    private void setStatusChecked() {
        mDateTextView.setTextViewStatus(Mode.MODE_CHECKED);
        currentMode = Mode.MODE_CHECKED;
    }

    public void setText(String s) {
        mDateTextView.setText(s);
    }
}
