package com.renrezo.bibf.view.mine.favorite;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityFavoriteMineBinding;
import com.renrezo.bibf.view.adapter.BaseFragmentStateAdapter;
import com.renrezo.bibf.view.mine.favorite.copyright.MineCopyrightFragment;
import com.renrezo.bibf.view.mine.favorite.exhibtor.MineExhibitorFragment;
import com.renrezo.bibf.widget.indicator.ViewPager2Helper;
import com.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MineFavoriteActivity extends BaseActivity<ActivityFavoriteMineBinding, FavoriteViewModel> {

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_favorite_mine;
    }

    @Override
    public FavoriteViewModel initViewModel() {
        return createViewModel(this, FavoriteViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        mBinding.tvClearFavor.setOnClickListener(view ->
                mViewModel.mClearEvent.postValue(mBinding.viewPager.getCurrentItem()));
        // Titles and fragments must stay in the same order and size. The tab count comes from
        // titles, so a title without a matching fragment would give a tab that selects a page that
        // does not exist.
        List<String> titles = new ArrayList<>(2);
        titles.add(getString(R.string.favorite_copyright));
        titles.add(getString(R.string.favorite_producer));
        List<Fragment> fragments = new ArrayList<>(titles.size());
        fragments.add(MineCopyrightFragment.newInstance());
        fragments.add(MineExhibitorFragment.newInstance());
        BaseFragmentStateAdapter fragmentStateAdapter = new BaseFragmentStateAdapter(this, fragments);
        mBinding.viewPager.setAdapter(fragmentStateAdapter);
        // With swiping turned off, pages change only through the tab clicks set up below.
        mBinding.viewPager.setUserInputEnabled(false);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width instead of sizing
        // them to their text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color969799));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color323233));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Each title captures its own index, so clicking the second tab calls
                // setCurrentItem(1).
                colorTransitionPagerTitleView.setOnClickListener(v ->
                        mBinding.viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.color323233));
                // In MODE_EXACTLY the indicator is drawn at this fixed width. The 42 goes in as a
                // raw pixel value, while the height is converted from 2dp through dp2px.
                indicator.setLineWidth(42);
                indicator.setLineHeight(SizeUtils.dp2px(2));
                return indicator;
            }
        });

        mBinding.tabLayout.setNavigator(commonNavigator);
        ViewPager2Helper.bind(mBinding.tabLayout, mBinding.viewPager);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The activity is the lifecycle owner, so updates reach the button only while it is
        // active, and the observer is dropped when it is destroyed.
        mViewModel.mClearEnableEvent.observe(this, aBoolean ->
                mBinding.tvClearFavor.setEnabled(aBoolean));
    }

}
