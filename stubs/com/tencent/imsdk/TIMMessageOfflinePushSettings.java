/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

/** Push texts carried with a message (no vendor push runs in this process; receivers read them). */
public class TIMMessageOfflinePushSettings {
    private boolean enabled = true;
    private String title;
    private String descr;
    private byte[] ext;
    private AndroidSettings androidSettings;

    public enum NotifyMode {
        Normal, Custom
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getDescr() {
        return descr;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setAndroidSettings(AndroidSettings androidSettings) {
        this.androidSettings = androidSettings;
    }

    public AndroidSettings getAndroidSettings() {
        return androidSettings;
    }

    public static class AndroidSettings {
        private String title;
        private NotifyMode notifyMode = NotifyMode.Normal;
        private String oppoChannelId;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setNotifyMode(NotifyMode notifyMode) {
            this.notifyMode = notifyMode;
        }

        public NotifyMode getNotifyMode() {
            return notifyMode;
        }

        public void setOPPOChannelID(String channelId) {
            this.oppoChannelId = channelId;
        }

        public String getOPPOChannelID() {
            return oppoChannelId;
        }
    }
}
