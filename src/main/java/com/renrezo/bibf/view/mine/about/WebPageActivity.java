/*
 * Displays a web page, chosen by the integer "webFlag" intent extra through
 * AppConst.getPrivacyUrl, inside a WebView with a back button, a progress bar and a state layout.
 * getBundleParams stores the flag in mWebFlag, and initView reads it when it builds the URL. The
 * WebViewClient keeps every navigation inside the view and treats one fixed URL as a request to
 * close the screen. Page start, progress and finish callbacks drive the progress bar and move the
 * state layout between loading, content and net-error.
 */
package com.renrezo.bibf.view.mine.about;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.constant.AppConst;
import com.renrezo.bibf.databinding.ActivityWebPageBinding;
import com.renrezo.core.base.BaseViewModel;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

public class WebPageActivity extends BaseActivity<ActivityWebPageBinding, BaseViewModel> {

    /**
     * Read from the "webFlag" extra; if the intent has no extras or no such key, it keeps its
     * default of 0 (Bundle.getInt also returns 0 for a missing key), and that value is still
     * passed to AppConst.getPrivacyUrl.
     */
    private int mWebFlag;

    private static final String TAG = "WebPageActivity";

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWebFlag = bundle.getInt("webFlag");
        }
    }

    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle state) {
        return R.layout.activity_web_page;
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void initView() {
        super.initView();
        /* 加载页面 */
        if (NetworkUtils.isConnected()) {
            mBinding.stateLayout.switchToLoadingState();
        } else {
            mBinding.stateLayout.switchToNetErrorState();
        }
        // The back icon closes the activity outright instead of stepping back through WebView
        // history.
        mBinding.ivPageBack.setOnClickListener(view -> finish());
        mBinding.webView.setVerticalScrollBarEnabled(false);
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // setMixedContentMode exists only from API 21, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);

        /*设置WebClient*/
        mBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.dTag(TAG, "shouldOverrideUrlLoading: >>>" + url);
                if(TextUtils.equals("localcall://finish", url)) {
                    finish();
                } else {
                    view.loadUrl(url);
                    LogUtils.dTag(TAG, "shouldOverrideUrlLoading: >>>" + url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtils.dTag(TAG, "onReceivedSslError >>> " + error.toString());
                // the default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.progressWebPage.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    mBinding.groupToolBar.setVisibility(View.GONE);
                    mBinding.stateLayout.switchToContentState();
                } else {
                    mBinding.stateLayout.switchToNetErrorState();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mBinding.progressWebPage.setVisibility(View.VISIBLE);
            }
        });

        /*设置ChromeClient*/
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @SuppressLint("NewApi")
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBinding.progressWebPage.setProgress(newProgress, true);
                } else {
                    mBinding.progressWebPage.setProgress(newProgress);
                }
            }
        });

        // Loading starts only after both clients are set, so the first page's start, progress and
        // finish callbacks reach them.
        mBinding.webView.loadUrl(AppConst.getPrivacyUrl(mWebFlag));
        LogUtils.dTag(TAG, "url >>> " + AppConst.getPrivacyUrl(mWebFlag));
    }
}
