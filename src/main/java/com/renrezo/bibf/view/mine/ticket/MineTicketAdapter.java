/*
 * Binds each MineTicket to a ticket card. It picks background, title and amount colours and the
 * active or expired badge from getExpired, then fills ticket count with price, bearer names and
 * order time.
 */
package com.renrezo.bibf.view.mine.ticket;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.MineTicket;
import com.utils.TimeUtils;

public class MineTicketAdapter extends BaseQuickAdapter<MineTicket, BaseViewHolder> {

    public MineTicketAdapter() {
        super(R.layout.item_mine_ticket);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull MineTicket bean) {
        // Any positive getExpired value counts as expired, and zero or below shows the active
        // style. Both branches set every styled view, so a recycled holder never keeps the
        // previous ticket's look.
        if (bean.getExpired() > 0){
            baseViewHolder.setImageResource(R.id.ivTicketBackground,R.drawable.ic_mine_ticket_expire_background);
            baseViewHolder.setTextColor(R.id.tvTicketTitle,ContextCompat.getColor(getContext(),R.color.color646566));
            baseViewHolder.setTextColor(R.id.tvCountMoney, ContextCompat.getColor(getContext(),R.color.color646566));
            baseViewHolder.setVisible(R.id.tvActive, false);
            baseViewHolder.setVisible(R.id.tvExpired, true);
        }else {
            baseViewHolder.setImageResource(R.id.ivTicketBackground,R.drawable.ic_mine_ticket_background);
            baseViewHolder.setTextColor(R.id.tvTicketTitle, ContextCompat.getColor(getContext(),R.color.colorB60007));
            baseViewHolder.setTextColor(R.id.tvCountMoney, ContextCompat.getColor(getContext(),R.color.colorB60007));
            baseViewHolder.setVisible(R.id.tvActive, true);
            baseViewHolder.setVisible(R.id.tvExpired, false);
        }


        String totalPrice = "" + bean.getTotal();
        String amount = "" + bean.getAmount();
        // Only the exact code "CNY" gets the yuan sign; any other value, including null, gets the
        // dollar sign.
        String moneyType = "CNY".equals(bean.getPay_currency()) ? "￥" : "$";
        // The format string receives the total first and the currency-prefixed amount second. For
        // example, total 2 and amount 100 in CNY pass "2" and "￥100".
        baseViewHolder.setText(R.id.tvCountMoney, String.format(getContext().getResources().getString(R.string.mine_ticket_count), totalPrice, moneyType + amount));
        // Null or empty bearers set an empty text, so a recycled row does not keep earlier names.
        // Commas become two spaces, so "A,B" shows as "A  B".
        if (!TextUtils.isEmpty(bean.getBearers())) {
            if (bean.getBearers().contains(",")) {
                baseViewHolder.setText(R.id.tvUserNames, bean.getBearers().replaceAll(",", "  "));
            } else {
                baseViewHolder.setText(R.id.tvUserNames, bean.getBearers());
            }
        } else {
            baseViewHolder.setText(R.id.tvUserNames, "");
        }
        baseViewHolder.setText(R.id.tvOrderTime, getContext().getResources().getString(R.string.order_time) + TimeUtils.timeStamp2Date(bean.getCreated_time(),null));
    }
}
