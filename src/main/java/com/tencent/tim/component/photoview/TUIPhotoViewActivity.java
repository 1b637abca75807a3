/*
 * Shows one chat image full screen, growing it out of the thumbnail rectangle given in the
 * launching intent and shrinking it back into that rectangle before closing. onCreate reads the
 * extras, initView measures the view once after layout to work out the offset and scale that cover
 * the thumbnail, and the enter and exit animations move between those values and the identity. The
 * static mCurrentOriginalImage must be set before launch for the view-original path. If it is set
 * and the message is not the user's own, a previously downloaded original is shown, or a button
 * fetches it into the download directory keyed by its uuid.
 */
package com.tencent.tim.component.photoview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMImage;
import com.tencent.kit.R;
import com.tencent.tim.utils.FileUtil;
import com.tencent.tim.utils.TUIConst;
import com.utils.LogUtils;
import com.utils.UriUtils;

import java.io.File;

public class TUIPhotoViewActivity extends AppCompatActivity {
    private static final String TAG = "PhotoViewActivity";

    /**
     * Static, so the launcher sets it before starting the activity and it outlives this instance;
     * when null, the original-image button stays hidden.
     */
    public static TIMImage mCurrentOriginalImage;
    TextView mViewOriginalBtn;
    DragPhotoView mPhotoView;
    private int mOriginLeft;
    private int mOriginTop;
    private int mOriginCenterX;
    private int mOriginCenterY;
    private int mOriginHeight;
    private int mOriginWidth;
    private float mTranslationX;
    private float mTranslationY;
    private float mScaleX;
    private float mScaleY;
    private float mTargetWidth;
    private float mTargetHeight;
    private Uri mUri;
    private boolean mIsSelf =false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        getExtrasFromIntent();
        setContentView(R.layout.tuikit_activity_photo_view);
        initView();
    }

    /**
     * Lets the window draw under the status bar, and on Android P and later into the cutout area,
     * so the photo can expand to the true screen edges.
     */
    private void initStatusBar() {

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(layoutParams);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Missing int extras default to 0, so the thumbnail centre becomes (0,0) and both start scales
     * become 0. For example, left 100, width 200 gives mOriginCenterX 200.
     */
    private void getExtrasFromIntent() {
        Intent intent = getIntent();
        String imgPath = intent.getStringExtra("image_data");
        mUri = Uri.parse(imgPath);
        mIsSelf = intent.getBooleanExtra("self_message", false);
        mOriginLeft = getIntent().getIntExtra("image_left", 0);
        mOriginTop = getIntent().getIntExtra("image_top", 0);
        mOriginHeight = getIntent().getIntExtra("image_height", 0);
        mOriginWidth =  getIntent().getIntExtra("image_width", 0);
        mOriginCenterX = mOriginLeft + mOriginWidth / 2;
        mOriginCenterY = mOriginTop + mOriginHeight / 2;

        LogUtils.dTag(TAG, "imgPath >>> " + imgPath + " >> uri >> " + mUri + ", path >>> " + mUri.getPath());
        LogUtils.dTag(TAG, "mOriginLeft >>> " + mOriginLeft + " >> mOriginTop >> " + mOriginTop + "mOriginWidth >> " + mOriginWidth + "mOriginHeight >> " + mOriginHeight);
    }

    private void initView() {
        FrameLayout flPhotoview = findViewById(R.id.flPhotoView);
        flPhotoview.setOnClickListener((view) -> onBackPressed());

        mPhotoView = findViewById(R.id.photo_view);
        // Place the view over the thumbnail's position and size, then animate it to full screen
        mPhotoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPhotoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPhotoView.requestFocus();
                int[] currentViewLocation = new int[2];
                mPhotoView.getLocationOnScreen(currentViewLocation);
                mTargetHeight = mPhotoView.getHeight();
                mTargetWidth = mPhotoView.getWidth();

                // The int is divided by a float, so the result is a fractional ratio. A 200x300
                // thumbnail over a 1080x1920 view gives about 0.185 and 0.156.
                mScaleX = mOriginWidth / mTargetWidth;
                mScaleY = mOriginHeight / mTargetHeight;

                float newX = currentViewLocation[0] + mTargetWidth / 2f;
                float newY = currentViewLocation[1] + mTargetHeight / 2f;

                // Scaling pivots on the view centre by default, so moving the centre onto the
                // thumbnail centre and then scaling makes the view cover the thumbnail. With the
                // view at (0,0), centre (540,960) and thumbnail centre (200,550), the offsets are
                // -340 and -410.
                mTranslationX = mOriginCenterX - newX;
                mTranslationY = mOriginCenterY - newY;

                mPhotoView.setTranslationX(mTranslationX);
                mPhotoView.setTranslationY(mTranslationY);
                mPhotoView.setScaleX(mScaleX);
                mPhotoView.setScaleY(mScaleY);

                performEnterAnimation();
                // Passes the horizontal start ratio to the drag view as its minimum scale.
                mPhotoView.setMinScale(mScaleX);
            }
        });

        mPhotoView.setOnTapListener((view) -> {
            LogUtils.dTag(TAG, "setOnTapListener >>> ");
            finishWithAnimation();
        });
        // A drag-to-exit gesture goes through onBackPressed, so it closes with the same shrink
        // animation as a tap or the back key.
        mPhotoView.setOnExitListener((view, translationX, translationY, transRatio, alpha) -> {
            onBackPressed();
        });

        mViewOriginalBtn = findViewById(R.id.view_original_btn);
        mViewOriginalBtn.setOnClickListener((view) -> {
            if (null != mCurrentOriginalImage) {
                String path = TUIConst.IMAGE_DOWNLOAD_DIR + mCurrentOriginalImage.getUuid();
                File file = new File(path);
                if (!file.exists()) {
                    // Downloads the original into the uuid-named path that the initial display
                    // check below looks for, so a later opening of the same message shows the file
                    // directly.
                    mCurrentOriginalImage.getImage(path, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.dTag(TAG, "getImage failed >>> " + code + " >> " + desc);
                            Toast.makeText(TUIPhotoViewActivity.this, R.string.tim_view_original_failed, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                            mPhotoView.setImageURI(FileUtil.getUriFromPath(file.getPath()));
                            mViewOriginalBtn.setText("已完成");
                            // Dropping the listener makes later taps do nothing once the original
                            // is shown.
                            mViewOriginalBtn.setOnClickListener(null);
                        }
                    });
                }else{
                    mPhotoView.setImageURI(FileUtil.getUriFromPath(file.getPath()));
                }
            }
        });
        // Own messages and images without original data show only the passed URI and never offer
        // the button.
        if(mIsSelf || null == mCurrentOriginalImage){
            mViewOriginalBtn.setVisibility(View.GONE);
            mPhotoView.setImageURI(mUri);
        }else {
            String path = TUIConst.IMAGE_DOWNLOAD_DIR + mCurrentOriginalImage.getUuid();
            File file = new File(path);
            LogUtils.dTag(TAG,"other path >>> " + path);
            // An original saved by an earlier download is preferred over the passed URI.
            if(file.exists()){
                mPhotoView.setImageURI(UriUtils.file2Uri(file));
            }else{
                LogUtils.dTag(TAG,"file not exist path >>> " + mUri.getPath());
                mPhotoView.setImageURI(mUri);
                mViewOriginalBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Four 300 ms animators run in parallel from the full-screen state back to the thumbnail
     * offsets and ratios. Only the last one carries the end listener, so the activity finishes
     * once they all complete together.
     */
    private void finishWithAnimation() {
        mPhotoView.setCurrentAlpha(0);
        ValueAnimator translationXAnimator = ValueAnimator.ofFloat(0, mTranslationX);
        translationXAnimator.addUpdateListener((valueAnimator) ->
                mPhotoView.setX((Float) valueAnimator.getAnimatedValue())
        );
        translationXAnimator.setDuration(300);
        translationXAnimator.start();

        ValueAnimator translationYAnimator = ValueAnimator.ofFloat(0, mTranslationY);
        translationYAnimator.addUpdateListener((valueAnimator) ->
                mPhotoView.setY((Float) valueAnimator.getAnimatedValue())
        );
        translationYAnimator.setDuration(300);
        translationYAnimator.start();

        // This animator, despite its name, drives the vertical scale, so it pairs with mScaleY.
        ValueAnimator scaleXAnimator = ValueAnimator.ofFloat(1.0f, mScaleY);
        scaleXAnimator.addUpdateListener((valueAnimator) ->
                mPhotoView.setScaleY((Float) valueAnimator.getAnimatedValue())
        );
        scaleXAnimator.setDuration(300);
        scaleXAnimator.start();

        ValueAnimator scaleYAnimator = ValueAnimator.ofFloat(1.0f, mScaleX);
        scaleYAnimator.addUpdateListener((valueAnimator) ->
                mPhotoView.setScaleX((Float) valueAnimator.getAnimatedValue())
        );
        scaleYAnimator.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animator.removeAllListeners();
                        // Disabling the default window transition keeps the system animation from
                        // replaying over the shrink that just ended.
                        finish();
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                }
        );
        scaleYAnimator.setDuration(300);
        scaleYAnimator.start();
    }

    /**
     * Starts from the position and scale set in the layout listener and returns the view to
     * position 0 and scale 1. The value animators are independent, so each axis moves on its own
     * 300 ms timeline.
     */
    private void performEnterAnimation() {
        ValueAnimator translationXAnimator = ValueAnimator.ofFloat(mPhotoView.getX(), 0);
        translationXAnimator.addUpdateListener((valueAnimator) ->
            mPhotoView.setX((Float) valueAnimator.getAnimatedValue())
        );
        translationXAnimator.setDuration(300);
        translationXAnimator.start();

        ValueAnimator translationYAnimator = ValueAnimator.ofFloat(mPhotoView.getY(), 0);
        translationYAnimator.addUpdateListener((valueAnimator) ->
            mPhotoView.setY((Float) valueAnimator.getAnimatedValue())
        );
        translationYAnimator.setDuration(300);
        translationYAnimator.start();

        ValueAnimator scaleXAnimator = ValueAnimator.ofFloat(mScaleY, 1.0f);
        scaleXAnimator.addUpdateListener((valueAnimator) ->
            mPhotoView.setScaleY((Float) valueAnimator.getAnimatedValue())
        );
        scaleXAnimator.setDuration(300);
        scaleXAnimator.start();

        ValueAnimator scaleYAnimator = ValueAnimator.ofFloat(mScaleX, 1.0f);
        scaleYAnimator.addUpdateListener((valueAnimator) ->
            mPhotoView.setScaleX((Float) valueAnimator.getAnimatedValue())
        );
        scaleYAnimator.setDuration(300);
        scaleYAnimator.start();
    }

    /**
     * Does not call super, so the activity only closes when the exit animation ends.
     */
    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }
}
