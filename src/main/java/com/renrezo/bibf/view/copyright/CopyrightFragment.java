package com.renrezo.bibf.view.copyright;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentCopyrightBinding;
import com.renrezo.bibf.view.adapter.BaseFragmentPagerAdapter;
import com.renrezo.bibf.view.copyright.book.BookFragment;
import com.renrezo.bibf.view.copyright.exchange.ExchangeFragment;
import com.renrezo.bibf.view.copyright.exhibitor.ExhibitorFragment;
import com.renrezo.bibf.view.main.MainViewModel;
import com.renrezo.bibf.view.search.SearchActivity;
import com.renrezo.bibf.widget.indicator.ScaleTransitionPagerTitleView;
import com.renrezo.core.componets.LocaleHelper;
import com.utils.BarUtils;
import com.utils.CollectionUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @Description : 版权中心-fragment
 */
public class CopyrightFragment extends BaseFragment<FragmentCopyrightBinding, CopyrightViewModel> {

    private static final String TAG = "CopyrightFragment";
    /**
     * Activity-scoped view model, used here only for its network-change event.
     */
    private MainViewModel mMainViewModel;
    /**
     * The children are kept as fields so their popups can be toggled. They stay null until
     * initView runs, and the open and close helpers check for that.
     */
    private ExchangeFragment mExchangeFragment;
    private BookFragment mBookFragment;
    private ExhibitorFragment mExhibitorFragment;

