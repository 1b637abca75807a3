/*
 * Gives typed, non-null references to the views of the trtc_activity_anchor layout, so an activity
 * can reach its toolbar, video area, barrage container and bottom-bar buttons without looking
 * views up by id. The inflate overloads build the tree from the layout resource. The bind
 * overloads wrap a tree that is already inflated. Both paths return an instance whose final fields
 * are filled once through the protected constructor. Overloads that take no binding component pass
 * DataBindingUtil's default one, so the deprecated variants differ only in letting the caller
 * choose it.
 */
package com.tencent.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.tencent.kit.R;
import com.tencent.liteav.meeting.componet.ForegroundChronometer;
import com.tencent.liteav.meeting.componet.video.RTCVideoManager;

/**
 * The class is abstract because a subclass supplies the views after pulling them out of the
 * inflated tree. Callers hold this type and read its public final fields, which do not change
 * after construction.
 */
public abstract class TrtcActivityAnchorBinding extends ViewDataBinding {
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
     * Declared as ForegroundChronometer, so the view with id trtc_tv_room_duration must be of that
     * type. Otherwise the cast that fills this field fails when the binding is built.
     */
    @NonNull
    public final ForegroundChronometer trtcTvRoomDuration;

    /**
     * Only the reference to the RTCVideoManager view is kept here; nothing in this class
     * configures it.
     */
    @NonNull
    public final RTCVideoManager trtcVideoViewLayout;

    @NonNull
    public final View view;

    /**
     * Parameters are ordered by field name, not by position in the layout, so a subclass must pass
     * each view in exactly this sequence. _localFieldCount is the number of observed fields the
     * subclass tracks.
     */
    protected TrtcActivityAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView trtcBtnMuteAudio, MaterialTextView trtcBtnMuteVideo,
            MaterialTextView trtcBtnRemoteUser, ConstraintLayout trtcClBottomBar,
            ConstraintLayout trtcClToolBar, AppCompatImageView trtcIvSwitchCamera,
            LinearLayoutCompat trtcLlBarrageContainer, MaterialTextView trtcTcScreenCapture,
            MaterialTextView trtcTvContentTitle, MaterialTextView trtcTvEndMeeting,
            MaterialTextView trtcTvMeetingCount, MaterialTextView trtcTvRemoteUserCount,
            ForegroundChronometer trtcTvRoomDuration, RTCVideoManager trtcVideoViewLayout,
            View view) {
        super(_bindingComponent, _root, _localFieldCount);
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
     * Preferred entry point: it delegates to the four-argument overload with the default binding
     * component. The new tree is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static TrtcActivityAnchorBinding inflate(@NonNull LayoutInflater inflater,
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
    public static TrtcActivityAnchorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.trtc_activity_anchor and returns the binding built for
        // that layout id; the cast narrows it to this type.
        return (TrtcActivityAnchorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trtc_activity_anchor, root, attachToRoot, bindingComponent);
    }

    /**
     * With only an inflater, the tree is inflated with no parent and left unattached. The caller
     * must add getRoot() to a container or set it as the content view.
     */
    @NonNull
    public static TrtcActivityAnchorBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static TrtcActivityAnchorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (TrtcActivityAnchorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trtc_activity_anchor, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree that was already inflated from this layout instead of inflating a new one,
     * using the default binding component.
     */
    public static TrtcActivityAnchorBinding bind(@NonNull View view) {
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
    public static TrtcActivityAnchorBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Passing the layout id makes the lookup produce the binding for trtc_activity_anchor; the
        // result is then cast to this type.
        return (TrtcActivityAnchorBinding)bind(bindingComponent, view, R.layout.trtc_activity_anchor);
    }
}
