/*
 * Gson target for push payloads whose JSON wraps the offline message under an entity key.
 */
package com.renrezo.bibf.thirdpush;

import com.tencent.liteav.meeting.module.OfflineMessage;

public class OfflineMessageContainer {

    public OfflineMessage entity;
}
