/*
 * Lets the user pick a role (exhibitor, professional audience or general audience) and either log
 * in or register for it; isLogin switches between the two modes. In login mode each role opens
 * LoginActivity with loginType 0, 1 or 2. In register mode the two audience roles open their
 * register activities and the exhibitor choice does nothing. A receiver registered in initView and
 * unregistered in onDestroy finishes this activity when a RECEIVER_ACTION_FINISH broadcast
 * arrives.
 */
package com.renrezo.bibf.view.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityBeforeLoginBinding;
import com.renrezo.bibf.view.login.register.GeneralAudienceRegisterActivity;
import com.renrezo.bibf.view.login.register.ProAudienceRegisterActivity;
import com.renrezo.core.base.BaseViewModel;
import com.utils.AnimUtils;
import com.utils.BarUtils;

public class BeforeLoginActivity extends BaseActivity<ActivityBeforeLoginBinding, BaseViewModel> {

    /**
     * The same string is the intent filter's action here and the action of the broadcast that
     * AccountFragment sends.
     */
    public static final String RECEIVER_ACTION_FINISH = "receiver_action_finish";

    /**
     * True is login mode. refreshPage only runs after a toggle, so the first screen shows the
     * layout's own texts.
     */
    private boolean isLogin = true;
    private FinishActivityReceiver mReceiver;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_before_login;
    }

    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        BarUtils.setStatusBarLightMode(this, true);
        // The back icon goes through onBackPressed, so it takes the same path as the system back
        // key.
        mBinding.ivPageBack.setOnClickListener(view -> onBackPressed());
        mReceiver = new FinishActivityReceiver();
        // The receiver stays registered until onDestroy, so it can finish this activity while
        // LoginActivity is on top of it.
        registerFinishReceiver();
    }

    /**
     * Exhibitors have no register path; in register mode this click is ignored.
     */
    public void onExhibitorClick(View view) {
        if (isLogin) {
            Bundle bundle = new Bundle();
            // LoginActivity reads loginType to choose its title and tabs: 0 is exhibitor, 1 is
            // professional audience and 2 is general audience.
            bundle.putInt("loginType", 0);
            startActivity(LoginActivity.class, bundle, -1);
        }
    }

    public void onProAudienceClick(View view) {
        if (isLogin) {
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 1);
            startActivity(LoginActivity.class, bundle, -1);
        } else {
            startActivity(ProAudienceRegisterActivity.class, null, -1);
        }
    }

    public void onGeneralAudienceClick(View view) {
        if (isLogin) {
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 2);
            startActivity(LoginActivity.class, bundle, -1);
        } else {
            startActivity(GeneralAudienceRegisterActivity.class, null, -1);
        }
    }

    /**
     * Flips between login and register mode, then redraws the texts and the exhibitor row.
     */
    public void onRegisterClick(View view) {
        if (isLogin) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        refreshPage();
    }


    private void refreshPage() {
        if (isLogin) {
            mBinding.loginAndRegisterTitle.setText(R.string.login_in);
            mBinding.loginAndRegister.setText(R.string.register_now);
            // The exhibitor row is animated open in login mode and closed in register mode,
            // matching its click doing nothing there.
            AnimUtils.animateOpen(mBinding.layoutLoginExhibitor);
            mBinding.tvRegisterWarning.setVisibility(View.GONE);
        } else {
            mBinding.loginAndRegisterTitle.setText(R.string.register);
            mBinding.loginAndRegister.setText(R.string.have_account_login_now);
            AnimUtils.animateClose(mBinding.layoutLoginExhibitor);
            mBinding.tvRegisterWarning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * As an inner class, the receiver's finish call closes the outer activity.
     */
    private class FinishActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (RECEIVER_ACTION_FINISH.equals(intent.getAction())) {
                finish();
            }
        }
    }

    private void registerFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_ACTION_FINISH);
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initView created the receiver.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}
