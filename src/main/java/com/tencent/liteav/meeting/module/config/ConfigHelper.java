package com.tencent.liteav.meeting.module.config;

/**
 * Holds the one VideoConfig that both meeting rooms read.
 */
public class ConfigHelper {
    private static final ConfigHelper sInstance = new ConfigHelper();
    private final VideoConfig mVideoConfig = new VideoConfig();

    private ConfigHelper() {
    }

    public static ConfigHelper getInstance() {
        return sInstance;
    }

    public VideoConfig getVideoConfig() {
        return mVideoConfig;
    }
}
