/*
 * Non-cancelable dialog fragment that tells the user a newer app version is available. update()
 * stores the Version in the arguments bundle and onCreate reads it back, so the data survives
 * recreation of the fragment. onCreateView then looks up the views and fills them from that
 * Version. Confirm opens the download address with an ACTION_VIEW intent. Cancel, which is hidden
 * for forced updates, dismisses the dialog and notifies the optional listener.
 */
package com.renrezo.bibf.view.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.constant.AppConst;
import com.renrezo.bibf.module.bean.Version;
import com.google.android.material.textview.MaterialTextView;

import java.io.Serializable;

/**
 * App升级提示框
 */
public class AppUpdateDialog extends DialogFragment implements View.OnClickListener {
    private TextView mTvVersionCode;
    private MaterialTextView mTvVersionInfo;
    private MaterialTextView mIvUpdateCancel;
    private OnDismissListener onDismissListener;

    private Version mAppVersion;

    /**
     * The "appVersion" key written here must match the one read in onCreate.
     */
    public static AppUpdateDialog update(Version version) {
        AppUpdateDialog updateDialog = new AppUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("appVersion", version);
        updateDialog.setArguments(bundle);
        return updateDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close the dialog; the cancel button is the only
        // path here that dismisses it.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranslucentGreyVersionDialog);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("appVersion");
            // When the argument is missing or of another type, mAppVersion stays null and
            // initVersionInfo leaves the layout's default texts in place.
            if (serializable instanceof Version) {
                mAppVersion = (Version) serializable;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_version_update, container);

        initView(rootView);
        initVersionInfo();
        return rootView;
    }

    private void initView(View root) {
        mTvVersionCode = root.findViewById(R.id.tv_version_code);
        mTvVersionInfo = root.findViewById(R.id.tv_version_info);
        MaterialTextView ivUpdateConfirm = root.findViewById(R.id.tv_version_confirm);
        ivUpdateConfirm.setOnClickListener(this);
        mIvUpdateCancel = root.findViewById(R.id.tv_version_cancel);
        mIvUpdateCancel.setOnClickListener(this);
    }

    private void initVersionInfo() {
        if (mAppVersion != null) {
            String updateInfo = mAppVersion.getUpdateMsg();
            // Empty or missing values keep whatever text the layout already shows.
            if (!TextUtils.isEmpty(updateInfo)) {
                mTvVersionInfo.setText(updateInfo);
            }
            String newVersion = mAppVersion.getVersionNew();
            if (!TextUtils.isEmpty(newVersion)) {
                // For example, a new version of "2.1.0" is shown as "V 2.1.0".
                mTvVersionCode.setText(String.format("V %s", newVersion));
            }
            // Any other update type changes nothing, so the cancel button keeps its layout
            // visibility.
            switch (mAppVersion.getUpdateType()) {
                case 1: {  // 非强制升级
                    mIvUpdateCancel.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {    // 强制升级
                    mIvUpdateCancel.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_version_confirm:
                // 进入应用商店或浏览器下载页面
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(AppConst.getApkDownloadUrl(mAppVersion.getDownloadUrl())));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_version_cancel:
                // The listener runs after dismissal and only from this button, not for other ways
                // the dialog may close.
                dismiss();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                break;
        }
    }

    /**
     * Returns this so the call can be chained after update().
     */
    public AppUpdateDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
