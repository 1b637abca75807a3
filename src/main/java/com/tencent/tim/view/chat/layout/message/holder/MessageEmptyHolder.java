package com.tencent.tim.view.chat.layout.message.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.kit.R;
import com.tencent.tim.utils.DateTimeUtil;
import com.tencent.tim.view.chat.message.MessageInfo;

import java.util.Date;

/**
 * A message row with a time line, shown above the first message and after a pause of five minutes
 * (tips rows have no content frame).
 */
public abstract class MessageEmptyHolder extends MessageBaseHolder {
    private static final long TIME_GAP_SECONDS = 5 * 60;

    protected TextView chatTimeText;
    /** Null on tips rows. */
    protected FrameLayout msgContentFrame;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewById(R.id.message_top_time_tv);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        MessageInfo previous = mAdapter == null ? null : mAdapter.getItem(position - 1);
        boolean showTime = previous == null || msg.getMsgTime() - previous.getMsgTime() >= TIME_GAP_SECONDS;
        chatTimeText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        if (showTime) {
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000L)));
        }
    }
}
