/*
 * Binds each failed MineTicket to a row: the order number after a localized prefix, entry start,
 * bearer names with commas turned into spaces, and creation time formatted by TimeUtils. The
 * contact phone is one shared value set through setPhone and shown on every row.
 */
package com.renrezo.bibf.view.mine.ticket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.MineTicket;
import com.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

public class FailOrderAdapter extends BaseQuickAdapter<MineTicket, BaseViewHolder> {

    /**
     * Starts as an empty string, so rows bound before setPhone is called show a blank phone.
     */
    private String mPhone = "";

    public FailOrderAdapter() {
        super(R.layout.item_mine_fail_order);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull MineTicket bean) {
        baseViewHolder.setText(R.id.tvOrderNo, getContext().getResources().getString(R.string.order_no) + bean.getBatch_no());
        baseViewHolder.setText(R.id.tvExhibitionTimeContent, bean.getEntry_start());
        baseViewHolder.setText(R.id.tvTicketUserContent, bean.getBearers().replace(",", " "));
        baseViewHolder.setText(R.id.tvPayTimeContent, TimeUtils.timeStamp2Date(bean.getCreated_time(), null));
        baseViewHolder.setText(R.id.tvConnectPhoneContent, mPhone);
    }

    public void setPhone(String mPhone){
        this.mPhone=mPhone;
    }
}
