/*
 * Builds the app's home screen. initView looks up the header views, stores them in fields and
 * wires their taps. initViewObservable then subscribes to the view model's home-data event and
 * requests the data. Each successful result fills the banner, the live card, a two-tab pager and
 * the ticket entrance, in that order. The fields status and message, set from the ticket entrance,
 * decide what the ticket tap does later. The flags isError and isRefresh decide whether a later
 * result rebuilds the pager or only pushes new lists into the existing child fragments.
 */
package com.renrezo.bibf.view.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.constant.LiveStatus;
import com.renrezo.bibf.databinding.FragmentMainBinding;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.module.bean.AppHome;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.bibf.tools.ViewRoundUtil;
import com.renrezo.bibf.view.adapter.BaseFragmentPagerAdapter;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.renrezo.bibf.view.calendar.CalendarActivity;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.exhibition.panorama.PanoramaDetailActivity;
import com.renrezo.bibf.view.focus.info.FocusInfoActivity;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.main.sublist.SubMainEventFragment;
import com.renrezo.bibf.view.map.ExhibitionMapActivity;
import com.renrezo.bibf.view.notice.NoticeActivity;
import com.renrezo.bibf.view.search.SearchActivity;
import com.renrezo.bibf.view.ticket.TicketDetailActivity;
import com.renrezo.bibf.view.webpage.PageType;
import com.renrezo.bibf.view.webpage.WebPageActivity;
import com.renrezo.core.GlideApp;
import com.renrezo.core.user.UserCache;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.tim.utils.TUIConst;
import com.utils.LogUtils;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * A single onClick, registered on the shortcut views and the ticket entrance, branches on the
 * tapped view's id.
 */
