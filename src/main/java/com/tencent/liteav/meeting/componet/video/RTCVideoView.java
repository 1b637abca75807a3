/*
 * Renders one meeting participant as a rounded card with three layers: a video surface, a name and
 * volume overlay on the video, and a placeholder showing avatar, name and institution for when
 * there is no video. Callers hand it a UserModel, then push video availability, audio and volume
 * events, which choose the visible layer and set the level of the mic drawables. setFillMode
 * switches between a large full-area style and a compact tile style, and re-renders the names
 * because their format depends on the mode. Outside fill mode, inside a RelativeLayout, the card
 * can be dragged within the screen, and a tap becomes a click.
 */
package com.tencent.liteav.meeting.componet.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrezo.core.GlideApp;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMManager;
import com.tencent.kit.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.tim.utils.TUIConst;
import com.tencent.user.UserModel;
import com.utils.LogUtils;
import com.utils.ScreenUtils;

public class RTCVideoView extends CardView implements View.OnTouchListener {

    private static final String TAG = "TRTCCloudView";

    public TXCloudVideoView  videoView;
    public RoundedImageView tvUserAvatar;
    public MaterialTextView tvUserName;
    public MaterialTextView tvUserEnterprise;
    public MaterialTextView tvRoleType;
    /**
     * Level drawable of the mic icon on the placeholder layer; videoVolumeDrawable is the same for
     * the video overlay, and both are null-checked before use.
     */
    public Drawable micVolumeDrawable;
    public ConstraintLayout groupUserNoPreview;
    private MaterialTextView tvVideoUserName;
    private LinearLayoutCompat llVideoInfo;
    private Drawable videoVolumeDrawable;

    private Context         mContext;
    /**
     * Animates children added to or removed from this card; the animators installed in init take
     * their durations from this object's defaults.
     */
    private LayoutTransition transition = new LayoutTransition();
    /**
     * Drag bounds, zero until the first onMeasure fills them in.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * 是否填充模式
     */
    private boolean isFillMode = false;

    /**
     * Null until setUserModel; the name rendering does nothing while it is null.
     */
    private UserModel mUserModel;

    public RTCVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RTCVideoView(Context context) {
        this(context, null);
    }

    public RTCVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void init(Context context) {
        setLayoutTransition(transition);
        setAppearTransition();
        setDisappearTransition();
        setRadius(context.getResources().getDimensionPixelOffset(R.dimen.dp_8));
        mContext = context;
        // Attaches the inflated layout to this card, so it must run before the findViewById
        // lookups below.
        LayoutInflater.from(context).inflate(R.layout.trtc_include_cloud_video, this, true);
        videoView = findViewById(R.id.cloudVideoView);
        llVideoInfo = findViewById(R.id.llVideoInfo);
        tvVideoUserName = findViewById(R.id.tvVideoUserName);
        // The cast requires ivVideoMicVolume to be an AppCompatImageView in the layout.
        videoVolumeDrawable = ( (AppCompatImageView) findViewById(R.id.ivVideoMicVolume) ).getDrawable();
        groupUserNoPreview = findViewById(R.id.groupUserNoPreview);
        tvUserAvatar = findViewById(R.id.tvUserAvatar);
        tvUserName = findViewById(R.id.tvUserName);
        tvUserEnterprise = findViewById(R.id.tvUserEnterprise);
        tvRoleType = findViewById(R.id.tvRoleType);
        micVolumeDrawable = ( (AppCompatImageView) findViewById(R.id.ivMicVolume) ).getDrawable();
        // The card handles its own touches, which drives both dragging and tap-to-click.
        setOnTouchListener(this);
    }

