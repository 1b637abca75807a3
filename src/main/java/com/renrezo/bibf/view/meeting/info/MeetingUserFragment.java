/*
 * A full-screen dialog that lists all meeting participants in a four-column grid with a count
 * header. Tapping a participant follows the same rules as the meeting screen: log in first, then
 * reject a null entry or yourself, else open a chat. The creator id arrives through the fragment
 * arguments. The participant list is set through setJoinUsers and read only when the view is
 * created.
 */
package com.renrezo.bibf.view.meeting.info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.view.login.LoginActivity;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.core.base.OnItemClickListener;
import com.renrezo.core.user.UserCache;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.imsdk.TIMManager;
import com.tencent.user.UserModel;
import com.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingUserFragment extends DialogFragment implements OnItemClickListener<UserModel> {

    /**
     * Starts as an empty list so the grid and count work even if setJoinUsers is never called; it
     * may also be replaced by null.
     */
    private List<UserModel> mJoinUser = new ArrayList<>();
    /**
     * Passed to the adapter along with the list; it comes from the "id" argument set by
     * newInstance.
     */
    private String mCreateUser;

    public MeetingUserFragment() {
    }

    public static MeetingUserFragment newInstance(String id) {
        MeetingUserFragment frag = new MeetingUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCreateUser = arguments.getString("id");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window only exists once the dialog is started, so the status bar color is set
        // here and not in onCreate.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            BarUtils.setStatusBarColor(dialog.getWindow(), getResources().getColor(R.color.white),
                    false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meeting_users, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.ivPageBack).setOnClickListener(view1 -> {
            dismiss();
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 4);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);

        // The adapter is built over the list held at this moment, so setJoinUsers calls made after
        // the view exists do not reach this grid.
        JoinUserAdapter joinUserAdapter = new JoinUserAdapter(mJoinUser, mCreateUser);
        joinUserAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(joinUserAdapter);

        MaterialTextView tvJoinCount = view.findViewById(R.id.tvJoinCount);
        // The count falls back to 0 when setJoinUsers was given null.
        tvJoinCount.setText(String.format(getString(R.string.meeting_join_user_count),
                mJoinUser == null ? 0 : mJoinUser.size()));
    }

    /**
     * Call before the dialog is shown, because the list is only read in onViewCreated.
     */
    public void setJoinUsers(List<UserModel> joinUsers) {
        mJoinUser = joinUsers;
    }

    @Override
    public void onItemClick(UserModel entity) {
        // The login screen is started through the hosting context, because a DialogFragment has no
        // activity-style start helper here.
        if (UserCache.getInstance().getUser() == null) {
            // 去登录
            Intent intent = new Intent(requireContext(), LoginActivity.class);
            requireContext().startActivity(intent);
            return;
        }

        if (entity == null) {
            Toast.makeText(BIBFCloudApp.getApp(), getString(R.string.exhibitor_contacts_not_found), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(entity.getUserId(), TIMManager.getInstance().getLoginUser())) {
            Toast.makeText(BIBFCloudApp.getApp(), getString(R.string.exhibitor_contacts_chat_myself_error), Toast.LENGTH_SHORT).show();
        } else {
            ChatActivity.startChatActivity(requireContext(), entity.getUserId(),
                    entity.getUsername(), entity.getInstitution());
        }
    }
}
