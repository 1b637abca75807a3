package com.tencent.tim.config;

import java.io.File;

/**
 * General kit settings: the directory the kit keeps its downloads in.
 */
public class GeneralConfig {
    private final String appCacheDir;

    private GeneralConfig(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }

    /**
     * The kit's directory below the app's files dir.
     */
    public static GeneralConfig getDefault(String appFilesDir) {
        return new GeneralConfig(appFilesDir + File.separator + "tuikit");
    }

    public String getAppCacheDir() {
        return appCacheDir;
    }
}
