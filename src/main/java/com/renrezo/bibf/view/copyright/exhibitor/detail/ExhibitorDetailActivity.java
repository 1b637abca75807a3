/*
 * Shows one exhibitor's detail page: a collapsing header, tabs built from the server's detail
 * response, a favorite toggle, sharing, and an optional live-stream entry. The source id, logo,
 * name and share text arrive as intent extras and fill the header first. Server data then
 * overwrites them once the ViewModel posts the detail response. The favorite icon follows
 * mCollectEvent: taps flip it at once, then the add or delete request's result sets its final
 * state. A change to the "userCacheKey" preference refetches the detail. On back, a result
 * carrying the source id is returned only when the exhibitor is not a favorite.
 */
package com.renrezo.bibf.view.copyright.exhibitor.detail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityExhibitorDetailBinding;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.module.bean.ExhibitorDetail;
import com.renrezo.bibf.view.adapter.BaseFragmentPagerAdapter;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.widget.indicator.ScaleTransitionPagerTitleView;
import com.renrezo.bibf.widget.popup.SharePopupWindow;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.user.UserCache;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.tim.utils.TUIConst;
import com.utils.BarUtils;
import com.utils.CollectionUtils;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @description 展商详情
 */
public class ExhibitorDetailActivity
        extends BaseActivity<ActivityExhibitorDetailBinding, ExhibitorDetailViewModel>
        implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {
    /**
     * Log tag, used only by the header scroll listener's debug output.
     */
    private static final String TAG = "ExhibitorDetailActivity";
    // 展商来源ID
    private String mSourceId;
    // 公司LOGO
    private String mExhibitorLogo;
    // 公司名称
    private String mExhibitorName;
    /**
     * Share text: the intent value at first, then the detail intro, or the generic share string
     * when the intro is empty.
     */
    private String mContent;
    private SharePopupWindow mSharePopupWindow;
    /**
     * Kept so onDestroy can unregister the listener that initViewObservable registers.
     */
    private SharedPreferences mSharedPreferences;
    private CommonNavigator mCommonNavigator;

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The "sourceUrl" extra holds the exhibitor id that every ViewModel request uses, and
            // onBackPressed returns it under the same key.
            mSourceId = bundle.getString("sourceUrl");
            mExhibitorLogo = bundle.getString("exhibitorLogo");
            mExhibitorName = bundle.getString("exhibitorName");
            mContent = bundle.getString("exhibitorContent");
        }
    }

    @Override
    public ExhibitorDetailViewModel initViewModel() {
        return createViewModel(this, ExhibitorDetailViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_exhibitor_detail;
    }

    @Override
    public void initView() {
        super.initView();
        BarUtils.setStatusBarLightMode(this, true);
        // Hands the id to the ViewModel so its requests carry it; it must be set before any of
        // them is sent.
        mViewModel.setSourceId(mSourceId);
        mBinding.ivPageBack.setOnClickListener((view) -> onBackPressed());
        // initialization header info.
        initHeader(mExhibitorLogo, mExhibitorName);
        // 收藏
        mBinding.ivExhibitorFavorite.setOnClickListener(this);
        // 分享
        mBinding.ivExhibitorShare.setOnClickListener(this);
        // Fades the header as the app bar collapses, with percent = |offset| / scroll range. For a
        // 300px range at offset -150, both views are at alpha 0.5. At -300 the info block is
        // hidden and the toolbar title is fully visible.
        mBinding.appbarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            float totalScrollRange = appBarLayout.getTotalScrollRange();
            float percent = Math.abs(verticalOffset) / totalScrollRange;
            Log.d(TAG, "offsetChanged: totalScrollRange .. " + totalScrollRange + "  percent >> " + percent);
            mBinding.flExhibitorInfo.setAlpha(1 - percent);
            mBinding.tvToolbarTitle.setAlpha(percent);
        });
    }

    /**
     * Runs twice: first with the intent values, then with the detail response. An empty name keeps
     * whatever text is already shown.
     */
    private void initHeader(String logoUrl, String name) {

        // Top padding by the status bar height keeps the toolbar content below the status bar.
        mBinding.toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        if (!TextUtils.isEmpty(name)) {
            mBinding.tvExhibitorTitle.setText(name);
            mBinding.tvToolbarTitle.setText(name);
        }
        // Set ivParallax height
        mBinding.appbarLayout.post(() -> {
            ViewGroup.LayoutParams lp = mBinding.ivParallax.getLayoutParams();
            lp.height = mBinding.appbarLayout.getHeight();
            mBinding.ivParallax.setLayoutParams(lp);
        });
        // An empty logoUrl falls back to the earlier logo. With neither, the prefix is still
        // prepended (null concatenates as "null"), so a missing logo relies on the error drawable.
        GlideApp.with(this).load(TUIConst.getImagePrefix() + (TextUtils.isEmpty(logoUrl) ? mExhibitorLogo : logoUrl))
                .placeholder(R.drawable.exhibitor_default)
                .error(R.drawable.exhibitor_default)
                .into(mBinding.ivExhibitorLogo);
        // Remembers the newest non-empty logo so a later call with an empty URL, and the share
        // popup, reuse it.
        if (!TextUtils.isEmpty(logoUrl)) {
            mExhibitorLogo = logoUrl;
        }
    }

    /**
     * Builds the pager and tab strip from scratch each time a successful detail arrives. The
     * summary and books tabs are always present, and an activity tab is added when isShowBook is
     * true.
     */
    private void initTabWithViewPager(boolean isShowBook) {
        final List<String> titles = new ArrayList<>(2);
        titles.add(getString(R.string.copyright_summary));
        titles.add(getString(R.string.copyright_books));
        if (isShowBook) {
            titles.add(getString(R.string.activity_exchange));
        }
        // Fragments must be added in the same order and number as titles, because the adapter
        // pairs them by index.
        List<Fragment> fragments = new ArrayList<>(titles.size());
        fragments.add(ExhibitorSummaryFragment.newInstance());
        fragments.add(ExhibitorBooksFragment.newInstance());
        if (isShowBook) {
            fragments.add(ExhibitorActivityFragment.newInstance());
        }
        BaseFragmentPagerAdapter pagerAdapter =
                new BaseFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(fragments, titles);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.setPageChangeDuration(700);
        // viewpager关联的indicator，不同的indicator UI不同.
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            /**
             * 返回tab的个数
             * @return int
             */
            @Override
            public int getCount() {
                // Reads the titles list captured from the enclosing method, so the tab count is 2
                // or 3.
                return titles.size();
            }

            /**
             * 每一个tab对应的布局
             * @param context Context
             * @param index int
             * @return IPagerTitleView
             */
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(16);
                //设置宽度
                if (isShowBook) {
                    // Splits the screen width less 23dp among the tabs. For example, a 1080px
                    // screen where 23dp is 69px gives each of three tabs a minimum width of 337px.
                    simplePagerTitleView.setMinWidth((ScreenUtils.getScreenWidth() - ScreenUtils.dip2Px(23)) / 3);
                } else {
                    simplePagerTitleView.setMinWidth((ScreenUtils.getScreenWidth() - ScreenUtils.dip2Px(23)) / 2);
                }
                //设置默认颜色
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color969799));
                //设置选择后的颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color323233));
                //缩放的比例
                simplePagerTitleView.setMinScale(0.85f);
                //加载tab的名字
                simplePagerTitleView.setText(titles.get(index));
                //tab的点击事件
                simplePagerTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            /**
             * 导航的指示器
             * @param context Context
             * @return IPagerIndicator
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(42);
                indicator.setColors(getResources().getColor(R.color.colorB60007));
                return indicator;
            }
        });
        mBinding.tabLayout.setNavigator(mCommonNavigator);
        // Binds the tab strip to the pager so page scrolls and selection move the indicator.
        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Listens to the "spUtils" preference file so a change to the user cache entry can trigger
        // a refetch.
        mSharedPreferences = getSharedPreferences("spUtils", MODE_PRIVATE);
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // 获取展商详情
        mViewModel.getExhibitorDetail();
        // The favorite state is requested only for a logged-in user; otherwise the icon stays
        // unselected.
        if (UserCache.getInstance().getUser() != null) {
            // 是否收藏
            mViewModel.getCollectExist();
        }
        // Single place where the favorite icon is synced with the server. It keeps mIsFavorite
        // equal to the last posted value, which later decides add versus delete.
        mViewModel.mCollectEvent.observe(this, (isFavorite) -> {
            mViewModel.mIsFavorite = isFavorite;
            mBinding.ivExhibitorFavorite.setSelected(isFavorite);
        });
        mViewModel.mDetailEvent.observe(this, (BaseResponse<ExhibitorDetail> response) -> {
            ExhibitorDetail data = response.getData();
            // A failed response or empty data leaves the header, tabs and share fields as they
            // were.
            if (!response.isOk() || data == null) {
                return;
            }
            if (data.isShowEvent()) {
                initTabWithViewPager(true);
            } else {
                initTabWithViewPager(false);
            }
            initHeader(data.getLogoUrl(), data.getName());
            if (!TextUtils.isEmpty(data.getIntro())) {
                mContent = data.getIntro();
            } else {
                mContent = getResources().getString(R.string.share_content);
            }
            if (!TextUtils.isEmpty(data.getName())) {
                mExhibitorName = data.getName();
            }
            // stand information
            List<String> stands = data.getStands();
            // Joins stands after the label with a full-width comma. For example, ["A1","B2"] gives
            // label + "A1，B2". With none, INVISIBLE keeps the line's space in the layout.
            if (!CollectionUtils.isEmpty(stands)) {
                StringBuilder sb1 = new StringBuilder();
                sb1.append(getString(R.string.exhibitor_stand_label1));
                for (int i = 0; i < stands.size(); i++) {
                    sb1.append(stands.get(i));
                    if (i < stands.size() - 1) {
                        sb1.append("，");
                    }
                }
                mBinding.tvCopyRightCompanyListNumber.setText(sb1.toString());
                mBinding.tvCopyRightCompanyListNumber.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvCopyRightCompanyListNumber.setVisibility(View.INVISIBLE);
            }
            if (data.getLive() == 1) {
                mBinding.tvEnterLive.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvEnterLive.setVisibility(View.GONE);
            }
            // The listener is set even when the button is hidden. It opens the live player with an
            // empty event id, the exhibitor name as title and the live URL.
            mBinding.tvEnterLive.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("eventId", "");
                bundle.putString("eventTitle", data.getName());
                bundle.putString("eventVideoPath", data.getLiveUrl());
                startActivity(MediaLiveActivity.class, bundle, -1);
            });
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Without a user, the favorite tap opens the login screen and sends no request. With a
            // user, the icon and flag flip first, and the request's result later confirms or
            // reverts them through mCollectEvent.
            case R.id.ivExhibitorFavorite: {
                if (UserCache.getInstance().getUser() == null) {
                    startActivity(BeforeLoginActivity.class, null, -1);
                    return;
                } else {
                    if (mViewModel.mIsFavorite) {
                        mBinding.ivExhibitorFavorite.setSelected(false);
                        mViewModel.mIsFavorite = false;
                    } else {
                        mBinding.ivExhibitorFavorite.setSelected(true);
                        mViewModel.mIsFavorite = true;
                    }
                }
                mViewModel.setExhibitorFavorState();
                break;
            }
            case R.id.ivExhibitorShare: {
                // Built on each tap from the current fields, so it uses server values once the
                // detail response has replaced the intent values.
                mSharePopupWindow = new SharePopupWindow(this,
                        2, 0,
                        mSourceId, mExhibitorName, mContent, mExhibitorLogo);
                mSharePopupWindow.backgroundAlpha(0.6f);
                mSharePopupWindow.showAtLocation((View) findViewById(R.id.all_exhibitor), Gravity.BOTTOM, 0, 0);
                break;
            }
            // Only a logged-out user is sent to login; a logged-in tap does nothing.
            case R.id.tv_exhibitor_user_upgrade: {
                if (UserCache.getInstance().getUser() == null) {
                    startActivity(BeforeLoginActivity.class, null, -1);
                }
                break;
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the user cache key matters here. Only the detail is refetched, not the favorite
        // state.
        if (TextUtils.equals("userCacheKey", key)) {
            mViewModel.getExhibitorDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Null check covers a destroy that happens before initViewObservable registered the
        // listener.
        if (null != mSharedPreferences) {
            mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the exhibitor is a favorite, no result is set, so the caller gets the default
        // cancelled result. When it is not a favorite, RESULT_OK carries the source id.
        if (!mViewModel.mIsFavorite) {
            Intent intent = new Intent();
            intent.putExtra("sourceUrl", mSourceId);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
