/*
 * Bottom sheet that shows one author's avatar, name and introduction. The constructor stores the
 * three values and calls init at once, so the content and the image request are fixed at
 * construction. onStart then sizes the sheet to the screen height minus the status bar and 100dp,
 * and opens it fully expanded. The close icon, a top strip view, a tap outside or the back key all
 * dismiss it.
 */
package com.renrezo.bibf.view.dialog.author;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renrezo.bibf.R;
import com.renrezo.core.GlideApp;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.ScreenUtils;

public class AuthorDialog extends BottomSheetDialog implements View.OnClickListener {

    private String author;
    private String authorLogo;
    private String authorIntro;
    private Context context;

    /**
     * Uses the BottomSheetDialogStyle theme.
     */
    public AuthorDialog(Context context, String author, String aLogo, String intro) {
        this(context, R.style.BottomSheetDialogStyle, author, aLogo, intro);
    }

    public AuthorDialog(Context context, int theme, String author, String aLogo, String intro) {
        super(context, theme);
        this.author = author;
        authorLogo = aLogo;
        authorIntro = intro;
        this.context = context;
        // Must stay last, because init reads author, authorLogo, authorIntro and context.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet container is found by Material's design_bottom_sheet id. If it is absent, the
        // default sizing is kept.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // With a 2000px screen, a 60px status bar and 100dp converted by dip2Px to 300px, the
            // height is 2000 - 60 - 300 = 1640px.
            layoutParams.height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight() - ScreenUtils.dip2Px(100.f);
            BottomSheetBehavior<FrameLayout> behavior = getBehavior();
            // Peek height equals the full height, and the state is set to expanded, so the sheet
            // opens at its full size at once.
            behavior.setPeekHeight(layoutParams.height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.author_dialog, null);
        AppCompatImageView ivClose = view.findViewById(R.id.iv_close);
        RoundedImageView ivAuthorIcon = view.findViewById(R.id.iv_author_icon);
        MaterialTextView tvAuthorName = view.findViewById(R.id.tv_author_name);
        MaterialTextView tvAuthorInfo = view.findViewById(R.id.tv_author_info);
        View viewTop = view.findViewById(R.id.view_top);
        viewTop.setOnClickListener(v -> dismiss());
        // The logo value is appended to the image prefix. The default author icon shows while
        // loading and whenever the load fails.
        GlideApp.with(context).load(TUIConst.getImagePrefix() + authorLogo)
                .error(R.drawable.default_author_icon)
                .placeholder(R.drawable.default_author_icon)
                .into(ivAuthorIcon);
        tvAuthorName.setText(author);
        tvAuthorInfo.setText(authorIntro);
        ivClose.setOnClickListener(this);
        setContentView(view);
        // Together with the next line, this lets the back key and taps outside close the sheet.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener; the top strip dismisses through
        // its own lambda.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
