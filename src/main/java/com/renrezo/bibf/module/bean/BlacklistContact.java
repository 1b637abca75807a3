package com.renrezo.bibf.module.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.tim.component.indexlib.IndexTag;

/**
 * A blacklisted IM user: the IM identifier and the name shown for it.
 */
public class BlacklistContact implements IndexTag {

    private String id;
    private String nickname;

    /**
     * Takes the friend's identifier, and the nickname from the locally cached IM profile; with no
     * profile or an empty nickname the identifier is shown.
     */
    public BlacklistContact covertTIMFriend(TIMFriend friend) {
        id = friend.getIdentifier();
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(id);
        nickname = profile == null || TextUtils.isEmpty(profile.getNickName()) ? id : profile.getNickName();
        return this;
    }

    public String getId() { return id; }
    public String getNickname() { return nickname; }

    @Override
    public String getIndexTag() { return nickname; }

    @NonNull
    @Override
    public String toString() {
        return "BlacklistContact{id='" + id + "', nickname='" + nickname + "'}";
    }
}
