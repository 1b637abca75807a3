package com.renrezo.bibf.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing a layout centred over the activity.
 */
public class SpringDialog extends Dialog {

    public SpringDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sizes this dialog's window: width in px (null: the activity's width), height in px (null:
     * wrap the content).
     */
    public void setLayout(WindowManager windowManager, Window activityWindow, Integer width, Integer height) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        int fullWidth = activityWindow.getDecorView().getWidth();
        if (fullWidth == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            fullWidth = metrics.widthPixels;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width != null ? width : fullWidth;
        params.height = height != null ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
