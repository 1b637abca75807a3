/*
 * Popup that shows categories as tags in a flow layout, each labeled in English or Chinese
 * depending on the locale, with a close text that dismisses it. The constructor builds the content
 * and caches the flow layout and close view, so setList and setPopupItemClick depend on that
 * having run. A tag click reports only its position to the caller and then closes the popup. Show
 * and dismiss slide the content vertically by its own height over 200 ms.
 */
package com.renrezo.bibf.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.core.componets.LocaleHelper;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DropCategoryPopupWindow extends BasePopupWindow {

    private TagFlowLayout mTabFlowLayout;
    private MaterialTextView mTvClose;
    public DropCategoryPopupWindow(Context context) {
        super(context);
        // Content is built here so the cached views exist before either setter is called.
        setContentView(onCreateContentView());
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.TOP);
    }

    public View onCreateContentView() {
        View mPopupContentView = createPopupById(R.layout.popup_category_inflate);
        // Views are looked up and the close click is wired only on the first call. A later call
        // inflates a new view, but the fields stay bound to the first one.
        if (mTabFlowLayout == null) {
            mTabFlowLayout = mPopupContentView.findViewById(R.id.tfl_category_tabs);
            mTvClose = mPopupContentView.findViewById(R.id.tv_category_window_close);
            mTvClose.setOnClickListener(view -> dismiss());
        }
        return mPopupContentView;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one full content height above its resting place (-1 relative to itself) and
        // slides down to offset 0.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The reverse of the show animation: the content slides from 0 up to one full height
        // above.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(200);
        return animation;
    }

    /**
     * 设置弹窗数据
     *
     * @param list 要放到弹窗的数据
     */
    public void setList(List<PublishingMeta> list) {
        // A null or empty list returns early, so any adapter set by an earlier call keeps showing
        // its tags.
        if (mTabFlowLayout == null || CollectionUtils.isEmpty(list)) {
            return;
        }
        mTabFlowLayout.setAdapter(new TagAdapter<PublishingMeta>(list) {
            @Override
            public View getView(FlowLayout parent, int position, PublishingMeta content) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout
                        .include_flow_tag_category, mTabFlowLayout, false);
                // The label is picked per tag each time the view is built, using the English name
                // when the locale is English and the Chinese name otherwise.
                tv.setText(LocaleHelper.isEn() ? content.getNameEn() : content.getNameCn());
                return tv;
            }
        });
    }

    /**
     * 设置弹窗里的条目点击事件
     *
     * @param itemClick 点击监听事件
     */
    public void setPopupItemClick(PopupItemClick itemClick) {
        if (mTabFlowLayout == null) {
            return;
        }
        mTabFlowLayout.setOnTagClickListener((view, position, parent) -> {
            if (itemClick != null) {
                // The text argument is always an empty string here, so callers must map the
                // position back to their own list.
                itemClick.onPopupItemClick("", position);
                dismiss(true);
                return true;
            }
            return false;
        });
    }

    public interface PopupItemClick {
        /**
         * 弹窗内的条目被点击
         *
         * @param text 点击条目的文本
         * @param position 点击条目的位置
         */
        void onPopupItemClick(String text, int position);
    }
}
