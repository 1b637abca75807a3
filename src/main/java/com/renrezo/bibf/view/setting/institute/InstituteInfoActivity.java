/*
 * Shows the signed-in user's institute membership page: a header built from the cached user, and
 * four benefit rows drawn by InstituteInfoAdapter. initUserInfo fills the header once from
 * initView. It fills it again whenever the "userCacheKey" entry of the "spUtils" preferences
 * changes, through the listener registered in initViewObservable and removed in onDestroy. The
 * view model supplies the page's commands through the layout binding.
 */
package com.renrezo.bibf.view.setting.institute;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityInstituteInfoBinding;
import com.renrezo.bibf.module.bean.InstituteInfo;
import com.renrezo.core.GlideApp;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.tim.utils.TUIConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 研究所用户身份介绍页面
 */
public class InstituteInfoActivity
        extends BaseActivity<ActivityInstituteInfoBinding, InstituteInfoViewModel>
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Kept so that onDestroy unregisters the listener from the same preferences instance it was
     * registered on.
     */
    private SharedPreferences mSharedPreferences;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_institute_info;
    }

    @Override
    public InstituteInfoViewModel initViewModel() {
        return createViewModel(this, InstituteInfoViewModel.class);
    }

    @Override
    public void initView() {
        // Hands the view model to the layout binding so that bound views can reach its commands.
        mBinding.setViewModel(mViewModel);
        initUserInfo();
        List<InstituteInfo> instituteInfos = new ArrayList<>();
        instituteInfos.add(new InstituteInfo(R.drawable.bibf_ic_institute_content, getString(R.string.institute_info_content_lock_title), getString(R.string.institute_info_content_lock_desc)));
        instituteInfos.add(new InstituteInfo(R.drawable.bibf_ic_institute_publish, getString(R.string.institute_info_content_publish_title), getString(R.string.institute_info_content_publish_desc)));
        instituteInfos.add(new InstituteInfo(R.drawable.bibf_ic_institute_communicate, getString(R.string.institute_info_content_communication_title), getString(R.string.institute_info_content_communication_desc)));
        instituteInfos.add(new InstituteInfo(R.drawable.bibf_ic_institute_copyright, getString(R.string.institute_info_content_copyright_title), getString(R.string.institute_info_content_copyright_desc)));
        mBinding.rvInstituteInfo.setLayoutManager(new LinearLayoutManager(this));
        InstituteInfoAdapter infoAdapter = new InstituteInfoAdapter(instituteInfos);
        mBinding.rvInstituteInfo.setAdapter(infoAdapter);
    }

    /**
     * Does nothing when UserCache has no user, so the header keeps whatever it showed before.
     */
    private void initUserInfo() {
        UserData userData = UserCache.getInstance().getUser();
        if (userData != null) {
            mBinding.tvUserName.setText(String.format(getString(R.string.institute_user_name_prefix), userData.getUserName()));
            // Maps the apply status to the action label: -1 upgrade, 0 auditing, 2 denied, 1
            // modify. Any other value leaves the label with its previous text.
            switch (userData.getApplyStatus()) {
                case -1:
                    mBinding.tvInstituteInfoSet.setText(R.string.institute_member_info_upgrade);
                    break;
                case 0:
                    mBinding.tvInstituteInfoSet.setText(R.string.mine_upgrade_status_auditing);
                    break;
                case 2:
                    mBinding.tvInstituteInfoSet.setText(R.string.mine_upgrade_status_denied);
                    break;
                case 1:
                    mBinding.tvInstituteInfoSet.setText(R.string.institute_member_info_modify);
                    break;
            }
            // Type 5 gets the normal-user background, label text and default avatar. Every other
            // type gets the institute label background with empty text and the institute default
            // avatar.
            if (userData.getType() == 5) { //普通用户
                mBinding.tvNormalLabel.setBackground(getResources().getDrawable(R.drawable.shape_status_normal_bg));
                mBinding.tvNormalLabel.setText(R.string.institute_normal_user);
                // The avatar URL is the TUIConst image prefix followed by the user's head path.
                // The default drawable shows while loading and on error.
                GlideApp.with(this)
                        .load(TUIConst.getImagePrefix() + userData.getHeadUrl())
                        .error(R.drawable.bibf_default_avatar_normal)
                        .placeholder(R.drawable.bibf_default_avatar_normal)
                        .skipMemoryCache(false)
                        .into(mBinding.tvUserAvatar);
            } else {
                mBinding.tvNormalLabel.setBackground(getResources().getDrawable(R.drawable.bibf_mine_institute_label));
                mBinding.tvNormalLabel.setText("");
                GlideApp.with(this)
                        .load(TUIConst.getImagePrefix() + userData.getHeadUrl())
                        .error(R.drawable.bibf_default_avatar_institute)
                        .placeholder(R.drawable.bibf_default_avatar_institute)
                        .skipMemoryCache(false)
                        .into(mBinding.tvUserAvatar);
            }
        }
    }

    @Override
    public void initViewObservable() {
        // The listener stays registered until onDestroy, so header refreshes also arrive while the
        // page is in the background.
        mSharedPreferences = getSharedPreferences("spUtils", MODE_PRIVATE);
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the user cache key triggers a refresh. Changes to other entries in the same file
        // are ignored.
        if (TextUtils.equals("userCacheKey", key)) {
            initUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is null if initViewObservable never assigned it. Unregistering stops callbacks
        // that would otherwise reach the views of a destroyed page.
        if (mSharedPreferences != null) {
            mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        super.onDestroy();
    }
}
