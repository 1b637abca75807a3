/*
 * Shows the about screen: it fills in the app's version name and handles taps on the back arrow
 * and the two policy links, either closing the screen or opening a static web page for the chosen
 * page type.
 */
package com.renrezo.bibf.view.mine.about;

import android.os.Bundle;
import android.view.View;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityAboutBinding;
import com.renrezo.bibf.view.webpage.PageType;
import com.renrezo.bibf.view.webpage.WebPageActivity;
import com.renrezo.core.base.BaseViewModel;
import com.utils.AppUtils;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, BaseViewModel> implements View.OnClickListener {

    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // The version name gets a leading "v", so a version name of 2.1.0 shows as v2.1.0.
        mBinding.tvAppVersion.setText(String.format("v%s", AppUtils.getAppVersionName()));

        mBinding.ivPageBack.setOnClickListener(this);
        mBinding.tvUserPrivacy.setOnClickListener(this);
        mBinding.tvPrivatePolicy.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in initView send clicks here, and each id maps to one
        // action.
        switch (view.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tv_user_privacy:
                WebPageActivity.loadStaticPage(this, PageType.USER_PRIVACY);
                break;
            case R.id.tv_private_policy:
                WebPageActivity.loadStaticPage(this, PageType.PRIVATE_POLICY);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }
}
