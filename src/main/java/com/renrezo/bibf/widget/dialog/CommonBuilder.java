/*
 * Holds the options for a CommonDialog in package-private fields that the CommonDialog constructor
 * reads. The setters chain, and create can be called more than once.
 */
package com.renrezo.bibf.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.renrezo.bibf.R;

/**
 * Builds a CommonDialog: optional title, a message, and cancel/confirm buttons. A button without
 * a listener just closes the dialog.
 */
public class CommonBuilder {

    /**
     * A listener that is set replaces the default dismissal, so it must close the dialog itself if
     * that is wanted.
     */
    public interface OnClickListener {
        void onClick(DialogInterface dialog);
    }

    /**
     * The button texts and confirm colour default to app resources. The cancel button and both
     * kinds of cancelling default to on.
     */
    final Context mContext;
    CharSequence mTitle;
    CharSequence mMessage;
    CharSequence mCancelText;
    CharSequence mConfirmText;
    int mConfirmTextColor;
    boolean mShowCancel = true;
    boolean mCancelable = true;
    boolean mCancelableTouchOutside = true;
    OnClickListener mConfirmListener;
    OnClickListener mCancelListener;

    public CommonBuilder(Context context) {
        mContext = context;
        mCancelText = context.getString(R.string.common_cancel);
        mConfirmText = context.getString(R.string.common_confirm);
        mConfirmTextColor = context.getResources().getColor(R.color.colorChecked);
    }

    /**
     * A null or empty title leaves out the title row.
     */
    public CommonBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public CommonBuilder setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    public CommonBuilder setCancelText(String text) {
        mCancelText = text;
        return this;
    }

    public CommonBuilder setConfirmText(String text) {
        mConfirmText = text;
        return this;
    }

    public CommonBuilder setConfirmTextColor(int color) {
        mConfirmTextColor = color;
        return this;
    }

    public CommonBuilder showCancel(boolean show) {
        mShowCancel = show;
        return this;
    }

    public CommonBuilder setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public CommonBuilder setCancelableTouchOutside(boolean cancelable) {
        mCancelableTouchOutside = cancelable;
        return this;
    }

    /**
     * The dialog reads the listener from this builder at click time, so changing it after create
     * still takes effect.
     */
    public CommonBuilder setConfirmListener(OnClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public CommonBuilder setCancelListener(OnClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    /**
     * The texts and flags are copied into the new dialog's views when it is built.
     */
    public CommonDialog create() {
        return new CommonDialog(this);
    }
}
