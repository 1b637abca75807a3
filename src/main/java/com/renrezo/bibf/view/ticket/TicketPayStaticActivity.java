/*
 * Shows the outcome of a ticket payment from the extras "amount", "static" and "batchNo", which
 * TicketPaySureActivity fills in. initView picks the success or failure icon and text from the
 * flag and formats the amount into the ticket line. When a success page is destroyed, it opens
 * TicketResultActivity with the batch number.
 */
package com.renrezo.bibf.view.ticket;

import android.os.Bundle;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityTickitPayStaticBinding;
import com.utils.BarUtils;
import com.utils.ScreenUtils;

/**
 * 类描述：支付结果
 */
public class TicketPayStaticActivity extends BaseActivity<ActivityTickitPayStaticBinding, TicketDetailViewModel> {

    private boolean state;

    private String batchNo;

    private double amount;


    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields keep their defaults, so the page shows failure with amount 0.0
        // and opens nothing on destroy.
        if (bundle != null) {
            amount = bundle.getDouble("amount");
            state = bundle.getBoolean("static");
            batchNo = bundle.getString("batchNo");
        }
    }

    @Override
    public TicketDetailViewModel initViewModel() {
        return createViewModel(this, TicketDetailViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_tickit_pay_static;
    }

    @Override
    public void initView() {
        super.initView();
        ScreenUtils.setMargin(mBinding.ivPageBack, 0, BarUtils.getStatusBarHeight(), 0, 0);
        mBinding.setViewModel(mViewModel);
        if (state) {
            mBinding.ivIcon.setBackgroundResource(R.drawable.pay_success);
            mBinding.tvStatic.setText(getResources().getString(R.string.payment_success));
        } else {
            mBinding.ivIcon.setBackgroundResource(R.drawable.pay_fail);
            mBinding.tvStatic.setText(getResources().getString(R.string.payment_fail));
        }
        // String concatenation uses Double.toString, so an amount of 50 shows as "50.0" and 12.5
        // shows as "12.5".
        String price = ("" + amount);
        mBinding.tvName.setText(String.format(getResources().getString(R.string.entrance_ticket_info), price));
        mBinding.tvPayClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁支付页面时判断当前支付状态，如果支付成功跳转门票信息页
        if (state) {
            // This runs on every destroy, whether the page closes through tvPayClose or the back
            // button, so the result page follows a success page either way.
            Bundle bundle = new Bundle();
            bundle.putString("batchNo", batchNo);
            startActivity(TicketResultActivity.class, bundle, -1);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

}
