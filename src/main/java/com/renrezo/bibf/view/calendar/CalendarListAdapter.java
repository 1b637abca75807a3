/*
 * A RecyclerView adapter that shows calendar event rows, or a single state row when there are
 * none. Both getItemCount and getItemViewType branch only on whether mNoticeList is empty: when it
 * is empty, one row of type 0 binds a StateFrameLayout to mCurrentState; otherwise every row is
 * type 1 and shows one event. updateData replaces or appends the list. changeState sets the state
 * code from network connectivity and redraws the state row only while it is on screen.
 */
package com.renrezo.bibf.view.calendar;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CalendarBean;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;
import com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: it starts as an empty list, and updateData only assigns lists it has checked for
     * null.
     */
    private List<CalendarBean.DocumentsBean> mNoticeList = new ArrayList<>();
    // state code passed to StateFrameLayout.changeState
    private int mCurrentState = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 1 inflates an event row; any other type, which here can only be 0, inflates the
        // state layout.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new CalendarViewHolder(inflater.inflate(R.layout.recycle_item_board_list, parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from whether the list is empty, not from the item, so an empty list means
        // position 0 and an EmptyViewHolder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // The stored code is applied again on each bind, so a new value from changeState
                // or updateData shows only after a notify call.
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
            case 1:
                CalendarViewHolder msgViewHolder = (CalendarViewHolder) holder;
                CalendarBean.DocumentsBean bean = mNoticeList.get(position);
                // A null entry is skipped and the holder's views are left untouched.
                if (bean == null) {
                    return;
                }
                String exLogo = bean.getExLogo();
                // The URL is the image prefix followed by the logo path, and the same default
                // drawable is shown while loading and on error.
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + exLogo)
                        .placeholder(R.drawable.exhibitor_default)
                        .error(R.drawable.exhibitor_default)
                        .into(msgViewHolder.companyIcon);
                // 标题
                if (!TextUtils.isEmpty(bean.getName())) {
                    // Empty text is set explicitly because holders are recycled and would
                    // otherwise keep the previous item's title.
                    msgViewHolder.title.setText(bean.getName());
                } else {
                    msgViewHolder.title.setText("");
                }
                //设置时间
                msgViewHolder.timeText.setText(TimeUtils.
                        timeStamp2Date(bean.getShowTime(), "yyyy-MM-dd HH:mm")
                        + "~" + TimeUtils.
                        timeStamp2Date(bean.getShowTimeEnd(), "yyyy-MM-dd HH:mm"));
                //地点
                if (!TextUtils.isEmpty(bean.getPlace())) {
                    msgViewHolder.mapText.setText(bean.getPlace());
                } else {
                    msgViewHolder.mapText.setText("");
                }
                //公司
                if (!TextUtils.isEmpty(bean.getExhibitor())) {
                    msgViewHolder.companyText.setText(bean.getExhibitor());
                } else {
                    msgViewHolder.companyText.setText("");
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, 1 when there is data and 0 when there is none.
        if (!CollectionUtils.isEmpty(mNoticeList)) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the state layout has somewhere to appear. For
        // example, 0 items gives 1 row and 5 items gives 5 rows.
        return CollectionUtils.isEmpty(mNoticeList) ? 1 : mNoticeList.size();
    }

    /**
     * Uses code 6 when connected and 4 when not. Position 0 is refreshed only if the list is
     * empty, because only then is row 0 the state row; otherwise the new code waits until the list
     * empties.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        if (CollectionUtils.isEmpty(mNoticeList)) {
            notifyItemChanged(0);
        }
    }


    /**
     * A null list is ignored. A refresh keeps the caller's list itself, not a copy, and rebinds
     * everything; an empty refresh also stores state 3. Otherwise items are appended to the held
     * list and only the new range is announced, unless the state row was shown: then everything
     * is rebound.
     */
    public void updateData(List<CalendarBean.DocumentsBean> list, boolean isRefresh) {
        if (list != null) {
            if (isRefresh) {
                mNoticeList = list;
                if (CollectionUtils.isEmpty(list)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // The size is taken before addAll, so it is the index of the first new item. For
                // example, 10 held and 5 new gives an insert of 5 items starting at position 10.
                int start = mNoticeList.size();
                mNoticeList.addAll(list);
                // A start of 0 means the single state row was on screen. A range insert would not
                // remove that row, so the whole list is rebound.
                if (start == 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(start, list.size());
                }
            }
        }
    }

    /**
     * 空 ViewHolder
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // The empty-state drawable and text are set once, when the holder is created, not on
            // each bind.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_empty_data, R.string.focus_cloud_list_empty);
        }
    }


    /**
     * 日历活动信息 ViewHolder
     */
    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        /**
         * 展商图标
         */
        private RoundedImageView companyIcon;
        /**
         * 标题
         */
        private MaterialTextView title;
        /**
         * 公司
         */
        private MaterialTextView companyText;
        /**
         * 时间文本
         */
        private MaterialTextView timeText;
        /**
         * 地图文本
         */
        private MaterialTextView mapText;

        /**
         * View lookups are cached here so that binding does not search the layout again.
         */
        CalendarViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            companyIcon = itemView.findViewById(R.id.company_icon);
            companyText = itemView.findViewById(R.id.company_text);
            timeText = itemView.findViewById(R.id.time_text);
            mapText = itemView.findViewById(R.id.map_text);
        }
    }


}
