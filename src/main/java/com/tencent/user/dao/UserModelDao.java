/*
 * Declares the user-table operations: inserts, lookups by id or by online flag, per-user video,
 * audio, hand and leave updates, a room-wide audio update, and a full clear.
 */
package com.tencent.user.dao;

import com.tencent.user.UserModel;

import java.util.List;

public interface UserModelDao {

    Long insert(UserModel model);

    void insert(UserModel... models);

    List<UserModel> queryUserById(String userId);

    List<UserModel> queryAll(int isAlive);

    int onUserVideoAvailable(String userId, boolean isAlive);

    int onUserAudioAvailable(String userId, boolean isAlive);

    int setUserHandsTime(String userId, long handsTime);

    int onUserLeaveRoom(String userId);

    int clearAll();

    int onMuteUserAudio(int roomId, int enableAudio);
}
