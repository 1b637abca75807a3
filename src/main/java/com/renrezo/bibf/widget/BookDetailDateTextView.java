/*
 * A date label with fixed size, padding and vertical centering. setTextViewStatus switches it
 * between a regular normal look and a bold checked look.
 */
package com.renrezo.bibf.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.renrezo.bibf.R;

public class BookDetailDateTextView extends AppCompatTextView {

    @IntDef({Mode.MODE_NORMAL, Mode.MODE_CHECKED})
    public @interface Mode {
        int MODE_NORMAL = 1;
        int MODE_CHECKED = 2;
    }

    /**
     * 0 until init runs, so the initial switch to normal is never skipped.
     */
    private int currentMode;

    public BookDetailDateTextView(Context context) {
        super(context);
        init(context);
    }

    public BookDetailDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BookDetailDateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setTextSize(14);
        // The normal state applied below sets its own color, so after construction the text shows
        // color323233 rather than this one.
        setTextColor(context.getResources().getColor(R.color.color333));
        setPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_15), 0, 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextViewStatus(Mode.MODE_NORMAL);
    }

    /**
     * Repeating the current mode does nothing, and unknown ints fall through to the default case
     * and change nothing.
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
        this.setTypeface(Typeface.DEFAULT);
        this.setTextColor(getResources().getColor(R.color.color323233));
        currentMode = Mode.MODE_NORMAL;
    }

    /**
     * Checked differs from normal only in the bold typeface and colorB60007. Both setters must
     * record currentMode for the guard to work.
     */
    private void setStatusChecked() {
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setTextColor(getResources().getColor(R.color.colorB60007));
        currentMode = Mode.MODE_CHECKED;
    }
}
