/*
 * Shows event channels as tabs over a ViewPager2. initViewObservable asks BusinessViewModel for
 * the channel list and observes mChannelEvent for the answer. On success, initChannelTabs builds
 * one title and one BusinessChannelFragment per channel, both in list order, so tab i always opens
 * page i, and links a CommonNavigator tab strip to the pager. On failure, the state layout shows
 * an exception view when the device is online and a network-error view when it is not. initView
 * only binds the view model, sets the state layout's first state and changes the pager's touch
 * slop.
 */
package com.renrezo.bibf.view.business;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityBusinessCloudBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Channel;
import com.renrezo.bibf.view.adapter.BaseFragmentStateAdapter;
import com.renrezo.bibf.view.business.channel.BusinessChannelFragment;
import com.renrezo.bibf.widget.indicator.ViewPager2Helper;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BusinessCloudActivity extends BaseActivity<ActivityBusinessCloudBinding, BusinessViewModel> {

    @Override
    public BusinessViewModel initViewModel() {
        return createViewModel(this, BusinessViewModel.class);
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mViewModel);
        mBinding.stateLayout.changeState(2);
        // Triple the touch slop of the ViewPager2's inner RecyclerView so page swipes start less easily
        try {
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView) mRecyclerViewField.get(mBinding.viewPager);
            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(mRecyclerView);
            mTouchSlopField.set(mRecyclerView, mTouchSlop * 3);
        } catch (Exception e) {
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The response comes back later through mChannelEvent, so the observer registered on the
        // next line still receives it.
        mViewModel.getEventChannel();
        mViewModel.mChannelEvent.observe(this, listResponse -> {
            BeanList<Channel> result = listResponse.getData();
            // A page needs both a success flag and non-null data; if either is missing, the error
            // branch runs.
            if (listResponse.isOk() && result != null) {
                mBinding.stateLayout.setVisibility(View.GONE);
                initChannelTabs(result.getList());
            } else {
                mBinding.stateLayout.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    mBinding.stateLayout.switchToExceptionState();
                } else {
                    mBinding.stateLayout.switchToNetErrorState();
                }
            }
        });
    }

    /**
     * Builds titles and fragments in one loop so their indexes match. A list that CollectionUtils
     * reports empty shows the empty state and leaves the pager without an adapter.
     */
    private void initChannelTabs(List<Channel> list) {
        if (!CollectionUtils.isEmpty(list)) {
            List<String> titles = new ArrayList<>(list.size());
            List<Fragment> mFragments = new ArrayList<>(list.size());
            for (Channel channel : list) {
                titles.add(channel.getChannelName());
                mFragments.add(BusinessChannelFragment.newInstance(channel.getChannelId()));
            }

            BaseFragmentStateAdapter pagerAdapter = new BaseFragmentStateAdapter(this, mFragments);
            mBinding.viewPager.setAdapter(pagerAdapter);
            // The limit equals the channel count, so every channel fragment stays alive; with 4
            // channels the limit is 4. The list is known to be non-empty here, so the value is at
            // least 1, which ViewPager2 requires.
            mBinding.viewPager.setOffscreenPageLimit(titles.size());

            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                    clipPagerTitleView.setNormalColor(getResources().getColor(R.color.colorCCC));
                    clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.color333));

                    clipPagerTitleView.setText(titles.get(index));
                    clipPagerTitleView.setTextSize(15);
                    clipPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    clipPagerTitleView.setOnClickListener(v ->
                            mBinding.viewPager.setCurrentItem(index));
                    return clipPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY makes the indicator line the fixed 42 width set below rather
                    // than the width of the title.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(42f);
                    return indicator;
                }
            });

            mBinding.tabLayout.setNavigator(commonNavigator);
            // The navigator is set on the tab layout first, then the helper ties it to the pager
            // so swipes and tab selection follow each other.
            ViewPager2Helper.bind(mBinding.tabLayout, mBinding.viewPager);
        } else {
            mBinding.stateLayout.setVisibility(View.VISIBLE);
            mBinding.stateLayout.switchToEmptyState();
        }

    }

    @Override
    public int getLayoutResId(Bundle bundle) {
        return R.layout.activity_business_cloud;
    }

}
