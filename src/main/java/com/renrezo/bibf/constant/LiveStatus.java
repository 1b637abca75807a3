/*
 * Six named states with no fields or behavior; callers compare them by identity.
 */
package com.renrezo.bibf.constant;

public enum LiveStatus {
    Living, Waiting, Video, Replay, WaitingReplay, None
}
