/*
 * Connects the portrait and landscape PlayerView control callbacks to the activity: fullscreen
 * toggles, back, VR reset, complaints, media details and sharing. Landscape overlays are added as
 * full-size children of the root view and hidden with GONE. Their portrait counterparts are a
 * dialog and a dialog fragment. Each overlay is created on first use and then reused.
 * shouldCloseLandView and shouldCloseProView hide whichever ones are showing. Complaint reasons go
 * to the VideoExoModel from setVideoExoModel, and sharing needs the EventDetail from
 * setDetailModel.
 */
package com.renrezo.bibf.exoplayer.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renrezo.bibf.R;
import com.renrezo.bibf.exoplayer.activity.VideoExoModel;
import com.renrezo.bibf.exoplayer.dialog.MediaDetailFragment;
import com.renrezo.bibf.exoplayer.dialog.PortraitVideoComplainDialog;
import com.renrezo.bibf.exoplayer.ui.IPanoramaCustomControlViewInterAction;
import com.renrezo.bibf.exoplayer.ui.PlayerView;
import com.renrezo.bibf.exoplayer.ui.spherical.SphericalGLSurfaceView;
import com.renrezo.bibf.exoplayer.widget.LandscapeMediaDetailView;
import com.renrezo.bibf.exoplayer.widget.LandscapeVideoComplainView;
import com.renrezo.bibf.module.bean.EventDetail;
import com.renrezo.bibf.widget.popup.SharePopupWindow;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 界面绑定处理，进行 lib 库与 用户编写的UI 进行绑定
 */

public class ViewBindHelper implements IViewBinder {

    private PlayerView mPortraitPlayerView;
    private PlayerView mLandscapePlayerView;
    private ViewGroup mRootView;
    /**
     * Activity held weakly for the control callbacks, which read it at click time.
     */
    private WeakReference<AppCompatActivity> mActivity;
    private LandscapeVideoComplainView mLandVideoComplainView;
    private PortraitVideoComplainDialog mPortraitVideoComplainDialog;
    private LandscapeMediaDetailView mLandscapeMediaDetailView;
    private VideoExoModel mVideoExoModel;

    private MediaDetailFragment mMediaDetailFragment;
    private EventDetail mEventDetail;
    private SharePopupWindow mSharePopupWindow;
    /**
     * The same activity held directly, used to build the share popup.
     */
    private Context context;

    /**
     * Hides both landscape overlays when visible; each step does nothing if its view was never
     * created.
     */
    @Override
    public void shouldCloseLandView() {
        shouldCloseLandComplainView();
        shouldCloseLandMediaDetailView();
    }

    /**
     * Dismisses the portrait complaint dialog and the detail fragment, but only those currently
     * showing.
     */
    @Override
    public void shouldCloseProView() {
        shouldClosePortraitDialog();
        shouldClosePortraitMediaDetail();
    }

    public ViewBindHelper(PlayerView portraitPlayerView, PlayerView landscapePlayerView, ViewGroup rootView,AppCompatActivity activity) {
        this.mRootView = rootView;
        this.mPortraitPlayerView = portraitPlayerView;
        this.mLandscapePlayerView = landscapePlayerView;
        this.mActivity = new WeakReference<>(activity);
        this.context = activity;
    }

    public void setVideoExoModel(VideoExoModel videoExoModel) {
        this.mVideoExoModel = videoExoModel;
    }

    public void setDetailModel(EventDetail detailModel){
        this.mEventDetail = detailModel;
    }

    /**
     * Until this runs, neither PlayerView's custom controls call back into this class.
     */
    public void bindPlayerView() {
        bindProPlayerView();
        bindLandPlayerView();
    }

    /**
     * 将媒体详细信息同步到横屏详情视图与竖屏详情弹窗
     */
    public void postMediaInfoDetail(EventDetail  eventDetail) {
        // Creates both detail views if needed, so details posted before the user opens them are
        // already in place when either view is shown.
        if(mLandscapeMediaDetailView == null) {
            mLandscapeMediaDetailView = new LandscapeMediaDetailView(mActivity.get());
        }
        mLandscapeMediaDetailView.poseMediaInfo(eventDetail);
        if(mMediaDetailFragment == null) {
            mMediaDetailFragment = MediaDetailFragment.newInstance();
        }
        mMediaDetailFragment.postMediaInfo(eventDetail);
    }


