/*
 * Popup that shows a list of strings in a height-capped RecyclerView and closes after a tap. The
 * constructor inflates the layout once and creates the adapter. setList and setPopupItemClick both
 * act through that adapter. A tap on an item passes its name and position to the caller, and a tap
 * that the adapter treats as doing nothing only dismisses the popup. Show and dismiss slide the
 * content vertically by its own height over 200 ms.
 */
package com.renrezo.bibf.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.view.copyright.book.adapter.PopupContentAdapter;
import com.renrezo.bibf.widget.MaxHeightRecyclerView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DropListPopupWindow extends BasePopupWindow {

    private PopupContentAdapter mPopupContentAdapter;
    private MaxHeightRecyclerView mRecyclerView;

    public DropListPopupWindow(Context context) {
        super(context);
        // Building the content here creates the adapter before setList or setPopupItemClick can
        // run, so their null checks pass after construction.
        setContentView(onCreateContentView());
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setAlignBackground(true);
        setOverlayStatusbar(false);
        setAlignBackgroundGravity(Gravity.TOP);
    }

    public View onCreateContentView() {
        View mPopupContentView = createPopupById(R.layout.popup_copy_right_inflate);
        // The recycler view and adapter are set up only on the first call. A later call inflates a
        // new view, but the fields stay bound to the first one.
        if (mRecyclerView == null) {
            mRecyclerView = mPopupContentView.findViewById(R.id.rv_copyright_popup_sort);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mPopupContentAdapter = new PopupContentAdapter();
            mRecyclerView.setAdapter(mPopupContentAdapter);
        }

        return mPopupContentView;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides down from one full content height above (-1 relative to itself) to its resting
        // place.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The reverse of the show animation: the content slides up by its full height as it
        // leaves.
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
    public void setList(List<String> list) {
        if (mPopupContentAdapter != null) {
            // The list is handed to the adapter, which decides how rows are rebuilt.
            mPopupContentAdapter.setList(list);
        }
    }

    /**
     * 设置弹窗里的条目点击事件
     *
     * @param itemClick 点击监听事件
     */
    public void setPopupItemClick(PopupItemClick itemClick) {
        if (mPopupContentAdapter != null) {
            mPopupContentAdapter.setPopupItemClickListener(new PopupContentAdapter.PopupItemClickListener() {
                @Override
                public void onPopupItemClickListener(String name, int position) {
                    // The caller is notified before the popup closes.
                    itemClick.onPopupItemClick(name, position);
                    dismiss(true);
                }

                @Override
                public void onDoNothingClickListener() {
                    // This path closes the popup without telling the caller.
                    dismiss(true);
                }
            });
        }
    }

    public interface PopupItemClick {
        /**
         * 弹窗内的条目被点击
         *
         * @param name 点击条目的文本
         * @param position 点击条目的位置
         */
        void onPopupItemClick(String name, int position);
    }
}
