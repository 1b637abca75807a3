/*
 * Exposes the detail screen's back action to the layout; the activity binds this model in
 * initView, and pageBack ends the screen through the base model's finish().
 */
package com.renrezo.bibf.view.mine.ticket.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingAction;
import com.renrezo.core.binding.command.BindingCommand;

public class MineTicketDetailViewModel extends BaseViewModel {

    public MineTicketDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand pageBack = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
