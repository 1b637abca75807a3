/*
 * Renders a chat message whose first element is custom data holding a call record. The holder
 * hides the sending progress and read marker, decodes the element's bytes as UTF-8 and, when the
 * text mentions call_type, parses it into a CallModel with Gson. The model's action picks the
 * status text, while its callType and the message direction pick the icon and its side. Click and
 * long-click handlers forward to the shared item listener, and any exception during binding is
 * printed and skipped.
 */
package com.tencent.tim.view.chat.layout.message.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.kit.R;
import com.tencent.liteav.videocall.componet.CallModel;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.utils.GsonUtils;
import com.utils.LogUtils;
import com.utils.TimeUtils;
import com.utils.Utils;

import java.nio.charset.StandardCharsets;

/**
 * View holder for custom call-record messages; rootView, sendingProgress, isReadText and
 * onItemClickListener used below are inherited rather than declared here.
 */
public class MessageCustomHolder extends MessageContentHolder {

    private static final String TAG = "MessageCustomHolder";

    /**
     * Single text view that carries both the status text and the call icon as a compound drawable.
     */
    private MaterialTextView tvMessageContent;

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getHolderResId() {
        return R.layout.tuikit_recycler_item_message_custom;
    }

    @Override
    public void findHolderViewId() {
        // Must run before bindContentView, which writes to this view without a null check.
        tvMessageContent = rootView.findViewById(R.id.tvMessageContent);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
    }

    @Override
    public void bindContentView(MessageInfo info, int position) {
        TIMMessage timMessage = info.getTIMMessage();
        try {
            // Only element 0 is read; a non-custom element throws ClassCastException, which the
            // catch below swallows.
            TIMCustomElem elem = (TIMCustomElem) timMessage.getElement(0);
            byte[] data = elem.getData();

            String callStr = new String(data, StandardCharsets.UTF_8);
            sendingProgress.setVisibility(View.GONE);
            isReadText.setVisibility(View.GONE);

            // A plain substring test on the raw text gates parsing; other custom payloads leave
            // the text view untouched apart from the hidden progress and read views.
            if (callStr.contains("call_type")) {
                CallModel callModel = GsonUtils.fromJson(callStr, CallModel.class);
                LogUtils.dTag(TAG, "callModel action  >>> " + callModel.toString());

                // Maps the action code to a string resource; codes without a case, such as 1 or 2,
                // fall back to trtc_call_end, the same text as action 6 with zero duration.
                switch (callModel.action) {
                    case 3:
                        if (timMessage.isSelf()) {
                            tvMessageContent.setText(R.string.trtc_call_cancel);
                        } else {
                            tvMessageContent.setText(R.string.trtc_call_sponsor_cancel);
                        }
                        break;
                    case 4:
                        tvMessageContent.setText(R.string.trtc_call_reject);
                        break;
                    case 5:
                        tvMessageContent.setText(R.string.trtc_call_timeout);
                        break;
                    case 7:
                        tvMessageContent.setText(R.string.trtc_call_line_busy);
                        break;
                    case 6:
                        // Zero duration shows the end text; a duration of 65, for example, is
                        // converted by TimeUtils.secToTime and inserted into the
                        // trtc_call_duration format string.
                        if (callModel.duration == 0) {
                            tvMessageContent.setText(R.string.trtc_call_end);
                        } else {
                            String duration = TimeUtils.secToTime(callModel.duration);
                            tvMessageContent.setText(String.format(rootView.getContext().getString(R.string.trtc_call_duration), duration));
                        }
                        break;
                    default:
                        tvMessageContent.setText(R.string.trtc_call_end);
                        break;
                }

                // Own messages get an orange background and the icon on the right; received ones
                // get white and the icon on the left. callType 1 selects an audio icon, any other
                // value a video icon.
                if (timMessage.isSelf()) {
                    tvMessageContent.setBackgroundColor(Utils.getApp().getResources().getColor(R.color.orange));
                    Drawable drawable;

                    if (callModel.callType == 1) {
                        drawable = Utils.getApp().getResources().getDrawable(R.drawable.trtc_audio_call_self);
                    } else {
                        drawable = Utils.getApp().getResources().getDrawable(R.drawable.trtc_video_call_self);
                    }
                    // 必需设置图标大小，否则不显示图标
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMessageContent.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tvMessageContent.setBackgroundColor(Utils.getApp().getResources().getColor(R.color.white));
                    Drawable drawable;

                    if (callModel.callType == 1) {
                        drawable = Utils.getApp().getResources().getDrawable(R.drawable.trtc_audio_call_self);
                    } else {
                        drawable = Utils.getApp().getResources().getDrawable(R.drawable.trtc_video_call_other);
                    }
                    // 必需设置图标大小，否则不显示图标
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMessageContent.setCompoundDrawables(drawable, null, null, null);
                }


                // The lambda captures this bind's info and callModel, so each rebind replaces the
                // listener with one for the new message.
                tvMessageContent.setOnClickListener(v -> {
                    String peerUser;
                    // For own messages the peer is the conversation partner, otherwise the sender,
                    // so the callback targets the other party.
                    if (info.isSelf()) {
                        peerUser = timMessage.getConversation().getPeer();
                    } else {
                        peerUser = info.getFromUser();
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onCallSomeone(peerUser, callModel.callType);
                    }
                });

                tvMessageContent.setOnLongClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onLongClick(v, getAdapterPosition(), info);
                    }
                    // Returning true consumes the long press, so the click listener does not
                    // fire when the press is released.
                    return true;
                });
            }
        } catch (Exception e) {
            // Failures are only printed; the view keeps whatever text, icon and listeners it held
            // before.
            e.printStackTrace();
        }
    }
}
