/*
 * Shows a rolling queue of text items inside the given container. One item is inflated and added
 * on every interval, and each is removed after the visible time, with scale-and-fade layout
 * transitions as it is added and removed. Callers chain init, the optional setters and the append
 * or insert methods, then call start. On each tick the Handler's repeating runnable reads the
 * shared queue and index. When the index passes the end, the queue is emptied and polling
 * continues, so only text added afterwards is shown; destroyView stops the ticks.
 */
package com.tencent.liteav.meeting.componet.remote;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.kit.R;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通弹幕类，多条编辑，可循环
 */

public class BarrageView {

    private static final String TAG = "BarrageView";

    private LayoutTransition transition;
    private LinearLayoutCompat barrageContainer; //弹幕控件
    private Context context; //上下文
    private int layoutId; //item样式
    /**
     * Position in barrages of the next item to show; it is reset to 0 when the queue is used up.
     */
    private int index = 0;
    private long intervalTime = 2 * 1000; //默认弹幕滚动时间间隔
    private int visibleCount = 2; // 可见弹幕数目
    /**
     * Both setters keep this equal to intervalTime * visibleCount, so about visibleCount items are
     * on screen at once; the defaults give 2000 * 2 = 4000 ms.
     */
    private long visibleTime = 2 * intervalTime; // 每条弹幕可见时间
    private Handler handler;
    private int margin; //item margin
    private List<String> barrages;

    public BarrageView() {
        transition = new LayoutTransition();
        // Bound to the constructing thread's Looper, so the rolling runnable and its queue reads
        // run on that thread.
        handler = new Handler();
        margin = 5;
        barrages = new ArrayList<>();
    }


    /**
     * Must run before start, since adding items needs context and barrageContainer; the appear and
     * disappear animators are installed on the container here.
     */
    public BarrageView init(Context context, LinearLayoutCompat container) {
        this.context = context;
        this.layoutId = R.layout.trtc_popup_window_hand;
        barrageContainer = container;
        barrageContainer.setLayoutTransition(transition);
        setAppearTransition();
        setDisappearTransition();
        return this;
    }

    /**
     * Value is in milliseconds; it takes effect from the next tick and for items added afterwards.
     */
    public BarrageView setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        this.visibleTime = this.intervalTime * this.visibleCount;
        return this;
    }

    public BarrageView setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        this.visibleTime = this.intervalTime * this.visibleCount;
        return this;
    }

    public BarrageView setItemMargin(int margin) {
        // Converted from dp to pixels here, while the constructor's default of 5 is used as pixels
        // without conversion.
        this.margin = ScreenUtils.dip2Px(margin);
        return this;
    }

    public BarrageView start(int delayTime) {
        // Anything appended before start is dropped here.
        barrages.clear();
        Runnable rollRunnable = new Runnable() {

            @Override
            public void run() {
                // Queue used up or empty. For example, with two items the first two ticks show
                // index 0 and 1, then the third tick clears the queue and keeps polling every
                // intervalTime.
                if (index > barrages.size() - 1) {
                    index = 0;
                    barrages.clear();
                    // Handler is null after destroyView, which ends the loop after this run.
                    if (handler != null) {
                        handler.postDelayed(this, intervalTime);
                    }
                } else {
                    addBarrageToContainer(barrages.get(index));
                    index++;
                    if (handler != null) {
                        handler.postDelayed(this, intervalTime);
                    }
                }
            }
        };
        handler.postDelayed(rollRunnable, delayTime);
        return this;
    }


    public BarrageView insertToNext(String text) {
        // Inserting at the current index makes this text the next one shown, ahead of anything
        // already queued.
        barrages.add(index, text);
        Log.i(TAG, "barrages size -->" + barrages.size());
        return this;
    }

    public BarrageView appendBarrages(List<String> items) {
        this.barrages.addAll(items);
        return this;
    }

    public BarrageView appendBarrage(String text) {
        this.barrages.add(text);
        return this;
    }

    private void setAppearTransition() {
        //添加动画
        ObjectAnimator animIn = ObjectAnimator.ofPropertyValuesHolder(
                this, PropertyValuesHolder.ofFloat("alpha", 0f, 1f), //透明度
                PropertyValuesHolder.ofFloat("scaleX", 0, 1),//控件X轴大小
                PropertyValuesHolder.ofFloat("scaleY", 0, 1)//控件Y轴大小
        );
        // The animator targets this object only as a template; LayoutTransition runs it on the
        // child being added, which onAnimationStart reads back as the target.
        animIn.setDuration(transition.getDuration(LayoutTransition.APPEARING));
        animIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                View view = (View) ((ObjectAnimator) animation).getTarget();
                if (view != null) {
                    // Pivot at bottom-left, so the item grows out of that corner.
                    view.setPivotX(0);
                    view.setPivotY(view.getHeight());
                }
            }
        });
        transition.setAnimator(LayoutTransition.APPEARING, animIn);

    }

    private void setDisappearTransition() {
        //移除动画
        ObjectAnimator animOut = ObjectAnimator.ofPropertyValuesHolder(
                this, PropertyValuesHolder.ofFloat("alpha", 1f, 0f), //透明度
                PropertyValuesHolder.ofFloat("scaleX", 1, 0),//控件X轴大小
                PropertyValuesHolder.ofFloat("scaleY", 1, 0)//控件Y轴大小
        );
        animOut.setDuration(transition.getDuration(LayoutTransition.DISAPPEARING));
        animOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                View view = (View) ((ObjectAnimator) animation).getTarget();
                if (view != null) {
                    view.setPivotX(0);
                    // Pivot at top-left, so the item shrinks into that corner.
                    view.setPivotY(0);
                }
            }
        });
        transition.setAnimator(LayoutTransition.DISAPPEARING, animOut);

    }

    private void addBarrageToContainer(String text) {
        View view = createBarrage(text);
        LinearLayout.LayoutParams params = setItemMargin();
        barrageContainer.addView(view, params);


        // Removal after visibleTime is what triggers the disappearing transition.
        view.postDelayed(removeView(view), visibleTime);
    }

    private View createBarrage(String text) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        if (!TextUtils.isEmpty(text)) {
            tvContent.setText(text);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // Fades the item over visibleTime plus one second, 5000 ms with the defaults. It is
        // removed at 4000 ms while still at 0.2 alpha; fillAfter only matters if the fade ends
        // first.
        alphaAnimation.setDuration(visibleTime + 1000);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
        return view;
    }


    private LinearLayout.LayoutParams setItemMargin() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margin on left, right and bottom, none on top.
        lp.setMargins(margin, 0, margin, margin);
        return lp;
    }

    private Runnable removeView(final View view) {
        return () -> barrageContainer.removeView(view);
    }


    public void destroyView() {
        if (handler != null) {
            // Passing null drops every pending tick; removals already posted to the item views are
            // not on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
