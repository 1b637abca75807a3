/*
 * Shows one notice's full content. It reads the "sourceUrl" extra as the id, asks
 * NoticeNewsViewModel for the detail, and renders the returned HTML in a WebView under the title
 * and time. A loading state is shown from initView until a successful response or the WebView's
 * onPageFinished switches to content. A failed response picks an exception or network-error state
 * based on current connectivity.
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

import androidx.annotation.Nullable;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityOtherNoticeDetailBinding;
import com.renrezo.bibf.module.bean.NoticeDetail;
import com.tencent.tim.utils.DateTimeUtil;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

import java.util.Date;

public class NoticeNewsDetailActivity extends BaseActivity<ActivityOtherNoticeDetailBinding, NoticeNewsViewModel> {
    private static final String TAG = "NoticeDetailActivity";

    private String mSourceId;

    @Override
    public void getBundleParams() {
        super.getBundleParams();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras mSourceId stays null and is passed unchanged to the detail request.
            mSourceId = extras.getString("sourceUrl");
        }
    }

    @Override
    public NoticeNewsViewModel initViewModel() {
        return createViewModel(this, NoticeNewsViewModel.class);
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_other_notice_detail;
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.ivPageBack.setOnClickListener(v -> finish());
        mBinding.stateLayout.switchToLoadingState();

        mBinding.webView.setVerticalScrollBarEnabled(false);
        mBinding.webView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = mBinding.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, including taps on links in the content, loads in this same
                // WebView; returning true tells WebView the load was handled here.
                view.loadUrl(url);
                LogUtils.dTag(TAG, "shouldOverrideUrlLoading: >>>" + url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This also fires after link navigation, so the content state is set again each
                // time.
                mBinding.stateLayout.switchToContentState();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void initViewObservable() {
        // The response arrives through mNotifyDetailEvent; LiveData hands the latest value to the
        // observer once it is active.
        mViewModel.getNotifyDetail(mSourceId);
        mViewModel.mNotifyDetailEvent.observe(this, response -> {
            NoticeDetail noticeDetail = response.getData();
            if (response.isOk() && noticeDetail != null) {
                mBinding.stateLayout.switchToContentState();

                String title = noticeDetail.getTitle();
                if (!TextUtils.isEmpty(title)) mBinding.tvNoticeDetailTitle.setText(title);

                long time = noticeDetail.getPubTime();
                // getPubTime is passed to Date as epoch milliseconds.
                mBinding.tvNoticeDetailTime.setText(DateTimeUtil.getTimeFormatText(new Date(time)));

                String content = noticeDetail.getContent();
                String html = content;
                // scale embedded images to the page width
                if (!TextUtils.isEmpty(content)) {
                    // Every "<img" gets the style attribute, e.g. <img src="a.png"> becomes <img
                    // style="max-width:100%;height:auto" src="a.png">.
                    html = html.replace("<img", "<img style=\"max-width:100%;height:auto\"");
                }
                // The HTML is loaded from a string with an empty base URL, and onPageFinished then
                // calls switchToContentState again.
                mBinding.webView.loadDataWithBaseURL("", html, "text/HTML", "UTF-8", null);
            } else if (NetworkUtils.isConnected()) {
                // Connectivity decides between the exception view and the network-error view.
                mBinding.stateLayout.switchToExceptionState();
            } else mBinding.stateLayout.switchToNetErrorState();
        });
    }
}
