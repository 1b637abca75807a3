/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

import java.io.File;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    private String uuid = "";
    private long dataSize;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    /** Seconds. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getUuid() {
        return uuid;
    }

    public long getDataSize() {
        return dataSize;
    }

    public void getSoundToFile(String path, TIMCallBack cb) {
        download(this.path, path, cb);
    }

    @Override
    boolean onSend() {
        // Unlike the SDK, which uploads the sound file when it is sent, this stub uploads nothing:
        // it gives the element a uuid from newUuid and takes the data size from the local file.
        if (!uuid.isEmpty()) return true;
        if (!isFile(path)) return false;
        uuid = newUuid();
        dataSize = new File(path).length();
        return true;
    }
}
