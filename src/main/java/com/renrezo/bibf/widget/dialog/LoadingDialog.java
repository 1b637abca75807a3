/*
 * Builds a rounded, translucent dark box in code, with a spinner and a line of white text below
 * it.
 */
package com.renrezo.bibf.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrezo.bibf.R;

/**
 * Modal spinner with a message; a touch outside does not close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int messageResId) {
        super(context, R.style.jm_fullsreen_dialog_tra);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        // Keeps the box at least 120dp wide even with a short message or none.
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        // ARGB black with alpha 0xCC, so mostly opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        message.setPadding(0, padding / 2, 0, 0);
        // A resId of 0 leaves the text empty, but the view is still added below the spinner.
        if (messageResId != 0) {
            message.setText(messageResId);
        }
        root.addView(message);
        setContentView(root);
        // Only touches outside are blocked. Cancelable is left at the Dialog default, so the back
        // key can still close it.
        setCanceledOnTouchOutside(false);
    }
}