    private void setAppearTransition() {
        //添加出现动画
        ObjectAnimator animator1 = ObjectAnimator
                .ofPropertyValuesHolder(
                        this,
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 0f, 1f))
                .setDuration(transition.getDuration(LayoutTransition.APPEARING));
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The target is the child being animated; a pivot at its bottom-left corner makes
                // it grow out of that corner while fading in.
                View target = (View) ( (ObjectAnimator) animation ).getTarget();
                if (target != null) {
                    target.setPivotX(0);
                    target.setPivotY(target.getHeight());
                }
            }
        });
        transition.setAnimator(LayoutTransition.APPEARING, animator1);
    }

    private void setDisappearTransition() {
        //添加消失动画
        ObjectAnimator animator2 = ObjectAnimator
                .ofPropertyValuesHolder(
                        this,
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 0f))
                .setDuration(transition.getDuration(LayoutTransition.DISAPPEARING));
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                View target = (View) ( (ObjectAnimator) animation ).getTarget();
                if (target != null) {
                    // A top-left pivot makes the removed child shrink toward that corner while
                    // fading out.
                    target.setPivotX(0);
                    target.setPivotY(0);
                }
            }
        });
        transition.setAnimator(LayoutTransition.DISAPPEARING, animator2);
    }

    /**
     * Cached in onMeasure so a drag keeps the card's size; downX and downY hold the grab point in
     * the card's own coordinates.
     */
    private int width, height;
    private float downX,downY;
    GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A single tap is turned into a click on this card.
            performClick();
            return false;
        }
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event lets the detector follow the rest of the gesture and
            // recognize the tap.
            return true;
        }
    });

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // In fill mode there is no dragging or tap detection here; returning false passes the
        // event on to the view's own onTouchEvent.
        if (isFillMode) {
            return false;
        }
        // Dragging only applies when the parent is a RelativeLayout.
        if(getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // getX is relative to the card, so the difference from the grab point is how
                    // far the finger has moved relative to the card.
                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;

                    // If the finger has moved 10 px or less on both axes, the card stays where it
                    // is.
                    if(Math.abs(moveX) > 10f || Math.abs(moveY) > 10f) {

                        int l = (int) (getLeft() + moveX);
                        int r = l + width;
                        int t = (int) (getTop() + moveY);
                        int b = t + height;

                        // Clamps the card inside the screen at the same size. For example, with
                        // width 200, screen width 1080, left 950 and moveX 40, l becomes 990 and r
                        // becomes 1190; r is then cut to 1080 and l to 880.
                        if(l < 0) {
                            r = width + 0;
                            l = 0;
                        }
                        else if(r > mScreenWidth) {
                            r = mScreenWidth;
                            l = mScreenWidth - width;
                        }
                        if(t < 0) {
                            b = height + 0;
                            t = 0;
                        }
                        else if(b > mScreenHeight) {
                            b = mScreenHeight;
                            t = mScreenHeight - height;
                        }
                        // Positions the card directly without changing its layout params.
                        layout(l, t, r, b);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                default:
                    break;
            }
        }

        // Every event, moves included, also goes to the detector, and its result is what this
        // listener returns.
        return detector.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The screen height used for the drag bounds excludes the status bar.
        mScreenWidth = ScreenUtils.getScreenWidth();
        mScreenHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight();
    }

    public boolean isFillMode() {
        LogUtils.dTag(TAG, "isFillMode >>> " + isFillMode);
        return isFillMode;
    }

    public void setFillMode(boolean fillMode) {
        isFillMode = fillMode;
        if (isFillMode) {
            setCardBackgroundColor(getResources().getColor(R.color.colorRoomPage));
            tvUserName.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dp_200));
            tvUserEnterprise.setVisibility(VISIBLE);
            tvVideoUserName.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dp_200));
            tvVideoUserName.setTextSize(14);
            tvUserName.setTextSize(14);
            // The cast requires llVideoInfo's parent to be a FrameLayout; the overlay moves to the
            // bottom-left with a start margin.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llVideoInfo.getLayoutParams();
            layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_25));
            llVideoInfo.setLayoutParams(layoutParams);
        } else {
            setCardBackgroundColor(getResources().getColor(R.color.color333));
            tvUserName.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dp_80));
            tvUserEnterprise.setVisibility(GONE);
            tvVideoUserName.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dp_80));
            tvVideoUserName.setTextSize(11);
            tvUserName.setTextSize(11);
            // Compact mode centers the overlay at the bottom and removes the start margin set in
            // fill mode.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llVideoInfo.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            layoutParams.setMarginStart(0);
            llVideoInfo.setLayoutParams(layoutParams);
        }
        // The name format depends on the mode, so the labels are rebuilt after each switch.
        setUserName();
    }

    public void setUserModel(UserModel model) {
        mUserModel = model;
        if (mUserModel != null) {
            // A handsTime of Long.MAX_VALUE marks the participant shown with a role badge;
            // setUserName uses the same test for the anchor label.
            tvRoleType.setVisibility(mUserModel.getHandsTime() == Long.MAX_VALUE ? VISIBLE : GONE);
            // The avatar URL is the image prefix plus the model's head URL; the default avatar
            // shows while loading and if loading fails.
            GlideApp.with(getContext())
                    .load(TUIConst.getImagePrefix() + mUserModel.getHeadUrl())
                    .error(R.drawable.bibf_default_avatar_institute)
                    .placeholder(R.drawable.bibf_default_avatar_institute)
                    .into(tvUserAvatar);
            setUserName();
            String instute = mUserModel.getInstitution();
            // An empty institution leaves the label's previous text unchanged.
            if (!TextUtils.isEmpty(instute)) {
                tvUserEnterprise.setText(instute);
            }
        }
    }

    private void setUserName() {
        if (mUserModel == null) {
            return;
        }
        String name = mUserModel.getUsername();
        // An empty name leaves both name labels unchanged.
        if (!TextUtils.isEmpty(name)) {
            String userId = TIMManager.getInstance().getLoginUser();
            // The logged-in user's labels get the "me" role string in parentheses, on a second
            // line in compact mode.
            if (TextUtils.equals(mUserModel.getUserId(), userId)) {
                String format = isFillMode ? "%s(%s)" : "%s\n(%s)";
                tvUserName.setText(String.format(format, name, getResources().getString(R.string.trtc_meeting_role_me)));
                tvVideoUserName.setText(String.format(format, name, getResources().getString(R.string.trtc_meeting_role_me)));
            } else {
                // Other users show a plain placeholder name; only the video label gets the anchor
                // suffix.
                tvUserName.setText(name);
                if (mUserModel.getHandsTime() == Long.MAX_VALUE) {
                    String format = isFillMode ? "%s(%s)" : "%s\n(%s)";
                    tvVideoUserName.setText(String.format(format,name,getResources().getString(R.string.trtc_meeting_role_anchor)));
                } else {
                    tvVideoUserName.setText(name);
                }
            }
        }
    }

    public String getUserId() {
        if (null == mUserModel) {
            // Returns an empty string when there is no model, so callers can compare ids without a
            // null check.
            return "";
        }
        return mUserModel.getUserId();
    }

    public void onUserVideoAvailable(boolean isVideoAvailable) {
        LogUtils.dTag(TAG,"onUserVideoAvailable >>> " + isVideoAvailable);
        // Video shows the surface and overlay and hides the placeholder; no video does the
        // reverse.
        if (isVideoAvailable) {
            videoView.setVisibility(VISIBLE);
            llVideoInfo.setVisibility(VISIBLE);
            groupUserNoPreview.setVisibility(GONE);
        } else {
            videoView.setVisibility(GONE);
            llVideoInfo.setVisibility(GONE);
            groupUserNoPreview.setVisibility(VISIBLE);
        }
    }

    public void onUserVoiceVolume(int volume) {
        if (null != micVolumeDrawable) {
            // Drawable levels run from 0 to 10000, so a volume from 0 to 100 covers the full
            // range. A volume of 37 gives 370000 / 100 = 3700, exact because the multiplication
            // comes first.
            micVolumeDrawable.setLevel(volume * 10000 / 100);
        }
        if (videoVolumeDrawable != null) {
            videoVolumeDrawable.setLevel(volume * 10000 / 100);
        }
    }

    public void onUserAudioAvailable(boolean isVideoAvailable) {
        if (null != micVolumeDrawable) {
            // Resets only the placeholder mic icon, leaving the video overlay level as it was.
            micVolumeDrawable.setLevel(0);
        }
    }

    public void updateNetworkQuality(int quality) {
    }

    public void setVideoInfoVisible() {
        // The overlay toggles only in fill mode while video is showing; otherwise the call does
        // nothing.
        if (!isFillMode || videoView.getVisibility() != VISIBLE) {
            return;
        }
        if (llVideoInfo.getVisibility() == VISIBLE) {
            llVideoInfo.setVisibility(GONE);
        } else {
            llVideoInfo.setVisibility(VISIBLE);
        }
    }
}
