/*
 * Exposes the views of the trtc_activity_audience layout as non-null typed fields, including a
 * button to connect to the anchor in addition to the toolbar, video area and bottom bar. The
 * inflate overloads create the tree from the layout resource. The bind overloads attach a binding
 * to a tree that already exists. Either path ends in a subclass that fills the final fields once
 * through the protected constructor. The two-argument and four-argument forms let the caller
 * choose the binding component; the others fall back to DataBindingUtil's default.
 */
package com.tencent.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.tencent.kit.R;
import com.tencent.liteav.meeting.componet.video.RTCVideoManager;

/**
 * Abstract so that a layout-specific subclass can locate each view and hand it to the constructor.
 * Callers see only these public final references.
 */
public abstract class TrtcActivityAudienceBinding extends ViewDataBinding {
    /**
     * This field comes first in the constructor because parameters are ordered by field name, even
     * though its slot in the view table is 15.
     */
    @NonNull
    public final MaterialTextView trtcBtnConnectAnchor;

    @NonNull
    public final MaterialTextView trtcBtnMuteAudio;

    @NonNull
    public final MaterialTextView trtcBtnMuteVideo;

    @NonNull
    public final MaterialTextView trtcBtnRemoteUser;

    @NonNull
    public final ConstraintLayout trtcClBottomBar;

    @NonNull
    public final ConstraintLayout trtcClToolBar;

    @NonNull
    public final AppCompatImageView trtcIvSwitchCamera;

    @NonNull
    public final LinearLayoutCompat trtcLlBarrageContainer;

    @NonNull
    public final MaterialTextView trtcTcScreenCapture;

    @NonNull
    public final MaterialTextView trtcTvContentTitle;

    @NonNull
    public final MaterialTextView trtcTvEndMeeting;

    @NonNull
    public final MaterialTextView trtcTvMeetingCount;

    @NonNull
    public final MaterialTextView trtcTvRemoteUserCount;

    /**
     * Typed as a plain android.widget.Chronometer, so only that API is available through this
     * field. The layout view must be a Chronometer or a subclass of it for the filling cast to
     * succeed.
     */
    @NonNull
    public final Chronometer trtcTvRoomDuration;

    /**
     * Holds the RTCVideoManager view from the layout; this class only keeps the reference.
     */
    @NonNull
    public final RTCVideoManager trtcVideoViewLayout;

    @NonNull
    public final View view;

    /**
     * Arguments must arrive in field-name order, from trtcBtnConnectAnchor to view. Swapping two
     * views of the same type would compile but point the fields at the wrong widgets.
     */
    protected TrtcActivityAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView trtcBtnConnectAnchor, MaterialTextView trtcBtnMuteAudio,
            MaterialTextView trtcBtnMuteVideo, MaterialTextView trtcBtnRemoteUser,
            ConstraintLayout trtcClBottomBar, ConstraintLayout trtcClToolBar,
            AppCompatImageView trtcIvSwitchCamera, LinearLayoutCompat trtcLlBarrageContainer,
            MaterialTextView trtcTcScreenCapture, MaterialTextView trtcTvContentTitle,
            MaterialTextView trtcTvEndMeeting, MaterialTextView trtcTvMeetingCount,
            MaterialTextView trtcTvRemoteUserCount, Chronometer trtcTvRoomDuration,
            RTCVideoManager trtcVideoViewLayout, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trtcBtnConnectAnchor = trtcBtnConnectAnchor;
        this.trtcBtnMuteAudio = trtcBtnMuteAudio;
        this.trtcBtnMuteVideo = trtcBtnMuteVideo;
        this.trtcBtnRemoteUser = trtcBtnRemoteUser;
        this.trtcClBottomBar = trtcClBottomBar;
        this.trtcClToolBar = trtcClToolBar;
        this.trtcIvSwitchCamera = trtcIvSwitchCamera;
        this.trtcLlBarrageContainer = trtcLlBarrageContainer;
        this.trtcTcScreenCapture = trtcTcScreenCapture;
        this.trtcTvContentTitle = trtcTvContentTitle;
        this.trtcTvEndMeeting = trtcTvEndMeeting;
        this.trtcTvMeetingCount = trtcTvMeetingCount;
        this.trtcTvRemoteUserCount = trtcTvRemoteUserCount;
        this.trtcTvRoomDuration = trtcTvRoomDuration;
        this.trtcVideoViewLayout = trtcVideoViewLayout;
        this.view = view;
    }

    /**
     * Preferred form: it forwards to the four-argument overload with the default binding
     * component. The tree joins root only when attachToRoot is true.
     */
    @NonNull
    public static TrtcActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * for auto injection of DataBindingComponent.
     * If you want default Android DataBindingComponent pass null to bindingComponent.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static TrtcActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.trtc_activity_audience and returns the binding built
        // for that layout id, which the cast narrows to this type.
        return (TrtcActivityAudienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trtc_activity_audience, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() into the
     * view hierarchy itself.
     */
    @NonNull
    public static TrtcActivityAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
     * for auto injection of DataBindingComponent.
     * If you want default Android DataBindingComponent pass null to bindingComponent.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static TrtcActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (TrtcActivityAudienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trtc_activity_audience, null, false, bindingComponent);
    }

    /**
     * Use this overload for a view already inflated from this layout; it applies the default
     * binding component.
     */
    public static TrtcActivityAudienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use {@link #bind(View)}
     * for auto injection of DataBindingComponent.
     * If you want default Android DataBindingComponent pass null to bindingComponent.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static TrtcActivityAudienceBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id selects the audience binding, and the cast returns it as this type.
        return (TrtcActivityAudienceBinding)bind(bindingComponent, view, R.layout.trtc_activity_audience);
    }
}
