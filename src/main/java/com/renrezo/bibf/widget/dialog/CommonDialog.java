/*
 * Builds a fixed-width, rounded white card in code. It holds an optional bold title, the message,
 * a divider line, and a button row with an optional cancel button beside confirm. Both buttons
 * call click, which hands the dialog to the builder's listener or dismisses it.
 */
package com.renrezo.bibf.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrezo.bibf.R;

/**
 * Confirm/cancel dialog made by CommonBuilder.
 */
public class CommonDialog extends Dialog {

    CommonDialog(CommonBuilder builder) {
        super(builder.mContext, R.style.jm_fullsreen_dialog_tra);
        Context context = builder.mContext;
        float density = context.getResources().getDisplayMetrics().density;
        // 20dp in pixels, used for the title and message padding.
        int padding = (int) (20 * density);
        int line = context.getResources().getColor(R.color.colorCCC);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        // With no title, the message is the top row.
        if (!TextUtils.isEmpty(builder.mTitle)) {
            TextView title = text(context, builder.mTitle, R.color.color333, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(padding, padding, padding, 0);
            root.addView(title);
        }
        TextView message = text(context, builder.mMessage, R.color.color333, 15);
        message.setPadding(padding, padding, padding, padding);
        root.addView(message);
        View divider = new View(context);
        divider.setBackgroundColor(line);
        // The divider is one pixel high at full width.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        int buttonHeight = (int) (48 * density);
        // Cancel and a 1px split come before confirm. Without them, confirm alone takes the whole
        // row through weight 1.
        if (builder.mShowCancel) {
            TextView cancel = text(context, builder.mCancelText, R.color.color999, 16);
            cancel.setOnClickListener(v -> click(builder.mCancelListener));
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, buttonHeight, 1));
            View split = new View(context);
            split.setBackgroundColor(line);
            buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A colour resource of 0 skips the resource colour, so the builder's confirm colour set on
        // the next line applies.
        TextView confirm = text(context, builder.mConfirmText, 0, 16);
        confirm.setTextColor(builder.mConfirmTextColor);
        confirm.setOnClickListener(v -> click(builder.mConfirmListener));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons);

        // 280dp wide, for example 560px at density 2. The height wraps the content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(builder.mCancelable);
        setCanceledOnTouchOutside(builder.mCancelableTouchOutside);
    }

    /**
     * With a listener, the dialog stays open unless the listener dismisses it.
     */
    private void click(CommonBuilder.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    /**
     * The size is in sp. A colorRes of 0 keeps the TextView's default colour.
     */
    private static TextView text(Context context, CharSequence text, int colorRes, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(sp);
        if (colorRes != 0) {
            view.setTextColor(context.getResources().getColor(colorRes));
        }
        return view;
    }
}
