/*
 * Binds each not-activated ticket row to the ticket-number label plus the ticket number, and to
 * the amount prefixed with a currency sign.
 */
package com.renrezo.bibf.view.mine.ticket.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.TicketResultBean;

public class NotActiveAdapter extends BaseQuickAdapter<TicketResultBean.DetailsBean, BaseViewHolder> {

    public NotActiveAdapter() {
        super(R.layout.item_mine_not_active_ticket);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketResultBean.DetailsBean item) {

        helper.setText(R.id.tvTicketNo,getContext().getResources().getString(R.string.ticket_no)+item.getTicketNo());
        String priceStr = item.getAmount()+"";
        // Only currency "CNY" gets "￥"; any other value, including null, gets "$", so an amount of
        // 50 with "USD" shows "$50".
        priceStr = ("CNY".equals(item.getCurrency()) ? "￥" : "$") + priceStr;
        helper.setText(R.id.tvMoney, priceStr);
    }
}
