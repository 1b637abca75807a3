/*
 * Changes BaseLazyLoadFragment so that initViewObservable runs on every onViewCreated and the
 * loading dialog is hidden when the view is destroyed.
 */
package com.renrezo.bibf.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrezo.core.base.BaseViewModel;

/**
 * Fragment基类: BaseLazyLoadFragment without the lazy load; initViewObservable runs each time the view is created.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseLazyLoadFragment<V, VM> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFirstLoad = false;
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the dialog is dismissed while the view still exists.
        hideDialog();
        super.onDestroyView();
    }
}
