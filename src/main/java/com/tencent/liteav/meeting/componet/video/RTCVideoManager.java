/*
 * Lays out two video tiles from one inflated layout, one for the anchor and one for the audience
 * member, with one tile filling the area and the other floating over it. The layout params each
 * tile had at inflation are kept and reused to swap the two roles. Tapping the floating tile while
 * its video is visible swaps the tiles, and tapping the filled tile goes to the single-tap
 * listener. Per-user video, audio and volume events are routed by user ID to the matching tile.
 * setAnchorUser must come before those events, because they read the anchor's ID without a null
 * check.
 */
package com.tencent.liteav.meeting.componet.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.kit.R;
import com.tencent.user.UserModel;

/**
 * 主播和观众视图管理
 */
public class RTCVideoManager extends RelativeLayout {
    private static final String TAG = RTCVideoManager.class.getSimpleName();

    private RTCVideoView mTXAnchorView;
    private RTCVideoView mTXAudienceView;

    /**
     * Taken from the XML at init: the float params from the audience tile and the fill params from
     * the anchor tile. Both tiles then swap between these two instances.
     */
    private RelativeLayout.LayoutParams mFloatLayoutParam;
    private RelativeLayout.LayoutParams mFillLayoutParam;

    private Context mContext;

    private UserModel mAnchorUser;
    /**
     * Null while no audience member is connected; the audience tile is hidden in that case.
     */
    private UserModel mAudienceUser;

    /**
     * Receives taps only on whichever tile is currently in fill mode.
     */
    private OnClickListener mSingleTapListener;

    public RTCVideoManager(Context context) {
        this(context, null);

    }

    public RTCVideoManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    /**
     * P2P 视频视图管理
     */
    private void initView(Context pContext) {
        Log.i(TAG, "initView: ");
        LayoutInflater.from(pContext).inflate(R.layout.trtc_video_layout_manager, this);

        /**
         *  主播view
         */
        mTXAnchorView = findViewById(R.id.trtc_cloud_view_anchor);
        mFillLayoutParam = (RelativeLayout.LayoutParams) mTXAnchorView.getLayoutParams();
        // The anchor tile starts as the full-size one, matching the params captured above.
        mTXAnchorView.setFillMode(true);


        // A tap on the filled tile goes to the listener. A tap on the floating tile promotes it,
        // but only while its video is visible.
        mTXAnchorView.setOnClickListener(v -> {
            if (mTXAnchorView.isFillMode()) {
                if (mSingleTapListener != null) {
                    mSingleTapListener.onClick(v);
                }
            } else {
                if (mTXAnchorView.videoView.getVisibility() == VISIBLE) {
                    makeFullVideoView(true);
                }
            }
        });

        /**
         * 观众view
         */
        mTXAudienceView = findViewById(R.id.trtc_cloud_view_audience);
        mFloatLayoutParam = (RelativeLayout.LayoutParams) mTXAudienceView.getLayoutParams();
        mTXAudienceView.setFillMode(false);

        mTXAudienceView.setOnClickListener(v -> {
            if (mTXAudienceView.isFillMode()) {
                if (mSingleTapListener != null) {
                    mSingleTapListener.onClick(v);
                }
            } else {
                if (mTXAudienceView.videoView.getVisibility() == VISIBLE) {
                    makeFullVideoView(false);
                }
            }
        });
    }

    /**
     * The filled tile is brought to front first and the floating tile after it, so the floating
     * tile ends on top and stays visible. Reversing these calls would hide the small tile behind
     * the large one.
     */
    private void makeFullVideoView(boolean isAnchor) {
        if (isAnchor) {
            mTXAnchorView.setLayoutParams(mFillLayoutParam);
            mTXAnchorView.setFillMode(true);
            bringChildToFront(mTXAnchorView);

            mTXAudienceView.setLayoutParams(mFloatLayoutParam);
            mTXAudienceView.setFillMode(false);
            bringChildToFront(mTXAudienceView);
        } else {
            mTXAudienceView.setLayoutParams(mFillLayoutParam);
            mTXAudienceView.setFillMode(true);
            bringChildToFront(mTXAudienceView);

            mTXAnchorView.setLayoutParams(mFloatLayoutParam);
            mTXAnchorView.setFillMode(false);
            bringChildToFront(mTXAnchorView);
        }
    }

    public void setSingleTapListener(OnClickListener singleTapListener) {
        this.mSingleTapListener = singleTapListener;
    }

    public void setAnchorUser(UserModel mAnchorUser) {
        this.mAnchorUser = mAnchorUser;
        mTXAnchorView.setUserModel(mAnchorUser);
    }

    /**
     * Passing null hides the audience tile, and the anchor tile takes over full size if the
     * audience tile was filled. This keeps a gone tile from being left as the full-size one.
     */
    public void setAudienceUser(UserModel audienceUser) {
        this.mAudienceUser = audienceUser;
        if (audienceUser == null) {
            mTXAudienceView.setVisibility(View.GONE);
            // 如果观众视频流全屏显示，改成主播视频流全屏显示
            if (mTXAudienceView.isFillMode()) {
                makeFullVideoView(true);
            }
        } else {
            mTXAudienceView.setUserModel(audienceUser);
            mTXAudienceView.setVisibility(View.VISIBLE);
        }
    }

    public RTCVideoView getTXAnchorView() {
        return mTXAnchorView;
    }

    public RTCVideoView getTXAudienceView() {
        return mTXAudienceView;
    }

    /**
     * The anchor is matched first, then the audience member if one is set. The updated tile is
     * returned, or null when the ID matches neither user.
     */
    public RTCVideoView onUserVideoAvailable(String userId, boolean available) {
        if (TextUtils.equals(mAnchorUser.getUserId(), userId)) {
            mTXAnchorView.onUserVideoAvailable(available);
            return mTXAnchorView;
        } else if (mAudienceUser != null && TextUtils.equals(userId, mAudienceUser.getUserId())) {
            mTXAudienceView.onUserVideoAvailable(available);
            return mTXAudienceView;
        }
        return null;
    }

    public void onUserAudioAvailable(String userId, boolean available) {
        if (TextUtils.equals(mAnchorUser.getUserId(), userId)) {
            mTXAnchorView.onUserAudioAvailable(available);
        } else if (mAudienceUser != null && TextUtils.equals(userId, mAudienceUser.getUserId())) {
            mTXAudienceView.onUserAudioAvailable(available);
        }
    }

    /**
     * Passes the volume through unchanged; an ID that matches neither user is ignored.
     */
    public void onUserVoiceVolume(String userId, int volume) {
        if (TextUtils.equals(mAnchorUser.getUserId(), userId)) {
            mTXAnchorView.onUserVoiceVolume(volume);
        } else if (mAudienceUser != null && TextUtils.equals(userId, mAudienceUser.getUserId())) {
            mTXAudienceView.onUserVoiceVolume(volume);
        }
    }
}
