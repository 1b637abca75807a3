/*
 * Shows the meeting's remote users in a bottom sheet that stays in step with the list the
 * activity-scoped RTCViewModel publishes through mLiveUserEvent. The boolean "role" argument picks
 * the title, whether the management tips and the mute-all and open-all buttons appear, and whether
 * tapping a user does anything. For the anchor, tapping a user opens a two-item action sheet.
 * Those choices and the bulk buttons go to the OnRemoteManagerListener set by the host, and
 * nothing happens while that listener is unset. The host also keeps mAudienceUser current, and it
 * decides whether the sheet offers to connect or to end a connection.
 */
package com.tencent.liteav.meeting.componet.remote;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.core.BaseApplication;
import com.renrezo.core.base.OnItemClickListener;
import com.renrezo.core.componets.sheet.BaseListSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.kit.R;
import com.tencent.liteav.meeting.net.RTCViewModel;
import com.tencent.user.UserModel;
import com.utils.LogUtils;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 远端用户列表
 */
public class RemoteUserFragment extends BottomSheetDialogFragment implements OnItemClickListener<UserModel>,
        View.OnClickListener {
    private static final String TAG = "RemoteUserFragment";

    /**
     * Nullable; every call on it is guarded, so user actions are silently dropped until the host
     * sets it.
     */
    private OnRemoteManagerListener mRemoteManagerListener;

    private RemoteUserAdapter mRemoteUserAdapter;
    /**
     * Assigned only in onStart once the sheet container exists, so it stays null until the dialog
     * has started.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Read from the "role" argument; it stays false when the fragment was built without arguments.
     */
    private boolean                          mIsAnchorUser;
    /**
     * Scoped to the activity, so this fragment sees the same user list the activity and its other
     * fragments use.
     */
    private RTCViewModel                     mViewModel;

    /**
     * Role-specific title text kept as the prefix for the user count shown in the header.
     */
    private String mTitle;
    /**
     * Created on the first user tap and reused afterwards; only its menu and listener change per
     * tap.
     */
    private BaseListSheetDialog mRemoteManagerDialog;

    /**
     * The one audience member currently connected to the anchor, or null when none is.
     */
    private UserModel mAudienceUser;

    private MaterialTextView tvRemoteUsers;

    /**
     * The role goes into the arguments rather than a field so it survives fragment recreation and
     * is read back in onCreate.
     */
    public static RemoteUserFragment newInstance(boolean isAnchor) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("role", isAnchor);
        RemoteUserFragment fragment = new RemoteUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsAnchorUser = getArguments().getBoolean("role", false);
        }

        mViewModel = new ViewModelProvider(requireActivity()).get(RTCViewModel.class);
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without a context, the default dialog is returned instead of the full-screen bottom
        // sheet style.
        return getContext() == null ? super.onCreateDialog(savedInstanceState) :
                new BottomSheetDialog(getContext(), R.style.TRTCDialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                // The sheet is fixed at 85% of the screen height; for example, a 2000 px screen
                // gives 1700 px.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.85f);
                layoutParams.height = maxHeight;
                behavior = BottomSheetBehavior.from(bottomSheet);
                // Expanded right away so the sheet opens at its full height instead of a partial
                // peek.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Returns null if called before onStart has found the sheet container.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public void setRemoteManagerListener(OnRemoteManagerListener mRemoteManagerListener) {
        this.mRemoteManagerListener = mRemoteManagerListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        LogUtils.dTag(TAG, "onCreateView >>> ");
        return inflater.inflate(R.layout.trtc_fragment_user_manager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogUtils.dTag(TAG, "onViewCreated >>> ");

        AppCompatImageView ivSheetIndicator = view.findViewById(R.id.ivSheetIndicator);
        ivSheetIndicator.setOnClickListener(this);
        MaterialTextView tvManagerTips = view.findViewById(R.id.tvManagerTips);
        tvRemoteUsers = view.findViewById(R.id.tvRemoteUsers);

        if (mIsAnchorUser) {
            tvManagerTips.setVisibility(View.VISIBLE);
            tvRemoteUsers.setText(R.string.trtc_meeting_manager_users);
        } else {
            tvManagerTips.setVisibility(View.GONE);
            tvRemoteUsers.setText(R.string.trtc_meeting_preview_users);
        }

        // Must run after the role-dependent setText above, so the saved prefix matches the chosen
        // title.
        mTitle = tvRemoteUsers.getText().toString();

        RecyclerView remoteUserList = view.findViewById(R.id.recyclerView);
        remoteUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the role too, so its rows can differ for anchor and audience.
        mRemoteUserAdapter = new RemoteUserAdapter(mIsAnchorUser);
        mRemoteUserAdapter.setOnClickItemListener(this);
        remoteUserList.setAdapter(mRemoteUserAdapter);

        Group groupAnchorMenu = view.findViewById(R.id.groupAnchorMenu);
        if (mIsAnchorUser) {
            groupAnchorMenu.setVisibility(View.VISIBLE);

            // 观众静音、关闭设备的操作，仅主播具备该权限
            MaterialTextView tvMuteAll = view.findViewById(R.id.tvMuteAll);
            MaterialTextView tvAudioEnableAll = view.findViewById(R.id.tvAudioEnableAll);

            tvMuteAll.setOnClickListener(this);
            tvAudioEnableAll.setOnClickListener(this);
        } else {
            groupAnchorMenu.setVisibility(View.GONE);
        }

        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and
        // restart with a fresh view.
        mViewModel.mLiveUserEvent.observe(getViewLifecycleOwner(), this::setUserModels);
    }

    @Override
    public void onItemClick(UserModel item) {
        if (!mIsAnchorUser) {
            return;
        }

        if (mAudienceUser == null) {
            showBottomDialog(item, false);
        } else {
            if (TextUtils.equals(item.getUserId(), mAudienceUser.getUserId())) {
                showBottomDialog(item, true);
            } else {
                Toast.makeText(BaseApplication.getInstance(), getString(R.string.trtc_meeting_only_one_audience)
                        , Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the menu on every call, with position 0 toggling audio and position 1 connecting or
     * disconnecting. The sheet listener is replaced each time, so remoteUser and connect always
     * match the latest tap.
     */
    private void showBottomDialog(UserModel remoteUser, boolean connect) {

        if (mRemoteManagerDialog == null) {
            mRemoteManagerDialog = new BaseListSheetDialog(requireContext());
        }

        List<String> stringList = new ArrayList<>(2);
        // The label follows the current state: getEnableAudio() == 1 offers to mute, any other
        // value offers to cancel the mute.
        stringList.add(remoteUser.getEnableAudio() == 1 ? getString(R.string.trtc_meeting_mute_audio)
                : getString(R.string.trtc_meeting_cancel_mute_audio));
        stringList.add(connect ? getString(R.string.trtc_meeting_end_connect_anchor)
                : getString(R.string.trtc_meeting_connect_anchor));
        mRemoteManagerDialog.setMenuList(stringList);
        mRemoteManagerDialog.setOnSheetDialogListener(new BaseListSheetDialog.OnSheetDialogListener() {
            @Override
            public void onItemClick(int position, String content) {
                // Positions follow the order in which stringList was filled above.
                switch (position) {
                    case 0:
                        if (mRemoteManagerListener != null) {
                            mRemoteManagerListener.setUserAudioAvailable(remoteUser);
                        }
                        mRemoteManagerDialog.dismiss();
                        break;
                    case 1:
                        if (mRemoteManagerListener != null) {
                            mRemoteManagerListener.onConnectRemoteVideo(remoteUser, connect);
                        }
                        mRemoteManagerDialog.dismiss();
                        break;
                }
            }

            @Override
            public void onCancel() {
                mRemoteManagerDialog.dismiss();
            }
        });

        // The reused dialog may already be open from an earlier tap, so it is only shown when
        // hidden.
        if (!mRemoteManagerDialog.isShowing()) {
            mRemoteManagerDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivSheetIndicator) {
            // Closes the sheet by hiding its behavior; this needs onStart to have assigned
            // behavior.
            getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (id == R.id.tvMuteAll) {
            if (mRemoteManagerListener != null) {
                mRemoteManagerListener.muteAllUserAudio();
            }
        } else if (id == R.id.tvAudioEnableAll) {
            if (mRemoteManagerListener != null) {
                mRemoteManagerListener.openAllUserAudio();
            }
        }
    }

    /**
     * Null data, or a call before onViewCreated has built the adapter, is ignored. Otherwise the
     * header count is updated, the old and new lists are diffed, the updates are dispatched, and
     * the new list is stored.
     */
    public void setUserModels(final List<UserModel> data) {
        LogUtils.dTag(TAG, "setUserModels >>> ");
        if (mRemoteUserAdapter == null || data == null) {
            return;
        }

        // Read before setUserInfoList replaces it, so the diff compares the previous list with the
        // new one.
        List<UserModel> oldList = mRemoteUserAdapter.getData();

        if (mIsAnchorUser) {
            // For example, a title "Members" and 3 users give "Members(3)".
            tvRemoteUsers.setText(String.format("%s(%d)", mTitle, data.size()));
        } else {
            tvRemoteUsers.setText(String.format("%s(%d)", mTitle, data.size()));
        }

        // The true argument makes DiffUtil also detect moved items, so reordered users animate as
        // moves.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new RemoteUserDiff(oldList, data), true);
        result.dispatchUpdatesTo(mRemoteUserAdapter);

        // Storing data here makes it the old list for the next update.
        mRemoteUserAdapter.setUserInfoList(data);
    }

    /**
     * Set by the host as connections change; onItemClick and the menu labels depend on it.
     */
    public void setAudienceUser(UserModel audienceUser) {
        this.mAudienceUser = audienceUser;
    }

    public UserModel getAudienceUser() {
        return mAudienceUser;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Any earlier add of this same fragment is removed first so it can be shown again. A
            // failure is printed instead of thrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
