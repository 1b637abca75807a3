/*
 * DiffUtil callback comparing two UserModel lists. Rows match by user id, and a matched row is
 * rebound only when audio, video or hands time differ.
 */
package com.tencent.liteav.meeting.componet.remote;

import androidx.recyclerview.widget.DiffUtil;

import com.tencent.user.UserModel;

import java.util.List;

public class RemoteUserDiff extends DiffUtil.Callback {

    private List<UserModel> mOldUserList;
    private List<UserModel> mNewUserList;

    public RemoteUserDiff(List<UserModel> oldUserList, List<UserModel> newUserList) {
        mOldUserList = oldUserList;
        mNewUserList = newUserList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty.
        return null != mOldUserList ? mOldUserList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return null != mNewUserList ? mNewUserList.size() : 0;
    }


    /**
     * 判断是否同一个item
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Ids are compared with equals, so the old user's id must be non-null.
        UserModel oldUser = mOldUserList.get(oldItemPosition);
        UserModel newUser = mNewUserList.get(newItemPosition);

        //如果有唯一标识，比如id，则可以用identify来判断
        return oldUser.getUserId().equals(newUser.getUserId());
    }

    /**
     * 当是同一个item时，再判断内容是否发生改变
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        UserModel oldUser = mOldUserList.get(oldItemPosition);
        UserModel newUser = mNewUserList.get(newItemPosition);

        // Name, institution and avatar are not compared, so changes to them alone do not rebind a
        // row.
        if(oldUser.getEnableAudio() != newUser.getEnableAudio()){
            return false;
        }
        if(oldUser.getEnableVideo() != newUser.getEnableVideo()){
            return false;
        }
        return oldUser.getHandsTime() == newUser.getHandsTime();
    }
}
