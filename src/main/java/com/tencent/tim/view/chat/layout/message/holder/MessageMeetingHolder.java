/*
 * Fills a meeting card from JSON carried in the first element. Binding decodes the element's bytes
 * as UTF-8 and parses them into a CustomElem. On any failure the card is blanked and its click
 * removed. Otherwise it shows status, title, time range and cover, and a tap hands the parsed card
 * to onCustomClick.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrezo.core.GlideApp;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.kit.R;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.utils.TUIKitLog;
import com.tencent.tim.view.chat.layout.message.CustomElem;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.utils.GsonUtils;
import com.utils.TimeUtils;

import java.nio.charset.StandardCharsets;

/**
 * Meeting card (view type 130, CustomElem type 2): state (the description, else the meeting status
 * 1 not started … 5 expired), title, time range and cover; a tap goes to the card's target.
 */
public class MessageMeetingHolder extends MessageContentHolder {
    private static final String TAG = "MessageMeetingHolder";
    private View cardRoot;
    private TextView statusText;
    private ImageView coverImage;
    private TextView titleText;
    private TextView timeText;

    public MessageMeetingHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderResId() {
        return R.layout.tuikit_recycler_item_message_audit;
    }

    @Override
    public void findHolderViewId() {
        cardRoot = rootView.findViewById(R.id.customContentRoot);
        statusText = rootView.findViewById(R.id.tvMeetingStatus);
        coverImage = rootView.findViewById(R.id.ivBookCover);
        titleText = rootView.findViewById(R.id.tvBookName);
        timeText = rootView.findViewById(R.id.tvMeetingTime);
    }

    @Override
    public void bindContentView(MessageInfo msg, int position) {
        // Cards always get the received-bubble background, whoever sent them.
        cardRoot.setBackgroundResource(R.drawable.shape_message_other_bg);
        TIMElem elem = msg.getTIMMessage().getElement(0);
        CustomElem card = null;
        try {
            // The cast sits inside the try, so a first element that is not a custom element is
            // logged like bad JSON and leaves card null.
            card = GsonUtils.fromJson(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8), CustomElem.class);
        } catch (Exception e) {
            TUIKitLog.e(TAG, "meeting card: " + e);
        }
        // Every view is reset here because a recycled holder may still show another card.
        if (card == null) {
            statusText.setText("");
            titleText.setText("");
            timeText.setText("");
            GlideApp.with(coverImage).clear(coverImage);
            coverImage.setImageResource(R.drawable.bibf_placeholder_port_small);
            cardRoot.setOnClickListener(null);
            return;
        }
        // A non-empty description takes the place of the status label.
        if (!TextUtils.isEmpty(card.getMsgDesc())) {
            statusText.setText(card.getMsgDesc());
        } else {
            statusText.setText(statusRes(card.getStatus()));
        }
        titleText.setText(card.getContentTitle());
        // Both times are milliseconds; TimeUtils formats them into one range.
        timeText.setText(TimeUtils.getMeetingTime(card.getStartTime(), card.getEndTime()));
        // The cover is a server-relative path, joined to the image prefix.
        GlideApp.with(coverImage)
                .load(TUIConst.getImagePrefix() + card.getCover())
                .placeholder(R.drawable.bibf_placeholder_port_small)
                .error(R.drawable.bibf_placeholder_port_small)
                .into(coverImage);
        // A separate local is needed because the lambda cannot capture card, which is assigned in
        // the try.
        CustomElem target = card;
        cardRoot.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onCustomClick(target);
            }
        });
        // A long press on the card opens the message menu, as on other bubbles.
        setLongClick(cardRoot, msg);
    }

    /**
     * Maps 1, 2, 4 and 5 to their own labels. Status 3 and any other value, including 0 from a
     * card without a status, show as ended: 5 gives expired, 0 gives ended.
     */
    private static int statusRes(int status) {
        switch (status) {
            case 1:
                return R.string.meeting_status_un_start;
            case 2:
                return R.string.trtc_meeting_status_process;
            case 4:
                return R.string.trtc_meeting_status_canceled;
            case 5:
                return R.string.meeting_status_expired;
            default:
                return R.string.trtc_meeting_status_ended;
        }
    }
}