public class MainFragment extends BaseFragment<FragmentMainBinding, MainViewModel> implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public MainViewModel initViewModel() {
        // Passes the hosting activity, not this fragment, to createViewModel. requireActivity()
        // throws IllegalStateException if the fragment is not attached when this runs.
        return super.createViewModel(requireActivity(), MainViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // 根据状态栏高度设置顶部内边距
        mBinding.toolbar.setPadding(0, ScreenUtils.getStatusBarHeight() - ScreenUtils.dip2Px(14), 0, 0);
        // 点击事件
        mBinding.llHomeTopLayout.findViewById(R.id.tv_cloud_exhibitor).setOnClickListener(this);
        // Every shortcut view in the top layout routes to onClick below. If an id is absent from
        // the inflated layout, findViewById returns null and the chained call fails here.
        mBinding.llHomeTopLayout.findViewById(R.id.tv_cloud_business).setOnClickListener(this);
        mBinding.llHomeTopLayout.findViewById(R.id.tv_cloud_meeting).setOnClickListener(this);
        mBinding.llHomeTopLayout.findViewById(R.id.tv_exhibition_guide).setOnClickListener(this);
        mBinding.llHomeTopLayout.findViewById(R.id.ll_book).setOnClickListener(this);
        mBinding.llHomeTopLayout.findViewById(R.id.ll_exhibitor).setOnClickListener(this);

        // 搜索框点击进入
        mBinding.ivMainHeadSearch.setOnClickListener(view -> startActivity(SearchActivity.class, null, -1));
        // These views are looked up once and kept in fields because the init methods below use
        // them only when home data arrives, well after initView.
        bannerView = mBinding.llHomeTopLayout.findViewById(R.id.banner_main_activity);
        tvBannerIndicator = mBinding.llHomeTopLayout.findViewById(R.id.tv_banner_indicator);
        layoutHomeLiveSection = mBinding.llHomeTopLayout.findViewById(R.id.layoutHomeLiveSection);

        llEnterTicket = mBinding.llHomeTopLayout.findViewById(R.id.ll_enter_ticket);
        llEnterTicket.setOnClickListener(this);

        tvHomeTicketTitle = mBinding.llHomeTopLayout.findViewById(R.id.tv_home_ticket_title);
        tvHomeTicketEnter = mBinding.llHomeTopLayout.findViewById(R.id.tv_home_ticket_enter);
        tvHomeTicketTime = mBinding.llHomeTopLayout.findViewById(R.id.tv_home_ticket_time);
        llLiveTitle = mBinding.llHomeTopLayout.findViewById(R.id.ll_live_title);
        viewSpace = mBinding.llHomeTopLayout.findViewById(R.id.view_space);

        // Pull-to-refresh only re-requests the data. The result comes back through the
        // mMainDataEvent observer, which also ends the refresh animation.
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getHomeData();
                // isRefresh turns true only when the last result was not an error and the pager's
                // child fragments already exist. Once set, it stays true, so every later result
                // updates those fragments' lists instead of creating a new adapter.
                if (!isError && fragmentActivity != null) {
                    isRefresh = true;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views with no matching case fall through to the empty default and do nothing.
        switch (v.getId()) {
            case R.id.tv_cloud_business:
                ExhibitionMapActivity.start(getContext());
                break;
            case R.id.tv_cloud_meeting:
                startActivity(CalendarActivity.class, null, -1);
                break;
            case R.id.tv_cloud_exhibitor:
                startActivity(NoticeActivity.class, null, -1);
                break;
            case R.id.tv_exhibition_guide:
                WebPageActivity.loadStaticPage(getContext(), PageType.EXHIBITION_GUIDE);
                break;
            case R.id.ll_book:
                // The book and exhibitor shortcuts do not navigate. They post "0" or "1" to
                // mChooseEvent, and postValue delivers the value asynchronously on the main thread
                // to its observers.
                mViewModel.mChooseEvent.postValue("0");
                break;
            case R.id.ll_exhibitor:
                mViewModel.mChooseEvent.postValue("1");
                break;
            case R.id.ll_enter_ticket:
                // status and message hold whatever the last initTicket stored. Before any entrance
                // data arrives, status is 0, so a tap shows a toast instead of opening the ticket
                // flow.
                if (status == 1) {
                    // With no cached user, the tap opens BeforeLoginActivity. Otherwise it goes
                    // straight to TicketDetailActivity.
                    if (UserCache.getInstance().getUser() == null) {
                        startActivity(BeforeLoginActivity.class, null, -1);
                    } else {
                        startActivity(TicketDetailActivity.class, null, -1);
                    }
                } else {
                    // When the server gave no message (null or empty), a fixed fallback text is
                    // shown instead.
                    if (TextUtils.isEmpty(message)) {
                        Toast.makeText(BIBFCloudApp.getApp(), "服务器问题", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BIBFCloudApp.getApp(), "" + message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
        }
    }

    private BGABanner bannerView;
    private TextView tvBannerIndicator;
    private View layoutHomeLiveSection;
    private LinearLayout llEnterTicket;
    private MaterialTextView tvHomeTicketTitle, tvHomeTicketEnter, tvHomeTicketTime;
    private LinearLayout llLiveTitle;
    private View viewSpace;
    /**
     * isError is set false after a successful result and true after a failed one. The refresh
     * listener reads it to decide whether to set isRefresh.
     */
    private boolean isError;
    private boolean isRefresh;
    /**
     * status is the entrance status from the last result: 1 shows the time row and makes a tap
     * open the ticket flow, and any other value hides the time and makes a tap show message.
     */
    private int status;
    private String message;

    /**
     * Returns without touching the banner when there are no items. images and texts are filled in
     * the same order as bannerList, so the banner position in the click delegate indexes
     * bannerList directly.
     */
    private void initBanner(final AppHome homeCache) {
        if (homeCache.banner == null || homeCache.banner.list == null || homeCache.banner.list.isEmpty()) {
            return;
        }
        final List<Panorama> bannerList = homeCache.banner.list;
        List<String> images = new ArrayList<>(bannerList.size());
        List<String> texts = new ArrayList<>(bannerList.size());
        for (int i = 0; i < bannerList.size(); i++) {
            Panorama banner = bannerList.get(i);
            // The cover is appended to the image prefix. For example, a cover of "a.jpg" becomes
            // the prefix followed by "a.jpg".
            images.add(TUIConst.getImagePrefix() + banner.getCover());
            texts.add(banner.getTitle());
        }
        BGABanner banner = this.bannerView;
        // 处理圆角边框
        ViewRoundUtil.corners(bannerView, ScreenUtils.dip2Px(8));
        // 如果只有一个图片，不自动播放
        if (images.size() == 1) {
            // With one image, auto-play is turned off. With two or more, pages advance every 5000
            // ms.
            banner.setAutoPlayAble(false);
        } else {
            banner.setAutoPlayAble(true);
            banner.setAutoPlayInterval(5000);
        }
        // The banner's own indicator is hidden because tvBannerIndicator shows a text counter
        // instead.
        banner.setIndicatorVisibility(false);
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String s, int position) {
                // Any exception thrown while starting the load is logged under the "BGABanner" tag
                // instead of propagating out of the adapter callback.
                try {
                    GlideApp.with(getContext())
                            .load(s)
                            .placeholder(R.drawable.bibf_placeholder_banner_cover)
                            .error(R.drawable.bibf_placeholder_banner_cover)
                            .into(itemView);
                } catch (Exception e) {
                    LogUtils.dTag("BGABanner", "error occurred , " + e.getLocalizedMessage());
                }
            }
        });
        banner.setData(images, texts);
        // The counter starts at "1/N". With three images, selecting position 2 in onPageSelected
        // shows "3/3".
        tvBannerIndicator.setText("1/" + images.size());
        banner.setDelegate((banner1, itemView, model, position) -> {
            // Taps are routed through handleEvent, which picks the destination from the item's
            // type.
            Panorama panorama = bannerList.get(position);
            handleEvent(panorama);
        });
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvBannerIndicator.setText((position + 1) + "/" + images.size());
            }
        });
    }

    private void initLiveSection(final AppHome homeCache) {
        // The card is shown only when living and its data are both present. Otherwise it is
        // hidden, so a later result without a live item removes an earlier card.
        if (homeCache.living != null && homeCache.living.data != null && layoutHomeLiveSection != null) {
            layoutHomeLiveSection.setVisibility(View.VISIBLE);
            ((TextView) layoutHomeLiveSection.findViewById(R.id.tvSectionTitle)).setText(homeCache.living.name);
            final AppHome.MainItemData data = homeCache.living.data;
            RoundedImageView imgCover = layoutHomeLiveSection.findViewById(R.id.imgCover);
            Glide.with(getContext())
                    .load(TUIConst.getImagePrefixWithDebug() + data.eventCover)
                    .placeholder(R.drawable.bibf_placeholder_banner_cover)
                    .error(R.drawable.bibf_placeholder_banner_cover)
                    .into(imgCover);

            ((TextView) layoutHomeLiveSection.findViewById(R.id.tvTitle)).setText(data.eventTitle);
            ((TextView) layoutHomeLiveSection.findViewById(R.id.tvSourceName))
                    .setText(getString(R.string.home_living_source) + data.exhibitorName);
            ((LiveStatusView) layoutHomeLiveSection.findViewById(R.id.liveStatusView)).setLiveStatus(data.getLiveStatusTop());

            layoutHomeLiveSection.setOnClickListener(v -> {
                // The live status is read again at tap time. Waiting and WaitingReplay only show a
                // toast, and every other status hands off to data.forward with the tapped view's
                // context.
                if (data.getLiveStatusTop() == LiveStatus.Waiting) {
                    showToast(R.string.main_live_not_started_tips);
                } else if (data.getLiveStatusTop() == LiveStatus.WaitingReplay) {
                    showToast(R.string.main_live_ended_tips);
                } else {
                    data.forward(v.getContext());
                }
            });
        } else {
            if (layoutHomeLiveSection != null) {
                layoutHomeLiveSection.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both child fragments are kept so that a refresh can push new lists into them without
     * rebuilding the pager.
     */
    private SubMainEventFragment fragmentActivity;
    private SubMainEventFragment fragmentExhibitor;

    /**
     * Both lists start empty and are filled from liveRoom when present. If liveRoom is missing, or
     * both of its groups are null, the tabs, pager and section title are hidden and a spacer is
     * shown. The collapsing toolbar then gets a 600dp minimum height. Otherwise that minimum is
     * reset to 0.
     */
    private void initTabWithViewPager(AppHome recommendCache) {
        List<String> titleList = new ArrayList<>(2);
        titleList.clear();
        titleList.add(getString(R.string.search_activity));
        titleList.add(getString(R.string.search_producer));

        ArrayList<AppHome.MainItemData> activity = new ArrayList<>();
        ArrayList<AppHome.MainItemData> exhibitor = new ArrayList<>();
        if (recommendCache.liveRoom != null) {
            if (recommendCache.liveRoom.activity != null) {
                // The server lists are copied into new ArrayLists, which are then handed to the
                // child fragments.
                activity.addAll(recommendCache.liveRoom.activity.list);
            }
            if (recommendCache.liveRoom.exhibitor != null) {
                exhibitor.addAll(recommendCache.liveRoom.exhibitor.list);
            }
            if (recommendCache.liveRoom.activity == null && recommendCache.liveRoom.exhibitor == null) {
                mBinding.tabLayout.setVisibility(View.GONE);
                mBinding.viewPager.setVisibility(View.GONE);
                llLiveTitle.setVisibility(View.GONE);
                viewSpace.setVisibility(View.VISIBLE);
                mBinding.collapsingToolbar.setMinimumHeight(ScreenUtils.dip2Px(600));
            } else {
                mBinding.tabLayout.setVisibility(View.VISIBLE);
                mBinding.viewPager.setVisibility(View.VISIBLE);
                llLiveTitle.setVisibility(View.VISIBLE);
                viewSpace.setVisibility(View.GONE);
                mBinding.collapsingToolbar.setMinimumHeight(0);
            }

        } else {
            mBinding.tabLayout.setVisibility(View.GONE);
            mBinding.viewPager.setVisibility(View.GONE);
            llLiveTitle.setVisibility(View.GONE);
            viewSpace.setVisibility(View.VISIBLE);
            mBinding.collapsingToolbar.setMinimumHeight(ScreenUtils.dip2Px(600));
        }


        // On a refresh, only the existing fragments receive the new lists. The titles, adapter and
        // navigator are left as they are.
        if (isRefresh) {
            if (fragmentActivity != null) {
                fragmentActivity.updateActivity(activity);
            }
            if (fragmentExhibitor != null) {
                fragmentExhibitor.updateExhibitor(exhibitor);
            }
        } else {
            // This first-build path creates both child fragments (0 for activities, 1 for
            // exhibitors), sets the adapter and binds the custom tab navigator to the pager.
            List<Fragment> fragments = new ArrayList<>(titleList.size());
            fragments.clear();
            fragmentActivity = SubMainEventFragment.newInstance(0, activity);
            fragmentExhibitor = SubMainEventFragment.newInstance(1, exhibitor);
            fragments.add(fragmentActivity);
            fragments.add(fragmentExhibitor);
            BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
            adapter.setData(fragments, titleList);
            mBinding.viewPager.setAdapter(adapter);
            mBinding.viewPager.setPageChangeDuration(700);
            // 设置背景
            mBinding.tabLayout.setBackgroundResource(R.drawable.shape_f2f3f5_8);
            // 自定义导航栏
            CommonNavigator navigator = new CommonNavigator(getActivity());
            // Adjust mode spreads the two titles evenly across the navigator's width.
            navigator.setAdjustMode(true);
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titleList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                    clipPagerTitleView.setTextSize(UIUtil.dip2px(getContext(), 14));
                    // Unselected title text is #c8c9cc. ClipPagerTitleView draws the part covered
                    // by the indicator in #323233 as the indicator slides.
                    clipPagerTitleView.setTextColor(Color.parseColor("#c8c9cc"));
                    clipPagerTitleView.setClipColor(Color.parseColor("#323233"));
                    clipPagerTitleView.setText(titleList.get(index));
                    // Tapping a title selects its page, and the bound navigator follows the
                    // change.
                    clipPagerTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                    return clipPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    // The white pill fills the 36dp strip minus a 2dp border on each side: its
                    // height is 36 − 2 × 2 = 32dp, and it is offset 2dp on both axes with a 7dp
                    // corner radius.
                    float navigatorHeight = UIUtil.dip2px(context, 36);
                    float borderWidth = UIUtil.dip2px(context, 2);
                    float lineHeight = navigatorHeight - 2 * borderWidth;
                    linePagerIndicator.setLineHeight(lineHeight);
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 7));
                    linePagerIndicator.setYOffset(borderWidth);
                    linePagerIndicator.setXOffset(borderWidth);
                    linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                    return linePagerIndicator;
                }
            });
            mBinding.tabLayout.setNavigator(navigator);
            // This binding keeps the navigator's scroll and selection in step with the pager's
            // page changes.
            ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // On success, the sections are filled in a fixed order and then the content state and top
        // view are shown. On failure, the refresh is finished and the state layout switches to
        // state 4.
        mViewModel.mMainDataEvent.observe(this, response -> {
            if (response.isOk()) {
                // A successful response with null data returns before finishRefresh, which leaves
                // the refresh indicator and the state layout unchanged.
                if (response.getData() == null) {
                    return;
                }
                AppHome recommendCache = response.getData();
                if (recommendCache == null)
                    return;
                isError = false;
                mBinding.smartRefreshLayout.finishRefresh(true);
                initBanner(recommendCache);
                initLiveSection(recommendCache);
                initTabWithViewPager(recommendCache);
                initTicket(recommendCache);
                mBinding.stateLayout.switchToContentState();
                mBinding.viewTop.setVisibility(View.VISIBLE);
            } else {
                isError = true;
                mBinding.smartRefreshLayout.finishRefresh(true);
                mBinding.stateLayout.changeState(4);
            }
        });
        // The first load is requested right after the observer is attached.
        mViewModel.getHomeData();
    }

    /**
     * Returns early when entrance is null, which keeps the previous status and message. Each text
     * is replaced only when the new value is non-empty, so blank fields keep their earlier text.
     */
    private void initTicket(AppHome recommendCache) {
        if (recommendCache.entrance == null) {
            return;
        }
        String title = recommendCache.entrance.title;
        String exhibitionTime = recommendCache.entrance.exhibitionTime;
        String entranceName = recommendCache.entrance.entranceName;
        status = recommendCache.entrance.status;
        message = recommendCache.entrance.message;
        if (status == 1) {
            tvHomeTicketTime.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the time but keeps its space, so the ticket row's layout does not
            // shift.
            tvHomeTicketTime.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            tvHomeTicketTitle.setText(title);
        }
        if (!TextUtils.isEmpty(exhibitionTime)) {
            tvHomeTicketTime.setText(exhibitionTime);
        }
        if (!TextUtils.isEmpty(entranceName)) {
            tvHomeTicketEnter.setText(entranceName);
        }
    }

    /**
     * Dispatches on the item type. Each branch puts the extras its target screen reads into a
     * Bundle and starts that screen. Types 1–3 and 5–9 are handled, and any other type, including
     * 4, does nothing.
     */
    private void handleEvent(final Panorama panorama) {
        if (panorama == null) {
            return;
        }
        Bundle data = new Bundle();
        switch (panorama.getItemType()) {
            case 1:
                // 参展商详情
                data.putString("sourceUrl", panorama.getItemId());
                data.putString("exhibitorLogo", panorama.getCover());
                data.putString("exhibitorName", panorama.getText());
                startActivity(ExhibitorDetailActivity.class, data, -1);
                break;
            case 2:
                // 资源中心详情
                data.putString("id", panorama.getItemId());
                startActivity(CopyRightBookDetailActivity.class, data, -1);
                break;
            case 3:
                // 活动详情
                switch (panorama.getLive()) {
                    case 1:
                        // The current time from getG8Time is converted by getStringToDate and
                        // compared directly with getBeginTime and getEndTime. Before the start, a
                        // not-started toast is shown. After the end, an ended toast is shown. At
                        // or between the bounds, the live player opens.
                        if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) < panorama.getBeginTime())
                            showToast(R.string.main_live_not_started_tips);
                        else if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) > panorama.getEndTime())
                            showToast(R.string.main_live_ended_tips);
                        else {
                            data.putString("eventId", panorama.getItemId());
                            data.putString("eventTitle", panorama.getTitle());
                            data.putString("eventVideoPath", panorama.getLink());
                            startActivity(MediaLiveActivity.class, data, -1);
                        }
                        break;
                    case 2:
                    case 4:
                        data.putString("eventId", panorama.getItemId());
                        data.putString("eventTitle", panorama.getTitle());
                        final String linkMedia = panorama.getLink();
                        // A link starting with "http" is used as is, and any other link gets the
                        // image prefix. For example, "v/1.mp4" becomes the prefix followed by
                        // "v/1.mp4".
                        data.putString("eventVideoPath", linkMedia.startsWith("http") ? linkMedia : TUIConst.getImagePrefix() + linkMedia);
                        startActivity(MediaNormalActivity.class, data, -1);
                        break;
                    case 3:
                    default:
                        // 普通活动详情
                        data.putString("eventId", panorama.getItemId());
                        data.putString("eventCover", panorama.getCover());
                        startActivity(EventDetailActivity.class, data, -1);
                        break;
                }
                break;
            case 5:
                // 广告
                try {
                    // Opens the link with ACTION_VIEW in whatever app handles the URI. Exceptions
                    // such as ActivityNotFoundException are caught and printed instead of
                    // crashing.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(panorama.getLink());
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                // 直播详情
                if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) < panorama.getBeginTime())
                    showToast(R.string.main_live_not_started_tips);
                else if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) > panorama.getEndTime())
                    showToast(R.string.main_live_ended_tips);
                else {
                    data.putString("eventId", panorama.getItemId());
                    data.putString("eventTitle", panorama.getTitle());
                    data.putString("eventVideoPath", panorama.getLink());
                    startActivity(MediaLiveActivity.class, data, -1);
                }
                break;
            case 7:
                // 全景链接
                data.putString("panoramaLink", panorama.getLink());
                data.putString("panoramaTitle", panorama.getTitle());
                startActivity(PanoramaDetailActivity.class, data, -1);
                break;
            case 8:
                // 视频
                data.putString("eventId", panorama.getItemId());
                data.putString("eventTitle", panorama.getTitle());
                final String link = panorama.getLink();
                // The video path is built the same way as for activity items with live value 2 or
                // 4.
                data.putString("eventVideoPath", link.startsWith("http") ? link : TUIConst.getImagePrefix() + link);
                startActivity(MediaNormalActivity.class, data, -1);
                break;
            case 9:
                // 焦点
                data.putString("cloudId", panorama.getItemId());
                startActivity(FocusInfoActivity.class, data, -1);
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        // The lifecycle overrides below only call the superclass and add no behaviour.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
