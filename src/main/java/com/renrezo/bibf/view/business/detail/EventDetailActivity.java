/*
 * Shows one event's detail screen: it takes the event id and cover path from the launching intent,
 * asks EventViewModel for the detail and fills the header, text fields and an HTML body from the
 * response. The view model's id must be set in initView before initViewObservable triggers the
 * first request, because getEventDetail reads that stored id. Pull-to-refresh repeats the same
 * request, and every response goes through one observer. A response that fails or carries no data
 * shows its message and closes the screen. A collapsing app bar drives the toolbar's title fade
 * and icon tint.
 */
package com.renrezo.bibf.view.business.detail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityEventDetailBinding;
import com.renrezo.bibf.module.bean.EventDetail;
import com.renrezo.bibf.widget.popup.SharePopupWindow;
import com.renrezo.core.GlideApp;
import com.tencent.tim.utils.TUIConst;
import com.utils.BarUtils;
import com.utils.ColorUtils;
import com.utils.TimeUtils;

/**
 * Binds the detail layout to EventViewModel and holds only the intent extras as its own state.
 */
public class EventDetailActivity extends BaseActivity<ActivityEventDetailBinding, EventViewModel> {

    /**
     * Event id from the "eventId" extra; it stays null if the intent carried no extras.
     */
    private String mEventId;
    /**
     * Cover image path from the "eventCover" extra, appended to TUIConst.getImagePrefix() when the
     * header image is loaded.
     */
    private String mEventCover;

