/*
 * Wraps the ticket screens' network calls: each public method subscribes to one HttpDataSource
 * request through addSubscribe and posts the result into its own LiveData field, which activities
 * observe. Results go out with postValue, so observers receive them on the main thread even when
 * the callback runs on another thread. The calls share no state besides these fields. The usual
 * order is info, verify, purchase, then Alipay or WeChat pay data, then detail. Two calls use the
 * NoRule observer and deliver the bare bean; the others deliver the whole BaseResponse, so
 * observers can check its status themselves.
 */
package com.renrezo.bibf.view.ticket;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.OrderBean;
import com.renrezo.bibf.module.bean.TicketInfoBean;
import com.renrezo.bibf.module.bean.TicketPayBean;
import com.renrezo.bibf.module.bean.TicketResultBean;
import com.renrezo.bibf.module.bean.TicketWeChatPayBean;
import com.renrezo.bibf.module.bean.VerifyResultBean;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.ticket.bean.PersonBean;
import com.renrezo.bibf.view.ticket.bean.TicketPurchaseBean;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.renrezo.core.http.net.ApiDisposableObserverNoRule;

/**
 * 类描述：门票信息
 *
 */
public class TicketDetailViewModel extends BaseViewModel {

    public MutableLiveData<BaseResponse<TicketInfoBean>> mTicketInfo = new MutableLiveData<>();

    public MutableLiveData<VerifyResultBean> mTicketVerify = new MutableLiveData<>();

    public MutableLiveData<BaseResponse<OrderBean>> mTicketPurchase = new MutableLiveData<>();

    /**
     * Holds the bare bean from the NoRule observer; TicketPaySureActivity reads its code, data and
     * message directly.
     */
    public MutableLiveData<TicketPayBean> mTicketPay = new MutableLiveData<>();

    public MutableLiveData<BaseResponse<TicketWeChatPayBean>> mTicketWeChatPay = new MutableLiveData<>();

    public MutableLiveData<BaseResponse<TicketResultBean>> mTicketResult = new MutableLiveData<>();

    /**
     * Bound from layouts, this closes the hosting screen through BaseViewModel.finish().
     */
    public BindingCommand pageBack = new BindingCommand<>(() -> {
        finish();
    });


    public TicketDetailViewModel(Application application) {
        super(application);
    }

    /**
     * 获取门票信息
     */
    public void getTicketInfo() {
        addSubscribe(HttpDataSource.ticketInfos(), new ApiDisposableObserver<TicketInfoBean>() {
            @Override
            protected void onResponse(BaseResponse<TicketInfoBean> response) {
                mTicketInfo.postValue(response);
            }
        });
    }

    /**
     * 验证限制条件
     */
    public void getTicketVerify(PersonBean[] bean) {
        // The NoRule observer passes the bean on as received instead of wrapping it in
        // BaseResponse.
        addSubscribe(HttpDataSource.ticketVerify(bean), new ApiDisposableObserverNoRule<VerifyResultBean>() {
            @Override
            protected void onResponse(VerifyResultBean response) {
                mTicketVerify.postValue(response);
            }

            // After the base error handling, any failure of the verify request sends the user to
            // BeforeLoginActivity.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                startActivity(BeforeLoginActivity.class);
            }
        });
    }

    /**
     * 门票购买
     */
    public void getTicketPurchase(TicketPurchaseBean bean) {
        addSubscribe(HttpDataSource.ticketPurchase(bean), new ApiDisposableObserver<OrderBean>() {
            @Override
            protected void onResponse(BaseResponse<OrderBean> response) {
                mTicketPurchase.postValue(response);
            }
        });
    }

    /**
     * 获取支付宝提交信息
     */
    public void getTicketPay(String batchNo, String payType, double amount) {
        // Alipay order data arrives as a bare TicketPayBean; its data string is what
        // TicketPaySureActivity hands to the Alipay SDK.
        addSubscribe(HttpDataSource.ticketPay(batchNo, payType, amount), new ApiDisposableObserverNoRule<TicketPayBean>() {
            @Override
            protected void onResponse(TicketPayBean response) {
                mTicketPay.postValue(response);
            }

        });
    }

    /**
     * 获取门票微信提交信息
     */
    public void getTicketWeChatPay(String batchNo, String payType, double amount) {
        // The response carries the prepay id, nonce, timestamp and signature that
        // TicketPaySureActivity uses to build the WeChat PayReq.
        addSubscribe(HttpDataSource.ticketWeChatPay(batchNo, payType, amount), new ApiDisposableObserver<TicketWeChatPayBean>() {
            @Override
            protected void onResponse(BaseResponse<TicketWeChatPayBean> response) {
                mTicketWeChatPay.postValue(response);
            }

        });
    }

    /**
     * 获取门票详情
     */
    public void getTicketDetail(String batchNo, String payType) {
        addSubscribe(HttpDataSource.ticketDetail(batchNo, payType), new ApiDisposableObserver<TicketResultBean>() {
            @Override
            protected void onResponse(BaseResponse<TicketResultBean> response) {
                mTicketResult.postValue(response);
            }

        });
    }
}
