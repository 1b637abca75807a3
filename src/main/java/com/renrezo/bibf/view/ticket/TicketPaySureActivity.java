/*
 * Lets the user confirm a ticket order and pay for it with Alipay or WeChat. The pay button asks
 * TicketDetailViewModel for payment data for the chosen channel and shows a loading dialog; the
 * matching observer hides the dialog and, on success, hands the data to the payment SDK. For
 * Alipay, PayTask runs on a worker thread and its result map comes back through mHandler on the
 * main thread. The handler then opens TicketPayStaticActivity with success or failure and closes
 * this page. For WeChat, the page only sends a PayReq and closes when the request is accepted.
 */
package com.renrezo.bibf.view.ticket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityTickitPayDetailBinding;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.bibf.tools.WeChatUtils;
import com.renrezo.bibf.view.ticket.util.AuthResult;
import com.renrezo.bibf.view.ticket.util.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.BarUtils;
import com.utils.ScreenUtils;

import java.util.Map;

/**
 * 类描述：确认支付
 */
public class TicketPaySureActivity extends BaseActivity<ActivityTickitPayDetailBinding, TicketDetailViewModel> {
    private static final String ALIPAY = "alipay";
    private static final String WECHAT = "wechat";

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Alipay is selected by default; the two row listeners below switch this value and the visible
     * check icon together.
     */
    private String payType = ALIPAY;

    private String batchNo;

    private double amount;

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            amount = bundle.getDouble("amount");
            batchNo = bundle.getString("batchNo");
            // The order details are also kept in the WeChatUtils singleton, since the WeChat
            // branch finishes this activity right after sending its request.
            WeChatUtils.getInstance().amount = amount;
            WeChatUtils.getInstance().batchNo = batchNo;
        }
    }

    @Override
    public TicketDetailViewModel initViewModel() {
        return createViewModel(this, TicketDetailViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_tickit_pay_detail;
    }

    @Override
    public void initView() {
        super.initView();
        ScreenUtils.setMargin(mBinding.ivPageBack, 0, BarUtils.getStatusBarHeight(), 0, 0);
        mBinding.setViewModel(mViewModel);
        mBinding.tvPrice.setText(("" + amount));
        mBinding.tvPaySure.setOnClickListener(v -> {
            // Nothing happens unless PublicUtils.isFastClick() returns true, and the loading
            // dialog is shown only when a request is actually sent.
            if (PublicUtils.isFastClick()) {
                if (ALIPAY.equals(payType)) {
                    mViewModel.getTicketPay(batchNo, payType, amount);
                } else {
                    mViewModel.getTicketWeChatPay(batchNo, payType, amount);
                }
                showLoading(R.string.message_loading);
            }
        });
        mBinding.llAlipay.setOnClickListener(v -> {
            mBinding.ivAlipay.setVisibility(View.VISIBLE);
            mBinding.ivWechat.setVisibility(View.GONE);
            payType = ALIPAY;
        });
        mBinding.llWechat.setOnClickListener(v -> {
            mBinding.ivAlipay.setVisibility(View.GONE);
            mBinding.ivWechat.setVisibility(View.VISIBLE);
            payType = WECHAT;
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.mTicketPay.observe(this, bean -> {
            // Codes 0 and 200 both count as success. An empty data string then starts no payment,
            // and the dialog closes on every path.
            if (bean.getCode() == 0 || bean.getCode() == 200) {
                if (!TextUtils.isEmpty(bean.getData())) {
                    payV2(bean.getData());
                }
            } else {
                Toast.makeText(this, "" + bean.getMessage(), Toast.LENGTH_LONG).show();
            }
            hideDialog();
        });


        // 微信支付
        mViewModel.mTicketWeChatPay.observe(this, bean -> {
            // The response needs both the ok flag and non-null data; otherwise the server message
            // is shown as a toast.
            if (bean.isOk() && bean.getData() != null) {
                // The PayReq takes prepayId, nonceStr, timeStamp and paySign from the server
                // response. The appId and partnerId are set here, and the package value is the
                // fixed "Sign=WXPay".
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                request.prepayId = bean.getData().getPrepayId();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = bean.getData().getNonceStr();
                request.timeStamp = bean.getData().getTimeStamp();
                request.sign = bean.getData().getPaySign();
                // A true result from sendReq means the request was handed to WeChat; this page
                // then closes without opening a result page, and a false result is reported as a
                // payment failure.
                if (api.sendReq(request)) {
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.payment_fail), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "" + bean.getMessage(), Toast.LENGTH_LONG).show();
            }
            hideDialog();
        });

    }

    /**
     * 支付宝支付业务
     */
    public void payV2(String data) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread and posts
        // its result map to mHandler instead of touching views.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TicketPaySureActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The handler is created on the main thread along with the activity, so handleMessage runs
     * there and may start activities; msg.obj must be the Map<String, String> result from the SDK.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The outcome rests on resultStatus alone; any other value than "9000",
                    // including null, leads to the failure page.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both branches build the same extras apart from "static", so
                        // TicketPayStaticActivity chooses the icon and text, and this page always
                        // finishes after handing over.
                        Bundle bundle = new Bundle();
                        bundle.putDouble("amount", amount);
                        bundle.putBoolean("static", true);
                        bundle.putString("batchNo", batchNo);
                        startActivity(TicketPayStaticActivity.class, bundle, -1);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("amount", amount);
                        bundle.putBoolean("static", false);
                        bundle.putString("batchNo", batchNo);
                        startActivity(TicketPayStaticActivity.class, bundle, -1);
                        finish();
                    }
                    break;
                }
                // Authorization results go to the same result page as payments, with "static" set
                // by the two checks below.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("amount", amount);
                        bundle.putBoolean("static", true);
                        bundle.putString("batchNo", batchNo);
                        startActivity(TicketPayStaticActivity.class, bundle, -1);
                        finish();
                    } else {
                        // 其他状态值则为授权失败
                        Bundle bundle = new Bundle();
                        bundle.putDouble("amount", amount);
                        bundle.putBoolean("static", false);
                        bundle.putString("batchNo", batchNo);
                        startActivity(TicketPayStaticActivity.class, bundle, -1);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
