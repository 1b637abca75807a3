/*
 * Holds typed references to the views of the activity_web_page layout, which binds no model. It
 * offers static factories that inflate that layout or attach to an existing view. The protected
 * constructor just copies the eight views it is given into public final fields. The inflate and
 * bind overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which call into ViewDataBinding with R.layout.activity_web_page.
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

public abstract class ActivityWebPageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout fullscreenFrame;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupToolBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPageBack;

    @NonNull
    public final android.widget.ProgressBar progressWebPage;

    @NonNull
    public final com.renrezo.bibf.widget.state.StateFrameLayout stateLayout;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Every view field is public and final, so callers reach the WebView, progress bar and toolbar
     * group directly; nothing is set on them through binding expressions.
     */
    @NonNull
    public final android.view.View view;

    @NonNull
    public final android.webkit.WebView webView;

    /**
     * _localFieldCount is forwarded unchanged. The view parameters are positional and must match
     * the order of the casts a subclass passes.
     */
    protected ActivityWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fullscreenFrame
        , androidx.constraintlayout.widget.Group groupToolBar
        , androidx.appcompat.widget.AppCompatImageView ivPageBack
        , android.widget.ProgressBar progressWebPage
        , com.renrezo.bibf.widget.state.StateFrameLayout stateLayout
        , android.widget.TextView tvTitle
        , android.view.View view
        , android.webkit.WebView webView
    ) {
        // Runs the ViewDataBinding setup before the fields are stored; the assignments that follow
        // do no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.fullscreenFrame = fullscreenFrame;
        this.groupToolBar = groupToolBar;
        this.ivPageBack = ivPageBack;
        this.progressWebPage = progressWebPage;
        this.stateLayout = stateLayout;
        this.tvTitle = tvTitle;
        this.view = view;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebPageBinding>inflateInternal(inflater, R.layout.activity_web_page, null, false, component);
    }

    @NonNull
    public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebPageBinding>inflateInternal(inflater, R.layout.activity_web_page, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for this layout id being an ActivityWebPageBinding.
        return (ActivityWebPageBinding)bind(component, view, R.layout.activity_web_page);
    }
}
