/*
 * Holds the settings screen's navigation commands and its logout request. pageBack closes the
 * screen, and the other two commands open the password and blacklist screens.
 */
package com.renrezo.bibf.view.setting.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.bibf.view.setting.blacklist.BlacklistActivity;
import com.renrezo.bibf.view.setting.pwd.PsdSettingActivity;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.renrezo.core.user.UserCache;

public class SettingViewModel extends BaseViewModel {

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand pageBack = new BindingCommand<Void>(this::finish);
    public BindingCommand modifyPsd = new BindingCommand<Void>(()->startActivity(PsdSettingActivity.class));
    public BindingCommand blacklistPage = new BindingCommand<Void>(() -> startActivity(BlacklistActivity.class));

    public void logout() {
        addSubscribe(UserDataSource.logout(), new ApiDisposableObserver() {
            @Override
            protected void onResponse(BaseResponse response) {
                // 清除 UserCache
                if (response.isOk()) {
                    // The local user is cleared only after the server confirms logout. On failure
                    // the cached user stays, and the screen remains open with a failure toast.
                    UserCache.getInstance().logout();
                    showToast(R.string.setting_logout_success);
                    finish();
                } else {
                    showToast(R.string.setting_logout_failed);
                }
            }
        });
    }
}
