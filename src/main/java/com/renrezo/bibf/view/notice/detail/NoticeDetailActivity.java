/*
 * Shows one notice. It reads the id passed by the list screen, requests that notice's detail, and
 * fills the title, publish time and HTML body into the layout when the response arrives. A small
 * header title appears once the page is scrolled down and hides again at the top.
 */
package com.renrezo.bibf.view.notice.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.NoticeDetailLayoutBinding;
import com.renrezo.bibf.view.notice.NoticeViewModel;
import com.utils.TimeUtils;

public class NoticeDetailActivity extends BaseActivity<NoticeDetailLayoutBinding, NoticeViewModel> {

    private String id = "";

    @Override
    public NoticeViewModel initViewModel() {
        return createViewModel(this, NoticeViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle bundle) {
        return R.layout.notice_detail_layout;
    }

    @Override
    public void getBundleParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null when the key is absent, so a bundle without "id" replaces the
            // empty default with null.
            id = bundle.getString("id");
        }
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mViewModel);

        // The request starts here, and its result is handled by the observer set up in
        // initViewObservable.
        mViewModel.getNoticeDetail(id);

        //滚动
        mBinding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Between 1 and 60 pixels the visibility is left as it was, so the header only turns
            // on past 60 and turns off exactly at the top.
            if (scrollY == 0) {
                mBinding.topTitle.setVisibility(View.GONE);
            } else if (scrollY > 60) {
                mBinding.topTitle.setVisibility(View.VISIBLE);
            }
        });

        //wv
        mBinding.wvEventContent.setVerticalScrollBarEnabled(false);
        mBinding.wvEventContent.setHorizontalScrollBarEnabled(false);

        WebSettings settings = mBinding.wvEventContent.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);

        //允许加载网络图片
        settings.setBlockNetworkImage(false);

        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置自动加载图片
        settings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode relaxes the default blocking of insecure
            // content, so http images can load inside the page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void initViewObservable() {
        mViewModel.mNoticeDetailData.observe(this, response -> {
            if (response.isOk()) {
                mBinding.topTitle.setText(response.getData().getRecord().getTitle() + "");
                mBinding.tvTitle.setText(response.getData().getRecord().getTitle() + "");
                mBinding.tvTime.setText(TimeUtils.timeStamp2Date(response.getData().getRecord().getPubDate(), ""));

                String body = response.getData().getRecord().getContent();
                //限制图片最大宽度，高度自适应
                if (!TextUtils.isEmpty(body))
                    body = body.replace("<img", "<img style=\"max-width:100%;height:auto\"");
                mBinding.wvEventContent.loadDataWithBaseURL(null, body, "text/html", "utf-8", "");
            } else {
                Toast.makeText(BIBFCloudApp.getApp(), response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