    @Override
    public EventViewModel initViewModel() {
        return createViewModel(this, EventViewModel.class);
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        // Extras may be absent, so both fields keep their null defaults in that case.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEventId = bundle.getString("eventId");
            mEventCover = bundle.getString("eventCover");
        }
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mViewModel);
        // The request built by getEventDetail reads this id, so it must be stored before the first
        // fetch.
        mViewModel.setEventId(mEventId);

        mBinding.toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        //设置刷新加载
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh re-runs the same request; its result arrives through the mChannelEvent
            // observer, which also ends the refresh animation.
            mViewModel.getEventDetail();
        });
        //初始化滑动监听器
        mBinding.appbarLayout.addOnOffsetChangedListener(((appBarLayout, verticalOffset) -> {
            //标题栏颜色逐渐变化
            float totalScrollRange = appBarLayout.getTotalScrollRange();
            // verticalOffset runs from 0 (expanded) down to minus the scroll range, so alpha goes
            // from 0 to 1; with a range of 400 and an offset of -200 the title is at 0.5 opacity.
            float alpha = (float) Math.abs(verticalOffset) / totalScrollRange;
            mBinding.tvToolbarTitle.setAlpha(alpha);
            // The divider shows only when the bar is fully collapsed; any partial scroll hides it.
            if (alpha == 1){
                mBinding.line.setVisibility(View.VISIBLE);
            }else{
                mBinding.line.setVisibility(View.GONE);
            }
            // Both toolbar icons are tinted through ColorUtils.calcColor with white, black and the
            // same fraction as the title, so they change together with it.
            mBinding.ivToolbarBack.setColorFilter(ColorUtils.calcColor(Color.WHITE, Color.BLACK, alpha));
            mBinding.ivToolbarShare.setColorFilter(ColorUtils.calcColor(Color.WHITE, Color.BLACK, alpha));
        }));



        GlideApp.with(this)
                .load(TUIConst.getImagePrefix() + mEventCover)
                .placeholder(R.drawable.bibf_placeholder_banner_cover)
                .error(R.drawable.bibf_placeholder_banner_cover)
                .centerCrop()
                .into(mBinding.ivDetailCover);
        //wv content style
        mBinding.wvEventContent.setVerticalScrollBarEnabled(false);
        mBinding.wvEventContent.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mBinding.wvEventContent.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript, DOM storage and image loading are turned on so the HTML body returned by the
        // server can render its scripts and remote pictures.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);//取消屏蔽网络图片
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);// 允许自动加载图片
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);// 允许http与https混合使用
        }
        webSettings.setDomStorageEnabled(true);
    }



    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getEventDetail();
        // Each response, whether from the first load or a pull-to-refresh, is handled here, and
        // the refresh indicator is closed with the success flag.
        mViewModel.mChannelEvent.observe(this, response -> {
            mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            EventDetail eventDetail = response.getData();
            if (response.isOk() && eventDetail != null) {
                initContentDetail(eventDetail);
            } else {
                Toast.makeText(BIBFCloudApp.getApp(), response.getMessage(), Toast.LENGTH_SHORT).show();
                // A failed refresh also takes this branch, so losing the network on a refresh
                // closes the screen rather than keeping the old content.
                finish();
            }
        });
    }

    /**
     * 数据绑定
     * @param eventDetail
     */
    private void initContentDetail(EventDetail eventDetail) {
        if (eventDetail != null) {
            String title = eventDetail.getEventTitle();
            if (!TextUtils.isEmpty(title)) {
                mBinding.tvEventTitle.setText(title);
                mBinding.tvToolbarTitle.setText(title);
            }

            String logoUrl = eventDetail.getLogoUrl();
            GlideApp.with(this)
                    .load(TUIConst.getImagePrefix() + logoUrl)
                    .placeholder(R.drawable.bibf_placeholder_round_small)
                    .error(R.drawable.bibf_placeholder_round_small)
                    .into(mBinding.ivEventExhibitorLogo);
            String eventTime;
            // Both ends use the same pattern, giving a range such as "yyyy/MM/dd HH:mm -
            // yyyy/MM/dd HH:mm".
            String beginTime = TimeUtils.millis2String(eventDetail.getBeginTime(), "yyyy/MM/dd HH:mm");
            String endTime = TimeUtils.millis2String(eventDetail.getEndTime(), "yyyy/MM/dd HH:mm");
            eventTime = String.format("%s - %s", beginTime, endTime);
            mBinding.tvEventTime.setText(eventTime);

            String sourceName = eventDetail.getSourceName();
            if (!TextUtils.isEmpty(sourceName)) {
                mBinding.tvEventExhibitorName.setText(sourceName);
            }
            String eventPlace = eventDetail.getEventPlace();
            if (!TextUtils.isEmpty(eventPlace)) {
                mBinding.tvEventLocation.setText(eventPlace);
            }

            String eventDesc = TextUtils.isEmpty(eventDetail.getEventText()) ? "" : eventDetail.getEventText().trim();
            String descPrefix = getString(R.string.event_desc_prefix);
            // The localized prefix becomes a heading line above the trimmed description; a null or
            // empty description leaves just the prefix and a newline.
            SpannableStringBuilder builder = new SpannableStringBuilder(descPrefix + "\n" + eventDesc);
            //设置字号大小
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_17));
            // Size and bold spans cover only [0, prefix length), so the description after the
            // newline keeps the view's normal style.
            builder.setSpan(
                    sizeSpan,
                    0,
                    descPrefix.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //加粗
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(
                    styleSpan,
                    0,
                    descPrefix.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            mBinding.etvEventDesc.setText(builder);

            // 图片设置宽度自适应屏幕，高度根据宽度比例自适应
            String content = eventDetail.getContent();
            if (!TextUtils.isEmpty(content)) {
                // Every "<img" gets an inline style, so <img src="a.png"> becomes <img
                // style="max-width:100%;height:auto" src="a.png"> and wide images shrink to the
                // view width.
                content = content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
            }
            // 进行布局
            mBinding.wvEventContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", "");

            //share
            mBinding.ivToolbarShare.setOnClickListener(v->{
                //分享
                SharePopupWindow pop = new SharePopupWindow(this,
                        3,
                        3,
                        eventDetail.getEventId(),
                        eventDetail.getEventTitle(),
                        eventDetail.getEventText(),
                        eventDetail.getLogoUrl()
                );
                // Dims the screen behind the popup to 0.6 while it is open.
                pop.backgroundAlpha(0.6f);
                // The listener is set again on each successful load, so the share popup always
                // uses the most recently loaded detail.
                pop.showAtLocation((View) findViewById(R.id.smartRefreshLayout), Gravity.BOTTOM, 0, 0);
            });

        }

    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_event_detail;
    }


}
