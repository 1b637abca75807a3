/*
 * Bottom sheet that shows a focus title and intro text with a close icon. The content view is
 * inflated and wired once in the constructor, and setFocusIntro fills the two text views
 * afterwards.
 */
package com.renrezo.bibf.view.focus.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.renrezo.bibf.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;

public class FocusIntroDialog extends BottomSheetDialog {

    private MaterialTextView tvFocusTitle;
    private MaterialTextView tvFocusInto;

    public FocusIntroDialog(@NonNull Context context) {
        // Defaults to the app's bottom sheet style when no theme is given.
        this(context, R.style.BottomSheetDialogStyle);
    }

    public FocusIntroDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.init(context);
    }

    private void init(Context context) {
        // Inflated without a parent because the dialog has no container yet; setContentView
        // attaches it below.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_focus_intro, null);

        AppCompatImageView ivDismiss = view.findViewById(R.id.tv_focus_intro_dismiss);
        ivDismiss.setOnClickListener(v -> dismiss());

        tvFocusTitle = view.findViewById(R.id.tv_focus_intro_title);
        tvFocusInto = view.findViewById(R.id.tv_focus_intro);

        this.setContentView(view);
        // Besides the close icon, the back key and a tap outside the sheet also dismiss it.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * An empty or null title or intro leaves that view's current text in place instead of clearing
     * it.
     */
    public void setFocusIntro(String title, String intro) {
        if (!TextUtils.isEmpty(title)) {
            tvFocusTitle.setText(title);
        }
        if (!TextUtils.isEmpty(intro)) {
            tvFocusInto.setText(intro);
        }
    }
}
