package com.tencent.tim.utils;

import android.text.TextUtils;

import com.renrezo.core.http.server.NetWorkEnvHelper;
import com.renrezo.core.http.server.TargetServer;
import com.utils.SPUtils;

import java.io.File;

/**
 * Kit directories and the prefix of the server's relative image paths. The prefix comes from the
 * server's version info (kept across restarts); until then the chosen server's own address serves.
 */
public class TUIConst {
    private static final String SP_NAME = "tuikit_config";
    private static final String KEY_IMAGE_PREFIX = "image_prefix";

    /** Downloaded images, named by image uuid (ends with a separator). */
    public static String IMAGE_DOWNLOAD_DIR = "";
    /** Downloaded voice messages, named by uuid (ends with a separator). */
    public static String RECORD_DOWNLOAD_DIR = "";

    private static String sImagePrefix;

    public static void setCacheDir(String appCacheDir) {
        IMAGE_DOWNLOAD_DIR = appCacheDir + "/image/download/";
        RECORD_DOWNLOAD_DIR = appCacheDir + "/record/download/";
    }

    public static void makeDirs() {
        for (String dir : new String[]{IMAGE_DOWNLOAD_DIR, RECORD_DOWNLOAD_DIR}) {
            if (!TextUtils.isEmpty(dir)) {
                new File(dir).mkdirs();
            }
        }
    }

    public static String getImagePrefix() {
        if (sImagePrefix == null) {
            sImagePrefix = SPUtils.getInstance(SP_NAME).getString(KEY_IMAGE_PREFIX);
        }
        return TextUtils.isEmpty(sImagePrefix) ? serverPrefix() : sImagePrefix;
    }

    /**
     * An empty prefix keeps the current one.
     */
    public static void setImagePrefix(String prefix) {
        if (TextUtils.isEmpty(prefix)) {
            return;
        }
        sImagePrefix = prefix;
        SPUtils.getInstance(SP_NAME).put(KEY_IMAGE_PREFIX, prefix);
    }

    /**
     * On a test server (switched to while debugging) its own address; otherwise getImagePrefix().
     */
    public static String getImagePrefixWithDebug() {
        return NetWorkEnvHelper.getInstance().getTargetServer() == TargetServer.RELEASE ? getImagePrefix() : serverPrefix();
    }

    private static String serverPrefix() {
        return NetWorkEnvHelper.getInstance().getTargetServer().imagePrefix;
    }

    /**
     * Escapes text for Html.fromHtml (line breaks kept).
     */
    public static String covert2HTMLString(String original) {
        return original == null ? "" : TextUtils.htmlEncode(original).replace("\n", "<br>");
    }
}
