/*
 * Binds each usable ticket row: number, attendee name, phone and ID, entry date, and a price with
 * a currency sign. It also draws a QR code from the ticket's entry number and shows a gift section
 * only for exchangeable tickets.
 */
package com.renrezo.bibf.view.mine.ticket.detail;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.TicketResultBean;
import com.renrezo.bibf.tools.ZXingUtils;

public class WorkableAdapter extends BaseQuickAdapter<TicketResultBean.DetailsBean, BaseViewHolder> {

    public WorkableAdapter() {
        super(R.layout.item_mine_workable_ticket);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketResultBean.DetailsBean item) {

        helper.setText(R.id.tvTicketNo,getContext().getResources().getString(R.string.ticket_no)+item.getTicketNo());
        helper.setText(R.id.tvJoinPeopleNameContent,item.getName());
        helper.setText(R.id.tvJoinPeoplePhoneContent,item.getPhone());
        helper.setText(R.id.tvJoinPeopleIDContent,item.getIdenNo());

        helper.setText(R.id.tvAttendDate,getContext().getResources().getString(R.string.entry_date)+item. getEntryStart());

        // "CNY" gets " ￥" and anything else gets " $", both with a leading space so they sit apart
        // from the price label.
        String priceStr = "CNY".equals(item.getCurrency()) ? " ￥"+item.getAmount() : " $"+item.getAmount() ;
        helper.setText(R.id.tvMoney, getContext().getResources().getString(R.string.price)+priceStr);

        AppCompatImageView ivQR = (AppCompatImageView)helper.findView(R.id.iv_QR);
        // The bitmap is 300dp square converted to pixels, and it is rebuilt on every bind.
        Bitmap bitmap =  ZXingUtils.Create2DCode(item.getTicketInNo(),dipToPx(getContext(),300f),dipToPx(getContext(),300f));

        if (bitmap != null) {
            ivQR.setImageBitmap(bitmap);
        }

        // Visibility is set in both branches because rows are recycled; without the else, a reused
        // row would keep the previous ticket's gift section.
        if (item.isExchange()) {
            helper.setVisible(R.id.groupGive,true);
        } else {
            helper.setVisible(R.id.groupGive,false);
        }
    }

    /**
     * Rounds to the nearest pixel: 300dp at density 3.0 gives 900.5, which is truncated to 900,
     * and at density 1.5 gives 450.5, which becomes 450.
     */
    private static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
