/*
 * Shows a text message, with the summary stored in extra inside a bubble coloured by sender.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.kit.R;
import com.tencent.tim.view.chat.message.MessageInfo;

public class MessageTextHolder extends MessageContentHolder {
    private TextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderResId() {
        return R.layout.tim_message_text;
    }

    @Override
    public void findHolderViewId() {
        msgBodyText = rootView.findViewById(R.id.tvMessageText);
    }

    @Override
    public void bindContentView(MessageInfo msg, int position) {
        // String.valueOf turns a null extra into the text "null" rather than throwing.
        msgBodyText.setText(String.valueOf(msg.getExtra()));
        setBubble(msgBodyText, msg);
    }
}
