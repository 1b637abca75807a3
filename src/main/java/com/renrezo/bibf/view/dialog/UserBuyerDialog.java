/*
 * Builds its card in code rather than from a layout: a white, rounded, vertical layout holds a
 * bold name line and a grey institution line, and the card is 280 dp wide and as tall as its
 * content. The constructor fills the institution line with the given exhibitor name.
 * setExhibitorDetail is then called with the profile; it fills the name, and it fills the
 * institution only if the constructor left that line empty.
 */
package com.renrezo.bibf.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.UserDetail;
import com.renrezo.core.componets.LocaleHelper;

/**
 * Card about a chat peer who is not an exhibitor: the peer's name (in the app's language, else the
 * other one) and institution (the one given, else the profile's). A tap anywhere closes it.
 */
public class UserBuyerDialog extends Dialog {

    private final TextView mName;
    private final TextView mInstitute;

    public UserBuyerDialog(Context context, String exhibitorName) {
        super(context, R.style.jm_fullsreen_dialog_tra);
        // Sizes are given in dp and scaled by density; for example, at density 3 the padding is 72
        // px and the card width is 840 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        mName = new TextView(context);
        mName.setTextSize(18);
        mName.setTypeface(Typeface.DEFAULT_BOLD);
        mName.setTextColor(context.getResources().getColor(R.color.color333));
        root.addView(mName);
        mInstitute = new TextView(context);
        mInstitute.setTextSize(14);
        mInstitute.setTextColor(context.getResources().getColor(R.color.color999));
        mInstitute.setPadding(0, padding / 2, 0, 0);
        mInstitute.setText(exhibitorName);
        root.addView(mInstitute);
        root.setOnClickListener(v -> dismiss());
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
    }

    public void setExhibitorDetail(UserDetail detail) {
        // A null detail leaves both lines unchanged.
        if (detail == null) {
            return;
        }
        // Uses the name for the app's language first and falls back to the other language when
        // that one is null or empty; if both are empty, the name line ends up blank.
        String name = LocaleHelper.isEn() ? detail.getUserNameEn() : detail.getUserNameCn();
        if (TextUtils.isEmpty(name)) {
            name = LocaleHelper.isEn() ? detail.getUserNameCn() : detail.getUserNameEn();
        }
        mName.setText(name);
        // A non-empty exhibitor name passed to the constructor takes priority over the profile's;
        // only a null or empty one lets the profile value in.
        if (TextUtils.isEmpty(mInstitute.getText())) {
            mInstitute.setText(detail.getExhibitorName());
        }
    }
}
