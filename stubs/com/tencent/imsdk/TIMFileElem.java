/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

import java.io.File;

public class TIMFileElem extends TIMElem {
    private String path = "";
    private String fileName = "";
    private String uuid = "";
    private long fileSize;

    public TIMFileElem() {
        type = TIMElemType.File;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUuid() {
        return uuid;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * Copies the sender's local file instead of downloading it from the IM server as the SDK does,
     * so it fails wherever that path is missing.
     */
    public void getToFile(String path, TIMCallBack cb) {
        download(this.path, path, cb);
    }

    @Override
    boolean onSend() {
        if (!uuid.isEmpty()) return true;
        if (!isFile(path)) return false;
        uuid = newUuid();
        fileSize = new File(path).length();
        if (fileName.isEmpty()) fileName = new File(path).getName();
        return true;
    }
}
