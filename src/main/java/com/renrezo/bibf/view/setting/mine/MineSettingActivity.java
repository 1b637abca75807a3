/*
 * Settings screen with rows for clearing chat history, logging out and closing the account, each
 * confirmed in a CommonBuilder dialog before acting. Some rows are hidden for certain account
 * kinds. The layout is bound to SettingViewModel, which carries the back, password and blacklist
 * commands and performs the logout request. The activity handles the three dialog rows itself in
 * onClick.
 */
package com.renrezo.bibf.view.setting.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityMineSettingBinding;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.tim.view.conversation.ConversationManager;

public class MineSettingActivity extends BaseActivity<ActivityMineSettingBinding, SettingViewModel> implements View.OnClickListener {

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_mine_setting;
    }

    @Override
    public SettingViewModel initViewModel() {
        return createViewModel(this, SettingViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        UserData user = UserCache.getInstance().getUser();
        // Users of type 5 or 3, or whose exhibitor VIP identity is "1012", don't see the password,
        // blacklist and clear-history rows. A null user keeps all rows.
        if (user != null &&
                (user.getType() == 5 || user.getType() == 3 || "1012".equals(user.getExhibitorVipIdentity()))) {
            mBinding.tvSettingPwd.setVisibility(View.GONE);
            mBinding.tvSettingBlacklist.setVisibility(View.GONE);
            mBinding.tvSettingClearHistory.setVisibility(View.GONE);
        }
        if (user != null) {
            IMFunc.isBrandOppo();
        }
        // Binding the view model exposes its pageBack, modifyPsd and blacklistPage commands to the
        // generated binding.
        mBinding.setViewModel(mViewModel);
        mBinding.tvSettingClearHistory.setOnClickListener(this);
        mBinding.tvSettingLogout.setOnClickListener(this);
        mBinding.tvSettingAccountLogOff.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onClick(View v) {
        // Only the three rows given this listener in initView reach here; any other id falls to
        // the default branch and is ignored.
        switch (v.getId()) {
            case R.id.tv_setting_account_log_off:
                // 注销账号
                CommonBuilder logOffBuilder = new CommonBuilder(this)
                        .setTitle("")
                        .setMessage(getString(R.string.setting_account_log_off_tips))
                        .setConfirmText(getString(R.string.setting_logout_confirm))
                        .setConfirmListener(dialog -> {
                            // Confirming shows the processing toast and closes the dialog, and the
                            // screen stays open.
                            showToast(R.string.setting_account_log_off_processing);
                            // 隐藏
                            dialog.dismiss();
                        })
                        .setCancelListener(DialogInterface::dismiss);
                logOffBuilder.create().show();
                break;
            case R.id.tv_setting_clear_history:
                CommonBuilder builder = new CommonBuilder(this)
                        .setTitle("")
                        .setMessage(getString(R.string.setting_clear_conversation_tips))
                        .setConfirmText(getString(R.string.clear))
                        .setConfirmListener(dialog -> {
                            // 清除会话
                            ConversationManager.getInstance().deleteConversations();
                            // 隐藏
                            dialog.dismiss();
                            // After the conversations are deleted, the settings screen closes as
                            // well.
                            finish();
                        })
                        .setCancelListener(DialogInterface::dismiss);
                builder.create().show();
                break;
            case R.id.tv_setting_logout:
                // 退出登录
                CommonBuilder logoutBuilder = new CommonBuilder(this)
                        .setTitle("")
                        .setMessage(getString(R.string.setting_logout_tips))
                        .setConfirmText(getString(R.string.setting_logout_confirm))
                        .setConfirmListener(dialog -> {
                            // The dialog closes right away. The view model shows the result toast
                            // and finishes the screen only if logout succeeds.
                            mViewModel.logout();
                            // 隐藏
                            dialog.dismiss();
                        })
                        .setCancelListener(DialogInterface::dismiss);
                logoutBuilder.create().show();
                break;
            default:
                break;
        }
    }
}
