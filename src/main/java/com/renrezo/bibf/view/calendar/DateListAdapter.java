/*
 * A date strip where each cell is one seventh of the screen wide and shows the last two characters
 * of its day string. One selected index, mPosition, is kept, with -1 meaning none. Tapping a day
 * whose isExists is true toggles the selection, rebinds every cell and passes that day to the
 * listener. updateData swaps in a new list and moves the selection to the same day in that list.
 * Each cell is styled in one of three ways: selected, has events, or plain.
 */
package com.renrezo.bibf.view.calendar;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.DateBean;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null: it starts as an empty list, and updateData assigns only non-null lists.
     */
    private List<DateBean.ListBean> mTicketDateList = new ArrayList<>();
    private OnItemClickListener<DateBean.ListBean> mOnItemClickListener;
    /**
     * -1 means no day is selected.
     */
    private int mPosition = -1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DateViewHolder(inflater.inflate(R.layout.item_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        final DateBean.ListBean dateBean = mTicketDateList.get(position);

        ViewGroup.LayoutParams layoutParams = dateViewHolder.llDate.getLayoutParams();
        // The width is reset on every bind using integer division. For example, a 1080-pixel
        // screen gives 154-pixel cells.
        layoutParams.width = ScreenUtils.getScreenWidth() / 7;
        dateViewHolder.llDate.setLayoutParams(layoutParams);
        // For example, a day string ending in "15" shows "15". A string that is null, empty or one
        // character long shows blank.
        if (!TextUtils.isEmpty(dateBean.getDay()) && dateBean.getDay().length() >= 2) {
            dateViewHolder.tvDate.setText(dateBean.getDay().substring(dateBean.getDay().length() - 2, dateBean.getDay().length()));
        } else {
            dateViewHolder.tvDate.setText("");
        }
        // The selection is checked first, so the selected style wins over the has-events style.
        if (mPosition == position) {
            dateViewHolder.tvDate.setBackgroundResource(R.drawable.shape_b60007_oval);
            dateViewHolder.tvDate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else if (dateBean.isExists()) {
            dateViewHolder.tvDate.setBackgroundResource(R.drawable.shape_f5b5b8_oval);
            dateViewHolder.tvDate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            dateViewHolder.tvDate.setBackgroundResource(R.color.transparent);
            dateViewHolder.tvDate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color323233));
        }

        // A new listener is created on each bind and captures this bind's position and item.
        dateViewHolder.llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Days without events ignore taps completely: the selection does not change and no
                // callback is made.
                if (dateBean.isExists()) {
                    // Tapping the selected day clears the selection, but the listener is still
                    // called with that day, so select and deselect produce the same callback.
                    if (mPosition == position) {
                        mPosition = -1;
                    } else {
                        mPosition = position;
                    }
                    // A full rebind is needed because the previously selected cell must also lose
                    // its highlight.
                    notifyDataSetChanged();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(dateBean);
                    }
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Either value creates the same DateViewHolder.
        if (!CollectionUtils.isEmpty(mTicketDateList)) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows; no placeholder row is shown.
        return CollectionUtils.isEmpty(mTicketDateList) ? 0 : mTicketDateList.size();
    }

    public void changeState() {
    }


    public void updateData(List<DateBean.ListBean> list) {
        if (list != null) {
            // The selection follows the selected day into the new list, since the old index may
            // refer to a different date; -1 if that day is gone.
            String selectedDay = mPosition >= 0 && mPosition < mTicketDateList.size()
                    ? mTicketDateList.get(mPosition).getDay() : null;
            mPosition = -1;
            // The loop condition also checks selectedDay, so nothing is searched when no day was
            // selected. For example, if the selected day was at index 3 and now sits at index 5,
            // mPosition becomes 5.
            for (int i = 0; selectedDay != null && i < list.size(); i++) {
                if (TextUtils.equals(selectedDay, list.get(i).getDay())) {
                    mPosition = i;
                    break;
                }
            }
            // The caller's list is kept as given, not copied.
            this.mTicketDateList = list;
            notifyDataSetChanged();

        }
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {

        private MaterialTextView tvDate;
        private LinearLayout llDate;

        DateViewHolder(View itemView) {
            super(itemView);
            llDate = itemView.findViewById(R.id.ll_date);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * The listener may be null; clicks then only change the selection.
     */
    public void setOnItemClickListener(OnItemClickListener<DateBean.ListBean> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
