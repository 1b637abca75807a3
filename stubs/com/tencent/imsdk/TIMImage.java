/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

/** One size of a sent image; its url is the sender's local file path. */
public class TIMImage {
    private final TIMImageType type;
    private final String uuid;
    private final String url;
    private final long width;
    private final long height;
    private final long size;

    TIMImage(TIMImageType type, String uuid, String url, long width, long height, long size) {
        this.type = type;
        this.uuid = uuid;
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public void getImage(String path, TIMCallBack cb) {
        TIMElem.download(url, path, cb);
    }
}
