/*
 * Builds the meeting screen as a tab strip over a ViewPager2, with parallel lists of titles and
 * fragments so that each tab index maps to the page at the same index. The appointed tab is added
 * only for users whose cached type is 2. Adding it also sets isShow, so every title view is sized
 * for four tabs instead of three. The tab strip reads the titles list through a
 * CommonNavigatorAdapter, and a tap on a title moves the pager to that index.
 */
package com.renrezo.bibf.view.meeting;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityMeetingCloudBinding;
import com.renrezo.bibf.view.adapter.BaseFragmentStateAdapter;
import com.renrezo.bibf.view.meeting.apppointed.AppointedFragment;
import com.renrezo.bibf.view.meeting.joined.JoinedFragment;
import com.renrezo.bibf.view.meeting.recommend.RecommendFragment;
import com.renrezo.bibf.view.mine.appoint.MineAppointFragment;
import com.renrezo.bibf.widget.indicator.ViewPager2Helper;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MeetingCloudActivity extends BaseActivity<ActivityMeetingCloudBinding, MeetingViewModel> {

    /**
     * True only when initView added the appointed tab; getTitleView reads it later to choose each
     * title's minimum width.
     */
    private boolean isShow;

    @Override
    public MeetingViewModel initViewModel() {
        return createViewModel(this, MeetingViewModel.class);
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mViewModel);
        // Titles and fragments must be added in the same order, since title i labels page i. Both
        // lists end up with three entries, or four with the appointed tab.
        List<String> titles = new ArrayList<>(3);
        List<Fragment> fragments = new ArrayList<>(3);
        titles.add(getString(R.string.meeting_recommend));
        fragments.add(RecommendFragment.newInstance());
        // With no cached user the appointed tab is left out, the same as for any type other than
        // 2.
        UserData user = UserCache.getInstance().getUser();
        if (user != null && user.getType() == 2) {
            titles.add(getString(R.string.meeting_appointed));
            fragments.add(AppointedFragment.newInstance());
            isShow = true;
        }
        titles.add(getString(R.string.meeting_joined));
        fragments.add(JoinedFragment.newInstance());
        titles.add(getString(R.string.reservation_record));
        fragments.add(MineAppointFragment.newInstance());

        BaseFragmentStateAdapter pagerAdapter = new BaseFragmentStateAdapter(this, fragments);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Uses the tab count as the offscreen limit, so every page stays created while the user
        // switches tabs.
        mBinding.viewPager.setOffscreenPageLimit(titles.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title gets an equal share of the screen width as its minimum. On a
                // 1080-pixel-wide screen that is 270 with four tabs or 360 with three.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // 1、显示预约会议页时平均分成4份，否则平均分成3份
                if (isShow) {
                    colorTransitionPagerTitleView.setMinWidth(ScreenUtils.getScreenWidth() / 4);
                } else {
                    colorTransitionPagerTitleView.setMinWidth(ScreenUtils.getScreenWidth() / 3);
                }
                // 2、设置未选中文字颜色
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorCCC));
                // 3、设置选中文字颜色
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color333));
                // 4、设置标题
                colorTransitionPagerTitleView.setText(titles.get(index));
                // 5、设置标题字体大小
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // index is captured per title view, so each click selects its own page.
                colorTransitionPagerTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set on the next line rather
                // than at the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(42);
                return indicator;
            }
        });
        mBinding.tabLayout.setNavigator(commonNavigator);
        ViewPager2Helper.bind(mBinding.tabLayout, mBinding.viewPager);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_meeting_cloud;
    }
    
}
