/*
 * Callbacks through which remote-user UI asks its host to connect video or switch audio for one or
 * all users.
 */
package com.tencent.liteav.meeting.componet.remote;

import com.tencent.user.UserModel;

public interface OnRemoteManagerListener {

    void onConnectRemoteVideo(UserModel userModel, boolean isConnecting);

    void openAllUserAudio();

    void muteAllUserAudio();

    void setUserAudioAvailable(UserModel userModel);

}
