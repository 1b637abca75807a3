/*
 * Builds a bottom-aligned, full-width report dialog with four reason checkboxes. The confirm
 * button turns the checked boxes into a comma-separated string of their numbers and passes it to
 * the listener set with setConfirmListener. clearCheckBoxStatus lets a caller reset the choices
 * before showing the dialog again.
 */
package com.renrezo.bibf.exoplayer.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renrezo.bibf.exoplayer.R;
import com.utils.ScreenUtils;

public class PortraitVideoComplainDialog extends AlertDialog {

    private CheckBox mCheckbox1;
    private CheckBox mCheckbox2;
    private CheckBox mCheckbox3;
    private CheckBox mCheckbox4;

    /**
     * Public entry point; it always uses the BottomSheetDialogStyle theme.
     */
    public PortraitVideoComplainDialog(Context context) {
        this(context, R.style.BottomSheetDialogStyle);
    }

    private PortraitVideoComplainDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.init(context);
    }

    /**
     * Inflates the layout, wires the buttons and sizes the window. It runs from the constructor,
     * so the checkbox fields are set before any other method can use them.
     */
    private void init(final Context context) {
        View inflate = LayoutInflater.from(context).inflate(com.renrezo.bibf.R.layout.dialog_view_complain_portrait, null);

        // 取消
        TextView mCancelButton = inflate.findViewById(com.renrezo.bibf.R.id.tv_confirm_cancel);
        mCancelButton.setOnClickListener(v -> dismiss());

        // 原因1
        mCheckbox1 = inflate.findViewById(com.renrezo.bibf.R.id.checkBox1);
        mCheckbox2 = inflate.findViewById(com.renrezo.bibf.R.id.checkBox2);
        mCheckbox3 = inflate.findViewById(com.renrezo.bibf.R.id.checkBox3);
        mCheckbox4 = inflate.findViewById(com.renrezo.bibf.R.id.checkBox4);

        // 举报
        TextView mPositiveButton = inflate.findViewById(com.renrezo.bibf.R.id.tv_confirm_okay);
        mPositiveButton.setOnClickListener(v -> {
            boolean checkBox1 = mCheckbox1.isChecked();
            boolean checkBox2 = mCheckbox2.isChecked();
            boolean checkBox3 = mCheckbox3.isChecked();
            boolean checkBox4 = mCheckbox4.isChecked();
            StringBuilder stringBuilder = new StringBuilder();
            // Each checked box appends its number and a comma in box order, so boxes 1 and 3 give
            // "1,3,", and the last comma is then removed to give "1,3".
            stringBuilder.append(checkBox1 ? "1," : "");
            stringBuilder.append(checkBox2 ? "2," : "");
            stringBuilder.append(checkBox3 ? "3," : "");
            stringBuilder.append(checkBox4 ? "4," : "");
            int lastIndexOf = stringBuilder.lastIndexOf(",");
            if (-1 != lastIndexOf) {
                stringBuilder.deleteCharAt(lastIndexOf);
            }
            // The listener is told even when nothing is checked, and then receives an empty
            // string, but the dialog only closes when at least one reason was chosen.
            if (null != mListener) {
                mListener.onConfirmClickListener(stringBuilder.toString());
            }
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                dismiss();
            }
        });

        setView(inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Pins the window to the bottom edge, removes the decor view padding and sets the width to
        // the screen width so the dialog spans the display.
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ScreenUtils.getScreenWidth();
            window.setAttributes(attributes);
        }
    }

    private ConfirmListener mListener;

    public interface ConfirmListener {
        void onConfirmClickListener(String reason);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.mListener = listener;
    }

    public void clearCheckBoxStatus() {
        mCheckbox1.setChecked(false);
        mCheckbox2.setChecked(false);
        mCheckbox3.setChecked(false);
        mCheckbox4.setChecked(false);
    }

}
