/*
 * Holds one user's identity and room state, and builds that record from an IM SDK profile. map
 * copies the id, avatar and name, and falls back to the id when the nickname is empty. It reads an
 * institution text from the profile's custom data under a key chosen by language, then sets the
 * hand, audio, video and online fields from the handsUp flag. ProfileManager stores instances as
 * JSON, and the DAO methods take and return them.
 */
package com.tencent.user;

import android.text.TextUtils;

import com.renrezo.core.componets.LocaleHelper;
import com.tencent.imsdk.TIMUserProfile;
import com.utils.LogUtils;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class UserModel implements Serializable {

    /**
     * Starts as an empty string rather than null, so a model built by the no-argument constructor
     * has a non-null id. map overwrites it with the profile identifier.
     */
    private String userId = "";
    private String userSig;
    private String username;
    private String headUrl;
    private String institution;

    /**
     * Defaults to 0 and changes only through the two-argument constructor or the setter. map
     * leaves it at 0.
     */
    private int streamType = 0;

    /**
     * 房间内是否启动视频
     */
    private int enableVideo = 0;
    /**
     * 房间内是否启动音频
     */
    private int enableAudio = 0;

    /**
     * Defaults to 0, and map never sets it.
     */
    private int fillMode = 0;

    /**
     * 举手时间(如果举手时为最大值，取消举手时为0)
     */
    private long handsTime = 0;

    //房间人数计算 在线 || 离线
    private int isAlive = 0;

    /**
     * map does not set this, so mapped models carry 0 until setMeetingId is called.
     */
    private int meetingId;

    public UserModel() {

    }

    public UserModel(String id) {
        userId = id;
    }

    public UserModel(String id, int streamType) {
        userId = id;
        this.streamType = streamType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getEnableVideo() {
        return enableVideo;
    }

    public void setEnableVideo(int enableVideo) {
        this.enableVideo = enableVideo;
    }

    public int getEnableAudio() {
        return enableAudio;
    }

    public void setEnableAudio(int enableAudio) {
        this.enableAudio = enableAudio;
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public long getHandsTime() {
        return handsTime;
    }

    public void setHandsTime(long handsTime) {
        this.handsTime = handsTime;
    }

    public int getIsAlive() {
        return isAlive;
    }

    public void setIsAlive(int isAlive) {
        this.isAlive = isAlive;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    /**
     * 转换为userModel
     */
    public static UserModel map(TIMUserProfile profile, boolean handsUp) {
        // A null profile yields a bare model with an empty id and all defaults, including isAlive
        // 0.
        UserModel model = new UserModel();
        if (profile != null) {
            model.setUserId(profile.getIdentifier());
            model.setHeadUrl(profile.getFaceUrl());
            String nickName = profile.getNickName();
            if (TextUtils.isEmpty(nickName)) {
                // Example: identifier u42 with an empty nickname gives username u42.
                model.setUsername(profile.getIdentifier());
            } else {
                model.setUsername(nickName);
            }
            Map<String, byte[]> customInfo = profile.getCustomInfo();
            if (customInfo != null) {
                // The key is exEn when LocaleHelper.isEn() returns true, otherwise exZh. A missing
                // map, a missing key or an empty byte array leaves institution null.
                byte[] bytes = customInfo.get(LocaleHelper.isEn() ? "exEn" : "exZh");
                if (bytes != null && bytes.length != 0) {
                    // Bytes are decoded as UTF-8, so non-ASCII text in the custom field comes
                    // through intact.
                    String institution = new String(bytes, StandardCharsets.UTF_8);
                    model.setInstitution(institution);
                    LogUtils.dTag("UserModel", "institution >> " + institution);
                }
            }

            // Only handsTime differs between the branches: Long.MAX_VALUE when handsUp is true, 0
            // otherwise. Audio and video are reset to 0 either way.
            if (handsUp) {
                model.setHandsTime(Long.MAX_VALUE);
                model.setEnableAudio(0);
                model.setEnableVideo(0);
            } else {
                model.setHandsTime(0);
                model.setEnableAudio(0);
                model.setEnableVideo(0);
            }
            // Every mapped profile is marked online with 1, whatever the handsUp flag.
            model.setIsAlive(1);
        }
        return model;
    }


    @Override
    public String toString() {
        // Prints all twelve fields in declaration order.
        return "UserModel{" +
                "userId='" + userId + '\'' +
                ", userSig='" + userSig + '\'' +
                ", username='" + username + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", institution='" + institution + '\'' +
                ", streamType=" + streamType +
                ", enableVideo=" + enableVideo +
                ", enableAudio=" + enableAudio +
                ", fillMode=" + fillMode +
                ", handsTime=" + handsTime +
                ", isAlive=" + isAlive +
                ", meetingId=" + meetingId +
                '}';
    }
}
