/*
 * Holds typed, non-null references to the views of the trtc_activity_audio_call layout: groups
 * that switch sets of views on and off, image buttons for answering, hanging up, the speaker and
 * the microphone, caller details, and a VideoCallManager view. Views are obtained either by
 * inflating the layout resource or by binding an existing tree. Both paths end in a subclass that
 * passes every view once to the protected constructor. Overloads that omit the binding component
 * use DataBindingUtil's default one.
 */
package com.tencent.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.kit.R;
import com.tencent.liteav.videocall.componet.VideoCallManager;

/**
 * Abstract so that a subclass can locate each view in the inflated tree; callers read the public
 * final fields, which are fixed after construction.
 */
public abstract class TrtcActivityAudioCallBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references, so setting
     * its visibility shows or hides that whole set at once.
     */
    @NonNull
    public final Group groupAudioCallState;

    @NonNull
    public final Group groupCallingAction;

    @NonNull
    public final Group groupSponsorInfo;

    @NonNull
    public final AppCompatImageView ivAudioEnable;

    @NonNull
    public final AppCompatImageView ivCallHangOut;

    @NonNull
    public final AppCompatImageView ivCallingAudioLoading;

    @NonNull
    public final AppCompatImageView ivDialingUp;

    @NonNull
    public final AppCompatImageView ivHandsFree;

    @NonNull
    public final AppCompatImageView ivHangUp;

    /**
     * Typed as RoundedImageView from the roundedimageview library, so the layout view must be that
     * class for the filling cast to succeed.
     */
    @NonNull
    public final RoundedImageView ivSponsorAvatar;

    @NonNull
    public final MaterialTextView tvCallingAudioState;

    @NonNull
    public final MaterialTextView tvDialingDuration;

    @NonNull
    public final MaterialTextView tvSponsorName;

    /**
     * Only the reference to the VideoCallManager view is kept here; this class does not configure
     * it.
     */
    @NonNull
    public final VideoCallManager videoCallManager;

    /**
     * Parameters are ordered by field name, for example ivCallHangOut before ivCallingAudioLoading
     * because an uppercase H sorts before a lowercase i. A subclass must pass views in this exact
     * order.
     */
    protected TrtcActivityAudioCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group groupAudioCallState, Group groupCallingAction, Group groupSponsorInfo,
            AppCompatImageView ivAudioEnable, AppCompatImageView ivCallHangOut,
            AppCompatImageView ivCallingAudioLoading, AppCompatImageView ivDialingUp,
            AppCompatImageView ivHandsFree, AppCompatImageView ivHangUp,
            RoundedImageView ivSponsorAvatar, MaterialTextView tvCallingAudioState,
            MaterialTextView tvDialingDuration, MaterialTextView tvSponsorName,
            VideoCallManager videoCallManager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupAudioCallState = groupAudioCallState;
        this.groupCallingAction = groupCallingAction;
        this.groupSponsorInfo = groupSponsorInfo;
        this.ivAudioEnable = ivAudioEnable;
        this.ivCallHangOut = ivCallHangOut;
        this.ivCallingAudioLoading = ivCallingAudioLoading;
        this.ivDialingUp = ivDialingUp;
        this.ivHandsFree = ivHandsFree;
        this.ivHangUp = ivHangUp;
        this.ivSponsorAvatar = ivSponsorAvatar;
        this.tvCallingAudioState = tvCallingAudioState;
        this.tvDialingDuration = tvDialingDuration;
        this.tvSponsorName = tvSponsorName;
        this.videoCallManager = videoCallManager;
    }

    /**
     * Preferred form: it forwards to the four-argument overload with the default binding component
     * and attaches to root only when attachToRoot is true.
     */
    @NonNull
    public static TrtcActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater,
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
    public static TrtcActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.trtc_activity_audio_call and returns the binding built
        // for that layout id, which is cast to this type.
        return (TrtcActivityAudioCallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trtc_activity_audio_call, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and leaves the tree unattached, so the caller must add getRoot()
     * to the hierarchy.
     */
    @NonNull
    public static TrtcActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static TrtcActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (TrtcActivityAudioCallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trtc_activity_audio_call, null, false, bindingComponent);
    }

    /**
     * Binds a view tree already inflated from this layout, using the default binding component
     * rather than inflating again.
     */
    public static TrtcActivityAudioCallBinding bind(@NonNull View view) {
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
    public static TrtcActivityAudioCallBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Passing the layout id selects the audio-call binding for the given view, and the cast
        // returns it as this type.
        return (TrtcActivityAudioCallBinding)bind(bindingComponent, view, R.layout.trtc_activity_audio_call);
    }
}
