/*
 * Holds the favorites screen's shared state. mClearEvent carries the page index posted by the
 * activity's clear button, mClearEnableEvent switches that button on or off, and pageBack closes
 * the screen through finish().
 */
package com.renrezo.bibf.view.mine.favorite;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.binding.command.BindingAction;
import com.renrezo.core.binding.command.BindingCommand;

public class FavoriteViewModel extends BaseViewModel {

    /**
     * Both events start with no value, so observers receive nothing until something posts.
     */
    public MutableLiveData<Integer> mClearEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> mClearEnableEvent = new MutableLiveData<>();

    public FavoriteViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand pageBack = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

}
