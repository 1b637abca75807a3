/*
 * Hosts a two-page ticket detail screen for one batch number taken from the launching intent. Each
 * page is a fragment built with that batch number and placed in a ViewPager2 with swiping turned
 * off. A MagicIndicator navigator sits above the pager, and tapping one of its titles switches
 * pages. getBundleParams must run before initView, because initView hands batchNo to both
 * fragments.
 */
package com.renrezo.bibf.view.mine.ticket.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityMineTicketDetailBinding;
import com.renrezo.bibf.view.adapter.BaseFragmentStateAdapter;
import com.renrezo.bibf.widget.indicator.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MineTicketDetailActivity extends BaseActivity<ActivityMineTicketDetailBinding, MineTicketDetailViewModel> {

    /**
     * Empty until getBundleParams copies the intent extra into it; it is read once, in initView,
     * when the fragments are built.
     */
    private String batchNo = "";

    @Override
    public MineTicketDetailViewModel initViewModel() {
        return createViewModel(this, MineTicketDetailViewModel.class);
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent, so a launch without "batchNo"
            // replaces the empty default with null.
            batchNo = bundle.getString("batchNo");
        }
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);

        // Title index i labels page i. The navigator uses these positions both for getCount and as
        // the page passed to setCurrentItem, so titles and fragments must keep the same order and
        // length.
        final List<String> titles = new ArrayList<>(2);
        titles.add("可使用");
        titles.add("未激活");

        // Sized from titles so the two lists line up: the first page is the usable list and the
        // second is the not-activated list.
        final List<Fragment> mFragments = new ArrayList<>(titles.size());
        mFragments.add(WorkableFragment.newInstance(batchNo));
        mFragments.add(NotActiveFragment.newInstance(batchNo));

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(this, mFragments);
        mBinding.viewPager.setAdapter(adapter);
        // With swiping disabled, tapping a title is the only way to change page.
        mBinding.viewPager.setUserInputEnabled(false);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected and selected title colours; the title view blends between them as the
                // selection moves.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorCCC));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color333));
                colorTransitionPagerTitleView.setText(titles.get(position));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // position is the title's index, which doubles as the page index.
                colorTransitionPagerTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(position));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline the fixed width set next, instead of the width
                // of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(42);
                return linePagerIndicator;
            }
        });

        // Adjust mode spreads the titles evenly across the navigator's width rather than laying
        // them out in a scrolling strip.
        commonNavigator.setAdjustMode(true);
        mBinding.tabLayout.setNavigator(commonNavigator);

        // Ties the indicator to the pager, after the navigator has been installed on tabLayout.
        ViewPager2Helper.bind(mBinding.tabLayout, mBinding.viewPager);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_mine_ticket_detail;
    }

}
