/*
 * Holds typed references to the views of the activity_tickit_result layout, plus the
 * TicketDetailViewModel bound to it, and offers static factories that inflate or attach that
 * layout. A subclass passes each view into the protected constructor, which only stores them in
 * public final fields. The abstract setViewModel is where a subclass records the model and
 * schedules a rebind. The overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call inflateInternal, or bind for an
 * existing view, with the layout id.
 */
package com.renrezo.bibf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.R;

public abstract class ActivityTickitResultBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop1;

    /**
     * ivPageBack and tvFinish are the two views that ActivityTickitResultBindingImpl wires to the
     * model's pageBack command. The other view fields get no binding expressions there and are
     * left for other code to drive directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPageBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivQrcodeLeft;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivQrcodeRight;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTicketStatic;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTicketStaticBg;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFail;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llQrcode;

    @NonNull
    public final androidx.core.widget.NestedScrollView nsv;

    /**
     * The only field typed with the project's own widget, StateFrameLayout; the binding code sets
     * no values on it.
     */
    @NonNull
    public final com.renrezo.bibf.widget.state.StateFrameLayout stateLayout;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFinish;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvInfo;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvNotice;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvNoticeTop;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvOrder;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPage;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvQrcode;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvState;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTicketCount;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTicketStartic;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvUser;

    @NonNull
    public final android.view.View view;

    @NonNull
    public final android.view.View viewLineFail1;

    /**
     * Like the other view fields, this is assigned once in the constructor and never replaced, so
     * it refers to the view from the layout this binding was created for.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    @Bindable
    protected com.renrezo.bibf.view.ticket.TicketDetailViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding; ActivityTickitResultBindingImpl passes 0,
     * so no observable fields are tracked. The view parameters are positional, so their order must
     * match the casts a subclass supplies.
     */
    protected ActivityTickitResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLayout
        , androidx.constraintlayout.widget.ConstraintLayout clTop
        , androidx.constraintlayout.widget.ConstraintLayout clTop1
        , androidx.appcompat.widget.AppCompatImageView ivPageBack
        , androidx.appcompat.widget.AppCompatImageView ivQrcodeLeft
        , androidx.appcompat.widget.AppCompatImageView ivQrcodeRight
        , androidx.appcompat.widget.AppCompatImageView ivTicketStatic
        , androidx.appcompat.widget.AppCompatImageView ivTicketStaticBg
        , androidx.appcompat.widget.LinearLayoutCompat llFail
        , androidx.appcompat.widget.LinearLayoutCompat llQrcode
        , androidx.core.widget.NestedScrollView nsv
        , com.renrezo.bibf.widget.state.StateFrameLayout stateLayout
        , com.google.android.material.textview.MaterialTextView tvFinish
        , com.google.android.material.textview.MaterialTextView tvInfo
        , com.google.android.material.textview.MaterialTextView tvNotice
        , com.google.android.material.textview.MaterialTextView tvNoticeTop
        , com.google.android.material.textview.MaterialTextView tvOrder
        , com.google.android.material.textview.MaterialTextView tvPage
        , com.google.android.material.textview.MaterialTextView tvQrcode
        , com.google.android.material.textview.MaterialTextView tvState
        , com.google.android.material.textview.MaterialTextView tvTicketCount
        , com.google.android.material.textview.MaterialTextView tvTicketStartic
        , com.google.android.material.textview.MaterialTextView tvUser
        , android.view.View view
        , android.view.View viewLineFail1
        , androidx.viewpager.widget.ViewPager viewpager
    ) {
        // The superclass must be set up first. Every assignment after it only copies a constructor
        // argument into its field, with no checks, so a null argument becomes a null field despite
        // the @NonNull marks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLayout = clLayout;
        this.clTop = clTop;
        this.clTop1 = clTop1;
        this.ivPageBack = ivPageBack;
        this.ivQrcodeLeft = ivQrcodeLeft;
        this.ivQrcodeRight = ivQrcodeRight;
        this.ivTicketStatic = ivTicketStatic;
        this.ivTicketStaticBg = ivTicketStaticBg;
        this.llFail = llFail;
        this.llQrcode = llQrcode;
        this.nsv = nsv;
        this.stateLayout = stateLayout;
        this.tvFinish = tvFinish;
        this.tvInfo = tvInfo;
        this.tvNotice = tvNotice;
        this.tvNoticeTop = tvNoticeTop;
        this.tvOrder = tvOrder;
        this.tvPage = tvPage;
        this.tvQrcode = tvQrcode;
        this.tvState = tvState;
        this.tvTicketCount = tvTicketCount;
        this.tvTicketStartic = tvTicketStartic;
        this.tvUser = tvUser;
        this.view = view;
        this.viewLineFail1 = viewLineFail1;
        this.viewpager = viewpager;
    }

    /**
     * Implementations must store the model in mViewModel and arrange a rebind, since getViewModel
     * reads that field.
     */
    public abstract void setViewModel(@Nullable com.renrezo.bibf.view.ticket.TicketDetailViewModel viewModel);

    @Nullable
    public com.renrezo.bibf.view.ticket.TicketDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTickitResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so layout params declared on the XML root are
        // not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTickitResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The Object component is passed through untyped; the inflated root is not added to any
        // parent.
        return ViewDataBinding.<ActivityTickitResultBinding>inflateInternal(inflater, R.layout.activity_tickit_result, null, false, component);
    }

    @NonNull
    public static ActivityTickitResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the root's XML layout params apply. attachToRoot then decides
        // whether the root is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTickitResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTickitResultBinding>inflateInternal(inflater, R.layout.activity_tickit_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTickitResultBinding bind(@NonNull View view) {
        // For a view already inflated from activity_tickit_result; no inflation happens.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTickitResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding finds for this layout id is of this
        // type.
        return (ActivityTickitResultBinding)bind(component, view, R.layout.activity_tickit_result);
    }
}
