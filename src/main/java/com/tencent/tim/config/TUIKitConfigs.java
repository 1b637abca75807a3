package com.tencent.tim.config;

/**
 * Settings handed to {@link com.tencent.tim.TUIKit#init}.
 */
public class TUIKitConfigs {
    private GeneralConfig generalConfig;

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
