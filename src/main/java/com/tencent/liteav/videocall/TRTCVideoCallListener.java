package com.tencent.liteav.videocall;

import java.util.List;
import java.util.Map;

/**
 * TRTCVideoCallActivity implements every method, and leaves several of them empty. Most of its
 * handlers that touch views wrap that work in runOnUiThread. The caller-side callbacks onReject,
 * onNoResp and onLineBusy act only on user ids that the activity has in its call map.
 */
public interface TRTCVideoCallListener {
    /**
     * 进入房间的事件回调
     *
     * @param userId 通话的目标 userId
     */
    void onUserEnter(String userId);
    /**
     * 接受邀请的事件回调
     *
     * @param sponsor    邀请方的用户id
     * @param userIdList 接受邀请方的用户id
     * @param isFromGroup 是否是群聊
     * @param callType
     */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    /**
     * 当群组通话参与者列表发生变更时的事件回调
     *
     * @param userIdList 最新群通话参与者列表
     */
    void onGroupCallInviteeListUpdate(List<String> userIdList);

    /**
     * 请在此回调中处理用户离开事件
     *
     * @param userId 退出房间的目标 userId
     */
    void onUserLeave(String userId);

    /**
     * 被叫方拒绝通话后主叫方会收到此回调
     *
     * @param userId 拒绝通话的用户 id
     */
    void onReject(String userId);

    /**
     * 因为被叫方无响应导致通话取消后主叫方会收到此回调
     *
     * @param userId 无响应的用户 id
     */
    void onNoResp(String userId);

    /**
     * 因为被叫方忙线导致通话被取消后主叫方会收到此回调
     *
     * @param userId 忙线的用户 id
     */
    void onLineBusy(String userId);

    /**
     * 主叫方在拨打后，通话结束前取消通话的回调
     */
    void onCallingCancel();

    /**
     * 因为在一定时间内被叫方无应答导致通话自动被取消的回调
     */
    void onCallingTimeout();

    /**
     * 请在此回调中处理通话结束事件
     */
    void onCallEnd();

    /**
     * 请在此回调中处理异常事件
     *
     * @param errCode 错误码
     * @param errMsg  错误消息
     */
    void onError(int errCode, String errMsg);

    /**
     * @param userId
     * @param available 状态
     */
    void onUserVideoAvailable(String userId, boolean available);

    /**
     * @param userId
     * @param available 状态
     */
    void onUserAudioAvailable(String userId, boolean available);

    /**
     * 切换通话类型的回调
     * @param callType 当前通话类型 audio video
     */
    void switchCallType(int callType);

    /**
     * 用户说话音量回调
     * @param volumeMap
     */
    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    /**
     * 切换音视频通话回调
     *
     * @param resultCode 结果码
     */
    void switchTypeResponse(int resultCode);
}
