/*
 * Lays out the shared frame of a content message and leaves the bubble to subclasses. The
 * constructor inflates getHolderResId into the content frame and then calls findHolderViewId. Both
 * run before subclass field initializers, so a subclass field given an initializer would be reset
 * after being found. layoutViews runs the parent's time line step; sets side, avatar, name, status
 * and read receipt; wires click and long click on the frame to the item listener; and finally
 * calls bindContentView.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrezo.core.GlideApp;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.kit.R;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.view.chat.message.MessageInfo;

/**
 * A message with avatar (left for received, right for own), sender name (groups), sending /
 * failed state and read receipt (own C2C), and a bubble the subclass fills from its own layout.
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected TextView usernameText;
    /** Status views and the bubble, in a column that puts them to the sender's side. */
    protected LinearLayout msgContentLinear;
    protected ProgressBar sendingProgress;
    protected ImageView statusImage;
    protected TextView isReadText;

    public MessageContentHolder(View itemView) {
        super(itemView);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        statusImage = itemView.findViewById(R.id.message_status_iv);
        isReadText = itemView.findViewById(R.id.is_read_tv);
        // Attaches the subclass layout inside msgContentFrame, which the parent constructor has
        // just looked up.
        LayoutInflater.from(itemView.getContext()).inflate(getHolderResId(), msgContentFrame, true);
        findHolderViewId();
    }

    /**
     * Layout of the bubble content.
     */
    public abstract int getHolderResId();

    /**
     * Finds the views of the bubble content (called once, from the constructor).
     */
    public abstract void findHolderViewId();

    public abstract void bindContentView(MessageInfo msg, int position);

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        ((LinearLayout) msgContentLinear.getParent()).setGravity(self ? Gravity.END : Gravity.START);
        // Only the visible avatar is loaded; the hidden one keeps whatever it showed before.
        loadAvatar(self ? rightUserIcon : leftUserIcon, msg.getFromUser());

        if (msg.isGroup()) {
            usernameText.setVisibility(View.VISIBLE);
            // Uses the sender's user id when the group name card is null or empty.
            usernameText.setText(TextUtils.isEmpty(msg.getGroupNameCard()) ? msg.getFromUser() : msg.getGroupNameCard());
        } else {
            usernameText.setVisibility(View.GONE);
        }

        int status = msg.getStatus();
        // The spinner and the failed icon appear only on the user's own messages, and never
        // together, since the status has one value.
        sendingProgress.setVisibility(self && status == MessageInfo.MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        statusImage.setVisibility(self && status == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        // The read label is limited to the user's own one-to-one messages that were sent
        // successfully; group messages, pending sends and failures hide it.
        if (self && !msg.isGroup() && status == MessageInfo.MSG_STATUS_SEND_SUCCESS) {
            isReadText.setVisibility(View.VISIBLE);
            isReadText.setText(msg.isPeerRead() ? R.string.tim_msg_read : R.string.tim_msg_unread);
        } else {
            isReadText.setVisibility(View.GONE);
        }

        msgContentFrame.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at click time, so it reflects moves since binding and
                // counts the loading row as position 0.
                onItemClickListener.onItemClick(v, getAdapterPosition(), msg);
            }
        });
        setLongClick(msgContentFrame, msg);
        // Called last, after the frame handlers, so subclasses can add their own click and
        // long-click handlers to views inside the bubble.
        bindContentView(msg, position);
    }

    /**
     * Long press on {@code view} opens the message's menu (through the item listener).
     */
    protected void setLongClick(View view, MessageInfo msg) {
        view.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onLongClick(v, getAdapterPosition(), msg);
            }
            // Returning true consumes the press, so no click follows a long press even when no
            // listener is set.
            return true;
        });
    }

    private void loadAvatar(ImageView view, String userId) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(userId);
        // With no profile or an empty face URL, the default avatar is shown, and any pending load
        // into the view is cleared first so a recycled row does not show the previous user's face.
        if (profile == null || TextUtils.isEmpty(profile.getFaceUrl())) {
            GlideApp.with(view).clear(view);
            view.setImageResource(R.drawable.bibf_default_avatar_guest);
            return;
        }
        // The face URL is joined to the same image prefix that meeting card covers use.
        GlideApp.with(view)
                .load(TUIConst.getImagePrefix() + profile.getFaceUrl())
                .placeholder(R.drawable.bibf_default_avatar_guest)
                .error(R.drawable.bibf_default_avatar_guest)
                .into(view);
    }

    /**
     * Own bubbles are tinted, received ones grey.
     */
    protected static void setBubble(View view, MessageInfo msg) {
        // Subclasses call this on their own content view, so the background goes on the bubble
        // rather than the whole frame.
        view.setBackgroundResource(msg.isSelf() ? R.drawable.tim_bubble_self : R.drawable.shape_message_other_bg);
    }
}
