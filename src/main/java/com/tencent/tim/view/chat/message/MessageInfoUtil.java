/*
 * Converts IM SDK messages into the MessageInfo rows the chat and conversation screens display,
 * and builds the text and book-card messages the app sends. createMessageInfo first filters out
 * empty and typing-status messages. It then passes the first element to ele2MessageInfo, which
 * fills the shared fields and picks a type from the element's class. Custom elements are read as
 * UTF-8 JSON: call JSON becomes audio or video call rows, and CustomElem JSON becomes book,
 * meeting or audit rows. buildBookMessage writes the same CustomElem JSON that customMessageInfo
 * later reads back.
 */
package com.tencent.tim.view.chat.message;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.kit.R;
import com.tencent.liteav.videocall.componet.CallModel;
import com.tencent.tim.utils.TUIKitLog;
import com.tencent.tim.view.chat.layout.message.CustomElem;
import com.utils.GsonUtils;
import com.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * TIMMessage ⇄ MessageInfo, and the custom messages the app sends.
 */
public class MessageInfoUtil {
    private static final String TAG = "MessageInfoUtil";
    /** "userAction" of the IM SDK's typing-status custom message. */
    private static final int USER_ACTION_TYPING = 14;

    /**
     * Null for a message without a supported first element.
     */
    public static MessageInfo createMessageInfo(TIMMessage msg) {
        // The null and element-count checks must run before isTyping, which reads element 0;
        // typing messages are dropped here, so no caller ever sees them.
        if (msg == null || msg.getElementCount() == 0 || isTyping(msg)) {
            return null;
        }
        TIMConversation c = msg.getConversation();
        // Only the first element is converted and any later elements are ignored; a message with
        // no conversation is treated as non-group.
        return ele2MessageInfo(new MessageInfo(), msg, msg.getElement(0), c != null && c.getType() == TIMConversationType.Group);
    }

