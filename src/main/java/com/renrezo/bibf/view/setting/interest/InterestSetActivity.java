/*
 * Screen where the user picks interests, shown as a two-column grid of labels. initView sets up
 * the skip button and the adapter. initViewObservable starts loading and wires three LiveData
 * sources. The catalogue fills the adapter, the user's saved ids preselect labels, and each
 * selection change is passed to the view model and toggles the submit button.
 */
package com.renrezo.bibf.view.setting.interest;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityInterestSettingBinding;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.utils.CollectionUtils;

public class InterestSetActivity extends BaseActivity<ActivityInterestSettingBinding, InterestViewModel> {

    private InterestMetaAdapter mInterestMetaAdapter;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_interest_setting;
    }

    @Override
    public InterestViewModel initViewModel() {
        return createViewModel(this, InterestViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        UserData user = UserCache.getInstance().getUser();
        if (user != null) {
            // A cached user with haveFirstLogin 0 gets a text skip button with no icon. With no
            // cached user, the button shows only a close icon on the right. In every other case
            // the layout's own look stays.
            if (user.getHaveFirstLogin() == 0) {
                mBinding.btnSkip.setText(R.string.login_skip);
                mBinding.btnSkip.setCompoundDrawables(null, null, null, null);
            }
        } else {
            mBinding.btnSkip.setText("");
            Drawable btnDrawableRight = getResources().getDrawable(R.drawable.bibf_login_close);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size.
            btnDrawableRight.setBounds(0, 0, btnDrawableRight.getMinimumWidth(), btnDrawableRight.getMinimumHeight());
            mBinding.btnSkip.setCompoundDrawables(null, null, btnDrawableRight, null);
        }
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.recyclerView.setHasFixedSize(true);
        mInterestMetaAdapter = new InterestMetaAdapter();
        mBinding.recyclerView.setAdapter(mInterestMetaAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The request starts before the observers are attached. LiveData keeps the latest posted
        // value and delivers it once observe is called.
        mViewModel.getInterestList();
        // 感兴趣列表
        mViewModel.mInterestSetEvent.observe(this, response -> {
            if (response.getData() != null) {
                mInterestMetaAdapter.updateData(response.getData().getList());
            }
        });
        // 我的感兴趣列表
        mViewModel.mInterestGetEvent.observe(this, data -> {
            if (!CollectionUtils.isEmpty(data)) {
                // The view model starts the saved-ids request only after posting a successful
                // catalogue response, so the catalogue observer runs first and setMineInterest has
                // a list to match against.
                mInterestMetaAdapter.setMineInterest(data);
            }
        });
        // 选择的id
        mInterestMetaAdapter.getSelectLiveData().observe(this, selectArray -> {
            mViewModel.setInterestId(selectArray);
            // Submit is enabled at full opacity only while at least one interest is picked;
            // otherwise it is disabled and dimmed to 0.3.
            if (selectArray != null && selectArray.size() > 0) {
                mBinding.tvSubmit.setEnabled(true);
                mBinding.tvSubmit.setAlpha(1f);
            } else {
                mBinding.tvSubmit.setEnabled(false);
                mBinding.tvSubmit.setAlpha(0.3f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mInterestMetaAdapter != null) {
            mInterestMetaAdapter.getSelectLiveData().removeObservers(this);
        }
        super.onDestroy();
    }
}
