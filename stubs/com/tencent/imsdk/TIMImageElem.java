/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;

/** Sending fills the image list with the original, thumb and large entries (all the same file here). */
public class TIMImageElem extends TIMElem {
    private String path = "";
    private final ArrayList<TIMImage> images = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<TIMImage> getImageList() {
        return images;
    }

    @Override
    boolean onSend() {
        if (!images.isEmpty()) return true;
        if (!isFile(path)) return false;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        long size = new File(path).length();
        for (TIMImageType t : TIMImageType.values()) {
            images.add(new TIMImage(t, newUuid(), path, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0), size));
        }
        return true;
    }
}
