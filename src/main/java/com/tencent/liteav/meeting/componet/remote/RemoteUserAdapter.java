/*
 * Binds a list of UserModel entries to rows showing an avatar, a name with a role tag, an
 * institution, camera and microphone icons, and a raised-hand marker. The list is held by
 * reference: setUserInfoList swaps it without notifying, so callers refresh the adapter
 * themselves, for example with RemoteUserDiff. When the adapter is built for the host, every row
 * except the first shows a remote button and sends clicks to the item listener with that row's
 * user.
 */
package com.tencent.liteav.meeting.componet.remote;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMManager;
import com.tencent.kit.R;
import com.tencent.tim.utils.TUIConst;
import com.tencent.user.UserModel;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Module:   RemoteUserAdapter
 * <p>
 * Function: the remote user show RecyclerView's adapter
 */
public class RemoteUserAdapter extends RecyclerView.Adapter<RemoteUserAdapter.UserListViewHolder> {
    private static final String TAG = "RemoteUserAdapter";

    private List<UserModel>               mRemoteUserList      = new ArrayList<>();
    private OnItemClickListener<UserModel> mOnItemClickListener = null;
    /**
     * True when the local user is the host; this enables the remote button and row clicks.
     */
    private boolean                        mIsAnchorUser;

    public RemoteUserAdapter(boolean ownerUser) {
        mIsAnchorUser = ownerUser;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(mRemoteUserList) ? 0 : mRemoteUserList.size();
    }

    @Override
    public UserListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trtc_recycler_item_remote_user, parent, false));
    }

    @Override
    public void onBindViewHolder(UserListViewHolder holder, int position) {
        // Row 0 never gets the remote button or a click handler, even for the host.
        UserModel user = mRemoteUserList.get(position);
        // 主持人有远程按钮,观众没有
        holder.mGoIv.setVisibility(mIsAnchorUser && position != 0 ? View.VISIBLE : View.INVISIBLE);
        // 摄像头
        if (user.getEnableVideo() == 1) {
            GlideApp.with(holder.itemView.getContext()).load(R.drawable.trtc_ic_video_enable)
                    .skipMemoryCache(false).into(holder.mVideoIv);
        } else {
            GlideApp.with(holder.itemView.getContext()).load(R.drawable.trtc_ic_video_disable)
                    .skipMemoryCache(false).into(holder.mVideoIv);
        }
        // 麦克风
        if (user.getEnableAudio() == 1) {
            GlideApp.with(holder.itemView.getContext()).load(R.drawable.trtc_ic_audio_enable)
                    .skipMemoryCache(false).into(holder.mSparkIv);
        } else {
            GlideApp.with(holder.itemView.getContext()).load(R.drawable.trtc_ic_audio_disable)
                    .skipMemoryCache(false).into(holder.mSparkIv);
        }
        // 举手
        final long time = user.getHandsTime();
        // A handsTime above 0 marks a raised hand. Long.MAX_VALUE is the host marker and 0 or less
        // means not raised, so both hide the icon; INVISIBLE keeps the row layout unchanged.
        if (time > 0 && time != Long.MAX_VALUE) {
            GlideApp.with(holder.itemView.getContext()).load(R.drawable.trtc_ic_audience_hand)
                    .skipMemoryCache(false).into(holder.mHandsUp);
            holder.mHandsUp.setVisibility(View.VISIBLE);
            LogUtils.dTag(TAG,"handsTime  visible >> "+ time);
        } else {
            holder.mHandsUp.setVisibility(View.INVISIBLE);
            LogUtils.dTag(TAG,"handsTime  INVISIBLE >> "+ time);
        }
        String institution = user.getInstitution();
        if (!TextUtils.isEmpty(institution)){
            holder.tvUserDomain.setText(institution);
        } else {
            // Set explicitly because a recycled row may still hold the previous user's text.
            holder.tvUserDomain.setText("");
        }
        // The stored path is joined to the global image prefix, and the default avatar shows while
        // loading and on failure.
        String headImage = TUIConst.getImagePrefix()+ user.getHeadUrl();
        GlideApp.with(holder.itemView.getContext()).load(headImage)
                .error(R.drawable.bibf_default_avatar_institute)
                .placeholder(R.drawable.bibf_default_avatar_institute)
                .into(holder.tvUserAvatar);
        // The local user's own row gets a "me" suffix worded by role. Other rows whose handsTime
        // is Long.MAX_VALUE get the host suffix, formatted as name(label).
        String userName = user.getUsername();
        //是自己的时候名字后面加（我）
        if (TextUtils.equals(user.getUserId(), TIMManager.getInstance().getLoginUser())) {
            // 主持人
            if (mIsAnchorUser) {
                String anchorMe = holder.itemView.getContext().getResources().getString(R.string.trtc_meeting_anchor_me);
                holder.mUserNameTv.setText(String.format("%s(%s)", userName, anchorMe));
            } else {
                String audienceMe = holder.itemView.getContext().getResources().getString(R.string.trtc_meeting_role_me);
                holder.mUserNameTv.setText(String.format("%s(%s)", userName, audienceMe));
            }
        } else {
            // 不是自己，handsTime 为 Long.MAX_VALUE 时名字后面加主持人标识
            if (user.getHandsTime() == Long.MAX_VALUE) {
                String anchor = holder.itemView.getContext().getResources().getString(R.string.trtc_meeting_role_anchor);
                holder.mUserNameTv.setText(String.format("%s(%s)", userName, anchor));
            } else {
                holder.mUserNameTv.setText(userName);
            }
        }

        // The click is set or cleared on every bind so a recycled row never keeps another user's
        // handler; the lambda sends the user bound here.
        if (mIsAnchorUser && holder.getAdapterPosition() != 0) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(user);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }


    public void setUserInfoList(List<UserModel> data) {
        if (data != null) {
            // Keeps the caller's list object itself and does not notify; a null argument leaves
            // the current list in place.
            mRemoteUserList = data;
        }
    }

    public void setOnClickItemListener(OnItemClickListener<UserModel> listener) {
        mOnItemClickListener = listener;
    }


    public List<UserModel> getData() {
        // Returns the live list, so edits made through it appear on the next bind.
        return mRemoteUserList;
    }

    public class UserListViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView tvUserAvatar;  // 头像
        private AppCompatImageView mHandsUp;    // 举手
        private MaterialTextView mUserNameTv;   // 名字
        private MaterialTextView tvUserDomain;  // 院系机构
        private AppCompatImageView mSparkIv;    // 麦克风
        private AppCompatImageView mVideoIv;    // 视频
        private AppCompatImageView mGoIv;       // 远程按钮

        public UserListViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            tvUserAvatar = itemView.findViewById(R.id.tv_user_avatar);
            mUserNameTv = itemView.findViewById(R.id.tv_user_name);
            tvUserDomain = itemView.findViewById(R.id.tv_user_domain);
            mHandsUp = itemView.findViewById(R.id.iv_hands_up);
            mSparkIv = itemView.findViewById(R.id.iv_spark);
            mVideoIv = itemView.findViewById(R.id.iv_video);
            mGoIv = itemView.findViewById(R.id.iv_go);
        }
    }
}
