/*
 * Holds typed references to the four views of the dialog_countries_area layout: a close image, a
 * title, a MagicIndicator and a BGAViewPager. It offers static ways to inflate that layout or bind
 * an existing view. No model variable is declared, so the class only carries views. The overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones,
 * which pass R.layout.dialog_countries_area to ViewDataBinding.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public abstract class DialogCountriesAreaBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;

    @NonNull
    public final cn.bingoogolapple.bgabanner.BGAViewPager viewPager;

    /**
     * A subclass supplies the four views positionally, in this parameter order, and the
     * constructor stores them without checks.
     */
    protected DialogCountriesAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , com.google.android.material.textview.MaterialTextView tvTitle
        , cn.bingoogolapple.bgabanner.BGAViewPager viewPager
    ) {
        // ViewDataBinding is initialised before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.magicIndicator = magicIndicator;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogCountriesAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCountriesAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCountriesAreaBinding>inflateInternal(inflater, R.layout.dialog_countries_area, null, false, component);
    }

    @NonNull
    public static DialogCountriesAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCountriesAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCountriesAreaBinding>inflateInternal(inflater, R.layout.dialog_countries_area, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCountriesAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCountriesAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for this layout id being a
        // DialogCountriesAreaBinding.
        return (DialogCountriesAreaBinding)bind(component, view, R.layout.dialog_countries_area);
    }
}
