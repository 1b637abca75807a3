/*
 * Shows recent conversations as rows of avatar, title, last-message preview and time, for picking
 * a forward target. updateData replaces the list and redraws it. onBindViewHolder hands each
 * ConversationInfo to ConversationHolder.layoutViews, which picks the preview text from the last
 * message's status and type and formats its time. It then overrides the title and avatar from the
 * SDK user profile when one is found. Row clicks pass the bound item to the listener set with
 * setOnItemClickListener.
 */
package com.renrezo.bibf.view.message.chat.forward;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.tim.utils.DateTimeUtil;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.tencent.tim.view.conversation.base.ConversationInfo;
import com.utils.CollectionUtils;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationRecentAdapter extends RecyclerView.Adapter<ConversationRecentAdapter.ConversationHolder> {

    /**
     * After updateData this holds the caller's list itself, not a copy.
     */
    private List<ConversationInfo> mDataSource = new ArrayList<>();
    private OnItemClickListener<ConversationInfo> onItemClickListener;

    @NonNull
    @Override
    public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationHolder holder, int position) {
        ConversationInfo info = getItem(position);
        holder.layoutViews(info, holder.getAdapterPosition());
        // The lambda captures the item bound now, so a click reports the conversation this row
        // showed at bind time; with a null listener, clicks do nothing.
        holder.leftItemLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(info);
            }
        });
    }

    public ConversationInfo getItem(int position) {
        // Returns null for an empty list; otherwise position must lie within the list's range.
        if (CollectionUtils.isEmpty(mDataSource)) {
            return null;
        }
        return mDataSource.get(position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(mDataSource) ? 0 : mDataSource.size();
    }

    public void updateData(List<ConversationInfo> dataProvider) {
        // A null or empty list is ignored, so the rows already shown stay in place rather than
        // being cleared.
        if (CollectionUtils.isEmpty(dataProvider)) {
            return;
        }
        mDataSource = dataProvider;
        // Redraws every row, since nothing records which entries changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<ConversationInfo> listener) {
        onItemClickListener = listener;
    }

    static class ConversationHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout leftItemLayout;

        private RoundedImageView conversationIconView;
        private MaterialTextView titleText;

        private MaterialTextView messageText;
        private MaterialTextView timelineText;

        public ConversationHolder(View itemView) {
            super(itemView);

            leftItemLayout = itemView.findViewById(R.id.conversation_recent_root);
            conversationIconView = itemView.findViewById(R.id.conversation_icon);
            titleText = itemView.findViewById(R.id.conversation_title);
            messageText = itemView.findViewById(R.id.conversation_last_msg);
            timelineText = itemView.findViewById(R.id.conversation_time);
        }

        @SuppressLint("CheckResult")
        public void layoutViews(ConversationInfo conversation, int position) {
            // Holders are reused, so both texts are cleared first; otherwise a row with no preview
            // or time would keep the previous row's text.
            messageText.setText("");
            timelineText.setText("");

            MessageInfo message = conversation.getLastMessage();
            if (message != null) {

                // 275: revoked message status
                if (message.getStatus() == 275) {
                    if (message.isSelf()) {
                        // setExtra writes into the MessageInfo itself, so the revoked text stays
                        // on that object after this row is drawn.
                        message.setExtra(Utils.getApp().getResources().getString(R.string.revoked_msg_self));
                    } else {
                        if (message.isGroup()) {
                            // In a group the sender is named by the group name card, falling back
                            // to the sender id when the card is empty. The name goes through
                            // covert2HTMLString before the revoked suffix is appended, and the
                            // result is rendered as HTML below.
                            message.setExtra(TUIConst.covert2HTMLString(TextUtils.isEmpty(message.getGroupNameCard()) ?
                                    message.getFromUser() : message.getGroupNameCard()) +
                                    Utils.getApp().getResources().getString(R.string.revoked_msg));
                        } else {
                            message.setExtra(Utils.getApp().getResources().getString(R.string.revoked_msg_friend));
                        }
                    }
                    messageText.setText(Html.fromHtml(message.getExtra().toString()));
                } else {
                    // message type codes: 32 image, 48 audio, 64 video, 128-133 custom kinds
                    int msgType = message.getMsgType();
                    // Media and call types show a fixed label, 131 shows the extra text as plain
                    // text, and any other type renders the extra as HTML.
                    switch (msgType) {
                        case 32:
                            messageText.setText(R.string.message_photo_extra);
                            break;
                        case 64:
                            messageText.setText(R.string.message_video_extra);
                            break;
                        case 48:
                            messageText.setText(R.string.message_audio_extra);
                            break;
                        case 128:
                            messageText.setText(R.string.message_extra_info);
                            break;
                        case 129:
                            messageText.setText(R.string.message_book_extra);
                            break;
                        case 130:
                            messageText.setText(R.string.message_meeting_extra);
                            break;
                        case 131:
                            messageText.setText(message.getExtra().toString());
                            break;
                        case 132:
                            messageText.setText(R.string.message_video_call_extra);
                            break;
                        case 133:
                            messageText.setText(R.string.message_audio_call_extra);
                            break;
                        default:
                            // An empty extra leaves the preview blank, as set by the reset above.
                            if (!TextUtils.isEmpty(message.getExtra().toString())) {
                                messageText.setText(Html.fromHtml(message.getExtra().toString()));
                            }
                            break;
                    }
                }
                // The time is treated as seconds: multiplying by 1000L gives the milliseconds Date
                // takes, in long arithmetic, so 90 becomes 90000.
                timelineText.setText(DateTimeUtil.getTimeFormatText(new Date(message.getMsgTime() * 1000L)));
            }
            // The conversation title is the fallback; it is replaced below only when a profile
            // with a non-empty nickname is found.
            titleText.setText(conversation.getTitle());
            // Looks up the profile by conversation id; when it is null, the title set above stays
            // and the avatar view keeps whatever image it last had.
            TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getId());
            if (timUserProfile != null) {
                String faceUrl = timUserProfile.getFaceUrl();
                // URLs starting with "http" load as they are, and anything else gets the image
                // prefix, so "a.png" becomes the prefix followed by "a.png". The guest avatar
                // shows while loading and on failure.
                GlideApp.with(itemView.getContext())
                        .load(faceUrl.startsWith("http") ? faceUrl :
                                TUIConst.getImagePrefix() + faceUrl)
                        .error(R.drawable.bibf_default_avatar_guest)
                        .placeholder(R.drawable.bibf_default_avatar_guest)
                        .skipMemoryCache(false)
                        .into(conversationIconView);
                String nickName = timUserProfile.getNickName();
                if (!TextUtils.isEmpty(nickName)) {
                    titleText.setText(nickName);
                }
            }
        }
    }
}