    public static CopyrightFragment newInstance() {
        return new CopyrightFragment();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.ivCopyrightSearch.setOnClickListener(v -> {
            startActivity(SearchActivity.class, null, -1);
        });

        // Pushes the content down by the status bar height.
        mBinding.llCopyrightRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // Title order must match the fragment order below and the cases in showPopupWindowWithPos:
        // index 0 is the book page, 1 is the exhibitor page and 2 is the exchange page.
        List<String> mDataList = Arrays.asList(getString(R.string.bibf_tab_copyright), getString(R.string.bibf_tab_exhibitor), getString(R.string.bibf_tab_copyright_exchange));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
                titleView.setNormalColor(getResources().getColor(R.color.color999));
                titleView.setSelectedColor(getResources().getColor(R.color.color333));
                titleView.setMinScale(0.85f);
                titleView.setText(mDataList.get(index));
                // English titles get smaller text (18 instead of 20) and half the right padding
                // (dp_10 instead of dp_20). This overrides the padding set a few lines above.
                if (LocaleHelper.isEn()) {
                    titleView.setTextSize(18);
                    titleView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_10), 0);
                } else {
                    titleView.setTextSize(20);
                    titleView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
                }
                // Moving the pager from a title tap also fires onPageSelected, so popups are
                // switched the same way as with a swipe.
                titleView.setOnClickListener(view -> mBinding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A zero width and height hide the line, so the selected tab shows only through
                // its title color and scale.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Lets the indicator follow swipes and scroll offsets of the pager.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

        // The limit equals the page count (3), so all three child fragments stay alive once
        // created. Their popups and filter state survive page switches.
        mBinding.viewPager.setOffscreenPageLimit(mDataList.size());
        mBinding.viewPager.setPageChangeDuration(700);

        //初始化fragment
        mBookFragment = BookFragment.newInstance();
        mExhibitorFragment = ExhibitorFragment.newInstance();
        mExchangeFragment = ExchangeFragment.newInstance();

        // Same order as mDataList, so adapter position i pairs this fragment with title i.
        List<Fragment> mFragments = Arrays.asList(mBookFragment, mExhibitorFragment, mExchangeFragment);

        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        adapter.setData(mFragments, mDataList);
        mBinding.viewPager.setAdapter(adapter);

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.dTag(TAG, "onPageSelected >>> " + position);
                // ViewPager does not report the initial item through this callback, so page 0's
                // popup is not opened by this path at startup.
                showPopupWindowWithPos(position);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copyright;
    }

    @Override
    public CopyrightViewModel initViewModel() {
        // Both view models come from requireActivity(), so this must run while the fragment is
        // attached. It shares the same instances with the activity's other fragments.
        mMainViewModel = createViewModel(requireActivity(), MainViewModel.class);
        return createViewModel(requireActivity(), CopyrightViewModel.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.dTag(TAG, "onHiddenChanged >>> " + hidden);

        // Only the transition back to visible triggers a check, and the check refetches publishing
        // types only if the list is still empty.
        if (!hidden) {
            checkPublishingMeta();
        }
    }

    //检查出版类型meta
    private void checkPublishingMeta() {
        if (CollectionUtils.isEmpty(mViewModel.mPublishingTypes.getValue())) {
            mViewModel.getPublishingMeta();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // All three lists are requested once without any check, whatever they already hold.
        mViewModel.getPublishingMeta();
        mViewModel.getCountryZone();
        mViewModel.getLanguageMeta();

        //监听网络变化
        mMainViewModel.mNetworkEvent.observe(this, type -> {
            // Any network type other than NETWORK_NO counts as online. Each list is refetched on
            // its own, so lists that already loaded are not requested again.
            if (type != NetworkUtils.NetworkType.NETWORK_NO && mViewModel != null) {
                if (CollectionUtils.isEmpty(mViewModel.mPublishingTypes.getValue())) {
                    mViewModel.getPublishingMeta();
                }
                if (CollectionUtils.isEmpty(mViewModel.mLanguageMeta.getValue())) {
                    mViewModel.getLanguageMeta();
                }
                if (CollectionUtils.isEmpty(mViewModel.mCountryMeta.getValue())) {
                    mViewModel.getCountryZone();
                }
            }
        });
    }

    /**
     * Public entry point that closes every child's filter popup, for example before another screen
     * covers this one.
     */
    public void showClosePopupWindow() {
        closeBookPopup();
        closeCompanyPopup();
        closeExchangePopup();
    }

    /**
     * Opens all three children's popups at once, unlike page selection, which opens only one.
     */
    public void showOpenPopupWindow() {
        openBookPopup();
        openCompanyPopup();
        openExchangePopup();
    }


    /**
     * 显示popupwindow
     *
     * @param position 当前页
     */
    private void showPopupWindowWithPos(int position) {
        // Closing everything first leaves at most one child's popup open after a switch. A
        // position outside 0–2 leaves all of them closed.
        showClosePopupWindow();
        switch (position) {
            case 0:
                openBookPopup();
                break;
            case 1:
                openCompanyPopup();
                break;
            case 2:
                openExchangePopup();
                break;
        }
    }

    /**
     * --------------------------------书籍版权------------------------------------
     */

    //关闭书籍筛选pop
    private void closeBookPopup() {
        if (mBookFragment != null) {
            mBookFragment.closePopupWindow();
        }
    }

    //打开书籍筛选pop
    private void openBookPopup() {
        if (mBookFragment != null) {
            mBookFragment.openPopupWindow();
        }
    }


    /**
     * ------------------------------版权公司------------------------------------------
     */

    //关闭公司筛选pop
    private void closeCompanyPopup() {
        if (mExhibitorFragment != null) {
            mExhibitorFragment.closePopupWindow();
        }
    }

    private void openCompanyPopup() {
        if (mExhibitorFragment != null) {
            mExhibitorFragment.openPopupWindow();
        }
    }


    /**
     * ---------------------------------版权交易---------------------------------------
     */

    //关闭交易筛选pop
    private void closeExchangePopup() {
        if (mExchangeFragment != null) {
            mExchangeFragment.closePopupWindow();
        }
    }

    private void openExchangePopup() {
        if (mExchangeFragment != null) {
            mExchangeFragment.openPopupWindow();
        }
    }


    //切换到指定页
    public void setCurrentPosition(int position) {
        // Before the view is created mBinding is null, and the request is then dropped rather than
        // queued.
        if (mBinding != null) {
            mBinding.viewPager.setCurrentItem(position);
        }
    }
}
