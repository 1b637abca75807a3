/*
 * Hosts a two-page pager, a book page and an exhibitor page, under a tab strip, and keeps a popup
 * on each page in step with the page being shown. getBundleParams reads a filter id and a start
 * page index from the intent extras, and initView uses both, so it depends on those fields being
 * set first. initView builds the tab strip and binds it to the pager. It then installs both
 * fragments and adds a page listener that closes both popups and reopens only the selected page's
 * popup. initViewObservable asks the shared view model to load publishing, country zone and
 * language metadata.
 */
package com.renrezo.bibf.view.focus.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityFocusSearchBinding;
import com.renrezo.bibf.view.adapter.BaseFragmentPagerAdapter;
import com.renrezo.bibf.view.copyright.CopyrightViewModel;
import com.renrezo.bibf.view.copyright.book.BookFragment;
import com.renrezo.bibf.view.copyright.exhibitor.ExhibitorFragment;
import com.renrezo.bibf.view.search.SearchActivity;
import com.renrezo.bibf.widget.indicator.ScaleTransitionPagerTitleView;
import com.renrezo.core.componets.LocaleHelper;
import com.utils.BarUtils;
import com.utils.LogUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FocusSearchActivity extends BaseActivity<ActivityFocusSearchBinding, CopyrightViewModel> implements View.OnClickListener {

    private static final String TAG = "FocusEventActivity";
    private ExhibitorFragment mExhibitorFragment;
    private BookFragment mBookFragment;
    /**
     * Index of the page to open first: 0 is the book page and 1 is the exhibitor page, following
     * the fragment list order in initView.
     */
    private int mSelectPosition = 0;
    private String mSourceFilterId;

    @Override
    public void getBundleParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSourceFilterId = bundle.getString("sourceFilterId");
            // Bundle.getInt returns 0 for a missing key, so an intent without channelId opens the
            // book page.
            mSelectPosition = bundle.getInt("channelId");
            LogUtils.dTag(TAG, "mSourceFilterId >> " + mSourceFilterId);
        }
    }

    @Override
    public CopyrightViewModel initViewModel() {
        return createViewModel(this, CopyrightViewModel.class);
    }

    @Override
    public void initView() {
        // The filter id is null when the activity was started without extras. It is handed to the
        // view model before the fragments are created.
        mViewModel.setFilterSourceId(mSourceFilterId);
        mBinding.ivFocusBack.setOnClickListener(this);
        mBinding.ivFocusSearch.setOnClickListener(this);
        // The top padding equals the status bar height, so the header sits below the status bar.
        mBinding.llCopyrightRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Title order must match the fragment order below: tab i selects page i, and the pager
        // adapter gets this same list.
        List<String> titles = Arrays.asList(getString(R.string.focus_cloud_copyright), getString(R.string.focus_cloud_exhibitor));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.color999));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.color333));
                commonPagerTitleView.setMinScale(0.85f);
                commonPagerTitleView.setText(titles.get(index));
                // English titles get size 18 and a dp_10 right gap; other locales get size 20 and
                // a dp_20 gap. This overrides the padding set a few lines above.
                if (LocaleHelper.isEn()){
                    commonPagerTitleView.setTextSize(18);
                    commonPagerTitleView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_10), 0);
                }else {
                    commonPagerTitleView.setTextSize(20);
                    commonPagerTitleView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
                }
                // A tab tap only moves the pager; the page listener then switches the popups.
                commonPagerTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A zero-size line draws no underline, so selection shows only through title color
                // and scale.
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });

        mBinding.magicIndicator.setNavigator(commonNavigator);
        // The bind forwards pager scrolls and selections to the tab strip, so title scaling
        // follows swipes as well as taps.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        // The limit equals the page count of 2, so neither fragment's view is torn down when it
        // goes off screen.
        mBinding.viewPager.setOffscreenPageLimit(titles.size());
        mBinding.viewPager.setPageChangeDuration(700);
        mBookFragment = BookFragment.newInstance();
        mExhibitorFragment = ExhibitorFragment.newInstance();
        List<Fragment> fragmentList = Arrays.asList(
                mBookFragment, mExhibitorFragment
        );
        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        fragmentPagerAdapter.setData(fragmentList, titles);
        mBinding.viewPager.setAdapter(fragmentPagerAdapter);
        // The listener is added before setCurrentItem, so a non-zero start page already runs the
        // popup switching.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.dTag(TAG, "onPageSelected >>> "+position);
                // For example, swiping to page 1 closes both popups and then opens only the
                // exhibitor popup.
                showPopupWindowWithPos(position);
            }
        });
        mBinding.viewPager.setCurrentItem(mSelectPosition);
    }

    @Override
    public void initViewObservable() {
        // All three loads start as soon as observables are set up. The results are read elsewhere,
        // since nothing here observes them.
        mViewModel.getPublishingMeta();
        mViewModel.getCountryZone();
        mViewModel.getLanguageMeta();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_focus_search;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_focus_back) {
            finish();
        } else if (id == R.id.iv_focus_search) {
            startActivity(SearchActivity.class, null, -1);
        }
    }

    /**
     * Closes the popups on both pages. It is public, so it may be called from outside this class.
     */
    public void showClosePopupWindow() {
        closeBookPopup();
        closeCompanyPopup();
    }

    public void showOpenPopupWindow() {
        openBookPopup();
        openCompanyPopup();
    }

    /**
     * Any position other than 0 or 1 only closes, leaving no popup open.
     */
    private void showPopupWindowWithPos(int pos) {
        showClosePopupWindow();
        switch (pos) {
            case 0:
                openBookPopup();
                break;
            case 1:
                openCompanyPopup();
                break;
        }
    }

    /**
     * The four helpers skip fragments that are still null, which covers calls made before initView
     * creates them.
     */
    private void closeBookPopup() {
        if (mBookFragment != null) {
            mBookFragment.closePopupWindow();
        }
    }

    private void openBookPopup() {
        if (mBookFragment != null) {
            mBookFragment.openPopupWindow();
        }
    }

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
}
