/*
 * Hosts a WebView page. Static launchers pack a URL and a toolbar flag into Intent extras,
 * getBundleParams reads them back into url and withToolbar, and initView sets up the WebView and
 * loads url. A WebViewClient keeps every navigation inside this view and drives the progress bar
 * and state layout. A WebChromeClient supplies the title, progress and full-screen custom views.
 * withToolbar decides both whether the toolbar group survives page load and whether page titles
 * are shown, and static pages get their URL from WebPageUtils first.
 */
package com.renrezo.bibf.view.webpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.renrezo.bibf.databinding.ActivityWebPageBinding;
import com.renrezo.core.base.BaseViewModel;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

/**
 * @desc 托管展示网页界面
 * 加载方式：
 * {@link #load(Context context, String url)}:不带通用的导航栏,默认情况下打开的url有自己的导航栏,适用于H5托管的网页,
 * {@link #load(Context context, String url, boolean reloadTitle)}: 为false时隐藏通用导航栏;为true时保留通用导航栏并显示网页标题
 * {@link #loadStaticPage(Context context, PageType pageType)} 加载静态的页面
 */
public class WebPageActivity extends BaseActivity<ActivityWebPageBinding, BaseViewModel> {

    /**
     * load() writes the extras under these keys and getBundleParams reads them back, so renaming
     * one side alone leaves url null.
     */
    public static final String KEY_URL = "WEB_URL";
    public static final String KEY_WITH_TOOLBAR = "WITH_TOOLBAR";
    private static final String TAG = "WebPageActivity";
    private String url;
    /**
     * Stays false when no extras arrive, so the toolbar group is hidden once a page finishes.
     */
    private boolean withToolbar = false;

    public static void load(Context context, String url) {
        load(context, url, false);
    }

    public static void load(Context context, String url, boolean reloadTitle) {
        // A null context or a null or empty url launches nothing. reloadTitle is stored as the
        // toolbar flag.
        if (context != null && !TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_URL, url);
            bundle.putBoolean(KEY_WITH_TOOLBAR, reloadTitle);
            Intent intent = new Intent(context, WebPageActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * WebPageUtils.getUrl would throw in its switch on a null PageType, hence this check. The URL
     * then goes through load() and always opens without the toolbar.
     */
    public static void loadStaticPage(Context context, PageType pageType) {
        if (context != null && pageType != null) {
            String url = WebPageUtils.getUrl(pageType);
            load(context, url);
        }
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        // Without extras both fields keep their defaults: url null and no toolbar.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(KEY_URL);
            withToolbar = bundle.getBoolean(KEY_WITH_TOOLBAR);
        }
    }

    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        super.initView();

        // Connectivity at open time picks the loading or net-error state, and only onPageFinished
        // moves the layout to content.
        if (NetworkUtils.isConnected()) {
            mBinding.stateLayout.switchToLoadingState();
        } else {
            mBinding.stateLayout.switchToNetErrorState();
        }

        mBinding.ivPageBack.setOnClickListener(v -> finish());

        mBinding.webView.setVerticalScrollBarEnabled(false);
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // setMixedContentMode exists only from Lollipop, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.dTag(TAG, "shouldOverrideUrlLoading: >>>" + url);
                if (TextUtils.equals("localcall://finish", url)) {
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
                // After logging, the default handling decides the outcome of the SSL error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.progressWebPage.setVisibility(View.GONE);
                // Connectivity is checked again when loading ends, so a page that finishes while
                // offline shows the net-error state instead of content. The toolbar group is
                // hidden only when withToolbar is false.
                if (NetworkUtils.isConnected()) {
                    if (!withToolbar) {
                        mBinding.groupToolBar.setVisibility(View.GONE);
                    }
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
        mBinding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles reach the toolbar only when it is kept, and an empty title leaves the
                // previous text in place.
                if (withToolbar && !TextUtils.isEmpty(title)) {
                    mBinding.tvTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The animated setProgress overload exists from API 24 (N), so earlier versions
                // jump straight to the value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBinding.progressWebPage.setProgress(newProgress, true);
                } else {
                    mBinding.progressWebPage.setProgress(newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Clearing first keeps at most one full-screen child, for example when a second
                // video enters full screen without a hide in between.
                mBinding.fullscreenFrame.removeAllViews();
                mBinding.fullscreenFrame.setVisibility(View.VISIBLE);
                mBinding.fullscreenFrame.addView(view);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                mBinding.fullscreenFrame.setVisibility(View.GONE);
                mBinding.fullscreenFrame.removeAllViews();
            }
        });

        // Loads whatever getBundleParams stored, so url must already be set when this runs.
        mBinding.webView.loadUrl(url);
        LogUtils.dTag(TAG, "url >>> " + url);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_web_page;
    }
}
