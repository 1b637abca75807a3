/*
 * Shows meeting participants as avatar-and-name rows in a RecyclerView, marking the logged-in user
 * and the meeting creator with a label. One constructor starts with an empty list and a flag that
 * caps the rows at eight; updateData and setCreateUserId fill it later. The other constructor
 * takes a list and creator id and shows every row. Taps on an avatar go to the listener given to
 * setOnItemClickListener.
 */
package com.renrezo.bibf.view.meeting.info;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMManager;
import com.tencent.tim.utils.TUIConst;
import com.tencent.user.UserModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class JoinUserAdapter extends RecyclerView.Adapter<JoinUserAdapter.UserViewHolder> {
    private List<UserModel> mJoinUsers;
    private OnItemClickListener<UserModel> mOnItemClickListener;
    /**
     * When true, getItemCount reports at most eight rows.
     */
    private boolean mMaxUsers;
    /**
     * The capping constructor leaves this null until setCreateUserId is called, and until then no
     * row gets the owner label.
     */
    private String mCreateUserId;

    public JoinUserAdapter(boolean max) {
        mJoinUsers = new ArrayList<>();
        mMaxUsers = max;
    }

    public JoinUserAdapter(List<UserModel> joinUsers, String createUserId) {
        // The given list is kept by reference, and may be null, which getItemCount treats as
        // empty.
        mJoinUsers = joinUsers;
        mMaxUsers = false;
        mCreateUserId = createUserId;
    }

    @Override
    public @NotNull UserViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new UserViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_meeting_user,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull UserViewHolder holder, int position) {
        final UserModel userModel = mJoinUsers.get(position);
        // The logged-in user is checked first, so when the creator views the list their own row
        // shows the self label, not the owner label.
        if (TextUtils.equals(userModel.getUserId(), TIMManager.getInstance().getLoginUser())) {
            holder.tvSelfLabel.setText(R.string.meeting_user_self);
            holder.tvSelfLabel.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(userModel.getUserId(), mCreateUserId)) {
            holder.tvSelfLabel.setText(R.string.meeting_user_owner);
            holder.tvSelfLabel.setVisibility(View.VISIBLE);
        } else {
            // Hiding the label and setting an empty name below are both needed because recycled
            // holders would otherwise keep the previous row's text.
            holder.tvSelfLabel.setVisibility(View.GONE);
        }
        String userName = userModel.getUsername();
        if (!TextUtils.isEmpty(userName)) {
            holder.tvUserName.setText(userName);
        } else {
            holder.tvUserName.setText("");
        }
        String headUrl = userModel.getHeadUrl();
        // The avatar path is appended to TUIConst's image prefix; the default avatar shows while
        // loading and when loading fails.
        GlideApp.with(holder.itemView.getContext())
                .load(TUIConst.getImagePrefix() + headUrl)
                .error(R.drawable.bibf_default_avatar_institute)
                .placeholder(R.drawable.bibf_default_avatar_institute)
                .skipMemoryCache(false)
                .into(holder.ivUserAvatar);
        // The listener field is read at tap time, so a listener set after binding still receives
        // the tap.
        holder.ivUserAvatar.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(userModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mJoinUsers == null) {
            return 0;
        }
        if (mMaxUsers) {
            // Capped example: 12 users give 8 rows, and 5 users give 5.
            return mJoinUsers.size() <= 8 ? mJoinUsers.size() : 8;
        }
        return mJoinUsers.size();
    }

    public void setOnItemClickListener(OnItemClickListener<UserModel> listener) {
        mOnItemClickListener = listener;
    }

    public void updateData(List<UserModel> joinUsers) {
        // A null list is ignored, so the current rows stay on screen.
        if (joinUsers != null) {
            mJoinUsers = joinUsers;
            notifyDataSetChanged();
        }
    }

    public void setCreateUserId(String createUserId) {
        mCreateUserId = createUserId;
    }

    /**
     * Returns the backing list itself, so changes made through it appear after the next notify.
     */
    public List<UserModel> getData() {
        return mJoinUsers;
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivUserAvatar;
        private MaterialTextView tvUserName;
        private MaterialTextView tvSelfLabel;

        public UserViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvSelfLabel = itemView.findViewById(R.id.tvSelfLabel);
        }
    }
}
