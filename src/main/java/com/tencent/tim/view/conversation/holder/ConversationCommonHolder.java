package com.tencent.tim.view.conversation.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.componets.LocaleHelper;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.kit.R;
import com.tencent.tim.utils.DateTimeUtil;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.tencent.tim.view.conversation.base.ConversationInfo;
import com.utils.LogUtils;

import java.util.Date;

public class ConversationCommonHolder extends ConversationBaseHolder {
    private static final String TAG = "ConversationCommon";

    public SwipeRevealLayout swipeRevealLayout;
    public MaterialTextView tvDelete;
    public ConstraintLayout leftItemLayout;

    private AppCompatImageView ivMessageSendFailed;
    private RoundedImageView conversationIconView;
    private MaterialTextView titleText;
    private MaterialTextView instituteText;
    private MaterialTextView messageText;
    private MaterialTextView timelineText;
    private MaterialTextView unreadText;

    public ConversationCommonHolder(View itemView) {
        super(itemView);

        swipeRevealLayout = rootView.findViewById(R.id.swipeRevealLayout);
        tvDelete = rootView.findViewById(R.id.conversation_delete);
        leftItemLayout = rootView.findViewById(R.id.item_left);

        ivMessageSendFailed = rootView.findViewById(R.id.iv_message_send_failed);

        conversationIconView = rootView.findViewById(R.id.conversation_icon);

        titleText = rootView.findViewById(R.id.conversation_title);
        instituteText = rootView.findViewById(R.id.conversation_institute);

        messageText = rootView.findViewById(R.id.conversation_last_msg);

        timelineText = rootView.findViewById(R.id.conversation_time);

        unreadText = rootView.findViewById(R.id.conversation_unread);
    }

    @Override
    public void layoutViews(ConversationInfo model, int position) {
        messageText.setText("");
        timelineText.setText("");
        MessageInfo msg = model.getLastMessage();
        if (msg != null) {
            // 275: revoked message
            if (msg.getStatus() == 275) {

                if (msg.isSelf()) {
                    messageText.setText(R.string.revoked_msg_self);
                } else {
                    if (msg.isGroup()) {
                        messageText.setText(R.string.revoked_msg);
                    } else {
                        messageText.setText(R.string.revoked_msg_friend);
                    }
                }
            } else {


                // 3: send failed
                ivMessageSendFailed.setVisibility(msg.getStatus() == 3 ? View.VISIBLE : View.GONE);
                int itemType = msg.getMsgType();
                if (itemType == 32) {
                    messageText.setText(R.string.message_photo_extra);
                } else if (itemType == 48) {
                    messageText.setText(R.string.message_audio_extra);
                } else if (itemType == 64) {
                    messageText.setText(R.string.message_video_extra);
                } else if (itemType == 128) {
                    messageText.setText(R.string.message_extra_info);
                } else if (itemType == 129) {
                    messageText.setText(R.string.message_book_extra);
                } else if (itemType == 130) {
                    // meeting status
                    Object extra = msg.getExtra();
                    if (extra instanceof Integer) {
                        int meetingStatus = (Integer) extra;
                        if (meetingStatus == 2) {
                            messageText.setText(R.string.trtc_meeting_status_process);
                        } else if (meetingStatus == 4) {
                            messageText.setText(R.string.trtc_meeting_status_canceled);
                        }
                    } else if (extra instanceof String) {
                        messageText.setText(extra.toString());
                    }
                } else if (itemType == 131) {
                    // meeting request status
                    Object extra = msg.getExtra();
                    if (extra instanceof Integer) {
                        int requestStatus = (Integer) extra;
                        if (requestStatus == 0) {
                            messageText.setText(R.string.trtc_meeting_status_new_request);
                        } else if (requestStatus == 1) {
                            messageText.setText(R.string.trtc_meeting_status_passed);
                        } else if (requestStatus == 2) {
                            messageText.setText(R.string.trtc_meeting_status_refused);
                        }
                    } else if (extra instanceof String) {
                        messageText.setText(extra.toString());
                    }
                } else if (itemType == 132) {
                    messageText.setText(R.string.message_video_call_extra);
                } else if (itemType == 133) {
                    messageText.setText(R.string.message_audio_call_extra);
                } else {
                    if (!TextUtils.isEmpty(msg.getExtra().toString())) {
                        messageText.setText(Html.fromHtml(msg.getExtra().toString()));
                    }
                }

            }

            timelineText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000L)));
        }

        titleText.setText(model.getTitle());


        if (model.getUnRead() > 0) {
            unreadText.setVisibility(View.VISIBLE);
            unreadText.setText(model.getUnRead() > 99 ? "99+" : String.valueOf(model.getUnRead()));
        } else {
            unreadText.setVisibility(View.GONE);
        }


        String exZh = model.getExZh();
        String exEn = model.getExEn();

        LogUtils.dTag(TAG, "conversation title >>> " + model.getTitle() + " , exEn >> " + exEn + " , exZh >> " + exZh);

        if (LocaleHelper.isEn()) {
            if (TextUtils.isEmpty(exEn)) {
                instituteText.setText(exZh);
            } else {
                instituteText.setText(exEn);
            }
        } else {
            if (TextUtils.isEmpty(exZh)) {
                instituteText.setText(exEn);
            } else {
                instituteText.setText(exZh);
            }
        }

        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(model.getId());
        if (profile != null) {

            LogUtils.dTag(TAG, "profile >>> " + profile.toString());
            String faceUrl = profile.getFaceUrl();

            GlideApp
                    .with(itemView.getContext())
                    .load(TUIConst.getImagePrefix() + faceUrl)
                    .error(R.drawable.bibf_default_avatar_institute)
                    .placeholder(R.drawable.bibf_default_avatar_institute)
                    .skipMemoryCache(false)
                    .into(conversationIconView);

            String nickName = profile.getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                titleText.setText(nickName);
            }

        }
    }
}
