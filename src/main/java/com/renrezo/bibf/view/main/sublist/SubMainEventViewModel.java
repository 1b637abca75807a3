/*
 * Adds nothing to BaseViewModel; it only gives SubMainEventFragment its view-model type.
 */
package com.renrezo.bibf.view.main.sublist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renrezo.core.base.BaseViewModel;

public class SubMainEventViewModel extends BaseViewModel {
    public SubMainEventViewModel(@NonNull Application application) {
        super(application);
    }
}
