/*
 * Renders a centred tips row under the time line: a message that is not revoked shows extra as
 * text, and a revoked one shows a notice chosen by who sent it.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.kit.R;
import com.tencent.tim.view.chat.message.MessageInfo;

/**
 * A centred line: who revoked a message, or the tips text.
 */
public class MessageTipsHolder extends MessageEmptyHolder {
    private final TextView mTipsText;

    public MessageTipsHolder(View itemView) {
        super(itemView);
        mTipsText = itemView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        // Own revocations are checked before group ones, so the user's own revoke in a group shows
        // the self text.
        if (msg.getStatus() != MessageInfo.MSG_STATUS_REVOKE) {
            mTipsText.setText(String.valueOf(msg.getExtra()));
        } else if (msg.isSelf()) {
            mTipsText.setText(R.string.revoked_msg_self);
        } else if (msg.isGroup()) {
            // In groups the notice starts with the sender's name card, or with their user id when
            // the card is null or empty.
            String name = TextUtils.isEmpty(msg.getGroupNameCard()) ? msg.getFromUser() : msg.getGroupNameCard();
            mTipsText.setText(name + itemView.getContext().getString(R.string.revoked_msg));
        } else {
            mTipsText.setText(R.string.revoked_msg_friend);
        }
    }
}
