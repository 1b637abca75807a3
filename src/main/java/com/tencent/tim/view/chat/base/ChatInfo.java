package com.tencent.tim.view.chat.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.imsdk.TIMConversationType;

/**
 * The peer (or group) a chat is held with.
 */
public class ChatInfo implements Parcelable {
    private TIMConversationType type = TIMConversationType.C2C;
    private String id;
    private String chatName;
    private String instituteName;

    public ChatInfo() {
    }

    protected ChatInfo(Parcel in) {
        int t = in.readInt();
        type = t < 0 ? null : TIMConversationType.values()[t];
        id = in.readString();
        chatName = in.readString();
        instituteName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(id);
        dest.writeString(chatName);
        dest.writeString(instituteName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel in) {
            return new ChatInfo(in);
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }
}
