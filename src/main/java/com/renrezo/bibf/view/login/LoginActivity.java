/*
 * Shows the login screen for the loginType chosen in BeforeLoginActivity: 0 for exhibitor, 1 for
 * professional audience, 2 for general audience. Every type gets a phone login page. Only type 0
 * adds an account-and-password page and shows the tab strip. The back icon is hidden only when a
 * cached user exists and its getHaveFirstLogin is 0. Tabs and pages come from one titles list, so
 * their indices line up.
 */
package com.renrezo.bibf.view.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityLoginBinding;
import com.renrezo.bibf.view.adapter.BaseFragmentPagerAdapter;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, BaseViewModel> {

    /**
     * This stays 0, the exhibitor type, when the intent has no extras.
     */
    private int loginType;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loginType = bundle.getInt("loginType");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Values other than 0, 1 and 2 leave tvLoginType with its layout text.
        if (loginType == 0) {
            mBinding.tvLoginType.setText(getResources().getString(com.renrezo.bibf.R.string.login_ip_manager));
        } else if (loginType == 1) {
            mBinding.tvLoginType.setText(getResources().getString(R.string.login_pro_audience));
        } else if (loginType == 2) {
            mBinding.tvLoginType.setText(getResources().getString(R.string.login_general_audience));
        }

        UserData data = UserCache.getInstance().getUser();
        // With no cached user, or a non-zero flag, the back icon is shown and finishes this
        // activity.
        if (data == null || data.getHaveFirstLogin() != 0){
            mBinding.ivPageBack.setVisibility(View.VISIBLE);
            mBinding.ivPageBack.setOnClickListener(view -> finish());
        }else{
            mBinding.ivPageBack.setVisibility(View.GONE);
        }

        // The capacity is 2 because there are at most two tabs: phone, plus password for
        // exhibitors.
        List<String> titles = new ArrayList<>(2);
        titles.add(getString(R.string.login_phone_tab));
        List<Fragment> fragmentList = new ArrayList<>(titles.size());
        // The phone page gets loginType, so it logs in as the same role.
        fragmentList.add(PhoneFragment.newInstance(loginType));
        //只有展商才有密码登录
        if (loginType == 0) {
            titles.add(getString(R.string.login_pwd_tab));
            fragmentList.add(AccountFragment.newInstance());
        }
        // Non-exhibitor types have a single page, so the strip is hidden.
        mBinding.tabLayout.setVisibility(loginType == 0 ? View.VISIBLE : View.GONE);
        BaseFragmentPagerAdapter mFragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        mFragmentAdapter.setData(fragmentList, titles);
        mBinding.viewPager.setAdapter(mFragmentAdapter);
        mBinding.viewPager.setPageChangeDuration(700);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Each tab is at least half of the screen width minus 60dp. For example, at 1080
                // px wide and density 3, that is (1080 − 180) / 2 = 450 px.
                commonPagerTitleView.setMinWidth((ScreenUtils.getScreenWidth() - ScreenUtils.dip2Px(60.0f)) / 2);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.colorCCC));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.color333));
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setTextSize(18);
                commonPagerTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so selection shows only through title color.
                return null;
            }
        });

        mBinding.tabLayout.setNavigator(commonNavigator);
        // This is bound after the navigator is set, so pager swipes drive the title colors.
        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
