/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

/** An entry of a relation list (the blacklist here). */
public class TIMFriend {
    private final String identifier;

    public TIMFriend(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The cached profile of the user, null if it was never loaded. */
    public TIMUserProfile getTimUserProfile() {
        return TIMFriendshipManager.getInstance().queryUserProfile(identifier);
    }
}
