/*
 * Exposes two bound commands for the institute info page: one closes the page, and the other opens
 * InstituteSetActivity.
 */
package com.renrezo.bibf.view.setting.institute;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingCommand;

public class InstituteInfoViewModel extends BaseViewModel {

    public InstituteInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand finish = new BindingCommand<>(() -> finish());

    public BindingCommand setInstitute = new BindingCommand<>(() -> startActivity(InstituteSetActivity.class));
}
