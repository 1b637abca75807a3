/*
 * Rounded card that inflates a layout holding the TXCloudVideoView for one user's video and, while
 * drag support is on, lets the user move it with a finger within screen bounds. onMeasure records
 * the card's size and the usable screen size, which onTouch uses to clamp each move. Taps are
 * detected by a GestureDetector and turned into performClick, so a click listener set by the
 * container still fires while the card handles its own touch events.
 */
package com.tencent.liteav.videocall.componet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.tencent.kit.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.utils.ScreenUtils;

public class VideoCallView extends CardView implements View.OnTouchListener {
    private TXCloudVideoView mTcCloudViewTrtc;
    private float            downX;
    private float            downY;
    private int              width;
    private int              height;
    private int              mScreenWidth;
    private int              mScreenHeight;

    private boolean mDragSupport;
    /**
     * onDown returns true so the detector keeps receiving the rest of the gesture; onSingleTapUp
     * turns a tap into performClick, because once onTouch consumes the down event the view's own
     * click handling never sees the gesture.
     */
    GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            performClick();
            return false;
        }
    });

    public VideoCallView(Context context) {
        this(context, null);
    }

    public VideoCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setClickable(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        mScreenWidth = ScreenUtils.getScreenWidth();
        // The drag area runs from 0 to the screen width and from 0 to the screen height minus the
        // status bar height, applied directly as bounds in the parent's coordinates.
        mScreenHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight();
    }

    public TXCloudVideoView getVideoView() {
        return mTcCloudViewTrtc;
    }

    private void initView() {
        setCardBackgroundColor(getResources().getColor(R.color.color333));
        setRadius(getResources().getDimensionPixelOffset(R.dimen.dp_8));
        LayoutInflater.from(getContext()).inflate(R.layout.trtc_video_call_layout, this, true);
        mTcCloudViewTrtc = findViewById(R.id.trtc_tc_cloud_view);
        setOnTouchListener(this);
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false hands the event to normal view handling, so a non-draggable card is
        // still clickable through setClickable.
        if (!isDragSupport()) {
            return false;
        }
        // Movement happens only inside a RelativeLayout parent; otherwise events go straight to
        // the gesture detector.
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 获取操作点相对于自身的位置
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //当前移动了多少距离
                    float moveX = motionEvent.getX() - downX;
                    float moveY = motionEvent.getY() - downY;
                    // A 10 pixel dead zone on both axes keeps a tap from nudging the card. The new
                    // position comes from a direct layout call, so the next layout pass from the
                    // parent, such as after setLayoutParams, puts the card back where its params
                    // place it.
                    if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                        //左，上，右，下
                        int l = (int) (getLeft() + moveX);
                        int r = l + width;
                        int t = (int) (getTop() + moveY);
                        int b = t + height;
                        if (l < 0) {
                            l = 0;
                            r = width + l;
                        } else if (r > mScreenWidth) {
                            r = mScreenWidth;
                            l = r - width;
                        }
                        if (t < 0) {
                            t = 0;
                            b = t + height;
                        } else if (b > mScreenHeight) {
                            b = mScreenHeight;
                            t = b - height;
                        }
                        //重新调整自身在父窗口中的位置
                        layout(l, t, r, b);
                    }
                    break;
            }
        }
        // The detector sees every event, including moves, so a drag past the touch slop is not
        // reported as a tap, and its result decides whether the event counts as consumed.
        return detector.onTouchEvent(motionEvent);
    }

    public boolean isDragSupport() {
        return mDragSupport;
    }

    /**
     * Set by the container: false for the full-screen view and true for floating ones.
     */
    public void setDragSupport(boolean dragSupport) {
        mDragSupport = dragSupport;
    }
}
