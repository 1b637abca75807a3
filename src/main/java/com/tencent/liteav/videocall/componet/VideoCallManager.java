/*
 * Hosts up to MAX_USER video views, one per user id, inside a RelativeLayout and arranges them in
 * float mode: the last entry of mLayoutEntityList fills the parent and every other entry is a
 * smaller draggable window at the top end corner. allocCloudVideoView appends a view and
 * recyclerCloudViewView removes one, each then laying out again; tapping a floating window moves
 * its entry to the list tail so it becomes full screen. The list order, mCount and the child views
 * stay in step only if views are added and removed through these methods. Removing the full-screen
 * user promotes the view registered through setMySelfUserId.
 */
package com.tencent.liteav.videocall.componet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.kit.R;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 集合各路画面，支持悬浮窗和网格两种模式的切换
 */
public class VideoCallManager extends RelativeLayout {
    private static final String TAG = VideoCallManager.class.getSimpleName();

    public static final int MODE_FLOAT = 1;
    public static final int MODE_GRID = 2;
    /**
     * Cap on allocated views; allocCloudVideoView returns null once mCount reaches it.
     */
    public static final int MAX_USER = 2;

    /**
     * Order decides the layout: the tail is shown full screen and the rest float above it.
     */
    private LinkedList<TRTCLayoutEntity> mLayoutEntityList;

    private int mMode;

    private RelativeLayout.LayoutParams mFullParams;
    private RelativeLayout.LayoutParams mFloatParams;
    /**
     * Number of allocated views, kept equal to the list size by alloc and recycle.
     */
    private int                         mCount = 0;
    private Context                     mContext;


    private String mSelfUserId;


