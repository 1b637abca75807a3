/*
 * RecyclerView adapter for a row of ticket dates that shows each date's name and price and
 * highlights one selected cell. mPosition holds the selection. During binding it is set to the
 * first bookable row (status true and not expired) and reported through TicketDataCallBack. A tap
 * on a bookable cell moves the selection, rebinds every row, and passes the item with its position
 * to the click listener. Sold-out and expired cells are greyed and ignore taps.
 */
package com.renrezo.bibf.view.ticket.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.TicketInfoBean;
import com.renrezo.bibf.view.ticket.callback.TicketDataCallBack;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener<TicketInfoBean.DetailsBean> mOnItemClickListener;
    private TicketDataCallBack callBack;
    /**
     * -1 means nothing is selected. The value is set by the first bookable row that gets bound, or
     * by a tap. updateData resets it to -1.
     */
    private int mPosition = -1;

    /**
     * Returns -1 when nothing is selected, for example before any row is bound or when no date is
     * bookable.
     */
    public int getmPosition() {
        return mPosition;
    }

    private List<TicketInfoBean.DetailsBean> mTicketDateList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new TicketViewHolder(layoutInflater.inflate(R.layout.ticket_date_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder itemBind = (TicketViewHolder) holder;
        final TicketInfoBean.DetailsBean itemData = mTicketDateList.get(position);
        if (itemData == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = itemBind.llTicketDate.getLayoutParams();
        // Fits five cells across the screen after an 85dp allowance. If dip2Px(85) gives 255 px, a
        // 1080 px screen yields (1080 - 255) / 5 = 165 px per cell.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2Px(85)) / 5;
        itemBind.llTicketDate.setLayoutParams(layoutParams);
        // A false status means sold out: the sold-out text replaces the price.
        if (!itemData.isStatus()) {
            itemBind.tvPrice.setText(holder.itemView.getContext().getResources().getString(R.string.sell_out));
        } else if (itemData.getPreference() != null && !TextUtils.isEmpty(itemData.getPreference().getPrice())) {
            String price = itemData.getPreference().getPrice();
            try {
                // A zero fraction is dropped: "128.00" shows "128" and "128.50" shows as is. "128"
                // has no second token, so nextToken throws, and the catch shows the full price.
                StringTokenizer st = new StringTokenizer(price, ".");
                String on375 = st.nextToken();
                String str375 = st.nextToken();
                if ("00".equals(str375)) {
                    itemBind.tvPrice.setText(on375);
                } else {
                    itemBind.tvPrice.setText(price);
                }
            } catch (Exception e) {
                itemBind.tvPrice.setText(price);
            }
        } else {
            itemBind.tvPrice.setText("");
        }
        if (!TextUtils.isEmpty(itemData.getName())) {
            itemBind.tvDate.setText(itemData.getName());
        } else {
            itemBind.tvDate.setText("");
        }
        // The first bookable row to be bound claims the selection while nothing is selected. For
        // status flags [false, true, true], row 1 is selected and the callback fires once, since
        // mPosition is no longer -1 afterwards.
        if (!itemData.isExpired() && itemData.isStatus() && mPosition == -1) {
            mPosition = position;
            if (callBack != null) {
                callBack.getPosition(mPosition);
            }

        }

        // The selection test comes first, so the selected style wins over the sold-out and expired
        // grey styles.
        if (mPosition == position) {
            itemBind.llTicketDate.setBackgroundResource(R.drawable.shape_ee0a24_8);
            itemBind.tvDate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            itemBind.tvPrice.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else if (!itemData.isStatus()) {
            itemBind.llTicketDate.setBackgroundResource(R.drawable.shape_f7f8fa_8);
            itemBind.tvDate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color969799));
            itemBind.tvPrice.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color969799));
        } else if (itemData.isExpired()) {
            itemBind.llTicketDate.setBackgroundResource(R.drawable.shape_f7f8fa_8);
            itemBind.tvDate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color969799));
            itemBind.tvPrice.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color969799));
        } else {
            // A bookable row that is not selected gets a transparent background, a dark date and a
            // red price.
            itemBind.llTicketDate.setBackgroundResource(R.color.transparent);
            itemBind.tvDate.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color323233));
            itemBind.tvPrice.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorEE0A24));
        }

        itemBind.llTicketDate.setOnClickListener(view -> {
            // Sold-out or expired cells ignore taps, so the selection can only land on a bookable
            // date.
            if (!itemData.isStatus() || itemData.isExpired()) {
                return;
            }
            // The position is the one captured at bind time. notifyDataSetChanged rebinds every
            // row, which clears the old highlight and draws the new one.
            mPosition = position;
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                // The tapped position is written into the item before it is handed over, but only
                // when a listener is set.
                itemData.setPos(position);
                mOnItemClickListener.onItemClick(itemData);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (CollectionUtils.isEmpty(mTicketDateList)) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(mTicketDateList)) {
            return 0;
        }
        return mTicketDateList.size();
    }

    /**
     * 更新数据
     */
    public void updateData(List<TicketInfoBean.DetailsBean> datas) {
        if (datas != null) {
            // The list is kept by reference and mPosition is cleared, so the first bookable date
            // of the new list is selected again.
            this.mTicketDateList = datas;
            mPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void changeState() {

    }

    public void setOnItemClickListener(OnItemClickListener<TicketInfoBean.DetailsBean> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setCallBack(TicketDataCallBack callBack) {
        this.callBack = callBack;
    }

    static class TicketViewHolder extends RecyclerView.ViewHolder {

        private MaterialTextView tvPrice;
        private LinearLayoutCompat llTicketDate;
        private MaterialTextView tvDate;

        TicketViewHolder(View view) {
            super(view);
            llTicketDate = view.findViewById(R.id.ll_ticket_date);
            tvDate = view.findViewById(R.id.tv_date);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }

}
