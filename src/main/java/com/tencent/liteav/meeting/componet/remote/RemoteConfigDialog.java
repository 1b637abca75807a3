/*
 * Dialog with camera and microphone switches used when connecting a remote user. Confirm passes
 * both switch states to the registered OnConnectOptionListener and closes; Cancel only closes.
 * init builds the view from the constructor, and onStart resizes the window each time the dialog
 * is shown.
 */
package com.tencent.liteav.meeting.componet.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.kit.R;
import com.utils.ScreenUtils;

/**
 * Module:   RemoteConfigDialog
 * <p>
 * Function: dialog for choosing the audio and camera options of a remote connection
 */
public class RemoteConfigDialog extends AlertDialog {
    private Switch                mCameraSwitcher;
    private Switch                mAudioSwitcher;
    private OnConnectOptionListener connectOptionListener;

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        //设置窗口的宽度
        if (window != null) {
            int screenWidth = ScreenUtils.getScreenWidth();
            // Width is 75% of the screen, e.g. 810 px on a 1080 px screen, and height follows the
            // content.
            window.setLayout((int) (0.75f * screenWidth),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public RemoteConfigDialog(Context context) {
        super(context, R.style.StateDialog);
        init();
    }

    public void setConnectOptionListener(OnConnectOptionListener listener) {
        connectOptionListener = listener;
    }

    private void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View      dialogView = getLayoutInflater().inflate(R.layout.trtc_dialog_connect_setting, null, false);
        mCameraSwitcher = dialogView.findViewById(R.id.cameraSwitcher);
        // Blue track when on and gray when off. The track changes only when the state changes, so
        // the initial look comes from the layout.
        mCameraSwitcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                mCameraSwitcher.setTrackDrawable(getContext().getResources().getDrawable(R.drawable.trtc_switch_track_blue));
            }else{
                mCameraSwitcher.setTrackDrawable(getContext().getResources().getDrawable(R.drawable.trtc_switch_track_gray));
            }
        });

        mAudioSwitcher = dialogView.findViewById(R.id.audioSwitcher);
        mAudioSwitcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                mAudioSwitcher.setTrackDrawable(getContext().getResources().getDrawable(R.drawable.trtc_switch_track_blue));
            }else{
                mAudioSwitcher.setTrackDrawable(getContext().getResources().getDrawable(R.drawable.trtc_switch_track_gray));
            }
        });

        TextView mCancel  = dialogView.findViewById(R.id.tv_dialog_cancel);
        mCancel.setOnClickListener(v -> dismiss());

        TextView mConfirm  = dialogView.findViewById(R.id.tv_dialog_confirm);
        mConfirm.setOnClickListener(v -> {
            if (connectOptionListener != null) {
                // Arguments go audio first, then camera, matching onConnectOption(openAudio,
                // openCamera); with no listener the dialog just closes.
                connectOptionListener.onConnectOption(mAudioSwitcher.isChecked(), mCameraSwitcher.isChecked());
            }
            dismiss();
        });

        // These later calls override the earlier true values, so back presses and outside touches
        // do not close the dialog; only Cancel or Confirm do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setView(dialogView);
    }


    public interface OnConnectOptionListener {
        void onConnectOption(boolean openAudio, boolean openCamera);
    }
}