    /**
     * Keeps the order; drops messages that cannot be shown.
     */
    public static List<MessageInfo> createMessageInfos(List<TIMMessage> msgs) {
        List<MessageInfo> list = new ArrayList<>();
        // Each message is converted on its own, so one unsupported message removes only its own
        // entry and leaves the others in their original order.
        for (TIMMessage m : msgs) {
            MessageInfo info = createMessageInfo(m);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Fills {@code info} from the message and its element; null (info left partly filled) for an
     * unsupported element.
     */
    public static MessageInfo ele2MessageInfo(MessageInfo info, TIMMessage msg, TIMElem elem, boolean isGroup) {
        if (info == null || msg == null || elem == null) {
            return null;
        }
        // The application context supplies the localized placeholder strings used as the preview
        // text for media and custom rows.
        Context ctx = Utils.getApp();
        info.setTIMMessage(msg);
        info.setFromUser(msg.getSender());
        info.setSelf(msg.isSelf());
        info.setGroup(isGroup);
        info.setMsgTime(msg.timestamp());
        if (isGroup) {
            info.setGroupNameCard(msg.getSenderNickname());
        }
        if (elem instanceof TIMTextElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMImageElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setExtra(ctx.getString(R.string.message_photo_extra));
            // A local path is set only for the sender's own image; received images get a type and
            // a preview text but no data path from here.
            if (msg.isSelf()) {
                info.setDataPath(((TIMImageElem) elem).getPath());
            }
        } else if (elem instanceof TIMSoundElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
            info.setExtra(ctx.getString(R.string.message_audio_extra));
            if (msg.isSelf()) {
                info.setDataPath(((TIMSoundElem) elem).getPath());
            }
        } else if (elem instanceof TIMFileElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_FILE);
            // The file name is formatted into the localized string, so the preview names the file,
            // for example a placeholder with "report.pdf" inserted.
            info.setExtra(ctx.getString(R.string.tim_file_extra, ((TIMFileElem) elem).getFileName()));
            if (msg.isSelf()) {
                info.setDataPath(((TIMFileElem) elem).getPath());
            }
        } else if (elem instanceof TIMCustomElem) {
            // The custom payload is decoded as UTF-8, the same charset buildBookMessage uses to
            // encode it.
            customMessageInfo(ctx, info, new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
        } else {
            return null;
        }
        return info;
    }

    private static void customMessageInfo(Context ctx, MessageInfo info, String json) {
        // These defaults are set before any parsing, so malformed JSON or an unknown CustomElem
        // type still yields a generic custom row.
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(ctx.getString(R.string.message_extra_info));
        try {
            // A plain substring test chooses the call path, so any JSON containing the text
            // "call_type" anywhere, even inside a value, is parsed as a CallModel.
            if (json.contains("call_type")) {
                // Any call type other than audio is treated as a video call.
                boolean audio = GsonUtils.fromJson(json, CallModel.class).callType == CallModel.CALL_TYPE_AUDIO;
                info.setMsgType(audio ? MessageInfo.MSG_TYPE_AUDIO_CALL : MessageInfo.MSG_TYPE_VIDEO_CALL);
                info.setExtra(ctx.getString(audio ? R.string.message_audio_call_extra : R.string.message_video_call_extra));
                return;
            }
            CustomElem elem = GsonUtils.fromJson(json, CustomElem.class);
            if (elem == null) {
                return;
            }
            switch (elem.getType()) {
                case CustomElem.TYPE_BOOK:
                    info.setMsgType(MessageInfo.MSG_TYPE_BOOK);
                    info.setExtra(ctx.getString(R.string.message_book_extra));
                    break;
                case CustomElem.TYPE_MEETING:
                case CustomElem.TYPE_AUDIT:
                    info.setMsgType(elem.getType() == CustomElem.TYPE_MEETING ? MessageInfo.MSG_TYPE_MEETING : MessageInfo.MSG_TYPE_AUDIT);
                    // An empty or null description falls back to the status, so extra holds either
                    // the description text or the status value; the Object cast lets the two
                    // branches have different types.
                    info.setExtra(TextUtils.isEmpty(elem.getMsgDesc()) ? (Object) elem.getStatus() : elem.getMsgDesc());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // The exception is logged together with the raw JSON, and info keeps whatever type and
            // extra were set before the failure.
            TUIKitLog.e(TAG, "custom message " + json + ": " + e);
        }
    }

    /**
     * A "typing…" status message (shown nowhere).
     */
    public static boolean isTyping(TIMMessage msg) {
        // A null message or a first element that is not custom is never a typing message.
        TIMElem elem = msg == null ? null : msg.getElement(0);
        if (!(elem instanceof TIMCustomElem)) {
            return false;
        }
        try {
            // Invalid JSON, or a userAction value that is not a number (where getAsInt throws),
            // ends in the catch and counts as not typing.
            JsonObject o = GsonUtils.fromJson(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8), JsonObject.class);
            // The key must exist and equal 14 exactly; a custom payload without "userAction" is an
            // ordinary message.
            return o != null && o.has("userAction") && o.get("userAction").getAsInt() == USER_ACTION_TYPING;
        } catch (Exception e) {
            return false;
        }
    }

    public static TIMMessage buildTextMessage(String text) {
        // The result is a single text element with nothing else set; the caller sends it.
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        return msg;
    }

    /**
     * A book card (CustomElem type 1); the author is shown in the card's publisher line.
     */
    public static TIMMessage buildBookMessage(String contentId, String title, String coverPath, String author, String catalog) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The CustomElem JSON is encoded as UTF-8 so that customMessageInfo can decode it and find
        // the book type.
        elem.setData(GsonUtils.toJson(new CustomElem(contentId, title, coverPath, author, catalog)).getBytes(StandardCharsets.UTF_8));
        // The title also goes into the element description.
        elem.setDesc(title);
        msg.addElement(elem);
        return msg;
    }
}