    /**
     * 绑定横屏播放控件的交互回调
     */
    private void bindLandPlayerView(){
        // In landscape, back only requests portrait orientation and leaves the activity open.
        mLandscapePlayerView.setInterActionWithCustomControlView(new IPanoramaCustomControlViewInterAction() {
            @Override
            public void onSwitchFullScreen(boolean fullScreen) {
                if (fullScreen) {
                    mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            @Override
            public void onGoBackActivity() {
                mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onVideoContentReset() {
                setGlReset(mLandscapePlayerView);
            }

            @Override
            public void onVideoSetting() {
                showLandscapeVideoComplain(mActivity.get());
            }

            @Override
            public void onVideoDetail() {
                showLandscapeMediaDetailView(mActivity.get());
            }

            @Override
            public void onShare() {
                onShareBtnClicked();
            }
        });
    }

    /**
     * 绑定竖屏播放控件的交互回调
     */
    private void bindProPlayerView() {
        // In portrait, back finishes the activity, while fullscreen requests landscape.
        mPortraitPlayerView.setInterActionWithCustomControlView(new IPanoramaCustomControlViewInterAction() {
            @Override
            public void onSwitchFullScreen(boolean fullScreen) {
                if (fullScreen) {
                    mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            @Override
            public void onGoBackActivity() {
                mActivity.get().finish();
            }

            @Override
            public void onVideoContentReset() {
                setGlReset(mPortraitPlayerView);
            }

            @Override
            public void onVideoSetting() {
                showCoreComplainPortraitDialog(mActivity.get());
            }

            @Override
            public void onVideoDetail() {
                if(mMediaDetailFragment == null){
                    mMediaDetailFragment = MediaDetailFragment.newInstance();
                }
                // Shown only when not already added, so repeated taps do not attach the fragment
                // twice.
                if(!mMediaDetailFragment.isAdded()){
                    mMediaDetailFragment.showNow(mActivity.get().getSupportFragmentManager(),"MediaDetailFragment");
                }
            }

            @Override
            public void onShare() {
                onShareBtnClicked();
            }
        });
    }
    private void onShareBtnClicked() {
        // Does nothing until setDetailModel supplies an EventDetail; each click builds a new
        // popup, shown at the bottom of the root view.
        if(mEventDetail != null){
            mSharePopupWindow = new SharePopupWindow(context,
                    3,mEventDetail.getEventLive(),
                    mEventDetail.getEventId(),
                    mEventDetail.getEventTitle(),
                    mEventDetail.getEventText(),
                    mEventDetail.getEventCover());
            mSharePopupWindow.backgroundAlpha(0.6f);
            mSharePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    //重新调整，重置 Sphrical view 的显示内容
    private void setGlReset(PlayerView playerView) {
        // The cast requires the PlayerView to use a SphericalGLSurfaceView as its surface;
        // otherwise a ClassCastException is thrown, and a null surface is skipped.
        SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) playerView.getVideoSurfaceView();
        if (sphericalGLSurfaceView != null) {
            sphericalGLSurfaceView.resetVR();
        }
    }


    //显示横屏媒体详细信息
    private void showLandscapeMediaDetailView(Context context) {
        if(mLandscapeMediaDetailView == null){
            mLandscapeMediaDetailView = new LandscapeMediaDetailView(context);
        }
        // A view can have only one parent, so an attached view gets controlViewDisplay instead of
        // being added again.
        if(mLandscapeMediaDetailView.getParent() == null) {
            mRootView.addView(mLandscapeMediaDetailView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        } else {
            mLandscapeMediaDetailView.controlViewDisplay();
        }
    }

    //显示横屏投诉视图
    private void showLandscapeVideoComplain(Context context) {
        if (mLandVideoComplainView == null) {
            mLandVideoComplainView = new LandscapeVideoComplainView(context);
            // The listener is set once, at creation: an empty reason shows a toast asking for a
            // choice, and a non-empty one is committed through the model when it is set.
            mLandVideoComplainView.setConfirmListener(reason -> {
                Log.e("MyLog", " 横屏模式下，选择了投诉 》》》 " + reason);
                if (TextUtils.isEmpty(reason)) {
                    mVideoExoModel.showToast(R.string.video_complaint_select);
                } else {
                    if (mVideoExoModel != null) {
                        mVideoExoModel.commitComplain(reason);
                    }
                }
            });
        }
        if (mLandVideoComplainView.getParent() == null) {
            mRootView.addView(mLandVideoComplainView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        } else {
            mLandVideoComplainView.controlViewDisplay();
        }
        // Check boxes are cleared on every show, so an earlier selection is not carried into a new
        // complaint.
        mLandVideoComplainView.clearCheckBoxStatus();
    }

    //显示投诉框
    private void showCoreComplainPortraitDialog(Activity activity) {
        if (mPortraitVideoComplainDialog == null) {
            mPortraitVideoComplainDialog = new PortraitVideoComplainDialog(activity);
            mPortraitVideoComplainDialog.setConfirmListener(new PortraitVideoComplainDialog.ConfirmListener() {
                @Override
                public void onConfirmClickListener(String reason) {
                    Log.e("MyLog", "投诉里面，多选了了 》》》 " + reason);
                    if (TextUtils.isEmpty(reason)) {
                        mVideoExoModel.showToast(R.string.video_complaint_select);
                    } else {
                        if (mVideoExoModel != null) {
                            mVideoExoModel.commitComplain(reason);
                        }
                    }
                }
            });
        }
        // Clearing and showing happen only when the dialog is hidden, so a visible dialog keeps
        // its current selection.
        if (!mPortraitVideoComplainDialog.isShowing()) {
            mPortraitVideoComplainDialog.clearCheckBoxStatus();
            mPortraitVideoComplainDialog.show();
        }
    }

    private void shouldCloseLandMediaDetailView(){
        if(mLandscapeMediaDetailView != null && mLandscapeMediaDetailView.getVisibility() == View.VISIBLE) {
            // Hidden rather than removed, so the view stays attached and the next show takes the
            // controlViewDisplay branch.
            mLandscapeMediaDetailView.setVisibility(View.GONE);
        }
    }
    //关闭横屏投诉
    private void shouldCloseLandComplainView(){
        if(mLandVideoComplainView != null && mLandVideoComplainView.getVisibility()  == View.VISIBLE) {
            mLandVideoComplainView.setVisibility(View.GONE);
        }
    }
    /*关闭竖屏投诉*/
    private void shouldClosePortraitDialog() {
        if (mPortraitVideoComplainDialog != null && mPortraitVideoComplainDialog.isShowing()) {
            mPortraitVideoComplainDialog.dismiss();
        }
    }

    private void shouldClosePortraitMediaDetail(){
        if(mMediaDetailFragment != null && mMediaDetailFragment.isVisible()) {
            // Allowing state loss lets the dismissal go through even after the activity has saved
            // its state.
            mMediaDetailFragment.dismissAllowingStateLoss();
        }
    }


}
