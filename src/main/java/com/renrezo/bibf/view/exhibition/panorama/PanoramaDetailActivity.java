/*
 * Displays one panorama page in a WebView. It reads the title and address from the "panoramaTitle"
 * and "panoramaLink" extras that PanoramaFragment sets when an item is tapped. getBundleParams
 * fills the fields before initView shows the title, applies zoomable WebView settings, keeps http
 * and https navigation inside the same view and loads the link. The state layout switches to
 * content when a page finishes loading. The back icon closes the screen outright instead of
 * stepping back through the page history.
 */
package com.renrezo.bibf.view.exhibition.panorama;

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
import com.renrezo.bibf.databinding.ActivityPanoramaDetailBinding;
import com.renrezo.core.base.BaseViewModel;
import com.utils.LogUtils;

/**
 * 全景看展
 */
public class PanoramaDetailActivity extends BaseActivity<ActivityPanoramaDetailBinding, BaseViewModel> {
    private static final String TAG = "PanoramaDetailActivity";

    private String mPanoramaTitle;
    private String mPanoramaLink;

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPanoramaTitle = bundle.getString("panoramaTitle");
            mPanoramaLink = bundle.getString("panoramaLink");
        }
    }

    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @Override
    public void initView() {
        // A missing or empty title keeps the header text defined in the layout.
        if (!TextUtils.isEmpty(mPanoramaTitle)) {
            mBinding.tvPanoramaTitle.setText(mPanoramaTitle);
        }
        mBinding.ivPageBack.setOnClickListener(v -> finish());

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Unlike the live screen, pinch zoom and the built-in zoom controls are on here.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置是否支持混合加载
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.dTag(TAG, "shouldOverrideUrlLoading >> " + url);
                // Every URL is claimed by returning true. http and https addresses reload into
                // this view, and other schemes are dropped without leaving the page.
                if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Uses the default handling, which cancels the load on a certificate error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fires for every finished page, so the first load ends the loading state and
                // later loads keep the content state.
                mBinding.stateLayout.switchToContentState();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Loads whatever address the extra held.
        mBinding.webView.loadUrl(mPanoramaLink);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_panorama_detail;
    }
}
