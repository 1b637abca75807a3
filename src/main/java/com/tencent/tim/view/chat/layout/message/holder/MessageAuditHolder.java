/*
 * Shows an audit request as a card in the chat list. bindContentView reads the message's first
 * element, decodes its bytes as UTF-8 JSON into a CustomElem, and fills a status line, a title, a
 * time range and a cover image from it. It also sends taps and long presses to the shared item
 * click listener. The view fields are found in findHolderViewId and must be set before
 * bindContentView runs, because binding uses them without null checks. If an exception is thrown,
 * it is printed, and views not yet set keep the values they had before.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrezo.core.GlideApp;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.kit.R;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.view.chat.layout.message.CustomElem;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.utils.GsonUtils;
import com.utils.LogUtils;
import com.utils.TimeUtils;

import java.nio.charset.StandardCharsets;

public class MessageAuditHolder extends MessageContentHolder {
    private static final String TAG = "MessageAuditHolder";

    /**
     * This is the card container; it gets the bubble background and both click listeners.
     */
    private ConstraintLayout llBookRoot;
    private MaterialTextView tvMeetingStatus;
    private RoundedImageView ivMeetingCover;
    private MaterialTextView tvMeetingName;
    private MaterialTextView tvMeetingTime;

    public MessageAuditHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderResId() {
        return R.layout.tuikit_recycler_item_message_audit;
    }

    /**
     * 必须在此找到对应布局的view 控件
     */
    @Override
    public void findHolderViewId() {
        // The cover and name views are looked up with the IDs ivBookCover and tvBookName, so the
        // audit layout must define views with those IDs.
        llBookRoot = rootView.findViewById(R.id.customContentRoot);
        tvMeetingStatus = rootView.findViewById(R.id.tvMeetingStatus);
        ivMeetingCover = rootView.findViewById(R.id.ivBookCover);
        tvMeetingName = rootView.findViewById(R.id.tvBookName);
        tvMeetingTime = rootView.findViewById(R.id.tvMeetingTime);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // This only delegates; all the audit-specific work happens in bindContentView.
        super.layoutViews(msg, position);
    }

    @Override
    public void bindContentView(final MessageInfo msg, final int position) {
        TIMMessage timMessage = msg.getTIMMessage();
        // The background is set before the try block, so it is applied even when decoding the
        // payload fails.
        llBookRoot.setBackgroundResource(R.drawable.shape_message_other_bg);

        try {
            // Only element 0 is read. If it is not a custom element, the cast throws
            // ClassCastException, which the catch below swallows.
            TIMCustomElem timCustomElem = (TIMCustomElem) timMessage.getElement(0);

            byte[] data = timCustomElem.getData();
            String json = new String(data, StandardCharsets.UTF_8);
            LogUtils.dTag(TAG, "custom data >>> " + json);

            CustomElem customElem = GsonUtils.fromJson(json, CustomElem.class);

            // A non-empty description takes priority over the numeric status. For example, status
            // 2 with an empty description shows the refused string, while status 2 with
            // description "x" shows "x".
            String msgDesc = customElem.getMsgDesc();
            if (!TextUtils.isEmpty(msgDesc)) {
                tvMeetingStatus.setText(msgDesc);
            } else {
                int status = customElem.getStatus();
                switch (status) {
                    case 0:
                        tvMeetingStatus.setText(R.string.trtc_meeting_status_new_request);
                        break;
                    case 1:
                        tvMeetingStatus.setText(R.string.trtc_meeting_status_passed);
                        break;
                    case 2:
                        tvMeetingStatus.setText(R.string.trtc_meeting_status_refused);
                        break;
                }
            }

            String contentTitle = customElem.getContentTitle();
            // An empty title clears the text the view already had.
            if (!TextUtils.isEmpty(contentTitle)) {
                tvMeetingName.setText(contentTitle);
            } else {
                tvMeetingName.setText("");
            }

            // The displayed time text is built from the start and end times carried in the
            // payload.
            tvMeetingTime.setText(TimeUtils.getMeetingTime(customElem.getStartTime(), customElem.getEndTime()));

            // The image URL is the image prefix joined to the payload's cover path. The
            // placeholder shows while loading and on error, and skipMemoryCache(false) keeps the
            // memory cache in use.
            GlideApp.with(rootView.getContext())
                    .load(TUIConst.getImagePrefix() + customElem.getCover())
                    .placeholder(R.drawable.bibf_placeholder_port_small)
                    .error(R.drawable.bibf_placeholder_port_small)
                    .skipMemoryCache(false)
                    .into(ivMeetingCover);

            // The lambda captures this bind's customElem, so a tap always reports the item
            // currently shown; rebinding replaces the listener.
            llBookRoot.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onCustomClick(customElem);
                }
            });
            // The long press is consumed only when a listener is set; returning false lets the
            // event go on to other handlers.
            llBookRoot.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClick(v, getAdapterPosition(), msg);
                    return true;
                }
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
