/*
 * Builds the cloud exhibition screen as a tabbed pager. It asks its view model for the channel
 * list under parent id "0" and observes the response. A usable response yields one tab page per
 * recognised channel; otherwise the state layout shows an exception or network-error view.
 * initTabLayout pairs each page fragment with its title, hands both lists to a pager adapter, and
 * binds a custom title navigator to the pager so tapping a title and swiping stay in step.
 */
package com.renrezo.bibf.view.exhibition;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityExhibitionCloudBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Channel;
import com.renrezo.bibf.view.adapter.BaseFragmentPagerAdapter;
import com.renrezo.bibf.view.exhibition.panorama.PanoramaFragment;
import com.renrezo.bibf.view.exhibition.reading.ReadingFragment;
import com.renrezo.bibf.view.exhibition.vr.VRFragment;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 云展会
 */
public class ExhibitionActivity extends BaseActivity<ActivityExhibitionCloudBinding, ExhibitionViewModel> {

    @Override
    public ExhibitionViewModel initViewModel() {
        return createViewModel(this, ExhibitionViewModel.class);
    }

    @Override
    public void initView() {
        // Gives the layout the view model so its bindings, such as the back command, can reach it.
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The request starts before the observer is attached. The result still arrives, because
        // postValue delivers later on the main thread and LiveData hands its latest value to a
        // newly attached observer.
        mViewModel.getChannelList("0");
        mViewModel.mExhibitionChannel.observe(this, response -> {
            BeanList<Channel> beanList = response.getData();
            // An OK status with null data counts as a failure. A failure with a network connection
            // shows the exception state; without one, the network-error state.
            if (response.isOk() && beanList != null) {
                mBinding.stateLayout.switchToContentState();
                initTabLayout(beanList.getList());
            } else if (NetworkUtils.isConnected()) {
                mBinding.stateLayout.switchToExceptionState();
            }else {
                mBinding.stateLayout.switchToNetErrorState();
            }
        });
    }

    private void initTabLayout(List<Channel> titles) {
        List<String> tabTitles = new ArrayList<>(titles.size());
        List<Fragment> fragments = new ArrayList<>(titles.size());
        // Only channel ids 1002, 1004 and 1003 produce a page. Any other id reaches continue, so
        // neither a fragment nor a title is added and the two lists stay index-aligned. For
        // example, ids [1002, 1099, 1003] give two tabs.
        for (int i = 0; i < titles.size(); i++) {
            Channel channel = titles.get(i);
            switch (channel.getChannelId()) {
                case "1002":
                    //全景阅兰
                    fragments.add(PanoramaFragment.newInstance(channel.getChannelId()));
                    break;
                case "1004":
                    //云阅兰
                    fragments.add(ReadingFragment.newInstance(channel.getChannelId()));
                    break;
                case "1003":
                    //VR看馆
                    fragments.add(VRFragment.newInstance(channel.getChannelId()));
                    break;
                default:
                    continue;
            }
            tabTitles.add(channel.getName());
        }
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        adapter.setData(fragments, tabTitles);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setPageChangeDuration(700);
        // Keeps every tab's page alive off screen, so switching tabs doesn't tear down and rebuild
        // their lists.
        mBinding.viewPager.setOffscreenPageLimit(tabTitles.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //自定义页码View
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color999));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color333));
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // The captured index makes each title switch the pager to its own page.
                colorTransitionPagerTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the titles; the selected tab is marked
                // only by the colour change.
                return null;
            }
        });

        mBinding.tabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the navigator, so the title colours
        // change as pages move.
        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_exhibition_cloud;
    }
}