    public VideoCallManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public VideoCallManager(Context context) {
        this(context, null);
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        Log.i(TAG, "initView: ");
        mFullParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Floating window size and its margins from the top end corner come from dimension
        // resources; ALIGN_PARENT_END places it on the right in left-to-right layouts.
        mFloatParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.dp_107),
                getResources().getDimensionPixelOffset(R.dimen.dp_153));
        mFloatParams.addRule(ALIGN_PARENT_END);
        mFloatParams.addRule(ALIGN_PARENT_TOP);
        mFloatParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        mFloatParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_60);

        mLayoutEntityList = new LinkedList<TRTCLayoutEntity>();
        mMode = MODE_FLOAT;
        // post defers the first layout pass to the UI thread's queue; with an empty list it has
        // nothing to arrange.
        post(new Runnable() {
            @Override
            public void run() {
                makeFloatLayout();
            }
        });
    }

    public void setMySelfUserId(String mySelfUserId)
    {
        mSelfUserId = mySelfUserId;
    }

    /**
     * 根据UserId查找一个视频画面View
     */
    public VideoCallView findCloudViewView(String userId) {
        if (userId == null) {
            return null;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            // First match wins; allocation does not reject a duplicate id, so a second view for
            // the same id is never returned here.
            if (entity.userId.equals(userId)) {
                return entity.layout;
            }
        }
        return null;
    }

    /**
     * 分配一个UserId对应的画面View
     *
     * @return 画面数量已满时返回 null
     */
    public VideoCallView allocCloudVideoView(String userId) {
        if (userId == null) {
            return null;
        }

        // With MAX_USER of 2, a third request gets null and no view is created.
        if (mCount >= MAX_USER) {
            return null;
        }

        TRTCLayoutEntity entity = new TRTCLayoutEntity();
        entity.userId = userId;
        entity.layout = new VideoCallView(mContext);
        entity.layout.setVisibility(View.VISIBLE);
        mLayoutEntityList.add(entity);
        addView(entity.layout);
        mCount++;
        // With one view nothing is laid out again here; with two, the new entry is the list tail
        // and so becomes full screen while the earlier one floats.
        switchModeInternal();
        return entity.layout;
    }

    /**
     * 内部切换FLOAT或者GRID模式的方法
     */
    private void switchModeInternal() {

        // Only a count of exactly two triggers a relayout; after dropping to one view the
        // remaining view keeps the params it already had.
        if (mCount == 2) {
            mMode = MODE_FLOAT;
            makeFloatLayout();
        } else if (mCount == 3) {
            mMode = MODE_GRID;
            // 屏蔽网宫格布局
        } else if (mCount >= 4 && mMode == MODE_GRID) {
        }
    }

    /**
     * 回收分配的画面View，其对应的画面不再显示
     */
    public void recyclerCloudViewView(String userId) {
        if (userId == null) {
            return;
        }
        // Before the full-screen user is removed, the local user's view is moved to the tail and
        // made full screen. Example: list [self, peer] with peer full screen; recycling peer first
        // reorders to [peer, self], then removes peer, leaving self full screen rather than in the
        // small floating size.
        if (mMode == MODE_FLOAT) {
            if (userId.equals(mLayoutEntityList.get(mLayoutEntityList.size() - 1).userId)) {
                makeFullVideoView(mSelfUserId);
            }
        }

        Iterator<TRTCLayoutEntity> it = mLayoutEntityList.iterator();
        while (it.hasNext()) {
            TRTCLayoutEntity entry = it.next();
            // Only the first entry with this id is removed and mCount drops only when one is
            // found, so an unknown id changes nothing except the relayout below.
            if (entry.userId.equals(userId)) {
                removeView(entry.layout);
                it.remove();
                mCount--;
                break;
            }
        }
        switchModeInternal();
    }

    /**
     * 根据画面参数查找缓存
     */
    private TRTCLayoutEntity findEntity(VideoCallView view) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.layout == view) {
                return entity;
            }
        }
        return null;
    }

    private TRTCLayoutEntity findEntity(String userId) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.userId.equals(userId)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * 调整悬浮窗的顺序，队列尾部的画面全屏显示，其余画面以悬浮窗浮在全屏View的上方
     */
    private void makeFloatLayout() {
        // Walks from tail to head: i of 0 is the tail, which gets the full params and no dragging,
        // and the others all share the single floating params object. Because bringChildToFront
        // runs in this order, the head ends up on top of the z-order and floating windows draw
        // over the full-screen one.
        int count = mLayoutEntityList.size();
        for (int i = 0; i < count; i++) {
            TRTCLayoutEntity entity = mLayoutEntityList.get(count - i - 1);
            if (i == 0) {
                entity.layout.setLayoutParams(mFullParams);
                // 全屏状态禁止拖拽
                entity.layout.setDragSupport(false);
            } else {
                entity.layout.setDragSupport(true);
                entity.layout.setLayoutParams(mFloatParams);
            }
            // The listener is replaced on every pass and the full-screen view gets one too;
            // clicking it moves the tail to the tail again, so the order does not change.
            addFloatViewClickListener(entity);
            bringChildToFront(entity.layout);
        }
    }


    /**
     * 悬浮窗设置点击事件，点击之后将悬浮窗移至全屏位置，原全屏位置的移至悬浮窗位置；
     */
    private void addFloatViewClickListener(TRTCLayoutEntity entity) {
        String userId = entity.userId;
        entity.layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId was captured when the listener was set; empty ids are ignored.
                if (!TextUtils.isEmpty(userId)) {
                    makeFullVideoView(userId);
                }
            }
        });
    }

    /**
     * 将指定用户的画面切换为全屏
     */

    private void makeFullVideoView(String from) {
        Log.i(TAG, "makeFullVideoView: from = " + from);
        // Moving the entry to the tail makes it the full-screen view on the next makeFloatLayout
        // and turns the previous tail into a floating window. Example: [A, B] with B full;
        // clicking A gives [B, A], so A fills the parent and B floats.
        TRTCLayoutEntity entity = findEntity(from);
        mLayoutEntityList.remove(entity);
        mLayoutEntityList.addLast(entity);
        makeFloatLayout();
    }

    /**
     * Pairs a user id with the view shown for it; allocCloudVideoView always sets a non-null id,
     * which the equals calls in the lookups rely on.
     */
    private static class TRTCLayoutEntity {
        public String     userId = "";
        public VideoCallView layout;
    }
}
