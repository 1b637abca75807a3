/* Stand-in replacement of the IM SDK's TIM 4.x API (not served: the served SDK is native Android code). */
package com.tencent.imsdk;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/** Base of the message elements. File elements are "uploaded" by keeping their local path. */
public class TIMElem {
    TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }

    /** Called when the message is sent; false when a local file the element needs is missing. */
    boolean onSend() {
        return true;
    }

    static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    /** The "download": copies the stored file to {@code dst}, later on the main thread. */
    static void download(String src, String dst, TIMCallBack cb) {
        TIMManager.post(() -> {
            try {
                if (!isFile(src)) throw new java.io.FileNotFoundException(src);
                File out = new File(dst);
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                Files.copy(new File(src).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                if (cb != null) cb.onError(TIMManager.ERR_FILE, "download failed: " + e.getMessage());
                return;
            }
            if (cb != null) cb.onSuccess();
        });
    }
}
