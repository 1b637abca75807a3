/*
 * Shows one notice's detail: the address received in the launching bundle is fetched through
 * NoticeDetailViewModel, and the returned title, time and HTML body fill the layout and a WebView.
 * A loading state covers the page from initView until the response or the page load switches it to
 * content; a failed response instead shows an exception or network-error state. Links inside the
 * body open in the same WebView.
 */
package com.renrezo.bibf.view.message.notice.other;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityOtherNoticeDetailBinding;
import com.renrezo.bibf.module.bean.NoticeDetail;
import com.tencent.tim.utils.DateTimeUtil;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

import java.util.Date;

public class OtherNoticeDetailActivity extends BaseActivity<ActivityOtherNoticeDetailBinding, NoticeDetailViewModel> {

    /**
     * Source address read from the launching extras under "sourceUrl"; it stays null if there are
     * no extras.
     */
    private String mSourceId;

    private static final String TAG = "NoticeDetailActivity";

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_other_notice_detail;
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSourceId = bundle.getString("sourceUrl");
        }
    }

    @Override
    public NoticeDetailViewModel initViewModel() {
        return createViewModel(this, NoticeDetailViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.ivPageBack.setOnClickListener(v -> {
            finish();
        });

        mBinding.stateLayout.switchToLoadingState();

        mBinding.webView.setVerticalScrollBarEnabled(false);
        mBinding.webView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = mBinding.webView.getSettings();
        //wabView自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //允许js脚本
        webSettings.setJavaScriptEnabled(true);
        //允许图片
        webSettings.setBlockNetworkImage(false);
        //是否可以打开多窗口（js设置window.open）
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //api21以上允许https http混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // DOM storage lets page scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);

                LogUtils.dTag(TAG, "shouldOverrideUrlLoading: >>>" + s);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // Also reached for the body loaded through loadDataWithBaseURL, so content shows
                // once the HTML has rendered.
                mBinding.stateLayout.switchToContentState();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });

        mBinding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
    }

    @Override
    public void initViewObservable() {

        // The request uses mSourceId, so getBundleParams must have run first; a null address is
        // passed on as it is.
        mViewModel.getNotifyDetail(mSourceId);

        mViewModel.mNotifyDetialEvent.observe(this, response -> {
            NoticeDetail detail = response.getData();
            // Both success and non-null data are required; anything else falls to the error
            // branch.
            if (response.isOk() && detail != null) {
                mBinding.stateLayout.switchToContentState();

                String title = detail.getTitle();
                // An empty title leaves whatever text the layout already has.
                if (!TextUtils.isEmpty(title)) {
                    mBinding.tvNoticeDetailTitle.setText(title);
                }
                long pubTime = detail.getPubTime();
                // getPubTime goes to the Date constructor, so it is read as epoch milliseconds.
                mBinding.tvNoticeDetailTime.setText(DateTimeUtil.getTimeFormatText(new Date(pubTime)));

                String htmlStr = detail.getContent();
                if (!TextUtils.isEmpty(htmlStr)) {
                    // Adds a width limit to every img tag so images fit the screen, e.g. <img
                    // src="a.png"> becomes <img style="max-width:100%;height:auto" src="a.png">.
                    htmlStr = htmlStr.replace("<img", "<img style=\"max-width:100%;height:auto\"");
                }
                mBinding.webView.loadDataWithBaseURL("", htmlStr,
                        "text/HTML", "UTF-8", null);
            } else {
                // Connectivity is checked after the failure to choose between the generic
                // exception state and the network-error state.
                if (NetworkUtils.isConnected()) {
                    mBinding.stateLayout.switchToExceptionState();
                } else {
                    mBinding.stateLayout.switchToNetErrorState();
                }
            }
        });
    }

}
