/*
 * A time-slot label with four visual states. A private setter applies each state as a whole:
 * typeface, text color, background drawable and right-hand icon. setTextViewStatus picks the
 * setter and records the mode, so asking for the current state again does nothing, and
 * construction always ends in the normal state.
 */
package com.renrezo.bibf.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.renrezo.bibf.R;

public class BookDetailTimeTextView extends AppCompatTextView {

    @IntDef({Mode.MODE_NORMAL, Mode.MODE_SUCCESS, Mode.MODE_CHECKING, Mode.MODE_CHECKED})
    public @interface Mode {
        int MODE_NORMAL = 1;
        int MODE_SUCCESS = 2;
        int MODE_CHECKING = 3;
        int MODE_CHECKED = 4;
    }

    /**
     * 0 matches no Mode value, so init's call to the normal state always runs.
     */
    private int currentMode;

    public BookDetailTimeTextView(Context context) {
        super(context);
        init();
    }

    public BookDetailTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookDetailTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTextViewStatus(Mode.MODE_NORMAL);
    }

    public void setTextViewStatus(int bookItemModeNormal) {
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
            case Mode.MODE_SUCCESS:
                setStatusSuccess();
                break;
            case Mode.MODE_CHECKING:
                setStatusChecking();
                break;
            default:
                break;
        }
    }

    private void setStatusNormal() {
        this.setTypeface(Typeface.DEFAULT);
        this.setTextColor(getResources().getColor(R.color.color333));
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_window_time_normal_bg));
        // Normal clears the compound drawables, removing whichever icon a previous state set.
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        currentMode = Mode.MODE_NORMAL;
    }

    private void setStatusChecked() {
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setTextColor(getResources().getColor(R.color.white));
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_b60007_4));
        // Checked and success share the same check icon and bold white text, so they differ only
        // in their background drawable.
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.bibf_ic_checked), null);
        currentMode = Mode.MODE_CHECKED;
    }

    private void setStatusChecking() {
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setTextColor(getResources().getColor(R.color.white));
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ffa155_4));
        // Checking has its own icon and background. Like the other states, it sets only the
        // right-hand drawable slot and clears the others.
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_checking_book_detail_window), null);
        currentMode = Mode.MODE_CHECKING;
    }

    private void setStatusSuccess() {
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setTextColor(getResources().getColor(R.color.white));
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_07c160_4));
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.bibf_ic_checked), null);
        currentMode = Mode.MODE_SUCCESS;
    }
}
